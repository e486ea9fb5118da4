/*
 * Turns a TextInputLayout's end icon into a checkable eye that switches its EditText between
 * masked and plain text. initialize() sets the icon, its description and the click action, and
 * registers the attach and icon-change listeners. It also masks the field at once when its input
 * type equals a password variation. The icon's checked state means the text is shown, and it is
 * set from the current transformation on attach and before each text change. When the layout's
 * icon changes away from the toggle, masking is restored and the text watcher is removed.
 */
package b.b.a.a.z;

import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.content.res.AppCompatResources;

import b.b.a.a.r.TextWatcherAdapter;

import com.google.android.material.textfield.TextInputLayout;

import in.nic.kerala.dhsece.R;

/**
 * End icon delegate that toggles whether the text of a password field is shown.
 */
public class PasswordToggleEndIconDelegate extends EndIconDelegate {
    public final TextWatcher textWatcher = new TextWatcherAdapter() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // The click handler never sets the checked state, so it catches up here on the next
            // edit.
            endIconView.setChecked(!hasPasswordTransformation(PasswordToggleEndIconDelegate.this));
        }
    };

    public final TextInputLayout.OnEditTextAttachedListener onEditTextAttachedListener =
            new TextInputLayout.OnEditTextAttachedListener() {
                @Override
                public void onEditTextAttached(TextInputLayout textInputLayout) {
                    final EditText editText = textInputLayout.getEditText();
                    textInputLayout.setEndIconVisible(true);
                    textInputLayout.setEndIconCheckable(true);
                    endIconView.setChecked(!hasPasswordTransformation(PasswordToggleEndIconDelegate.this));
                    // Removing before adding keeps one copy of the watcher when the same EditText
                    // is attached again.
                    editText.removeTextChangedListener(textWatcher);
                    editText.addTextChangedListener(textWatcher);
                }
            };

    public final TextInputLayout.OnEndIconChangedListener onEndIconChangedListener =
            new TextInputLayout.OnEndIconChangedListener() {
                @Override
                public void onEndIconChanged(TextInputLayout textInputLayout, int previousIcon) {
                    final EditText editText = textInputLayout.getEditText();
                    // Only a change away from the password toggle acts here; other icon switches
                    // leave the field alone.
                    if (editText != null && previousIcon == TextInputLayout.END_ICON_PASSWORD_TOGGLE) {
                        editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        // The watcher is removed in a posted message, so it stays registered until
                        // the field's queue runs that message.
                        editText.post(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        editText.removeTextChangedListener(textWatcher);
                                    }
                                });
                    }
                }
            };

    public PasswordToggleEndIconDelegate(TextInputLayout textInputLayout) {
        super(textInputLayout);
    }

    @Override
    public void initialize() {
        textInputLayout.setEndIconDrawable(AppCompatResources.getDrawable(context, R.drawable.design_password_eye));
        textInputLayout.setEndIconContentDescription(textInputLayout.getResources().getText(R.string.password_toggle_content_description));
        textInputLayout.setEndIconOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        EditText editText = textInputLayout.getEditText();
                        // A click before any EditText is attached does nothing.
                        if (editText == null) {
                            return;
                        }

                        // The selection end is saved before the swap and set back after it. With
                        // the cursor at 3 in "secret", it stays at 3; -1, meaning no selection, is
                        // skipped.
                        int selectionEnd = editText.getSelectionEnd();
                        if (hasPasswordTransformation(PasswordToggleEndIconDelegate.this)) {
                            editText.setTransformationMethod(null);
                        } else {
                            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        }

                        if (selectionEnd >= 0) {
                            editText.setSelection(selectionEnd);
                        }

                        endIconView.refreshDrawableState();
                    }
                });

        // Both listeners act later: one when an EditText is attached, the other when the end icon
        // mode changes.
        textInputLayout.addOnEditTextAttachedListener(onEditTextAttachedListener);
        textInputLayout.addOnEndIconChangedListener(onEndIconChangedListener);

        final EditText editText = textInputLayout.getEditText();
        if (editText != null && (editText.getInputType() == InputType.TYPE_NUMBER_VARIATION_PASSWORD
                || editText.getInputType() == InputType.TYPE_TEXT_VARIATION_PASSWORD
                || editText.getInputType() == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                || editText.getInputType() == InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD)) {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    // true while the text is hidden by a password transformation
    public static boolean hasPasswordTransformation(PasswordToggleEndIconDelegate delegate) {
        EditText editText = delegate.textInputLayout.getEditText();
        // A layout with no EditText counts as unmasked.
        return editText != null && editText.getTransformationMethod() instanceof PasswordTransformationMethod;
    }
}
