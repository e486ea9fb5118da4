/*
 * Lets a user look up a first-year result by register number and date of birth. A date picker
 * fills the visible field as dd/MM/yyyy and keeps a yyyy/MM/dd copy in formattedDob. Submit
 * validates both values, encrypts each with encryptParam, URL-encodes them and sends a GET request
 * whose reply goes to FirstYearResponseCallback and whose failure goes to FirstYearErrorListener.
 * A progress dialog is shown before the request, and hideProgress closes it. When the submit
 * button reads "CHECK ANOTHER RESULT", the same click instead resets the form.
 */
package in.nic.kerala.dhsece;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.InputType;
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

import app.result.ResultHelper;
import app.result.FirstYearErrorListener;
import app.result.FirstYearDismissListener;
import app.result.FirstYearResponseCallback;
import app.result.SubjectRow;
import app.security.crypto.util.CryptoHelper;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class firstyear extends AppCompatActivity {
    public List<SubjectRow> markRows;
    public List<SubjectRow> subjectRows;
    public TextView yearView;
    public TextView studentNameView;
    public RecyclerView resultCardView,resultCardView2;
    /**
     * Shared between the picker's start date and the listener, so each pick becomes the starting
     * date of the next picker.
     */
    public Calendar
            calendar = Calendar.getInstance();
    public ProgressDialog progressDialog;
    public Button submitButton;
    public TextView resultDataView;
    public EditText
            dobInput,regNoInput;
    /**
     * formattedDob is null until a date has been picked, and it is the value that gets encrypted,
     * not the dd/MM/yyyy text in the field.
     */
    public String requestUrl,formattedDob;
    public ResultHelper notifier;
    public LinearLayout titleHeadLayout,resultContentLayout1,line1Layout,topHeadLayout,resultContentLayout;
    public RequestQueue requestQueue;


    /**
     * The month is zero-based, so day 5, month 2 and year Y shows "05/03/Y" in the field and
     * stores "Y/03/05" for the request.
     */
    public DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, monthOfYear);
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            String myFormat = "dd/MM/yyyy";
            SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
            dobInput.setText(sdf.format(calendar.getTime()));

            String inputFormat = "yyyy/MM/dd";
            SimpleDateFormat  sdf2 = new SimpleDateFormat(inputFormat, Locale.US);
            formattedDob =     sdf2.format(calendar.getTime());


            }


    };

    /**
     * Static so that other classes holding the activity can close its dialog; it does nothing when
     * the dialog was never created or is already hidden.
     */
    public static void hideProgress(firstyear myActivity) {
        if (myActivity.progressDialog != null && myActivity.progressDialog.isShowing()) {
            myActivity.progressDialog.dismiss();
            myActivity.progressDialog.cancel();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_firstyear);
        // Moves the calendar back 16 years, so the first picker opens on today's date 16 years
        // ago.
        calendar.add(Calendar.YEAR, -16);

        topHeadLayout=findViewById(R.id.tophead);
        TableLayout tableLayout=findViewById(R.id.tabler);
        resultContentLayout = findViewById(R.id.resultcontent);
        titleHeadLayout=findViewById(R.id.tittlehead);
        resultContentLayout1 = findViewById(R.id.resultcontent1);
        line1Layout=findViewById(R.id.line1);
        dobInput =findViewById(R.id.dob);
        regNoInput =findViewById(R.id.regno);

        TextView subject1=findViewById(R.id.sub1);
        resultDataView =  findViewById(R.id.resultdata);
        TextView result1=  findViewById(R.id.res1);
        TextView subject2=  findViewById(R.id.sub2);
        TextView result2=  findViewById(R.id.res2);
        TextView subject3=  findViewById(R.id.sub3);
        TextView result3=  findViewById(R.id.res3);
        TextView subject4=  findViewById(R.id.sub4);
        TextView result4=  findViewById(R.id.res4);
        TextView subject5=  findViewById(R.id.sub5);
        TextView result5=  findViewById(R.id.res5);
        TextView subject6=  findViewById(R.id.sub6);
        TextView result6=  findViewById(R.id.res6);
        TextView subject7=  findViewById(R.id.sub7);
        TextView result7=  findViewById(R.id.res7);
        TextView mark1=  findViewById(R.id.mark1);
        TextView mark2=  findViewById(R.id.mark2);
        TextView mark3=  findViewById(R.id.mark3);
        TextView mark4=  findViewById(R.id.mark4);
        TextView mark5=  findViewById(R.id.mark5);
        TextView mark6=  findViewById(R.id.mark6);
        TextView mark7=  findViewById(R.id.mark7);
        TextView mark8=  findViewById(R.id.mark8);
        TextView subject8=findViewById(R.id.sub8);
        TextView result8=findViewById(R.id.res8);
        TableRow row51=findViewById(R.id.row51);
        TableRow row52=findViewById(R.id.row52);
        TableRow row61=findViewById(R.id.row61);
        TableRow row62=findViewById(R.id.row62);
        studentNameView =findViewById(R.id.stud);
        yearView =findViewById(R.id.year);


        notifier = new ResultHelper(this);
        submitButton =findViewById(R.id.subjectsearch);

        // Result areas stay hidden until a result is shown.
        resultDataView.setVisibility(View.GONE);
        titleHeadLayout.setVisibility(View.GONE);
        resultContentLayout1.setVisibility(View.GONE);
        line1Layout.setVisibility(View.GONE);
        submitButton.setText("SUBMIT");





        resultCardView = findViewById(R.id.cardView);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        resultCardView.setLayoutManager(layoutManager);
        // Turning off nested scrolling lets the lists scroll together with the surrounding layout
        // rather than on their own.
        resultCardView.setNestedScrollingEnabled(false);

        resultCardView2 = findViewById(R.id.cardView2);
        RecyclerView.LayoutManager layoutManager2 = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        resultCardView2.setLayoutManager(layoutManager2);
        resultCardView2.setNestedScrollingEnabled(false);

        dobInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With input type TYPE_NULL no keyboard opens, so the date can only be entered
                // through the picker.
                dobInput.setInputType(InputType.TYPE_NULL);
                new DatePickerDialog(firstyear.this, dateSetListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                boolean isNetworkAvailable = notifier.isNetworkAvailable(firstyear.this);

                if (isNetworkAvailable) {


                    // Encryption and URL building happen on every click, before the reset check
                    // and the input checks run. A null formattedDob makes encryptParam return its
                    // error text.
                    String dobString= formattedDob;
                    String regNo = regNoInput.getText().toString().trim();

                    String encodedRegno =  encryptParam(regNo);

                    String encodedDob =   encryptParam(dobString);


                    String hostlink=link.linkTo('I').trim();

                    String first ="";

                    String end="";

                    try {
                        // The Base64 output can contain '+', '/' and '=', which would change the
                        // meaning of the query string; URL-encoding turns '+' into "%2B" and so
                        // on.
                        first = URLEncoder.encode(encodedRegno, "UTF-8");
                        end = URLEncoder.encode(encodedDob, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }

                    // The encrypted register number follows the native string directly, so that
                    // string must end where the register-number value begins.
                    requestUrl = hostlink+first+"&dob="+end+"&year=1";


                    // The button's label decides the mode. Reset clears both inputs, enables them
                    // again and hides every result area, but it leaves formattedDob unchanged; the
                    // empty-field check below still requires a new pick.
                    if( submitButton.getText().toString().equals("CHECK ANOTHER RESULT")){
                        submitButton.setText("SUBMIT");
                        regNoInput.setText("");
                        dobInput.setText("");
                        topHeadLayout.setVisibility(View.INVISIBLE);
                        resultContentLayout.setVisibility(View.INVISIBLE);
                        resultDataView.setVisibility(View.INVISIBLE);
                        dobInput.setEnabled(true);
                        regNoInput.setEnabled(true);
                        titleHeadLayout.setVisibility(View.GONE);
                        resultContentLayout1.setVisibility(View.GONE);
                        line1Layout.setVisibility(View.GONE);
                    }else {
                        try {

                            // The checks run in this order: empty register number, empty date,
                            // length after trimming, and failed encryption. Input of only spaces
                            // passes the first check but trims to length 0, so it gets the
                            // invalid-number alert.
                            if (regNoInput.getText().toString().equals("")) {
                                notifier.showMessage("Please Enter Register Number", false);

                            }else
                            if (dobInput.getText().toString().equals("")) {
                                notifier.showMessage("Please Enter Date of Birth", false);

                            } else {
                                String s = regNoInput.getText().toString().trim();
                                // Only a register number of exactly 8 characters goes further;
                                // "1234567" or "123456789" gets the alert.
                                if (s.length() != 8) {
                                    AlertDialog.Builder build = new AlertDialog.Builder(firstyear.this);
                                    build.setCancelable(false);
                                    build.setTitle("Notice");
                                    build.setMessage("Invalid Register Number");
                                    build.setPositiveButton("Ok", new FirstYearDismissListener(firstyear.this));
                                    build.show();
                                } else if (encodedRegno.equals("ERROR IN ENCRYPTION") || encodedDob.equals("ERROR IN ENCRYPTION")) {
                                    notifier.showMessage("Please Try Again", false);
                                } else {
                                    // Created once and reused on later submits, so only one
                                    // progress dialog exists for the activity.
                                    if (progressDialog == null) {
                                        try {
                                            progressDialog = new ProgressDialog(firstyear.this);
                                            progressDialog.setMessage("Please Wait");
                                            progressDialog.setCancelable(false);
                                            progressDialog.show();
                                        } catch (Exception ignored) {
                                        }
                                    } else if (!progressDialog.isShowing()) {
                                        progressDialog.show();
                                    }
                                    // A new request queue is made on every submit, unlike Home,
                                    // which reuses its queue.
                                    requestQueue = Volley.newRequestQueue(firstyear.this);
                                    Request<String> stringRequest = new StringRequest(Request.Method.GET, requestUrl, new FirstYearResponseCallback(firstyear.this), new FirstYearErrorListener(firstyear.this));
                                    // Same timing as in Home: 50 s for the first attempt, then one
                                    // retry with 100 s.
                                    stringRequest.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1.0F));
                                    requestQueue.add(stringRequest);
                                }
                            }
                        } catch (Exception ignored) {
                        }
                    }
                } else {
                    Toast.makeText(firstyear.this,"No Internet Connection !!", Toast.LENGTH_LONG).show();
                }

            }





        });



    }
    /**
     * Shows an untitled dialog inflated from appdescription; tapping its txtclose view dismisses
     * it. The listener is attached after show, which still works because the dialog stays the same
     * object.
     */
    public void discliamerAction(View v) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.appdescription);
        TextView textView =  dialog.findViewById(R.id.txtclose);
        dialog.show();
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }


    /**
     * Returns the Base64 text of CryptoHelper.encrypt, with the key bytes taken from
     * link.linkTo('B') and the IV bytes from link.linkTo('A'). getBytes uses the platform default
     * charset. NO_WRAP keeps the output on one line with no line breaks. Any exception, including
     * a null parameter, gives the exact text "ERROR IN ENCRYPTION", which the submit handler
     * checks for.
     */
    public String encryptParam(String parameter) {
        String encodedParameter;
        try {


           String mystring = link.linkTo('B');
           String mystring2 = link.linkTo('A');


            byte[] keyByte = mystring.getBytes();
            byte[] ivByte = mystring2.getBytes();
            byte[] parameterByte = parameter.getBytes();
            encodedParameter = android.util.Base64.encodeToString(CryptoHelper.encrypt(keyByte, ivByte, parameterByte), android.util.Base64.NO_WRAP);
        } catch (Exception e) {


            return "ERROR IN ENCRYPTION";
        }
        return encodedParameter;
    }


}
