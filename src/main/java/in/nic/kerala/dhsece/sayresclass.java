/*
 * Activity that looks up a result from a register number and a date of birth. The date picker
 * listener stores the picked date in myCalendar, and updateLabel derives from it both the shown
 * text and the dob value that is sent. The submit button works in two modes, chosen by its text.
 * SUBMIT checks the inputs, encrypts and encodes them, and sends one Volley GET request whose
 * reply goes to ResultResponseHandler and whose failure goes to ResultErrorListener. CHECK ANOTHER
 * RESULT clears the form instead. One progress dialog is created on first submit and reused after
 * that, and the static dismissProgress hides it using only the activity.
 */
package in.nic.kerala.dhsece;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.InputType;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import app.result.ResultCancelListener;
import app.result.ResultErrorListener;
import app.result.ResultHelper;
import app.result.ResultResponseHandler;
import app.result.SubjectRow;
import app.security.crypto.util.CryptoHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class sayresclass extends AppCompatActivity {
    public LinearLayout topHead, resultContent,titleHead,resultContent2,line1;
    public TextView studentname, examYear, resultData;
    public RequestQueue requestQueue;
    /**
     * Holds the date of birth in yyyy/MM/dd form, the form that gets encrypted and sent. Only
     * updateLabel sets it, so it stays null until a date is picked.
     */
    public String dob;
    public EditText regno, dobEdt;
    public Button subjectSearch;
    public ProgressDialog progressDialog;
    /**
     * The full request address, rebuilt on every click before the mode check.
     */
    public String urlforTask;
    public ResultHelper checker;
    /**
     * Backs the date picker. It starts at the current moment, is moved back in onCreate, and then
     * keeps the last picked date, so a reopened picker starts there.
     */
    public Calendar myCalendar = Calendar.getInstance();
    public List<SubjectRow> subjectRows;
    public List<SubjectRow> markRows;
    public RecyclerView cardView,cardView2;
    /**
     * DatePicker months are zero-based like Calendar.MONTH, so monthOfYear is stored unchanged.
     * For example, March arrives as 2.
     */
    public DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            updateLabel();
        }
    };

    /**
     * Static and given the activity, so a callback holding only an activity reference can hide the
     * dialog.
     */
    public static void dismissProgress(sayresclass context)
    {
        // The null check covers a click path that never created the dialog. The isShowing check
        // makes a repeated call do nothing.
        if (context.progressDialog != null && context.progressDialog.isShowing()) {
            context.progressDialog.dismiss();
            context.progressDialog.cancel();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_sayres);
        // The date picker opens 16 years back by default
        myCalendar.add(Calendar.YEAR, -16);
        topHead = findViewById(R.id.tophead);
        TableLayout tableLayout = findViewById(R.id.tabler);
        resultContent = findViewById(R.id.resultcontent);
        titleHead = findViewById(R.id.tittlehead);
        resultContent2 = findViewById(R.id.resultcontent1);
        line1 = findViewById(R.id.line1);

        dobEdt = findViewById(R.id.dob);
        regno = findViewById(R.id.regno);
        TextView sub1 = findViewById(R.id.sub1);


        resultData = findViewById(R.id.resultdata);
        TextView res1 = findViewById(R.id.res1);
        TextView sub2 = findViewById(R.id.sub2);
        TextView res2 = findViewById(R.id.res2);
        TextView sub3 = findViewById(R.id.sub3);
        TextView res3 = findViewById(R.id.res3);
        TextView sub4 = findViewById(R.id.sub4);
        TextView res4 = findViewById(R.id.res4);
        TextView sub5 = findViewById(R.id.sub5);
        TextView res5 = findViewById(R.id.res5);
        TextView sub6 = findViewById(R.id.sub6);
        TextView res6 = findViewById(R.id.res6);
        TextView sub7 = findViewById(R.id.sub7);
        TextView res7 = findViewById(R.id.res7);


        TextView tamil = findViewById(R.id.mark1);
        TextView english = findViewById(R.id.mark2);
        TextView hindi = findViewById(R.id.mark3);
        TextView computer = findViewById(R.id.mark4);
        TextView hot = findViewById(R.id.mark5);
        TextView nsqf_it = findViewById(R.id.mark6);
        TextView maths  = findViewById(R.id.mark7);
        TextView mark8  = findViewById(R.id.mark8);
        TextView sub8 = findViewById(R.id.sub8);
        TextView res8 = findViewById(R.id.res8);
        TableRow row51=findViewById(R.id.row51);
        TableRow row52=findViewById(R.id.row52);
        TableRow row61=findViewById(R.id.row61);
        TableRow row62=findViewById(R.id.row62);

        studentname = findViewById(R.id.stud);
        examYear = findViewById(R.id.year);

        checker = new ResultHelper(this);
        subjectSearch = findViewById(R.id.subjectsearch);
        // The result areas stay hidden until a result is shown.
        resultData.setVisibility(View.GONE);
        titleHead.setVisibility(View.GONE);
        resultContent2.setVisibility(View.GONE);
        line1.setVisibility(View.GONE);
        subjectSearch.setText("SUBMIT");
        cardView = findViewById(R.id.cardView);
        LinearLayoutManager cardLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // Nested scrolling is turned off so the list does not take scroll gestures from its
        // enclosing scroll view.
        cardView.setLayoutManager(cardLayoutManager);cardView.setNestedScrollingEnabled(false);

        cardView2 = findViewById(R.id.cardView2);
        LinearLayoutManager cardLayoutManager2 = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        cardView2.setLayoutManager(cardLayoutManager2);cardView2.setNestedScrollingEnabled(false);

        dobEdt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TYPE_NULL keeps the soft keyboard from opening, so the date can only come from
                // the picker.
                dobEdt.setInputType(InputType.TYPE_NULL);

                // The picker opens at myCalendar's date, which is sixteen years back on first use
                // and the last picked date after that.
                new DatePickerDialog(sayresclass.this, date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();

            }
        });
        subjectSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a network connection, only the toast below is shown. Nothing is
                // validated or sent.
                boolean internetconnection = checker.isNetworkAvailable(sayresclass.this);
                if (internetconnection) {
                    String regnumber = regno.getText().toString().trim();
                    String regenc = encrypt(regnumber);
                    // If no date has been picked, dob is null. Then encrypt catches the resulting
                    // exception and returns its error marker, which the check further down turns
                    // into a retry message.
                    String dobenc = encrypt(dob);
                    String url = link.linkTo('I').trim();
                    String urlreg_encoded = "";
                    String urldob_encoded = "";
                    try {
                        // The Base64 output can contain '+', '/' and '=', which have special
                        // meaning in a query string, so both values are percent-encoded. For
                        // example, '+' becomes %2B.
                        urlreg_encoded = URLEncoder.encode(regenc, "UTF-8");
                        urldob_encoded = URLEncoder.encode(dobenc, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    // The encoded register number is appended right after the base from
                    // link.linkTo('I'), followed by the dob and a fixed year parameter of 3.
                    urlforTask = url + urlreg_encoded + "&dob=" + urldob_encoded + "&year=" + 3;
                    // Reset mode: the fields are emptied and re-enabled, and every result area is
                    // hidden. No request is sent.
                    if (subjectSearch.getText().toString().equals("CHECK ANOTHER RESULT")) {
                        subjectSearch.setText("SUBMIT");
                        regno.setText("");
                        // The text is cleared but dob keeps its old value. The empty-text check
                        // then blocks the next submit until a new date is picked.
                        dobEdt.setText("");
                        topHead.setVisibility(View.INVISIBLE);
                        resultContent.setVisibility(View.INVISIBLE);
                        resultData.setVisibility(View.INVISIBLE);


                        dobEdt.setEnabled(true);
                        regno.setEnabled(true);
                        titleHead.setVisibility(View.GONE);
                        resultContent2.setVisibility(View.GONE);
                        line1.setVisibility(View.GONE);
                    } else {
                        try {
                            // The checks run in order, and only the first failing one reports:
                            // empty register number, empty date text, wrong length, then
                            // encryption failure.
                            if (regno.getText().toString().equals(""))
                                checker.showMessage("Please Enter Register Number", false);
                            else if (dobEdt.getText().toString().equals(""))
                                checker.showMessage("Please Enter Date of Birth", false);
                            else if (regno.getText().toString().trim().length() != 8) {
                                // Reached when the trimmed register number is not 8 characters
                                // long. For example, "1234567" fails here, while " 12345678 "
                                // passes because trim removes the spaces.
                                AlertDialog.Builder dialog = new AlertDialog.Builder(sayresclass.this);
                                dialog.setCancelable(false);
                                dialog.setTitle("Notice");
                                dialog.setMessage("Invalid Register Number");
                                dialog.setPositiveButton("Ok", new ResultCancelListener(sayresclass.this));
                                dialog.show();
                            } else if (regenc.equals("ERROR IN ENCRYPTION") || dobenc.equals("ERROR IN ENCRYPTION")) {
                                // The encrypt method signals failure with this exact string, so
                                // the request is not sent.
                                checker.showMessage("Please Try Again", false);
                            } else {
                                // The dialog is created lazily once and shown again on later
                                // submits only if it is hidden. It cannot be cancelled by the
                                // user, so only dismissProgress can close it.
                                if (progressDialog == null) {
                                    try {
                                        progressDialog = new ProgressDialog(sayresclass.this);
                                        progressDialog.setMessage("Please Wait");
                                        progressDialog.setCancelable(false);
                                        progressDialog.show();
                                    } catch (Exception ignored) {

                                    }
                                } else if (!progressDialog.isShowing())
                                    progressDialog.show();

                                // A new request queue is created on each submit that gets past
                                // validation.
                                requestQueue = Volley.newRequestQueue(sayresclass.this);
                                StringRequest stringRequest = new StringRequest(Request.Method.GET,
                                        urlforTask, new ResultResponseHandler(sayresclass.this), new ResultErrorListener(sayresclass.this));
                                // Sets a 50000 ms timeout, at most one retry, and a backoff
                                // multiplier of 1.
                                stringRequest.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1));
                                requestQueue.add(stringRequest);


                            }

                        } catch (Exception ignored) {

                        }
                    }
                } else {
                    // The message is shown only when the network check fails.
                    Toast.makeText(sayresclass.this, "No Internet Connection !!", Toast.LENGTH_LONG).show();
                }

            }
        });
    }

    /**
     * Takes a View parameter, the signature that a layout onClick attribute needs. It shows the
     * description layout in a dialog without a title bar.
     */
    public void discliamerAction(View view) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.appdescription);
        TextView exit = dialog.findViewById(R.id.txtclose);
        dialog.show();

        // The close text view just dismisses this dialog instance.
        exit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
    }

    // Encrypts with the key and IV supplied by link, Base64 without line wraps
    public String encrypt(String regnumber) {
        String retVal;
        try {
            // The bytes from 'B' go first and the bytes from 'A' second. The strings are turned
            // into bytes with the platform default charset. A null input throws inside the try,
            // which produces the marker below.
            byte[] encryptedStr = CryptoHelper.encrypt(link.linkTo('B').getBytes(), link.linkTo('A').getBytes(), regnumber.getBytes());
            retVal = Base64.encodeToString(encryptedStr, Base64.NO_WRAP);
        } catch (Exception e) {
            // Any failure becomes this fixed marker. The submit handler compares against it, so
            // both strings must stay identical.
            retVal = "ERROR IN ENCRYPTION";
        }

        return retVal;
    }

    private void updateLabel() {
        // One picked date produces two strings. For example, 5 March 2008 shows as "05/03/2008" in
        // the field and is sent as "2008/03/05". Locale.US keeps the digits ASCII whatever the
        // device language is.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", java.util.Locale.US);
        dobEdt.setText(sdf.format(myCalendar.getTime()));
        SimpleDateFormat sdf_new = new SimpleDateFormat("yyyy/MM/dd", java.util.Locale.US);
        dob = sdf_new.format(myCalendar.getTime());
    }
}
