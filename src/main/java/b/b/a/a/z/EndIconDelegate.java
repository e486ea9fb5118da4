package b.b.a.a.z;

import android.content.Context;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

import in.nic.kerala.dhsece.R;

/**
 * Base of the end icon delegates: initialize() installs the icon on the TextInputLayout.
 */
public abstract class EndIconDelegate {
    public final TextInputLayout textInputLayout;
    public final Context context;
    // the layout's end icon view
    public final CheckableImageButton endIconView;

    public EndIconDelegate(TextInputLayout textInputLayout) {
        this.textInputLayout = textInputLayout;
        this.context = textInputLayout.getContext();
        this.endIconView = textInputLayout.findViewById(R.id.text_input_end_icon);
    }

    public abstract void initialize();
}
