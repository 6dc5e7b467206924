/*
 * Lets a user confirm an account by sending the mailed OTP to the backend, or ask the backend for
 * a new one. onClick validates the form and calls backgroundthread, which shows a non-cancelable
 * progress dialog and starts a thread that queues the Volley POST built in postdata; the response
 * or error listener takes the dialog down. The resendotp flag is set before each send and decides
 * two things: whether the OTP is posted, and whether a positive status leads on to LoginActivity.
 */
package asus.warrok.hunter;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import asus.warrok.hunter.databinding.VerifyaccountBinding;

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

/**
 * Sends the mailed otp for the stored email to the backend; a tap on "resend" asks for a new one.
 */
public class VerifyAccountActivity extends AppCompatActivity implements View.OnClickListener {

    VerifyaccountBinding binding;
    Prefs prefs;
    /**
     * Replaced by pdshow on every send and null until the first one, which the tests use to tell
     * that validation stopped the post.
     */
    ProgressDialog pd;
    String emailkey="emailid";
    /**
     * Set by onClick just before each send and read later in getParams and onResponse, so it must
     * not change while a request is in flight.
     */
    boolean resendotp=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=VerifyaccountBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        init();
    }

    public void init()
    {
        prefs=new Prefs(VerifyAccountActivity.this);
        binding.buttonsubmit.setOnClickListener(this);
        binding.tvresendotp.setOnClickListener(this);

        // With no stored email the field stays editable and empty; with one, it is filled and
        // locked so the OTP goes with that address.
        String emailid=prefs.getspstring(emailkey,null);
        if(emailid!=null)
        {
            binding.edemailid.setText(emailid);
            binding.edemailid.setEnabled(false);
        }
    }

    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.buttonsubmit)
        {
            // All three checks run even after one fails, so tvstatus ends with the last failing
            // message; an empty OTP therefore overrides an email error.
            int registrationvalidationfailed=0;
            if(TextUtils.isEmpty(binding.edemailid.getText()))
            {
                binding.tvstatus.setText("Error Emailid Empty");
                registrationvalidationfailed=1;
            }
            else if(!Patterns.EMAIL_ADDRESS.matcher(binding.edemailid.getText()).matches())
            {
                binding.tvstatus.setText("Enter Valid Emailid");
                registrationvalidationfailed=1;
            }
            if(TextUtils.isEmpty(binding.edotp.getText()))
            {
                binding.tvstatus.setText("Error Otp cannot Empty");
                registrationvalidationfailed=1;
            }
            if(registrationvalidationfailed==0)
            {
                resendotp=false;
                backgroundthread();
            }
        }
        else if(v.getId()==R.id.tvresendotp)
        {
            //asking the backend to mail a new otp
            resendotp=true;
            // Resend skips validation and posts whatever is in the email field, with no OTP.
            backgroundthread();
        }
    }

    public void postdata()
    {
        RequestQueue MyRequestQueue = Volley.newRequestQueue(this);
        String url=prefs.backendurl("https://backend.example/verifyaccountdata.php");
        StringRequest MyStringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try{
                    // The dialog is cancelled and the per-request queue stopped before parsing, so
                    // both happen even when the body is not valid JSON.
                    pd.cancel();
                    MyRequestQueue.stop();
                    JSONObject data =new JSONObject(response);
                    String recievedstatus=data.getString("status");
                    String recievedmessage=data.getString("message");

                    Toast.makeText(getApplicationContext(),recievedmessage,Toast.LENGTH_SHORT).show();
                    binding.tvstatus.setText(recievedmessage);

                    // The status arrives as a string: "1" parses to 1 and opens LoginActivity,
                    // while "0" keeps this screen with the message shown. A resend never leaves,
                    // whatever the status.
                    if(!resendotp && Integer.parseInt(recievedstatus)>0)
                    {
                        //account verified, redirecting to login
                        Intent redirtact = new Intent(VerifyAccountActivity.this, LoginActivity.class);
                        startActivity(redirtact);
                        finish();
                    }
                } catch (JSONException | NumberFormatException e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(),"Something went wrong",Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse( VolleyError e) {
                pd.cancel();
                MyRequestQueue.stop();
                e.printStackTrace();
                Toast.makeText(getApplicationContext(),e.getLocalizedMessage(),Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> map = new HashMap<>();
                map.put("emailid",binding.edemailid.getText().toString().trim());
                // On a resend, only the email, package name and registration flag are posted.
                if(!resendotp)
                {
                    map.put("verifyotp",binding.edotp.getText().toString().trim());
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
        // Allows up to 50000 ms per attempt, with Volley's default retry count and backoff;
        // caching is off so every send reaches the backend.
        MyStringRequest.setRetryPolicy(new DefaultRetryPolicy( 50000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyStringRequest.setShouldCache(false);

        MyRequestQueue.add(MyStringRequest);
    }

    public void pdshow()
    {
        pd=new ProgressDialog(this);
        pd.setMessage("Loading");
        pd.setTitle("Loading Please wait");
        pd.setCancelable(false);
        pd.show();
    }

    public void backgroundthread()
    {
        pdshow();

        // The thread only queues the request; Volley does the network work on its own threads and
        // delivers the listeners on the main thread, where the dialog and views are touched.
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
        // Back goes to Homescreen and closes this screen rather than returning to the screen that
        // opened it.
        Intent mainact = new Intent(VerifyAccountActivity.this, Homescreen.class);
        startActivity(mainact);
        finish();
    }
}
