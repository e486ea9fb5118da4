package app.result;

import android.content.DialogInterface;

import in.nic.kerala.dhsece.sayresclass;

public class ResultErrorClickListener implements DialogInterface.OnClickListener {
    public final ResultResponseHandler owner; public final String message; public ResultErrorClickListener(ResultResponseHandler v3, String v4) { super(); this.owner = v3; this.message = v4; }
    @Override public void onClick(DialogInterface dialogInterface, int i) { if (this.message.equals("Result Not Published.")) { this.owner.activity.finish(); } sayresclass.dismissProgress(this.owner.activity); dialogInterface.cancel(); } }
