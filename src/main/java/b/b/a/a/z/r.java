package b.b.a.a.z;

import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.content.res.AppCompatResources;

import com.google.android.material.textfield.TextInputLayout;

import in.nic.kerala.dhsece.R;

/**
 * End icon delegate that toggles whether the text of a password field is shown.
 */
public class r extends m {
    public final TextWatcher d = new b.b.a.a.r.j() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            r.this.c.setChecked(!r.e(r.this));
        }
    };

    public final TextInputLayout.OnEditTextAttachedListener e =
            new TextInputLayout.OnEditTextAttachedListener() {
                @Override
                public void onEditTextAttached(TextInputLayout textInputLayout) {
                    final EditText editText = textInputLayout.getEditText();
                    textInputLayout.setEndIconVisible(true);
                    textInputLayout.setEndIconCheckable(true);
                    r.this.c.setChecked(!r.e(r.this));
                    editText.removeTextChangedListener(r.this.d);
                    editText.addTextChangedListener(r.this.d);
                }
            };

    public final TextInputLayout.OnEndIconChangedListener f =
            new TextInputLayout.OnEndIconChangedListener() {
                @Override
                public void onEndIconChanged(TextInputLayout textInputLayout, int i) {
                    final EditText editText = textInputLayout.getEditText();
                    if (editText != null && i == 1) {
                        editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        editText.post(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        editText.removeTextChangedListener(r.this.d);
                                    }
                                });
                    }
                }
            };

    public r(TextInputLayout textInputLayout) {
        super(textInputLayout);
    }

    @Override
    public void a() {
        a_4.setEndIconDrawable(AppCompatResources.getDrawable(b_4, R.drawable.design_password_eye));
        a_4.setEndIconContentDescription(a_4.getResources().getText(R.string.password_toggle_content_description));
        a_4.setEndIconOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        EditText editText = a_4.getEditText();
                        if (editText == null) {
                            return;
                        }

                        int selectionEnd = editText.getSelectionEnd();
                        if (r.e(r.this)) {
                            editText.setTransformationMethod(null);
                        } else {
                            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        }

                        if (selectionEnd >= 0) {
                            editText.setSelection(selectionEnd);
                        }

                        c.refreshDrawableState();
                    }
                });

        a_4.addOnEditTextAttachedListener(e);
        a_4.addOnEndIconChangedListener(f);

        final EditText editText = a_4.getEditText();
        if (editText != null && (editText.getInputType() == InputType.TYPE_NUMBER_VARIATION_PASSWORD
                || editText.getInputType() == InputType.TYPE_TEXT_VARIATION_PASSWORD
                || editText.getInputType() == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                || editText.getInputType() == InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD)) {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    // true while the text is hidden by a password transformation
    public static boolean e(r delegate) {
        EditText editText = delegate.a_4.getEditText();
        return editText != null && editText.getTransformationMethod() instanceof PasswordTransformationMethod;
    }
}
