package app.result;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.android.volley.Response;

import in.nic.kerala.dhsece.secondce;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONObject;

public class SecondCeResponseHandler implements Response.Listener<String>
{
    public final secondce activity;

    public SecondCeResponseHandler(secondce _activity)
    {
        this.activity = _activity;
    }

    @Override
    public void onResponse(String response)
    {
        try
        {
            JSONArray jsonArray = new JSONArray(response);
            JSONObject swr = jsonArray.getJSONObject(0);
            if (swr.has("error")) {
                String message = swr.getString("error");
                this.activity.topHead.setVisibility(View.INVISIBLE);
                this.activity.resultContent.setVisibility(View.INVISIBLE);
                this.activity.resultData.setVisibility(View.INVISIBLE);
                this.activity.titleHead.setVisibility(View.INVISIBLE);
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this.activity);
                // non-cancelable notice dialog showing the server's error text
                alertDialogBuilder.setCancelable(false);
                alertDialogBuilder.setTitle("Notice");
                alertDialogBuilder.setMessage(message);
                alertDialogBuilder.setPositiveButton("Ok", new SecondCeErrorClickListener(this,message));
                alertDialogBuilder.show();

            }
            else {
                this.activity.topHead.setVisibility(View.VISIBLE);
                this.activity.resultContent.setVisibility(View.VISIBLE);
                this.activity.resultData.setVisibility(View.VISIBLE);
                this.activity.titleHead.setVisibility(View.VISIBLE);
                secondce.dismissProgress(this.activity);
                String cand_name = swr.getString("cand_name");
                this.activity.studentname.setText(String.format("Student Name: %s", cand_name));
                String year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
                this.activity.examYear.setText(String.format("Year: %s", year));

                this.activity.subjectRows = new ArrayList<GradeRow>();

                if ((!swr.getString("P1G").equals("") && swr.getString("P1G") != null) || (!swr.getString("p1D").equals("") && swr.getString("p1D") != null) || (!swr.getString("p1M").equals("") && swr.getString("p1M") != null)) {
                    this.activity.subjectRows.add(new GradeRow(swr.getString("p1D"), swr.getString("p1M"), swr.getString("P1G")));
                } else {
                    this.activity.subjectRows.add(new GradeRow("--", "--", "--"));
                }
                if ((!swr.getString("P2G").equals("") && swr.getString("P2G") != null) || (!swr.getString("p2D").equals("") && swr.getString("p2D") != null) || (!swr.getString("p2M").equals("") && swr.getString("p2M") != null)) {
                    this.activity.subjectRows.add(new GradeRow(swr.getString("p2D"), swr.getString("p2M"), swr.getString("P2G")));
                } else {
                    this.activity.subjectRows.add(new GradeRow("--", "--", "--"));
                }
                if ((!swr.getString("P3G").equals("") && swr.getString("P3G") != null) || (!swr.getString("p3D").equals("") && swr.getString("p3D") != null) || (!swr.getString("p3M").equals("") && swr.getString("p3M") != null)) {
                    this.activity.subjectRows.add(new GradeRow(swr.getString("p3D"), swr.getString("p3M"), swr.getString("P3G")));
                } else {
                    this.activity.subjectRows.add(new GradeRow("--", "--", "--"));
                }

                if ((!swr.getString("P4G").equals("") && swr.getString("P4G") != null) || (!swr.getString("p4D").equals("") && swr.getString("p4D") != null) || (!swr.getString("p4M").equals("") && swr.getString("p4M") != null)) {
                    this.activity.subjectRows.add(new GradeRow(swr.getString("p4D"), swr.getString("p4M"), swr.getString("P4G")));
                } else {
                    this.activity.subjectRows.add(new GradeRow("--", "--", "--"));
                }
                if ((!swr.getString("P5G").equals("") && swr.getString("P5G") != null) || (!swr.getString("p5D").equals("") && swr.getString("p5D") != null) || (!swr.getString("p5M").equals("") && swr.getString("p5M") != null)) {
                    this.activity.subjectRows.add(new GradeRow(swr.getString("p5D"), swr.getString("p5M"), swr.getString("P5G")));
                } else {
                    this.activity.subjectRows.add(new GradeRow("--", "--", "--"));
                }

                if ((!swr.getString("P6G").equals("") && swr.getString("P6G") != null) || (!swr.getString("p6D").equals("") && swr.getString("p6D") != null) || (!swr.getString("p6M").equals("") && swr.getString("p6M") != null)) {
                    this.activity.subjectRows.add(new GradeRow(swr.getString("p6D"), swr.getString("p6M"), swr.getString("P6G")));
                } else {
                    this.activity.subjectRows.add(new GradeRow("--", "--", "--"));
                }

                SecondCeAdapter adapter = new SecondCeAdapter(this.activity.subjectRows, this.activity);
                this.activity.cardView.setAdapter(adapter);
                String result = swr.getString("result");
                if (result.equals("EHS")) {
                    this.activity.resultData.setText("Result: Eligible For Higher Studies");
                }
                else
                {
                    this.activity.resultData.setText("Result: Not Eligible For Higher Studies");
                }

                this.activity.subjectSearch.setText("CHECK ANOTHER RESULT");
                this.activity.regno.setEnabled(false);
                this.activity.dobEdt.setEnabled(false);
            }
        }
        catch (Exception e) {
            this.activity.checker.showMessage("Please Try Again", false);
            this.activity.topHead.setVisibility(View.INVISIBLE);
            this.activity.resultContent.setVisibility(View.INVISIBLE);
            this.activity.resultData.setVisibility(View.INVISIBLE);
            this.activity.titleHead.setVisibility(View.INVISIBLE);
            secondce.dismissProgress(this.activity);
        }
    }
}
