/*
 * Registers a new account. The form's username, email, password and phone number are checked
 * locally, then posted to the backend with the device's first non-loopback IPv4 address, the app
 * name and the package name. backgroundthread shows a blocking dialog, and postdata queues a
 * Volley form POST whose listener closes it and reads status and message from the JSON reply.
 * Status 1 stores the new profile in Prefs with a zeroed score and logkey false. Status 2 stores
 * only the email. Both open VerifyAccountActivity two seconds later; any other status just shows
 * the message.
 */
package asus.warrok.hunter;

import android.app.ProgressDialog;
import android.content.Context;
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

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SignUpActivity extends AppCompatActivity implements View.OnClickListener {
    Button buttonsignup;
    Context con;
    EditText edemailid;
    EditText edpassword;
    EditText edphoneno;
    EditText edusername;
    ProgressDialog pd;
    Prefs prefs;
    TextView tvstatus;
    /**
     * These keys name entries shared through Prefs with other screens; usernamekey, emailkey,
     * passwordkey, phonenokey, scorekey and logkey are written after a status 1 reply.
     */
    String scorekey = "score";
    String gamecountkey = "gamecountkey";
    String usernamekey = "username";
    String emailkey = "emailid";
    String passwordkey = "password";
    String phonenokey = "phoneno";
    String earningskey = "earnings";
    String logkey = "logkey";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.signup);
        init();
    }

    public void init() {
        this.prefs = new Prefs(this);
        this.edusername = findViewById(R.id.edusername);
        this.edemailid = findViewById(R.id.edemailid);
        this.edpassword = findViewById(R.id.edpassword);
        this.edphoneno = findViewById(R.id.edphoneno);
        this.buttonsignup = findViewById(R.id.buttonsignup);
        this.tvstatus = findViewById(R.id.tvstatus);
        this.buttonsignup.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.buttonsignup) {
            // All four fields are checked every time and each failure overwrites tvstatus, so the
            // message shown comes from the last failing field; e.g. an empty username plus a
            // 7-character password shows the password error, not the username one.
            boolean validationfailed = false;
            if (TextUtils.isEmpty(this.edusername.getText())) {
                this.tvstatus.setText("Error UserName Empty");
                validationfailed = true;
            }
            if (TextUtils.isEmpty(this.edemailid.getText())) {
                this.tvstatus.setText("Error Emailid Empty");
                validationfailed = true;
            } else if (!Patterns.EMAIL_ADDRESS.matcher(this.edemailid.getText()).matches()) {
                this.tvstatus.setText("Enter Valid Emailid");
                validationfailed = true;
            }
            if (TextUtils.isEmpty(this.edpassword.getText())) {
                this.tvstatus.setText("Error Password Empty");
                validationfailed = true;
            } else if (this.edpassword.getText().length() < 8) {
                this.tvstatus.setText("Error Password minimum 8 characters");
                validationfailed = true;
            }
            if (TextUtils.isEmpty(this.edphoneno.getText())) {
                this.tvstatus.setText("Error Phoneno Empty");
                validationfailed = true;
            } else if (this.edphoneno.getText().length() != 10) {
                this.tvstatus.setText("Error Phoneno 10 digits required");
                validationfailed = true;
            }
            if (!validationfailed) {
                backgroundthread();
            }
        }
    }

    public void postdata() {
        // A new queue is built on each call and stopped in whichever listener runs; Volley
        // delivers both listeners on the main thread, so they can update the dialog and views
        // directly.
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, prefs.backendurl("https://backend.example/signupdata.php"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // The dialog closes before parsing, so it goes away even when the reply is not
                    // JSON; a missing status or message key throws JSONException and ends in the
                    // generic toast.
                    pd.cancel();
                    requestQueue.stop();
                    JSONObject jsonObject = new JSONObject(response);
                    String status = jsonObject.getString("status");
                    String message = jsonObject.getString("message");
                    Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                    tvstatus.setText(message);
                    try {
                        // status is a string; a non-numeric value throws NumberFormatException,
                        // which the inner catch drops, leaving only the message shown and nothing
                        // stored.
                        int st = Integer.parseInt(status);
                        // Status 1 overwrites the whole local profile with the submitted values,
                        // starts score at 0 and sets logkey false before moving to verification.
                        if (st == 1) {
                            prefs.setspstring(usernamekey, edusername.getText().toString());
                            prefs.setspstring(emailkey, edemailid.getText().toString());
                            // The trimmed password, the same text that was sent, is stored only as
                            // its Prefs.passwordhash result.
                            prefs.setspstring(passwordkey, Prefs.passwordhash(edpassword.getText().toString().trim()));
                            prefs.setspstring(phonenokey, edphoneno.getText().toString());
                            prefs.setspint(scorekey, 0);
                            prefs.setBoolean(logkey, false);
                            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    startActivity(new Intent(SignUpActivity.this, VerifyAccountActivity.class));
                                    finish();
                                }
                            }, 2000L);
                        } else if (st == 2) {
                            prefs.setspstring(emailkey, edemailid.getText().toString());
                            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    startActivity(new Intent(SignUpActivity.this, VerifyAccountActivity.class));
                                    finish();
                                }
                            }, 2000L);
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
                // On a network or HTTP error nothing is written to Prefs; the dialog closes and
                // Volley's localized message is toasted.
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
                // getLocalIpAddress returns null when no interface has a non-loopback IPv4
                // address, and that value is what goes out as imeino.
                String ipaddress = SignUpActivity.getLocalIpAddress();
                params.put("username", edusername.getText().toString().trim());
                params.put("emailid", edemailid.getText().toString().trim());
                params.put("password", edpassword.getText().toString().trim());
                params.put("phoneno", edphoneno.getText().toString().trim());
                params.put("imeino", ipaddress);
                params.put("appname", getResources().getString(R.string.app_name));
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

    // Returns the first non-loopback IPv4 address of the device, or null if none is found.
    public static String getLocalIpAddress() {
        try {
            // Interfaces and their addresses are scanned in the order the platform lists them, so
            // with several active networks the result depends on that order; loopback and IPv6
            // entries are skipped.
            Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
            while (en.hasMoreElements()) {
                NetworkInterface intf = en.nextElement();
                Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses();
                while (enumIpAddr.hasMoreElements()) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress() && (inetAddress instanceof Inet4Address)) {
                        return inetAddress.getHostAddress();
                    }
                }
            }
        } catch (SocketException ex) {
            // A SocketException while listing interfaces is logged and also leads to the null
            // return below.
            ex.printStackTrace();
        }
        return null;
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
        // Back always goes to Homescreen and closes this screen instead of returning to the
        // previous one; the catch repeats the same two steps.
        try {
            startActivity(new Intent(this, Homescreen.class));
            finish();
        } catch (Exception e) {
            startActivity(new Intent(this, Homescreen.class));
            finish();
        }
    }
}
