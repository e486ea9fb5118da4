package app.result;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertController;

import in.nic.kerala.dhsece.sayresclass;

import java.io.PrintStream;

public class ResultErrorListener implements b.a.b.p.a_2 {
    public final sayresclass activity;

    public ResultErrorListener(sayresclass sayresclass) {
        this.activity = sayresclass;
    }

    @Override
    public void a(b.a.b.t t) {
        PrintStream printStream = System.out;
        printStream.println("ho" + t.getMessage());
        a.b.c.g.a_2 aVar = new a.b.c.g.a_2(this.activity);
        // non-cancelable notice dialog with a single "Ok" button
        AlertController.b_2 params = aVar.a_4;
        params.i = false;
        params.d = "Notice";
        params.f = "Service Not Available";
        params.g = "Ok";
        params.h = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.cancel();
            }
        };
        aVar.b();
        sayresclass.dismissProgress(this.activity);
    }
}
