/*
 * Robolectric tests for the text-field widgets, each built inside a TextInputLayout set as a real
 * screen's content. They check that the auto-complete view takes its hint from the layout, widens
 * to its longest suggestion within an AT_MOST limit, and fills itself from a popup click. They
 * also check that the no-icon delegate clears the end icon, and that the password toggle masks and
 * unmasks the text and keeps the cursor in place.
 */
package b.b.a.a.z;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.nic.kerala.dhsece.R;
import in.nic.kerala.dhsece.firstyearcell;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TextFieldTest {

    // a TextInputLayout around this field, shown in an app screen
    private static TextInputLayout layout(Activity host, EditText field) {
        TextInputLayout layout = new TextInputLayout(host);
        layout.addView(field);
        // Setting the layout as content attaches both views to the activity window, which the
        // anchored popup needs in order to show.
        host.setContentView(layout);
        return layout;
    }

    private static int width(View view, int mode, int size) {
        // Height is UNSPECIFIED so only the width spec under test limits the result.
        view.measure(View.MeasureSpec.makeMeasureSpec(size, mode), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return view.getMeasuredWidth();
    }

    @Test
    public void autoCompleteInsideTextInputLayout() {
        Activity host = Robolectric.buildActivity(firstyearcell.class).setup().get();
        MaterialAutoCompleteTextView view = new MaterialAutoCompleteTextView(host, null);
        TextInputLayout layout = layout(host, view);
        layout.setHint("Subject");
        assertEquals("Subject", view.getHint().toString());

        // normal is measured before any adapter is set, so onMeasure has no rows to widen for.
        int normal = width(view, View.MeasureSpec.AT_MOST, 5000);
        String widest = "Business Studies and Computer Applications";
        ArrayAdapter<String> suggestions = new ArrayAdapter<>(host, android.R.layout.simple_list_item_1, new String[] {"English", widest});
        view.setAdapter(suggestions);
        View row = suggestions.getView(1, null, layout);
        row.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // With the adapter set, the width grows to the widest row plus the popup padding and the
        // end icon, so it beats normal and covers the row.
        int wide = width(view, View.MeasureSpec.AT_MOST, 5000);
        assertTrue(wide > normal && wide >= row.getMeasuredWidth());
        // An AT_MOST limit equal to normal caps the widened width back to normal, and EXACTLY
        // skips the widening.
        assertEquals(normal, width(view, View.MeasureSpec.AT_MOST, normal));
        assertEquals(normal, width(view, View.MeasureSpec.EXACTLY, normal));

        view.popup.show();
        // Runs queued main-looper work so the popup list exists before the item click.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(view.popup.performItemClick(1));
        // The click writes item 1 as text with filtering off, then dismisses the popup.
        assertEquals(widest, view.getText().toString());
        assertFalse(view.popup.isShowing());
    }

    @Test
    public void noEndIcon() {
        Activity host = Robolectric.buildActivity(firstyearcell.class).setup().get();
        TextInputLayout layout = layout(host, new TextInputEditText(host));
        // A password toggle is installed first so the delegate has a drawable, a description and a
        // click listener to clear.
        layout.setEndIconMode(TextInputLayout.END_ICON_PASSWORD_TOGGLE);
        new NoEndIconDelegate(layout).initialize();
        assertNull(layout.getEndIconDrawable());
        assertNull(layout.getEndIconContentDescription());
        assertFalse(layout.findViewById(R.id.text_input_end_icon).hasOnClickListeners());
    }

    @Test
    public void passwordToggle() {
        Activity host = Robolectric.buildActivity(firstyearcell.class).setup().get();
        EditText password = new TextInputEditText(host);
        password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        TextInputLayout layout = layout(host, password);
        PasswordToggleEndIconDelegate toggle = new PasswordToggleEndIconDelegate(layout);
        toggle.initialize();
        CheckableImageButton icon = layout.findViewById(R.id.text_input_end_icon);
        assertNotNull(layout.getEndIconDrawable());
        assertTrue(layout.isEndIconVisible() && layout.isEndIconCheckable());
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);

        password.setText("secret");
        password.setSelection(3);
        assertFalse(icon.isChecked());
        assertTrue(icon.performClick());
        assertNull(password.getTransformationMethod());
        assertEquals(3, password.getSelectionEnd());
        // The checked state changes only through the delegate's text watcher, so each check
        // follows an append made after a click.
        password.append("!");
        assertTrue(icon.isChecked());
        assertTrue(icon.performClick());
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        password.append("?");
        assertFalse(icon.isChecked());
    }
}
