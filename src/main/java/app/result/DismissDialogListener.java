/*
 * Dialog button listener that only cancels the dialog it belongs to; the Home argument is ignored.
 */
package app.result;

import android.content.DialogInterface;

import in.nic.kerala.dhsece.Home;

public class DismissDialogListener implements DialogInterface.OnClickListener 
{
    public DismissDialogListener(Home home) 
    {
    }

    @Override
    public void onClick(DialogInterface dialog, int id) 
    {
        dialog.cancel();
    }
}
