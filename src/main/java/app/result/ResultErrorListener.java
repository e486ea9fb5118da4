/*
 * Handles a failed Volley request for the result screen. It logs the error message, shows a
 * "Service Not Available" notice whose Ok button only closes the dialog, and hides the progress
 * indicator.
 */
package app.result;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import in.nic.kerala.dhsece.sayresclass;

public class ResultErrorListener implements Response.ErrorListener {
    public final sayresclass activity;

    public ResultErrorListener(sayresclass activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError t) {
        System.out.println("ho" + t.getMessage());
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        // non-cancelable notice dialog with a single "Ok" button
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
        // show() returns without waiting for the user, so progress is hidden while the notice is
        // still on screen.
        sayresclass.dismissProgress(this.activity);
    }
}
