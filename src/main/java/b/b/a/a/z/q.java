package b.b.a.a.z;

import com.google.android.material.textfield.TextInputLayout;

/**
 * End icon delegate that shows no end icon.
 */
public class q extends m {
    public q(TextInputLayout textInputLayout) {
        super(textInputLayout);
    }

    /**
     * All three are reset, so no earlier icon, click action or description stays on the layout.
     */
    @Override
    public void a() {
        this.a_4.setEndIconOnClickListener(null);
        this.a_4.setEndIconDrawable(null);
        this.a_4.setEndIconContentDescription(null);
    }
}
