package app.result;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertController;

import in.nic.kerala.dhsece.secondce;

public class SecondCeErrorListener implements b.a.b.p.a_2 { public final secondce activity; public SecondCeErrorListener(secondce v2) { super(); this.activity = v2; } @Override public void a(b.a.b.t t) { System.out.println("ho" + t.getMessage()); a.b.c.g.a_2 aVar = new a.b.c.g.a_2(this.activity); AlertController.b_2 params = aVar.a_4; params.i = false; params.d = "Notice"; params.f = "Service Not Available"; params.g = "Ok"; params.h = new DialogInterface.OnClickListener() { @Override public void onClick(DialogInterface dialogInterface, int i) { dialogInterface.cancel(); } }; aVar.b(); secondce.dismissProgress(this.activity); } }
