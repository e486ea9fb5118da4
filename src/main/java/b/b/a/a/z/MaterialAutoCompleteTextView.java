package b.b.a.a.z;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.InputType;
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
public class MaterialAutoCompleteTextView extends AppCompatAutoCompleteTextView {
    // list popup that shows the suggestions
    public final ListPopupWindow popup;
    public final AccessibilityManager accessibilityManager;
    // padding of the popup background
    public final Rect tempRect = new Rect();

    /**
     * Both the wrapped context and the super call use autoCompleteTextViewStyle. The attributes
     * below are read from getContext(), so they resolve against the wrapped theme.
     */
    public MaterialAutoCompleteTextView(Context context, AttributeSet attributeSet) {
        super(MaterialThemeOverlay.wrap(context, attributeSet, R.attr.autoCompleteTextViewStyle, 0), attributeSet, R.attr.autoCompleteTextViewStyle);
        Context themedContext = getContext();
        TypedArray attributes = ThemeEnforcement.obtainStyledAttributes(themedContext, attributeSet, R.styleable.MaterialAutoCompleteTextView, R.attr.autoCompleteTextViewStyle, R.style.Widget_AppCompat_AutoCompleteTextView);
        // When android:inputType is present and is TYPE_NULL, the key listener is cleared, so
        // keyboard input cannot edit the text. If the attribute is absent, the view stays editable.
        if (attributes.hasValue(R.styleable.MaterialAutoCompleteTextView_android_inputType)
                && attributes.getInt(R.styleable.MaterialAutoCompleteTextView_android_inputType, InputType.TYPE_NULL) == InputType.TYPE_NULL) {
            setKeyListener(null);
        }
        this.accessibilityManager = (AccessibilityManager) themedContext.getSystemService(Context.ACCESSIBILITY_SERVICE);
        popup = new ListPopupWindow(themedContext, null, R.attr.listPopupWindowStyle, 0);
        popup.setModal(true);
        popup.setAnchorView(this);
        popup.setInputMethodMode(ListPopupWindow.INPUT_METHOD_NOT_NEEDED);
        popup.setAdapter(getAdapter());
        popup.setOnItemClickListener(new PopupItemClickListener(this));
        attributes.recycle();
    }

    /**
     * The second argument false turns filtering off. Writing the picked item's string form does
     * not refilter the suggestions.
     */
    public static void updateText(MaterialAutoCompleteTextView view, Object selectedItem) {
        view.setText(view.convertSelectionToString(selectedItem), false);
    }

    /**
     * When the enclosing TextInputLayout shows hints, the hint comes from the layout rather than
     * from this view.
     */
    @Override
    public CharSequence getHint() {
        TextInputLayout textInputLayout = findTextInputLayout();
        if (textInputLayout != null && textInputLayout.isHintEnabled()) {
            return textInputLayout.getHint();
        }
        return super.getHint();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        TextInputLayout textInputLayout = findTextInputLayout();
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
            TextInputLayout textInputLayout = findTextInputLayout();
            int i = 0;
            if (!(adapter == null || textInputLayout == null)) {
                // Rows are measured UNSPECIFIED, so each reports its natural width rather than being
                // clipped to this view.
                int rowWidthSpec = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.UNSPECIFIED);
                int rowHeightSpec = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.UNSPECIFIED);
                // The 15-row window ends just past the selected row when popup.isShowing() is true, and
                // starts at row 0 otherwise. With selection 20 and 30 rows, end = 30 and the start
                // is 15, so rows 15 to 29 are measured. With 5 rows and no selection, rows 0 to 4
                // are measured.
                int selectedRow = Math.max(0, !popup.isShowing() ? -1 : popup.getSelectedItemPosition());
                int end = Math.min(adapter.getCount(), selectedRow + 15);
                int row = Math.max(0, end - 15);
                View view = null;
                int widestRow = 0;
                while (row < end) {
                    int itemViewType = adapter.getItemViewType(row);
                    // A row view is reused only while the view type stays the same. i starts at 0
                    // as the previous type.
                    if (itemViewType != i) {
                        view = null;
                        i = itemViewType;
                    }
                    view = adapter.getView(row, view, textInputLayout);
                    // Rows without layout params get wrap_content in both directions so measure()
                    // has params to read.
                    if (view.getLayoutParams() == null) {
                        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    }
                    view.measure(rowWidthSpec, rowHeightSpec);
                    widestRow = Math.max(widestRow, view.getMeasuredWidth());
                    row++;
                }
                Drawable background = popup.getBackground();
                if (background != null) {
                    background.getPadding(tempRect);
                    i = widestRow + tempRect.left + tempRect.right;
                } else {
                    i = widestRow;
                }
                i += textInputLayout.findViewById(R.id.text_input_end_icon).getMeasuredWidth();
            }
            // The width never drops below the normal measure and never exceeds the AT_MOST size.
            // For example, a 200 normal width, 260 of content and a 240 limit give 240.
            setMeasuredDimension(Math.min(Math.max(measuredWidth, i), MeasureSpec.getSize(widthMeasureSpec)), getMeasuredHeight());
        }
    }

    // nearest TextInputLayout ancestor, or null
    public final TextInputLayout findTextInputLayout() {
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
        popup.setAdapter(getAdapter());
    }

    @Override
    public void showDropDown() {
        // With touch exploration on, the popup's show() replaces the superclass dropdown.
        if (accessibilityManager == null || !accessibilityManager.isTouchExplorationEnabled()) {
            super.showDropDown();
        } else {
            popup.show();
        }
    }
}
