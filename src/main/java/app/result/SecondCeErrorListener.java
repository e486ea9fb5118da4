package app.result;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import in.nic.kerala.dhsece.secondce;

public class SecondCeErrorListener implements Response.ErrorListener { public final secondce activity; public SecondCeErrorListener(secondce v2) { super(); this.activity = v2; } @Override public void onErrorResponse(VolleyError t) { System.out.println("ho" + t.getMessage()); AlertDialog.Builder aVar = new AlertDialog.Builder(this.activity); aVar.setCancelable(false); aVar.setTitle("Notice"); aVar.setMessage("Service Not Available"); aVar.setPositiveButton("Ok", new DialogInterface.OnClickListener() { @Override public void onClick(DialogInterface dialogInterface, int i) { dialogInterface.cancel(); } }); aVar.show(); secondce.dismissProgress(this.activity); } }
