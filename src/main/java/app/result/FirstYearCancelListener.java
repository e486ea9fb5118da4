package app.result;

import android.content.DialogInterface;

import in.nic.kerala.dhsece.sayresclass;

public class FirstYearCancelListener implements DialogInterface.OnClickListener {
    public FirstYearCancelListener(sayresclass sayresclassModelListener) {
    }

    @Override
    public void onClick(DialogInterface dialog, int i) {
        dialog.cancel();
    }
}
