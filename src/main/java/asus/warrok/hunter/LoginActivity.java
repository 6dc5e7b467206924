/*
 * Login screen that checks the email format and a password of at least eight characters, then
 * posts both to the backend behind a progress dialog. A status of 1 stores the email, hashed
 * password, username, score and logged-in flag in Prefs, then opens Homescreen after two seconds.
 * A status of 2 stores the email and opens VerifyAccountActivity after four seconds. Links lead to
 * sign-up and forgot-password, and back returns to Homescreen.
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

public class LoginActivity extends AppCompatActivity implements View.OnClickListener {

    TextView tvstatus,tvcreateaccount,tvforgotpassword;
    EditText edemailid,edphoneno,edpassword;
    Button buttonlogin;
    Prefs prefs;
    ProgressDialog pd;
    /**
     * These keys match Homescreen's, so Homescreen reads the username and logged-in flag written
     * here.
     */
    String  scorekey="score", gamecountkey="gamecountkey", usernamekey="username", emailkey="emailid", passwordkey="password", phonenokey="phoneno",earningskey="earnings", logkey="logkey";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login);
        init();
    }

    public void init()
    {
        prefs=new Prefs(LoginActivity.this);
        edemailid=findViewById(R.id.edemailid);
        edpassword=findViewById(R.id.edpassword);

        tvcreateaccount=findViewById(R.id.tvcreateaccount);
        tvforgotpassword=findViewById(R.id.tvforgotpassword);

        buttonlogin=findViewById(R.id.buttonlogin);
        tvstatus=findViewById(R.id.tvstatus);


        buttonlogin.setOnClickListener(this);
        tvcreateaccount.setOnClickListener(this);
        tvforgotpassword.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.buttonlogin)
        {
            // The password checks run even when the email failed, and a later message overwrites
            // an earlier one. For example, an empty email with a five-character password shows
            // "Error Password minimum 8 characters".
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
            if(TextUtils.isEmpty(edpassword.getText()))
            {
                tvstatus.setText("Error Password Empty");
                registrationvalidationfailed=1;
            }
            else if(edpassword.getText().length()<8)
            {
                tvstatus.setText("Error Password minimum 8 characters");
                registrationvalidationfailed=1;
            }
            if(registrationvalidationfailed==0)
            {
                // Runs only when every check above passed, which is when the flag is still 0.
                backgroundthread();
            }
        }
        else if(v.getId()==R.id.tvcreateaccount)
        {
            //redirect to registration
            Intent redirtact=new Intent(LoginActivity.this,SignUpActivity.class);
            startActivity(redirtact);
            finish();
        }
        else if(v.getId()==R.id.tvforgotpassword)
        {
            //redirect to forgot password
            Intent redirtact=new Intent(LoginActivity.this,ForgotPasswordActivity.class);
            startActivity(redirtact);
            finish();

        }
    }

    /**
     * Posts to the address returned by prefs.backendurl using a queue created for this request
     * alone. It expects a JSON reply with string "status" and "message" fields, plus "username"
     * and "score" on success.
     */
    public void postdata()
    {
        RequestQueue MyRequestQueue = Volley.newRequestQueue(this);
        String url=prefs.backendurl("https://backend.example/logindata.php");
        StringRequest MyStringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try{

                    // The dialog is closed and the queue stopped before parsing, so a bad reply
                    // cannot leave the spinner up.
                    pd.cancel();
                    MyRequestQueue.stop();
                    //this code will execute when we will get valid response from app
                    JSONObject data =new JSONObject(response);
                    String recievedstatus=data.getString("status");
                    String recievedmessage=data.getString("message");


                    Toast.makeText(getApplicationContext(),recievedmessage,Toast.LENGTH_SHORT).show();
                    tvstatus.setText(recievedmessage);


                    try{
                        // Only statuses 1 and 2 act. Any other number leaves the user here with
                        // the server message shown.
                        int recievedstatusint=Integer.parseInt(recievedstatus);

                        if(recievedstatusint==1)
                        {
                            //all was correct
                            String username=data.getString("username");
                            // The username and score are read before anything is stored. A missing
                            // field or a non-numeric score jumps to the catch below, and no Prefs
                            // value is written.
                            int score=Integer.parseInt(data.getString("score"));
                            //setting prefs boolean to true


                            prefs.setspstring(emailkey, edemailid.getText().toString());
                            // Stores the value returned by Prefs.passwordhash for the trimmed
                            // password, not the typed text.
                            prefs.setspstring(passwordkey, Prefs.passwordhash(edpassword.getText().toString().trim()));
                            prefs.setspstring(usernamekey, username);
                            prefs.setspint(scorekey, score);
                            // Setting this flag to true makes Homescreen show the username and
                            // hide the login button.
                            prefs.setBoolean(logkey,true);
                            // The 2000 ms delay leaves the server message visible before
                            // Homescreen opens.
                            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    Intent logintoapp = new Intent(LoginActivity.this, Homescreen.class);
                                    startActivity(logintoapp);
                                    finish();
                                }
                            }, 2000);
                        }
                        else if(recievedstatusint==2)
                        {
                            //redirect to verify account



                        prefs.setspstring(emailkey, edemailid.getText().toString());

                            //then we will show a msg of error verify account now redirecting and then
                            //waiting for 4s and then redirecting
                            tvstatus.setText("Verify Your Account Redirecting");
                            // A longer 4000 ms delay gives time to read the redirect notice. The
                            // saved email is available in Prefs for the next screen.
                            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    Intent redirtact = new Intent(LoginActivity.this, VerifyAccountActivity.class);
                                    startActivity(redirtact);
                                    finish();
                                }
                            }, 4000);
                        }

                    }
                    catch (Exception e)
                    {
                        // Catches any failure after JSON parsing: a bad status or score number, a
                        // missing username or score field, or an error while saving.
                        e.printStackTrace();
                        Toast.makeText(getApplicationContext(),"Integer parse went wrong",Toast.LENGTH_SHORT).show();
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
                // On a network or HTTP error, the dialog is closed and the queue stopped so the
                // user can retry.
                MyRequestQueue.stop();
                e.printStackTrace();
                Toast.makeText(getApplicationContext(),e.getLocalizedMessage(),Toast.LENGTH_LONG).show();

            }
        }) {

            //here were add the data which we want to send to our backend

            @Override
            protected Map<String, String> getParams() {
                // Sends the trimmed email and password in plain form fields, along with the
                // package name and a constant registration flag of "1".
                Map<String, String> map = new HashMap<>();
                map.put("emailid",edemailid.getText().toString().trim());
                map.put("password",edpassword.getText().toString().trim());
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
        // Uses a 50000 ms timeout with Volley's default retries and backoff. Caching is off so
        // every attempt reaches the server.
        MyStringRequest.setRetryPolicy(new DefaultRetryPolicy( 50000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyStringRequest.setShouldCache(false);

        MyRequestQueue.add(MyStringRequest);
    }


    /**
     * The dialog cannot be dismissed, so it blocks repeat taps until a callback cancels it through
     * pd.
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
     * The dialog must be shown before the request starts, since both callbacks call pd.cancel().
     * The request itself is built and queued on a new thread.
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
        // Both branches do the same thing: open Homescreen and close the login screen.
        try {
            Intent mainact = new Intent(LoginActivity.this, Homescreen.class);
            startActivity(mainact);
            finish();
        }
        catch (Exception e)
        {
            Intent mainact = new Intent(LoginActivity.this, Homescreen.class);
            startActivity(mainact);
            finish();
        }
    }

}
