/*
 * Dialog button handler for the secondce screen whose click only cancels the dialog, leaving the
 * activity and progress as they are.
 */
package app.result;

import android.content.DialogInterface;

import in.nic.kerala.dhsece.secondce;

public class SecondCeCancelListener implements DialogInterface.OnClickListener {
    public SecondCeCancelListener(secondce activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int i) {
        dialog.cancel();
    }
}
