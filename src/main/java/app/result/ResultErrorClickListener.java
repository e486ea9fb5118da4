/*
 * Handles Ok on the server-error dialog from ResultResponseHandler. Only the exact, case-sensitive
 * text "Result Not Published." finishes the activity; after that check, every press hides progress
 * and cancels the dialog.
 */
package app.result;

import android.content.DialogInterface;

import in.nic.kerala.dhsece.sayresclass;

public class ResultErrorClickListener implements DialogInterface.OnClickListener {
    public final ResultResponseHandler owner;
    public final String message;

    public ResultErrorClickListener(ResultResponseHandler owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        if (this.message.equals("Result Not Published.")) {
            this.owner.activity.finish();
        }
        sayresclass.dismissProgress(this.owner.activity);
        dialogInterface.cancel();
    }
}
