/*
 * Lets a user set a new password for the account whose email is held in Prefs, by posting it with
 * a stored one-time code to the backend. A click on the reset button runs local checks;
 * backgroundthread then shows a blocking progress dialog and postdata queues a Volley form POST.
 * The response listener closes the dialog and shows the server message. For a positive status it
 * also saves the email and the hashed password in Prefs, then opens LoginActivity four seconds
 * later. The ftotpkey entry is read when the request body is built, and its value is sent as
 * verifyotp.
 */
package asus.warrok.hunter;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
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

public class ResetPasswordActivity extends AppCompatActivity implements View.OnClickListener {
    Button buttonresetpassword;
    EditText edconfirmpassword;
    EditText edemailid;
    EditText edpassword;
    ProgressDialog pd;
    Prefs prefs;
    TextView tvstatus;
    /**
     * These keys name entries shared through Prefs: emailkey and ftotpkey are read here, and
     * emailkey and passwordkey are written after a successful reset.
     */
    String emailkey = "emailid";
    String passwordkey = "password";
    String phonenokey = "phoneno";
    String ftotpkey = "ftotpkey";
    String logkey = "logkey";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.resetpassword);
        init();
    }

    public void init() {
        this.prefs = new Prefs(this);
        this.edemailid = findViewById(R.id.edemailid);
        this.edpassword = findViewById(R.id.edpassword);
        this.edconfirmpassword = findViewById(R.id.edconfirmpassword);
        this.buttonresetpassword = findViewById(R.id.buttonresetpassword);
        this.tvstatus = findViewById(R.id.tvstatus);
        this.buttonresetpassword.setOnClickListener(this);
        // When an email is already stored, it is shown and the field is locked, so the reset goes
        // out for that account; with no stored email the user types one, and this screen does not
        // check its format.
        String email = this.prefs.getspstring(this.emailkey, null);
        if (email != null) {
            this.edemailid.setText(email);
            this.edemailid.setEnabled(false);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.buttonresetpassword) {
            // Every check runs even after one fails, and each failure overwrites tvstatus, so only
            // the last failing message is shown; e.g. password "abc" with confirmation "abcd" ends
            // on "Error Password Mismatch".
            boolean validationfailed = false;
            if (TextUtils.isEmpty(this.edpassword.getText())) {
                this.tvstatus.setText("Error Password Empty");
                validationfailed = true;
            } else if (this.edpassword.getText().length() < 8) {
                this.tvstatus.setText("Error Password minimum 8 characters");
                validationfailed = true;
            }
            if (TextUtils.isEmpty(this.edconfirmpassword.getText())) {
                this.tvstatus.setText("Error ConfirmPassword Empty");
                validationfailed = true;
            } else if (this.edconfirmpassword.getText().length() < 8) {
                this.tvstatus.setText("Error ConfirmPassword minimum 8 characters");
                validationfailed = true;
            }
            // The comparison uses the untrimmed text, while postdata sends and stores the trimmed
            // password.
            if (!this.edpassword.getText().toString().equals(this.edconfirmpassword.getText().toString())) {
                this.tvstatus.setText("Error Password Mismatch");
                validationfailed = true;
            }
            if (!validationfailed) {
                backgroundthread();
            }
        }
    }

    public void postdata() {
        // A new queue is built on each call and stopped in whichever listener runs, so each reset
        // attempt has its own queue; Volley delivers both listeners on the main thread, which lets
        // them touch the dialog and views.
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, prefs.backendurl("https://backend.example/rtpassworddata.php"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // The dialog is closed before parsing, so it goes away even when the body is
                    // not valid JSON; a missing status or message key throws JSONException and
                    // ends in the generic toast.
                    pd.cancel();
                    requestQueue.stop();
                    JSONObject jsonObject = new JSONObject(response);
                    String status = jsonObject.getString("status");
                    String message = jsonObject.getString("message");
                    Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                    tvstatus.setText(message);
                    try {
                        // status arrives as a string, and a non-numeric value throws
                        // NumberFormatException, which the inner catch drops so only the message
                        // stays on screen. Any value above zero, such as "1" or "2", counts as
                        // success; "0" or a negative value stores nothing.
                        int st = Integer.parseInt(status);
                        if (st > 0) {
                            prefs.setspstring(emailkey, edemailid.getText().toString());
                            // The trimmed password, the same text sent to the server, is kept only
                            // as its Prefs.passwordhash result.
                            prefs.setspstring(passwordkey, Prefs.passwordhash(edpassword.getText().toString().trim()));
                            // The 4000 ms delay leaves the toast and status text visible before
                            // LoginActivity replaces this screen.
                            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    startActivity(new Intent(ResetPasswordActivity.this, LoginActivity.class));
                                    finish();
                                }
                            }, 4000L);
                        }
                    } catch (Exception e) {
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "Something went wrong", Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network or HTTP error nothing is stored; the dialog closes and Volley's
                // localized message is toasted.
                pd.cancel();
                requestQueue.stop();
                error.printStackTrace();
                Toast.makeText(getApplicationContext(), error.getLocalizedMessage(), Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("Content-Type", "application/x-www-form-urlencoded");
                return params;
            }

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                String verifyotp = prefs.getspstring(ftotpkey, null);
                params.put("emailid", edemailid.getText().toString().trim());
                params.put("password", edpassword.getText().toString().trim());
                params.put("verifyotp", verifyotp);
                params.put("packagename", "" + getPackageName());
                params.put("registration", "1");
                return params;
            }
        };
        // Each attempt waits up to 50000 ms before Volley's default retry count and backoff apply;
        // caching is off, so a reply is never served from cache.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(50000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        stringRequest.setShouldCache(false);
        requestQueue.add(stringRequest);
    }

    public void pdshow() {
        this.pd = new ProgressDialog(this);
        this.pd.setMessage("Loading");
        this.pd.setTitle("Loading Please wait");
        // The user cannot dismiss the dialog, so it stays until one of the Volley listeners
        // cancels it.
        this.pd.setCancelable(false);
        this.pd.show();
    }

    /**
     * The dialog is shown on the UI thread before the worker starts; the worker only builds and
     * queues the request, and the network call runs on Volley's own threads.
     */
    public void backgroundthread() {
        pdshow();
        new Thread(new Runnable() {
            @Override
            public void run() {
                postdata();
            }
        }).start();
    }

    @Override
    public void onBackPressed() {
        // Back always goes to Homescreen and closes this screen instead of returning to whatever
        // launched it; the catch repeats the same two steps.
        try {
            startActivity(new Intent(this, Homescreen.class));
            finish();
        } catch (Exception e) {
            startActivity(new Intent(this, Homescreen.class));
            finish();
        }
    }
}
