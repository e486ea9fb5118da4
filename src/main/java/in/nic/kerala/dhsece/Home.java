/*
 * Sets up the home screen and, as it opens, sends one GET request to a URL returned by the native
 * link.linkTo for key 'J'. It first reads the type of the active network and sends the request
 * only on Wi-Fi or mobile data, handing the reply to HomeVersionCallback and failures to
 * HomeErrorCallback. With no such network it shows a warning that cannot be cancelled and is
 * closed through DismissDialogListener. It then labels three buttons with the current year, and
 * each button opens its own activity.
 */
package in.nic.kerala.dhsece;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.result.DismissDialogListener;
import app.result.HomeErrorCallback;
import app.result.HomeVersionCallback;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.Calendar;

public class Home extends AppCompatActivity {

    public Button plusOneButton;

    public Button plusTwoButton;

    public Button sayButton;
    public RequestQueue requestQueue;
    public String hos;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Trimmed here so that stray whitespace around the native string cannot end up in the
        // request URL.
        hos = link.linkTo('J').trim();

        boolean isWifiConn = false;
        boolean isMobileConn = false;
        try {
            // getActiveNetworkInfo returns null when there is no default network, so getType
            // throws; the catch below absorbs that and both flags stay false, which leads to the
            // warning dialog.
            ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = connMgr.getActiveNetworkInfo();
            if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI){
                isWifiConn = true;
                System.out.println(activeNetwork.getTypeName());
            }
            // Any other network type, such as Ethernet, sets neither flag and is treated the same
            // as having no connection.
            if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE){
                isMobileConn = true;
                System.out.println(activeNetwork.getTypeName());
            }
        }catch (Exception e){
            System.out.println("Exception at network connection....."+e);
        }

        try {
            if (isWifiConn || isMobileConn){

            // The if guards only the queue creation; the lines below run on every connected start.
            if (requestQueue==null)
                requestQueue = Volley.newRequestQueue(this);
                System.out.println("hos"+hos);

                Request<String> stringRequest = new StringRequest(Request.Method.GET, hos, new HomeVersionCallback(Home.this), new HomeErrorCallback(Home.this));
                // Volley's DefaultRetryPolicy: a 50,000 ms timeout, one retry, and a backoff
                // multiplier of 1.0. The retry's timeout therefore grows by 50,000 × 1.0, so the
                // second attempt waits 100,000 ms.
                stringRequest.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1.0F));
                requestQueue.add(stringRequest);
            }else {
                AlertDialog.Builder build = new AlertDialog.Builder(Home.this);
                build.setCancelable(false);
                build.setTitle("Warning");
                build.setMessage("Please Check Your Internet Connection");
                build.setPositiveButton("OK", new DismissDialogListener(Home.this));
                build.show();

            }}catch (Exception e){
            // failures while starting the request or showing the alert are ignored
        }




        plusOneButton = findViewById(R.id.fce);
        plusTwoButton = findViewById(R.id.sce);
        sayButton = findViewById(R.id.say);

        // Uses the device clock's current year, so the button labels change on their own at each
        // new year.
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
