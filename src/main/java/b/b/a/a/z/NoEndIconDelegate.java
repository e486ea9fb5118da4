/*
 * Removes the TextInputLayout's end icon: initialize() sets its click listener, drawable and
 * content description to null.
 */
package b.b.a.a.z;

import com.google.android.material.textfield.TextInputLayout;

/**
 * End icon delegate that shows no end icon.
 */
public class NoEndIconDelegate extends EndIconDelegate {
    /**
     * The base constructor looks up the layout's context and end icon view.
     */
    public NoEndIconDelegate(TextInputLayout textInputLayout) {
        super(textInputLayout);
    }

    @Override
    public void initialize() {
        this.textInputLayout.setEndIconOnClickListener(null);
        this.textInputLayout.setEndIconDrawable(null);
        this.textInputLayout.setEndIconContentDescription(null);
    }
}
