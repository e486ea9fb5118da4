package in.nic.kerala.dhsece;

import a.b.c.j;
import a.q.g;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import app.result.ui.support.ConnectionAlertListener;
import app.result.ui.support.HomeErrorListener;
import app.result.ui.support.HomeResponseListener;

import b.a.b.f;
import b.a.b.n;
import b.a.b.o;
import b.a.b.v.h;

import java.util.Calendar;

public class Home extends j {

    public Button plusOneButton;

    public Button plusTwoButton;

    public Button sayButton;
    public o requestQueue;
    public String hos;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        hos = link.linkTo('J').trim();

        boolean isWifiConn = false;
        boolean isMobileConn = false;
        try {
            ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = connMgr.getActiveNetworkInfo();
            if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI){
                isWifiConn = true;
                System.out.println(activeNetwork.getTypeName());
            }
            if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE){
                isMobileConn = true;
                System.out.println(activeNetwork.getTypeName());
            }
        }catch (Exception e){
            System.out.println("Exception at network connection....."+e);
        }

        try {
            if (isWifiConn || isMobileConn){

            if (requestQueue==null)
                requestQueue = g.c(this);
                System.out.println("hos"+hos.toString());

                // request method 0 is GET
                n stringRequest = new h(0, hos, new HomeResponseListener(Home.this), new HomeErrorListener(Home.this));
                stringRequest.l = new f(50000, 1, 1.0F);
                requestQueue.a(stringRequest);
            }else {
                a.b.c.g.a_2 build = new a.b.c.g.a_2(Home.this);
                build.a_4.i = false;
                build.a_4.d = "Warning";
                build.a_4.f = "Please Check Your Internet Connection";
                build.a_4.g = "OK";
                build.a_4.h = new ConnectionAlertListener(Home.this);
                build.b();

            }}catch (Exception e){
            // failures while starting the request or showing the alert are ignored
        }




        plusOneButton = findViewById(R.id.fce);
        plusTwoButton = findViewById(R.id.sce);
        sayButton = findViewById(R.id.say);

        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        plusOneButton.setText("Plus one  Results "+ year);
        plusTwoButton.setText("Plus two  Results "+ year);
        sayButton.setText("SAY Results " +year);

        plusOneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Home.this, firstyear.class);
                startActivity(intent);
            }
        });

        plusTwoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Home.this, secondce.class);
                startActivity(intent);
            }
        });
        sayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Home.this, sayresclass.class);
                startActivity(intent);
            }
        });
    }


    }
