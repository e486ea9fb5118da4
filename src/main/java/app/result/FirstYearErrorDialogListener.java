/*
 * Handles the Ok button of the first-year error notice. It hides the progress indicator and closes
 * the dialog, and first finishes the activity when the message is exactly "Result Not Published.".
 */
package app.result;

import android.content.DialogInterface;

import in.nic.kerala.dhsece.firstyear;

public class FirstYearErrorDialogListener implements DialogInterface.OnClickListener 
{
    public final FirstYearResponseCallback owner;
    public final String message;

    public FirstYearErrorDialogListener(FirstYearResponseCallback owner, String message) 
    {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) 
    {
        // The match is exact and case-sensitive; any other error text leaves the activity open.
        if (message.equals("Result Not Published.")) 
        {
            owner.activity.finish();
        }
        firstyear.hideProgress(owner.activity);
        dialog.cancel();
    }
}
