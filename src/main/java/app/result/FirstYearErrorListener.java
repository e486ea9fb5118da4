package app.result;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertController;

import in.nic.kerala.dhsece.firstyear;

public class FirstYearErrorListener implements b.a.b.p.a_2
{
    public final firstyear activity;

    public FirstYearErrorListener(firstyear _activity)
    {
        this.activity = _activity;
    }

    @Override
    public void a(b.a.b.t err) {
        System.out.println("ho" + err.getMessage());
        a.b.c.g.a_2 alertDialogBuilder = new a.b.c.g.a_2(activity);
        // non-cancelable notice dialog with a single "Ok" button
        AlertController.b_2 params = alertDialogBuilder.a_4;
        params.i = false;
        params.d = "Notice";
        params.f = "Service Not Available";
        params.g = "Ok";
        params.h = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                };
        alertDialogBuilder.b();
        firstyear.hideProgress(activity);
    }
}
