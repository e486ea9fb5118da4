/*
 * Parses the first-year result response, a JSON array whose first object holds either an "error"
 * message or one candidate's marks, and updates the firstyear activity's views. On error it hides
 * the result layouts and shows a notice that cannot be cancelled; its button goes to
 * FirstYearErrorDialogListener. On success it fills in the name and year and builds two six-row
 * lists on the activity: subjectRows for scores and markRows for maximum marks. It hands these to
 * FirstYearAdapter and FirstYearAltAdapter and locks the inputs. Any exception from parsing or
 * from a missing key shows "Please Try Again" and hides the result layouts.
 */
package app.result;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;

import in.nic.kerala.dhsece.firstyear;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONObject;

public class FirstYearResponseCallback implements Response.Listener<String> 
{

    /**
     * Activity whose views and row lists this callback writes; FirstYearErrorDialogListener reads
     * it back through its owner reference.
     */
    public final firstyear activity;

    public FirstYearResponseCallback(final firstyear activity) 
    {
        this.activity = activity;
    }

    @Override
    public void onResponse(String responseData) 
    {
        // Every failure inside ends in the catch below, including a body that is not an array, an
        // empty array, a missing key or a paper code shorter than three characters.
        try 
        {
            JSONArray respObj = new JSONArray (responseData);
            // Only the first element is read; any further elements are ignored.
            JSONObject projJsonObj = respObj.getJSONObject(0);

            // The presence of the "error" key alone selects the notice branch, whatever other keys
            // the object has.
            if (projJsonObj.has("error")) 
            {
                String error = projJsonObj.getString("error");
                activity.topHeadLayout.setVisibility(View.INVISIBLE);
                activity.resultContentLayout.setVisibility(View.INVISIBLE);
                activity.resultDataView.setVisibility(View.INVISIBLE);
                activity.titleHeadLayout.setVisibility(View.INVISIBLE);
                // These two are removed with GONE so they take no space, while the other four stay
                // INVISIBLE and keep their place in the layout.
                activity.resultContentLayout1.setVisibility(View.GONE);
                activity.line1Layout.setVisibility(View.GONE);

                AlertDialog.Builder builder = new AlertDialog.Builder (activity);
                // The notice can only be closed through the Ok button, and that listener is where
                // progress is hidden and the activity may be finished.
                builder.setCancelable(false);
                builder.setTitle("Notice");
                builder.setMessage(error);
                // The error text is passed along so the listener can compare it with "Result Not
                // Published.".
                DialogInterface.OnClickListener listener = new FirstYearErrorDialogListener
                (FirstYearResponseCallback.this, error);
                builder.setPositiveButton("Ok", listener);
                builder.show();

            } 
            else 
            {
                activity.topHeadLayout.setVisibility(View.VISIBLE);
                activity.resultContentLayout.setVisibility(View.VISIBLE);
                // resultDataView stays INVISIBLE in this branch too; only the other four layouts
                // become visible.
                activity.resultDataView.setVisibility(View.INVISIBLE);
                activity.titleHeadLayout.setVisibility(View.VISIBLE);
                activity.resultContentLayout1.setVisibility(View.VISIBLE);

                // Progress is hidden here on success; on error the dialog button hides it, and the
                // catch hides it itself.
                firstyear.hideProgress (activity);

                // If cand_name is absent, getString throws after the layouts were made visible,
                // and the catch hides them again.
                String studentName = projJsonObj.getString("cand_name");
                activity.studentNameView.setText (String.format("Student Name: %s", studentName));

                // YEAR SETTING USING CALENDER
                final String yearName = String.valueOf (Calendar.getInstance().get (Calendar.YEAR));

                // The year shown is the device clock's current year, not a value from the
                // response.
                activity.yearView.setText (String.format("Year: %s", yearName));

                // A fresh list replaces the rows of any earlier lookup, and each of the six paper
                // slots adds exactly one row, so positions 0 to 5 stay aligned with papers 1 to 6.
                activity.subjectRows = new ArrayList<>();
                // A non-empty PnD value gives a row with its first three characters plus CEn, TEn
                // and TOTn, and an empty one gives a row of "--" placeholders. For example, P1D
                // "XYZ Paper" gives code "XYZ". A value shorter than three characters throws in
                // substring and falls to the catch.
                if (!projJsonObj.getString("P1D").equals("") && projJsonObj.getString("P1D") != null) 
                {
                    final String subjectCode = projJsonObj.getString("P1D").substring(0, 3);
                    activity.subjectRows.add (new SubjectRow(subjectCode, projJsonObj.getString("CE1"),
                     projJsonObj.getString("TE1"), projJsonObj.getString("TOT1")));
                } 
                else 
                {
                    activity.subjectRows.add (new SubjectRow("--", "--", "--", "--"));
                }
                if (!projJsonObj.getString("P2D").equals("") && projJsonObj.getString("P2D") != null) 
                {
                    final String subjectCode = projJsonObj.getString("P2D").substring(0, 3);
                    activity.subjectRows.add (new SubjectRow(subjectCode, projJsonObj.getString("CE2"),
                     projJsonObj.getString("TE2"), projJsonObj.getString("TOT2")));
                } 
                else 
                {
                    activity.subjectRows.add (new SubjectRow("--", "--", "--", "--"));
                }
                if (!projJsonObj.getString("P3D").equals("") && projJsonObj.getString("P3D") != null) 
                {
                    final String subjectCode = projJsonObj.getString("P3D").substring(0, 3);
                    activity.subjectRows.add (new SubjectRow(subjectCode, projJsonObj.getString("CE3"),
                     projJsonObj.getString("TE3"), projJsonObj.getString("TOT3")));
                } 
                else 
                {
                    activity.subjectRows.add (new SubjectRow("--", "--", "--", "--"));
                }
                if (!projJsonObj.getString("P4D").equals("") && projJsonObj.getString("P4D") != null) 
                {
                    final String subjectCode = projJsonObj.getString("P4D").substring(0, 3);
                    activity.subjectRows.add (new SubjectRow(subjectCode, projJsonObj.getString("CE4"),
                     projJsonObj.getString("TE4"), projJsonObj.getString("TOT4")));
                } 
                else 
                {
                    activity.subjectRows.add (new SubjectRow("--", "--", "--", "--"));
                }
                if (!projJsonObj.getString("P5D").equals("") && projJsonObj.getString("P5D") != null) 
                {
                    final String subjectCode = projJsonObj.getString("P5D").substring(0, 3);
                    activity.subjectRows.add (new SubjectRow(subjectCode, projJsonObj.getString("CE5"),
                     projJsonObj.getString("TE5"), projJsonObj.getString("TOT5")));
                } 
                else 
                {
                    activity.subjectRows.add (new SubjectRow("--", "--", "--", "--"));
                }
                if (!projJsonObj.getString("P6D").equals("") && projJsonObj.getString("P6D") != null) 
                {
                    final String subjectCode = projJsonObj.getString("P6D").substring(0, 3);
                    activity.subjectRows.add (new SubjectRow(subjectCode, projJsonObj.getString("CE6"),
                     projJsonObj.getString("TE6"), projJsonObj.getString("TOT6")));
                } 
                else 
                {
                    activity.subjectRows.add (new SubjectRow("--", "--", "--", "--"));
                }

                // Setting a new adapter replaces whatever the card list showed for a previous
                // lookup.
                RecyclerView.Adapter adp = new FirstYearAdapter(activity.subjectRows, activity);
                activity.resultCardView.setAdapter (adp);

                // markRows reuses SubjectRow with other meanings: ceMark holds the full PnD text,
                // teMark holds CE_MAXn and totalMark holds TE_MAXn. The same empty check and
                // placeholder rule keep six rows aligned with the score list.
                activity.markRows = new ArrayList<>();
                if (!projJsonObj.getString("P1D").equals("") && projJsonObj.getString("P1D") != null) 
                {
                    final String subjectCode = projJsonObj.getString("P1D").substring(0, 3);
                    // With P1D "XYZ Paper", this row becomes ("XYZ", "XYZ Paper", CE_MAX1,
                    // TE_MAX1).
                    activity.markRows.add (new SubjectRow(subjectCode, projJsonObj.getString("P1D"),
                     projJsonObj.getString("CE_MAX1"), projJsonObj.getString("TE_MAX1")));
                } 
                else 
                {
                    activity.markRows.add (new SubjectRow("--", "--", "--", "--"));
                }
                if (!projJsonObj.getString("P2D").equals("") && projJsonObj.getString("P2D") != null) 
                {
                    final String subjectCode = projJsonObj.getString("P2D").substring(0, 3);
                    activity.markRows.add (new SubjectRow(subjectCode, projJsonObj.getString("P2D"),
                     projJsonObj.getString("CE_MAX2"), projJsonObj.getString("TE_MAX2")));
                } 
                else 
                {
                    activity.markRows.add (new SubjectRow("--", "--", "--", "--"));
                }
                if (!projJsonObj.getString("P3D").equals("") && projJsonObj.getString("P3D") != null) 
                {
                    final String subjectCode = projJsonObj.getString("P3D").substring(0, 3);
                    activity.markRows.add (new SubjectRow(subjectCode, projJsonObj.getString("P3D"),
                     projJsonObj.getString("CE_MAX3"), projJsonObj.getString("TE_MAX3")));
                } 
                else 
                {
                    activity.markRows.add (new SubjectRow("--", "--", "--", "--"));
                }
                if (!projJsonObj.getString("P4D").equals("") && projJsonObj.getString("P4D") != null) 
                {
                    final String subjectCode = projJsonObj.getString("P4D").substring(0, 3);
                    activity.markRows.add (new SubjectRow(subjectCode, projJsonObj.getString("P4D"),
                     projJsonObj.getString("CE_MAX4"), projJsonObj.getString("TE_MAX4")));
                } 
                else 
                {
                    activity.markRows.add (new SubjectRow("--", "--", "--", "--"));
                }
                if (!projJsonObj.getString("P5D").equals("") && projJsonObj.getString("P5D") != null) 
                {
                    final String subjectCode = projJsonObj.getString("P5D").substring(0, 3);
                    activity.markRows.add (new SubjectRow(subjectCode, projJsonObj.getString("P5D"),
                     projJsonObj.getString("CE_MAX5"), projJsonObj.getString("TE_MAX5")));
                } 
                else 
                {
                    activity.markRows.add (new SubjectRow("--", "--", "--", "--"));
                }
                if (!projJsonObj.getString("P6D").equals("") && projJsonObj.getString("P6D") != null) 
                {
                    final String subjectCode = projJsonObj.getString("P6D").substring(0, 3);
                    activity.markRows.add (new SubjectRow(subjectCode, projJsonObj.getString("P6D"),
                     projJsonObj.getString("CE_MAX6"), projJsonObj.getString("TE_MAX6")));
                } 
                else 
                {
                    activity.markRows.add (new SubjectRow("--", "--", "--", "--"));
                }

                RecyclerView.Adapter adp2 = new FirstYearAltAdapter(activity.markRows, activity);
                activity.resultCardView2.setAdapter (adp2);

                // dobInput and regNoInput are disabled so they can't be edited while this result
                // is shown; the button text signals starting over.
                activity.submitButton.setText("CHECK ANOTHER RESULT");
                activity.dobInput.setEnabled (false);
                activity.regNoInput.setEnabled (false);
            }
        } 
        catch (Exception e) 
        {
            // Reached on any exception above; unlike the error branch, resultContentLayout1 and
            // line1Layout are left as they were.
            activity.notifier.showMessage ("Please Try Again", false);
            activity.topHeadLayout.setVisibility(View.INVISIBLE);
            activity.resultContentLayout.setVisibility(View.INVISIBLE);
            activity.resultDataView.setVisibility(View.INVISIBLE);
            activity.titleHeadLayout.setVisibility(View.INVISIBLE);
            firstyear.hideProgress (activity);
        }
    }
}
