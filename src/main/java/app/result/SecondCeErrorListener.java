/*
 * Handles a failed Volley request for the secondce screen. It logs the error message, shows a
 * "Service Not Available" notice whose Ok button only closes it, and hides the progress indicator
 * straight away.
 */
package app.result;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import in.nic.kerala.dhsece.secondce;

public class SecondCeErrorListener implements Response.ErrorListener {
    public final secondce activity;

    public SecondCeErrorListener(secondce activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError t) {
        System.out.println("ho" + t.getMessage());
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        // Because the dialog is non-cancelable, back or a tap outside cannot close it; only Ok
        // does.
        builder.setCancelable(false);
        builder.setTitle("Notice");
        builder.setMessage("Service Not Available");
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.cancel();
            }
        });
        builder.show();
        // show() does not block, so progress is hidden while the notice is still up, not after Ok.
        secondce.dismissProgress(this.activity);
    }
}
