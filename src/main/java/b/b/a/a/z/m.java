package b.b.a.a.z;

import android.content.Context;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

import in.nic.kerala.dhsece.R;

/**
 * Base of the end icon delegates: a() installs the icon on the TextInputLayout.
 */
public abstract class m {
    public final TextInputLayout a_4;
    public final Context b_4;
    // the layout's end icon view
    public final CheckableImageButton c;

    public m(TextInputLayout textInputLayout) {
        this.a_4 = textInputLayout;
        this.b_4 = textInputLayout.getContext();
        this.c = textInputLayout.findViewById(R.id.text_input_end_icon);
    }

    public abstract void a();
}
