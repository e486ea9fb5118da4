/*
 * Dialog button listener that cancels the dialog it was clicked in; the constructor keeps nothing
 * from its argument.
 */
package app.result;

import android.content.DialogInterface;

import in.nic.kerala.dhsece.sayresclass;

public class ResultCancelListener implements DialogInterface.OnClickListener {
    public ResultCancelListener(sayresclass activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int i) {
        dialog.cancel();
    }
}
