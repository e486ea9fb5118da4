package b.b.a.a.z;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.widget.Filterable;
import android.widget.ListAdapter;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.ListPopupWindow;

import com.google.android.material.internal.ThemeEnforcement;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;

import in.nic.kerala.dhsece.R;

import java.util.Locale;

/**
 * Auto-complete text view meant to sit inside a TextInputLayout; its suggestions are shown in a
 * list popup.
 */
public class p extends AppCompatAutoCompleteTextView {
    // list popup that shows the suggestions
    public final ListPopupWindow e;
    public final AccessibilityManager f;
    // padding of the popup background
    public final Rect g = new Rect();

    /**
     * Both the wrapped context and the super call use autoCompleteTextViewStyle. The attributes
     * below are read from getContext(), so they resolve against the wrapped theme.
     */
    public p(Context context, AttributeSet attributeSet) {
        super(MaterialThemeOverlay.wrap(context, attributeSet, R.attr.autoCompleteTextViewStyle, 0), attributeSet, R.attr.autoCompleteTextViewStyle);
        Context context2 = getContext();
        TypedArray attributes = ThemeEnforcement.obtainStyledAttributes(context2, attributeSet, R.styleable.MaterialAutoCompleteTextView, R.attr.autoCompleteTextViewStyle, R.style.Widget_AppCompat_AutoCompleteTextView);
        // When attribute 0 is present and equals 0, the key listener is cleared, so keyboard input
        // cannot edit the text. If the attribute is absent, the view stays editable.
        if (attributes.hasValue(0) && attributes.getInt(0, 0) == 0) {
            setKeyListener(null);
        }
        this.f = (AccessibilityManager) context2.getSystemService(Context.ACCESSIBILITY_SERVICE);
        ListPopupWindow popup = new ListPopupWindow(context2, null, R.attr.listPopupWindowStyle, 0);
        this.e = popup;
        popup.setModal(true);
        popup.setAnchorView(this);
        popup.setInputMethodMode(2);
        popup.setAdapter(getAdapter());
        popup.setOnItemClickListener(new o(this));
        attributes.recycle();
    }

    /**
     * The second argument false turns filtering off. Writing the picked item's string form does
     * not refilter the suggestions.
     */
    public static void a(p view, Object selectedItem) {
        view.setText(view.convertSelectionToString(selectedItem), false);
    }

    /**
     * When the enclosing TextInputLayout shows hints, the hint comes from the layout rather than
     * from this view.
     */
    @Override
    public CharSequence getHint() {
        TextInputLayout textInputLayout = b();
        if (textInputLayout != null && textInputLayout.isHintEnabled()) {
            return textInputLayout.getHint();
        }
        return super.getHint();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        TextInputLayout textInputLayout = b();
        // Locale.ENGLISH keeps the lowercasing from depending on the device locale. The empty hint
        // is set only when there is no hint of its own.
        if (textInputLayout != null && textInputLayout.isHintEnabled() && super.getHint() == null && Build.MANUFACTURER.toLowerCase(Locale.ENGLISH).equals("meizu")) {
            setHint("");
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // widen to fit the widest of up to 15 suggestion rows, the popup padding and the end icon
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.AT_MOST) {
            int measuredWidth = getMeasuredWidth();
            ListAdapter adapter = getAdapter();
            TextInputLayout textInputLayout = b();
            int i = 0;
            if (!(adapter == null || textInputLayout == null)) {
                // Mode 0 is UNSPECIFIED, so each row reports its natural width rather than being
                // clipped to this view.
                int makeMeasureSpec = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), 0);
                int makeMeasureSpec2 = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), 0);
                ListPopupWindow popup = this.e;
                // The 15-row window ends just past the selected row when popup.isShowing() is true, and
                // starts at row 0 otherwise. With selection 20 and 30 rows, min = 30 and the start
                // is 15, so rows 15 to 29 are measured. With 5 rows and no selection, rows 0 to 4
                // are measured.
                int max = Math.max(0, !popup.isShowing() ? -1 : popup.getSelectedItemPosition());
                int min = Math.min(adapter.getCount(), max + 15);
                int max2 = Math.max(0, min - 15);
                View view = null;
                int i3 = 0;
                while (max2 < min) {
                    int itemViewType = adapter.getItemViewType(max2);
                    // A row view is reused only while the view type stays the same. i starts at 0
                    // as the previous type.
                    if (itemViewType != i) {
                        view = null;
                        i = itemViewType;
                    }
                    view = adapter.getView(max2, view, textInputLayout);
                    // Rows without layout params get wrap_content in both directions so measure()
                    // has params to read.
                    if (view.getLayoutParams() == null) {
                        view.setLayoutParams(new ViewGroup.LayoutParams(-2, -2));
                    }
                    view.measure(makeMeasureSpec, makeMeasureSpec2);
                    i3 = Math.max(i3, view.getMeasuredWidth());
                    max2++;
                }
                Drawable background = this.e.getBackground();
                if (background != null) {
                    background.getPadding(this.g);
                    Rect rect = this.g;
                    i = i3 + rect.left + rect.right;
                } else {
                    i = i3;
                }
                i += textInputLayout.findViewById(R.id.text_input_end_icon).getMeasuredWidth();
            }
            // The width never drops below the normal measure and never exceeds the AT_MOST size.
            // For example, a 200 normal width, 260 of content and a 240 limit give 240.
            setMeasuredDimension(Math.min(Math.max(measuredWidth, i), MeasureSpec.getSize(widthMeasureSpec)), getMeasuredHeight());
        }
    }

    // nearest TextInputLayout ancestor, or null
    public final TextInputLayout b() {
        // Every ancestor is checked, not only the direct parent.
        for (ViewParent parent = getParent(); parent != null; parent = parent.getParent()) {
            if (parent instanceof TextInputLayout) {
                return (TextInputLayout) parent;
            }
        }
        return null;
    }

    @Override
    public <T extends ListAdapter & Filterable> void setAdapter(T t) {
        super.setAdapter(t);
        // Keeps the popup on the same adapter the superclass now holds.
        this.e.setAdapter(getAdapter());
    }

    @Override
    public void showDropDown() {
        AccessibilityManager accessibilityManager = this.f;
        // With touch exploration on, the popup's show() replaces the superclass dropdown.
        if (accessibilityManager == null || !accessibilityManager.isTouchExplorationEnabled()) {
            super.showDropDown();
        } else {
            this.e.show();
        }
    }
}
