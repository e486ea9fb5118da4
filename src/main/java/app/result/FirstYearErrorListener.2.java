package app.result;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertController;

import in.nic.kerala.dhsece.firstyear;

public class FirstYearErrorListener implements b.a.b.p.a_2 
{

    public final firstyear activity;

    public FirstYearErrorListener(final firstyear activity) 
    {
        this.activity = activity;
    }

    /**
     * Progress is hidden straight away here. The response error branch instead waits for the
     * dialog button.
     */
    @Override
    public void a(b.a.b.t error) 
    {
        System.out.println("ho" + error.getMessage());
        a.b.c.g.a_2 builder;
        builder = new a.b.c.g.a_2 (activity);
        AlertController.b_2 params = builder.a_4;
        params.i = false;
        params.d = "Notice";
        params.f = "Service Not Available";
        // The Ok button only cancels the dialog and leaves the activity open.
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() 
        {
            @Override
            public void onClick(DialogInterface dialog, int id) 
            {
                dialog.cancel();
            }
        };
        params.g = "Ok";
        params.h = listener;
        builder.b();

        firstyear.hideProgress (activity);
    }
}
