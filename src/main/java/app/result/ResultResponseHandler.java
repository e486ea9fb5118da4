/*
 * Turns the result server's JSON reply into the sayresclass screen. The reply must be a JSON array
 * whose first object carries either an "error" key or the candidate's fields. An error hides the
 * result views and shows its text in a dialog handled by ResultErrorClickListener. Candidate
 * fields fill the name and year texts, two six-row lists for the FirstYearAdapter and
 * FirstYearAltAdapter cards, and the result line. Any exception, from malformed JSON to a missing
 * key, ends in the catch block's retry message.
 */
package app.result;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.android.volley.Response;

import in.nic.kerala.dhsece.sayresclass;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONObject;

public class ResultResponseHandler implements Response.Listener<String> {
    /**
     * The handler writes this activity's public views and lists directly; ResultErrorClickListener
     * reads it back through owner.activity.
     */
    public final sayresclass activity;

    public ResultResponseHandler(sayresclass activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONArray resultArray = new JSONArray(response);
            // Only the first array element is read; an empty array makes getJSONObject(0) throw,
            // which lands in the catch below.
            JSONObject responseObject = resultArray.getJSONObject(0);

            // This branch does not dismiss progress; ResultErrorClickListener does that when Ok is
            // pressed.
            if (responseObject.has("error")) {
                String error_text = responseObject.getString("error");
                this.activity.topHead.setVisibility(View.INVISIBLE);
                this.activity.resultContent.setVisibility(View.INVISIBLE);
                this.activity.resultData.setVisibility(View.INVISIBLE);
                this.activity.titleHead.setVisibility(View.INVISIBLE);
                // resultContent2 and line1 use GONE, so they give up their layout space, while the
                // four views above stay INVISIBLE and keep theirs.
                this.activity.resultContent2.setVisibility(View.GONE);
                this.activity.line1.setVisibility(View.GONE);
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this.activity);
                // non-cancelable notice dialog showing the server's error text
                alertDialogBuilder.setCancelable(false);
                alertDialogBuilder.setTitle("Notice");
                alertDialogBuilder.setMessage(error_text);
                // The text is passed along so the listener can finish the activity only for
                // "Result Not Published.".
                alertDialogBuilder.setPositiveButton("Ok", new ResultErrorClickListener(this, error_text));
                alertDialogBuilder.show();
            } else {
                String result;
                this.activity.topHead.setVisibility(View.VISIBLE);
                this.activity.resultContent.setVisibility(View.VISIBLE);
                this.activity.resultData.setVisibility(View.VISIBLE);
                this.activity.titleHead.setVisibility(View.VISIBLE);
                this.activity.resultContent2.setVisibility(View.VISIBLE);
                // Progress is dismissed before any field is read, so if a later getString throws,
                // the catch calls dismissProgress a second time.
                sayresclass.dismissProgress(this.activity);
                result = responseObject.getString("cand_name");
                this.activity.studentname.setText(String.format("Student Name: %s", result));
                // The year shown is the device's current calendar year, not a field of the reply.
                result = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
                this.activity.examYear.setText(String.format("Year: %s", result));
                // A fresh list is made on each successful reply, so a second lookup replaces the
                // earlier rows instead of appending to them; the adapter below receives this same
                // list.
                this.activity.subjectRows = new ArrayList<SubjectRow>();

                // Each of the six slots P1D to P6D adds exactly one row, real or "--", so row
                // positions always match slot numbers. getString throws for a missing key, so a
                // reply lacking P1D, or having a non-empty P1D but no CE1, TE1 or TOT1, goes to
                // the catch.
                if (!responseObject.getString("P1D").equals("") && responseObject.getString("P1D") != null) {
                    // The card label is the first three characters of the slot text; for example,
                    // "ABCDEF" gives "ABC". A non-empty value shorter than three characters makes
                    // substring throw, and the whole reply falls to the catch.
                    String subjectCode = responseObject.getString("P1D").substring(0, 3);
                    this.activity.subjectRows.add(new SubjectRow(subjectCode, responseObject.getString("CE1"), responseObject.getString("TE1"), responseObject.getString("TOT1")));
                } else {
                    this.activity.subjectRows.add(new SubjectRow("--", "--", "--", "--"));
                }

                if (!responseObject.getString("P2D").equals("") && responseObject.getString("P2D") != null) {
                    String subjectCode = responseObject.getString("P2D").substring(0, 3);
                    this.activity.subjectRows.add(new SubjectRow(subjectCode, responseObject.getString("CE2"), responseObject.getString("TE2"), responseObject.getString("TOT2")));
                } else {
                    this.activity.subjectRows.add(new SubjectRow("--", "--", "--", "--"));
                }

                if (!responseObject.getString("P3D").equals("") && responseObject.getString("P3D") != null) {
                    String subjectCode = responseObject.getString("P3D").substring(0, 3);
                    this.activity.subjectRows.add(new SubjectRow(subjectCode, responseObject.getString("CE3"), responseObject.getString("TE3"), responseObject.getString("TOT3")));
                } else {
                    this.activity.subjectRows.add(new SubjectRow("--", "--", "--", "--"));
                }

                if (!responseObject.getString("P4D").equals("") && responseObject.getString("P4D") != null) {
                    String subjectCode = responseObject.getString("P4D").substring(0, 3);
                    this.activity.subjectRows.add(new SubjectRow(subjectCode, responseObject.getString("CE4"), responseObject.getString("TE4"), responseObject.getString("TOT4")));
                } else {
                    this.activity.subjectRows.add(new SubjectRow("--", "--", "--", "--"));
                }

                if (!responseObject.getString("P5D").equals("") && responseObject.getString("P5D") != null) {
                    String subjectCode = responseObject.getString("P5D").substring(0, 3);
                    this.activity.subjectRows.add(new SubjectRow(subjectCode, responseObject.getString("CE5"), responseObject.getString("TE5"), responseObject.getString("TOT5")));
                } else {
                    this.activity.subjectRows.add(new SubjectRow("--", "--", "--", "--"));
                }

                if (!responseObject.getString("P6D").equals("") && responseObject.getString("P6D") != null) {
                    String subjectCode = responseObject.getString("P6D").substring(0, 3);
                    this.activity.subjectRows.add(new SubjectRow(subjectCode, responseObject.getString("CE6"), responseObject.getString("TE6"), responseObject.getString("TOT6")));
                } else {
                    this.activity.subjectRows.add(new SubjectRow("--", "--", "--", "--"));
                }

                // Setting a new adapter replaces the one from any earlier lookup, so the old list
                // is no longer shown.
                FirstYearAdapter firstYearAdapter = new FirstYearAdapter(this.activity.subjectRows, this.activity);
                this.activity.cardView.setAdapter(firstYearAdapter);
                // This second six-row list uses the same slot test. Each row holds the full slot
                // text and the CE_MAX and TE_MAX values for that slot instead of the obtained
                // marks, and the list feeds FirstYearAltAdapter on cardView2.
                this.activity.markRows = new ArrayList<SubjectRow>();

                if (!responseObject.getString("P1D").equals("") && responseObject.getString("P1D") != null) {
                    String subjectCode = responseObject.getString("P1D").substring(0, 3);
                    // Here substring only supplies the label, while the untrimmed P1D text is
                    // stored as the second field, so a slot like "ABCDEF" yields "ABC" and
                    // "ABCDEF".
                    this.activity.markRows.add(new SubjectRow(subjectCode, responseObject.getString("P1D"), responseObject.getString("CE_MAX1"), responseObject.getString("TE_MAX1")));
                } else {
                    this.activity.markRows.add(new SubjectRow("--", "--", "--", "--"));
                }

                if (!responseObject.getString("P2D").equals("") && responseObject.getString("P2D") != null) {
                    String subjectCode = responseObject.getString("P2D").substring(0, 3);
                    this.activity.markRows.add(new SubjectRow(subjectCode, responseObject.getString("P2D"), responseObject.getString("CE_MAX2"), responseObject.getString("TE_MAX2")));
                } else {
                    this.activity.markRows.add(new SubjectRow("--", "--", "--", "--"));
                }

                if (!responseObject.getString("P3D").equals("") && responseObject.getString("P3D") != null) {
                    String subjectCode = responseObject.getString("P3D").substring(0, 3);
                    this.activity.markRows.add(new SubjectRow(subjectCode, responseObject.getString("P3D"), responseObject.getString("CE_MAX3"), responseObject.getString("TE_MAX3")));
                } else {
                    this.activity.markRows.add(new SubjectRow("--", "--", "--", "--"));
                }

                if (!responseObject.getString("P4D").equals("") && responseObject.getString("P4D") != null) {
                    String subjectCode = responseObject.getString("P4D").substring(0, 3);
                    this.activity.markRows.add(new SubjectRow(subjectCode, responseObject.getString("P4D"), responseObject.getString("CE_MAX4"), responseObject.getString("TE_MAX4")));
                } else {
                    this.activity.markRows.add(new SubjectRow("--", "--", "--", "--"));
                }

                if (!responseObject.getString("P5D").equals("") && responseObject.getString("P5D") != null) {
                    String subjectCode = responseObject.getString("P5D").substring(0, 3);
                    this.activity.markRows.add(new SubjectRow(subjectCode, responseObject.getString("P5D"), responseObject.getString("CE_MAX5"), responseObject.getString("TE_MAX5")));
                } else {
                    this.activity.markRows.add(new SubjectRow("--", "--", "--", "--"));
                }

                if (!responseObject.getString("P6D").equals("") && responseObject.getString("P6D") != null) {
                    String subjectCode = responseObject.getString("P6D").substring(0, 3);
                    this.activity.markRows.add(new SubjectRow(subjectCode, responseObject.getString("P6D"), responseObject.getString("CE_MAX6"), responseObject.getString("TE_MAX6")));
                } else {
                    this.activity.markRows.add(new SubjectRow("--", "--", "--", "--"));
                }

                this.activity.cardView2.setAdapter(new FirstYearAltAdapter(this.activity.markRows, this.activity));
                result = responseObject.getString("result");

                // Only EHS, NHS and RAL have their own texts; any other code, including an empty
                // one, falls through to the improvement-candidate text, while a missing "result"
                // key throws into the catch.
                if(result.equals("EHS")) {
                    this.activity.resultData.setText("Result: Eligible For Higher Studies");
                } else {
                    if (result.equals("NHS")) {
                        this.activity.resultData.setText("Result: Not Eligible For Higher Studies");
                    } else {
                        if (result.equals("RAL")) {
                            this.activity.resultData.setText("Result: To be Announced Later");
                        } else {
                            this.activity.resultData.setText("Result: Improvement Candidate - NA");
                        }
                    }
                }

                // regno and dobEdt are disabled after a successful lookup; nothing in this class
                // turns them back on.
                this.activity.subjectSearch.setText("CHECK ANOTHER RESULT");
                this.activity.dobEdt.setEnabled(false);
                this.activity.regno.setEnabled(false);
            }
        } catch (Exception ex) {
            // This covers JSON errors, missing keys and short slot texts alike. Only the four
            // header and result views are hidden; resultContent2, line1 and the card lists keep
            // their state, and any step of the success branch that ran before the failure stays
            // applied.
            this.activity.checker.showMessage("Please Try Again", false);
            this.activity.topHead.setVisibility(View.INVISIBLE);
            this.activity.resultContent.setVisibility(View.INVISIBLE);
            this.activity.resultData.setVisibility(View.INVISIBLE);
            this.activity.titleHead.setVisibility(View.INVISIBLE);
            sayresclass.dismissProgress(this.activity);
        }
    }
}
