/*
 * Dialog button listener that just cancels its dialog; the firstyear activity passed to the
 * constructor is neither stored nor used.
 */
package app.result;

import android.content.DialogInterface;

import in.nic.kerala.dhsece.firstyear;

public class FirstYearDismissListener implements DialogInterface.OnClickListener 
{
    public FirstYearDismissListener (final firstyear activity) 
    {
    }

    @Override
    public void onClick(DialogInterface dialog, int id) 
    {
        dialog.cancel();
    }
}
