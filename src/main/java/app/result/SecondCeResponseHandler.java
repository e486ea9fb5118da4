/*
 * Turns the server's JSON reply into the secondce screen, much like ResultResponseHandler but with
 * a single list of graded rows. The first object of the reply array holds either an "error" text,
 * shown in a dialog whose Ok is handled by SecondCeErrorClickListener, or the candidate name, six
 * slots of description, mark and grade, and a result code. The six GradeRow entries go to
 * SecondCeAdapter on cardView, and any exception ends in the catch block's retry message.
 */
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
    /**
     * SecondCeErrorClickListener reads this activity back through owner.activity.
     */
    public final secondce activity;

    public SecondCeResponseHandler(secondce activity)
    {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response)
    {
        try
        {
            JSONArray jsonArray = new JSONArray(response);
            // Only element 0 is used; an empty array throws into the catch.
            JSONObject resultObject = jsonArray.getJSONObject(0);
            // Progress stays up in this branch until SecondCeErrorClickListener dismisses it on
            // Ok.
            if (resultObject.has("error")) {
                String message = resultObject.getString("error");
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
                // Progress is dismissed before the fields are read; if a later lookup throws, the
                // catch calls dismissProgress again.
                secondce.dismissProgress(this.activity);
                String cand_name = resultObject.getString("cand_name");
                this.activity.studentname.setText(String.format("Student Name: %s", cand_name));
                // The device's current calendar year is shown, not a field of the reply.
                String year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
                this.activity.examYear.setText(String.format("Year: %s", year));

                // The list is replaced on each successful reply and handed to the adapter as is.
                this.activity.subjectRows = new ArrayList<GradeRow>();

                // A slot becomes a real row when any one of grade, description or mark is
                // non-empty; for example, P3G "B" with empty p3D and p3M still gives a row with
                // blank description and mark. Only when all three are empty is the "--" row used,
                // so the list always has six rows. All three keys are read on every path and keys
                // are case-sensitive, so "P1G", "p1D" and "p1M" must appear exactly so or the
                // catch runs.
                if ((!resultObject.getString("P1G").equals("") && resultObject.getString("P1G") != null) || (!resultObject.getString("p1D").equals("") && resultObject.getString("p1D") != null) || (!resultObject.getString("p1M").equals("") && resultObject.getString("p1M") != null)) {
                    this.activity.subjectRows.add(new GradeRow(resultObject.getString("p1D"), resultObject.getString("p1M"), resultObject.getString("P1G")));
                } else {
                    this.activity.subjectRows.add(new GradeRow("--", "--", "--"));
                }
                if ((!resultObject.getString("P2G").equals("") && resultObject.getString("P2G") != null) || (!resultObject.getString("p2D").equals("") && resultObject.getString("p2D") != null) || (!resultObject.getString("p2M").equals("") && resultObject.getString("p2M") != null)) {
                    this.activity.subjectRows.add(new GradeRow(resultObject.getString("p2D"), resultObject.getString("p2M"), resultObject.getString("P2G")));
                } else {
                    this.activity.subjectRows.add(new GradeRow("--", "--", "--"));
                }
                if ((!resultObject.getString("P3G").equals("") && resultObject.getString("P3G") != null) || (!resultObject.getString("p3D").equals("") && resultObject.getString("p3D") != null) || (!resultObject.getString("p3M").equals("") && resultObject.getString("p3M") != null)) {
                    this.activity.subjectRows.add(new GradeRow(resultObject.getString("p3D"), resultObject.getString("p3M"), resultObject.getString("P3G")));
                } else {
                    this.activity.subjectRows.add(new GradeRow("--", "--", "--"));
                }

                if ((!resultObject.getString("P4G").equals("") && resultObject.getString("P4G") != null) || (!resultObject.getString("p4D").equals("") && resultObject.getString("p4D") != null) || (!resultObject.getString("p4M").equals("") && resultObject.getString("p4M") != null)) {
                    this.activity.subjectRows.add(new GradeRow(resultObject.getString("p4D"), resultObject.getString("p4M"), resultObject.getString("P4G")));
                } else {
                    this.activity.subjectRows.add(new GradeRow("--", "--", "--"));
                }
                if ((!resultObject.getString("P5G").equals("") && resultObject.getString("P5G") != null) || (!resultObject.getString("p5D").equals("") && resultObject.getString("p5D") != null) || (!resultObject.getString("p5M").equals("") && resultObject.getString("p5M") != null)) {
                    this.activity.subjectRows.add(new GradeRow(resultObject.getString("p5D"), resultObject.getString("p5M"), resultObject.getString("P5G")));
                } else {
                    this.activity.subjectRows.add(new GradeRow("--", "--", "--"));
                }

                if ((!resultObject.getString("P6G").equals("") && resultObject.getString("P6G") != null) || (!resultObject.getString("p6D").equals("") && resultObject.getString("p6D") != null) || (!resultObject.getString("p6M").equals("") && resultObject.getString("p6M") != null)) {
                    this.activity.subjectRows.add(new GradeRow(resultObject.getString("p6D"), resultObject.getString("p6M"), resultObject.getString("P6G")));
                } else {
                    this.activity.subjectRows.add(new GradeRow("--", "--", "--"));
                }

                // Setting a new adapter replaces any adapter from a previous lookup.
                SecondCeAdapter adapter = new SecondCeAdapter(this.activity.subjectRows, this.activity);
                this.activity.cardView.setAdapter(adapter);
                String result = resultObject.getString("result");
                // Only EHS gets its own text; every other code, including NHS or an empty string,
                // shows the not-eligible message.
                if (result.equals("EHS")) {
                    this.activity.resultData.setText("Result: Eligible For Higher Studies");
                }
                else
                {
                    this.activity.resultData.setText("Result: Not Eligible For Higher Studies");
                }

                // regno and dobEdt are disabled after a successful lookup; nothing in this class
                // turns them back on.
                this.activity.subjectSearch.setText("CHECK ANOTHER RESULT");
                this.activity.regno.setEnabled(false);
                this.activity.dobEdt.setEnabled(false);
            }
        }
        catch (Exception e) {
            // Only the four header and result views are hidden; anything the success branch set
            // before the failure stays as it was.
            this.activity.checker.showMessage("Please Try Again", false);
            this.activity.topHead.setVisibility(View.INVISIBLE);
            this.activity.resultContent.setVisibility(View.INVISIBLE);
            this.activity.resultData.setVisibility(View.INVISIBLE);
            this.activity.titleHead.setVisibility(View.INVISIBLE);
            secondce.dismissProgress(this.activity);
        }
    }
}
