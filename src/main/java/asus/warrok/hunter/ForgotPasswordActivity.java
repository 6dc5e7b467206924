/*
 * Runs a two-stage password recovery screen. Without the "otpenabled" extra it checks the email,
 * counts the request in Prefs up to a limit of three, and posts the email to the backend. On a
 * positive status it saves the email and relaunches itself with the OTP field shown. In that stage
 * it posts the email plus the OTP, and on a positive status it saves the OTP and opens
 * ResetPasswordActivity after five seconds. Every request goes through backgroundthread, which
 * shows the progress dialog that the response and error callbacks cancel.
 */
package asus.warrok.hunter;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgotPasswordActivity extends AppCompatActivity implements View.OnClickListener {

    TextView tvstatus,tvotp;
    EditText edemailid,edotp;
    Button buttonsubmit;
    Prefs prefs;
    ProgressDialog pd;
    String vattemptskey="vattemptskey";
    /**
     * The attempt count is persisted in Prefs, so it survives the relaunch into the OTP stage.
     * With a limit of 3, stored counts 0, 1 and 2 each allow one more request, and a fourth tap is
     * refused.
     */
    String ftattemptskey="ftattempts";
    int ftattemptslimit=3;
    String emailkey="emailid";
    String passwordkey="password";
    String phonenokey="phoneno";
    String ftotpkey="ftotpkey";
    /**
     * Set once in init from the launching intent. It picks the validation rules, the posted fields
     * and the response branch.
     */
    boolean otpenabled=false;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       setContentView(R.layout.forgotpassword);
        init();
    }

    public void init()
    {
        prefs=new Prefs(ForgotPasswordActivity.this);
        edemailid=findViewById(R.id.edemailid);
        edotp=findViewById(R.id.edotp);
        buttonsubmit=findViewById(R.id.buttonsubmit);
        tvstatus=findViewById(R.id.tvstatus);
        tvotp=findViewById(R.id.tvotp);
        // Defaults to false when the extra is absent, so a plain launch, such as from
        // LoginActivity, starts at the email stage.
        otpenabled=getIntent().getBooleanExtra("otpenabled",false);
        if(!otpenabled)
        {
            //false otp not enabled
            edotp.setVisibility(View.INVISIBLE);
            // INVISIBLE rather than GONE, so the hidden fields still take up their layout space.
            tvotp.setVisibility(View.INVISIBLE);
        }
        else{
            tvstatus.setText("Otp has been sent to emailid");
            //verifyotp enabled
        }
        buttonsubmit.setOnClickListener(this);

        // A previously saved email is filled in and locked, so the OTP stage verifies the same
        // address the code was requested for.
        String emailid=prefs.getspstring(emailkey,null);
        if(emailid!=null)
        {
            edemailid.setText(emailid);
            edemailid.setEnabled(false);
        }


    }

    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.buttonsubmit)
        {
            // Each failing check overwrites tvstatus, so only the last failure's message stays
            // visible.
            int registrationvalidationfailed=0;
            if(TextUtils.isEmpty(edemailid.getText()))
            {
                tvstatus.setText("Error Emailid Empty");
                registrationvalidationfailed=1;
            }
            else if(!Patterns.EMAIL_ADDRESS.matcher(edemailid.getText()).matches())
            {
                tvstatus.setText("Enter Valid Emailid");
                registrationvalidationfailed=1;
            }

            if(otpenabled){
                // The OTP is required only in the second stage. The email checks above still run
                // in both stages.
                if(TextUtils.isEmpty(edotp.getText()))
                {
                    tvstatus.setText("Error Otp cannot Empty");
                    registrationvalidationfailed=1;
                }
            }

            if(registrationvalidationfailed==0)
            {
                if(otpenabled)
                {
                    //posting otp data


                    backgroundthread();

                }
                else{
                    // The counter is raised before the request is sent, so a request that fails or
                    // gets no answer still uses up an attempt.
                    int attemptsused=prefs.getspint(ftattemptskey,0);
                    if(attemptsused<ftattemptslimit) {

                        prefs.setspint(ftattemptskey, attemptsused + 1);
                        //requesting an otp for the emailid
                        backgroundthread();
                             }
                    else{

                        tvstatus.setText("You have crossed attempts limits");

                       }
                }


            }
        }
    }

    /**
     * Builds a new queue for this one request and posts the form to the address returned by
     * prefs.backendurl. It expects a JSON reply with string "status" and "message" fields.
     */
    public void postdata()
    {
        RequestQueue MyRequestQueue = Volley.newRequestQueue(this);
        String url=prefs.backendurl("https://backend.example/ftpassworddata.php");
        StringRequest MyStringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try{

                    // The dialog is closed and the queue stopped before parsing, so a malformed
                    // reply still clears the spinner.
                    pd.cancel();
                    MyRequestQueue.stop();
                    //this code will execute when we will get valid response from app
                    JSONObject data =new JSONObject(response);
                    String recievedstatus=data.getString("status");
                    String recievedmessage=data.getString("message");


                    Toast.makeText(getApplicationContext(),recievedmessage,Toast.LENGTH_SHORT).show();
                    tvstatus.setText(recievedmessage);


                    try{
                        // Any status above zero counts as success. Zero, a negative number or a
                        // non-numeric status leaves the user here with the server message, and a
                        // parse failure is swallowed silently.
                        int recievedstatusint=Integer.parseInt(recievedstatus);

                        if(recievedstatusint>0)
                        {
                            if(!otpenabled) {
                                //otp sent, reopening this screen with the otp field enabled
                                prefs.setspstring(emailkey, edemailid.getText().toString());
                                Intent redirtact = new Intent(ForgotPasswordActivity.this, ForgotPasswordActivity.class);
                                redirtact.putExtra("otpenabled",true);
                                startActivity(redirtact);
                                finish();
                            }
                            else{
                                //otp verified, redirecting to reset password
                                prefs.setspstring(ftotpkey,edotp.getText().toString());

                                // The 5000 ms delay keeps the server message on screen before the
                                // screen switches to ResetPasswordActivity.
                                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        Intent redirtact = new Intent(ForgotPasswordActivity.this, ResetPasswordActivity.class);
                                        startActivity(redirtact);
                                        finish();
                                    }
                                }, 5000);
                            }
                        }

                    }
                    catch (Exception e)
                    {


                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(),"Something went wrong",Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse( VolleyError e) {
                //this code will execute if we will get invalid response from the webpage

                pd.cancel();
                MyRequestQueue.stop();
                e.printStackTrace();
                Toast.makeText(getApplicationContext(),e.getLocalizedMessage(),Toast.LENGTH_LONG).show();

            }
        }) {

            //here were add the data which we want to send to our backend

            @Override
            protected Map<String, String> getParams() {
                // The form always carries the trimmed email, the package name and a constant
                // registration flag of "1". The verifyotp field is added only in the OTP stage.
                Map<String, String> map = new HashMap<>();
                map.put("emailid",edemailid.getText().toString().trim());
                if(otpenabled)
                {
                    map.put("verifyotp",edotp.getText().toString().trim());
                }
                map.put("packagename",getPackageName()+"");
                map.put("registration","1");

                return map;
            }


            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/x-www-form-urlencoded");
                return params;
            }


        };
        // Uses a 50000 ms timeout with Volley's default retry count and backoff. Caching is off so
        // every submit reaches the server.
        MyStringRequest.setRetryPolicy(new DefaultRetryPolicy( 50000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyStringRequest.setShouldCache(false);

        MyRequestQueue.add(MyStringRequest);
    }


    /**
     * The dialog cannot be dismissed, which blocks a second submit while the request is in flight.
     * It is kept in pd so both callbacks can cancel it.
     */
    public void pdshow()
    {
        pd=new ProgressDialog(this);
        pd.setMessage("Loading");
        pd.setTitle("Loading Please wait");
        pd.setCancelable(false);
        pd.show();
    }


    /**
     * Shows the dialog on the calling UI thread, then builds and queues the request on a new
     * thread. Volley's default queue delivers the callbacks on the main thread, so they can touch
     * the views.
     */
    public void backgroundthread()
    {
        pdshow();

        Thread thread=new Thread(new Runnable() {
            @Override
            public void run() {
                postdata();
            }
        });

        thread.start();
    }

    @Override
    public void onBackPressed() {
        // Both branches do the same thing: go to Homescreen and close this screen.
        try {
            Intent mainact = new Intent(ForgotPasswordActivity.this, Homescreen.class);
            startActivity(mainact);
            finish();
        }
        catch (Exception e)
        {
            Intent mainact = new Intent(ForgotPasswordActivity.this, Homescreen.class);
            startActivity(mainact);
            finish();
        }
    }
}
