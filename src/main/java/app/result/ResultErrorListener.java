package app.result;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import in.nic.kerala.dhsece.sayresclass;

import java.io.PrintStream;

public class ResultErrorListener implements Response.ErrorListener {
    public final sayresclass activity;

    public ResultErrorListener(sayresclass sayresclass) {
        this.activity = sayresclass;
    }

    @Override
    public void onErrorResponse(VolleyError t) {
        PrintStream printStream = System.out;
        printStream.println("ho" + t.getMessage());
        AlertDialog.Builder aVar = new AlertDialog.Builder(this.activity);
        // non-cancelable notice dialog with a single "Ok" button
        aVar.setCancelable(false);
        aVar.setTitle("Notice");
        aVar.setMessage("Service Not Available");
        aVar.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.cancel();
            }
        });
        aVar.show();
        sayresclass.dismissProgress(this.activity);
    }
}
