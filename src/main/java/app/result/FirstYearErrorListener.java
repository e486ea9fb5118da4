/*
 * Volley error callback for the firstyear screen: when a request fails it logs the error message,
 * shows a notice that the service is unavailable, then hides that screen's progress indicator
 * through its static helper.
 */
package app.result;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import in.nic.kerala.dhsece.firstyear;

public class FirstYearErrorListener implements Response.ErrorListener 
{

    /**
     * Serves as the dialog's context and as the argument to hideProgress.
     */
    public final firstyear activity;

    public FirstYearErrorListener(final firstyear activity) 
    {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) 
    {
        System.out.println("ho" + error.getMessage());
        AlertDialog.Builder builder = new AlertDialog.Builder (activity);
        // non-cancelable notice dialog with a single "Ok" button
        builder.setCancelable(false);
        builder.setTitle("Notice");
        builder.setMessage("Service Not Available");
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() 
        {
            @Override
            public void onClick(DialogInterface dialog, int id) 
            {
                // Dismissing only closes the notice; the request is not retried.
                dialog.cancel();
            }
        };
        builder.setPositiveButton("Ok", listener);
        builder.show();

        // show() does not block, so this runs straight after the dialog appears.
        firstyear.hideProgress (activity);
    }
}
