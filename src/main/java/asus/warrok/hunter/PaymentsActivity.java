/*
 * Shows the logged-in user's name, score and pending payment, read from Prefs, and sends a payment
 * request to a backend when the button is pressed. The button path is onClick, then
 * backgroundthread, which shows the progress dialog on the UI thread and calls postdata on a new
 * thread. postdata queues a Volley POST whose listeners close that dialog, so pdshow must run
 * first, since both listeners use the pd field it sets. A positive status from the server returns
 * the user to Homescreen after two seconds.
 */
package asus.warrok.hunter;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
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

public class PaymentsActivity extends AppCompatActivity implements View.OnClickListener {
    TextView tvusername,tvtotalscore,tvearnings,tvstatus;
    Button butpaymentrequest,buttonsubmit;
    EditText edemailid,edotp;
    Prefs prefs;
    /**
     * Preference key names: init reads the login flag, username, score, stored amount and payment
     * date under them, and getParams reads the email id.
     */
    String scorekey = "score";
    String gamecountkey = "gamecountkey";
    String usernamekey = "username";
    String emailkey = "emailid";
    String passwordkey = "password";
    String phonenokey = "phoneno";
    String logkey = "logkey";
    String moneykey = "moneykey";
    String datekey = "date";
    boolean logval =false;
    ProgressDialog pd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.payments);
        init();
    }
    public void init(){
        prefs = new Prefs(this);
        tvusername = findViewById(R.id.tvusername);
        tvtotalscore = findViewById(R.id.tvtotalscore);
        tvearnings = findViewById(R.id.tvearnings);
        tvstatus = findViewById(R.id.tvstatus);
        butpaymentrequest = findViewById(R.id.buttonrequestpayment);
        butpaymentrequest.setOnClickListener(this);
        logval = prefs.getBoolean(logkey,false);
        // Without the login flag only a prompt is shown, and the request button is hidden, so no
        // request can be sent from this screen.
        if(!logval){
            tvusername.setText("Please login to Earn money");
            tvearnings.setVisibility(View.INVISIBLE);
            tvtotalscore.setVisibility(View.INVISIBLE);
            butpaymentrequest.setVisibility(View.INVISIBLE);
        }else{
            String username = prefs.getspstring(usernamekey,null);
            tvusername.setText(username);
            int score = prefs.getspint(scorekey,0);
            tvtotalscore.setText("Total Score: "+score);
            // The amount is stored as a string. A missing value makes parseInt throw, and the
            // catch shows zero earnings, as does any amount of zero or less. For example, "150"
            // shows "Payment Rs150" with the stored release date below it.
            String money = prefs.getspstring(moneykey,null);
            try{
                int am = Integer.parseInt(money);
                if( am > 0) {
                    String payday = prefs.getspstring(datekey, null);
                    tvearnings.setText("Payment Rs" + am + "\n\nReleased on " + payday);
                }else{
                    tvearnings.setText("Earnings :0");
                }
            }catch (Exception e){
                tvearnings.setText("Earnings :0");
            }
        }
    }
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if(id == R.id.buttonrequestpayment){
            backgroundthread();
        }
    }
    public void postdata(){
        // Each request gets a new queue, and both listeners stop it once the reply or the error
        // arrives.
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        String URL = prefs.backendurl("https://api.example/requestpayment.php");
        StringRequest stringRequest = new StringRequest(Request.Method.POST, URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try{
                            // The dialog closes before parsing, so a reply that is not JSON still
                            // clears it. The reply needs "status" and "message" fields, and
                            // tvstatus shows them joined: status 1 with message ok gives "res1ok".
                            pd.cancel();
                            requestQueue.stop();
                            JSONObject jsonObject = new JSONObject(response);
                            String res = jsonObject.getString("status");
                            String message = jsonObject.getString("message");
                            Toast.makeText(getApplicationContext(),message,Toast.LENGTH_SHORT).show();
                            tvstatus.setText("res"+res+message);
                            // A status above zero counts as success: the login flag is written,
                            // and Homescreen opens after the delay.
                            if(Integer.parseInt(res) > 0){
                                prefs.setBoolean(logkey,true);
                                // Volley delivers this callback on the main thread, so the 2 s
                                // pause is posted to it, leaving the UI free in the meantime.
                                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        Intent intent = new Intent(PaymentsActivity.this,Homescreen.class);
                                        startActivity(intent);
                                        finish();
                                    }
                                }, 2000);
                            }
                        }catch (JSONException e){
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(),"Something went wrong",Toast.LENGTH_SHORT).show();
                        }
                    }
                },
                // Error Listener
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        pd.cancel();
                        requestQueue.stop();
                        error.printStackTrace();
                        Toast.makeText(getApplicationContext(),error.getLocalizedMessage(),Toast.LENGTH_LONG).show();
                    }
                })
        {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                // The "imeino" field carries whatever SignUpActivity.getLocalIpAddress returns;
                // the email id is null if none was saved.
                String ip = SignUpActivity.getLocalIpAddress();
                String emailid = prefs.getspstring(emailkey,null);
                // Adding parameters to request
                params.put("emailid", emailid);
                params.put("imeino", ip);
                params.put("packagename", getPackageName());
                params.put("registration", "1");
                return params;
            }
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String,String> maps = new HashMap<String,String>();
                maps.put("Content-Type","application/x-www-form-urlencoded");
                return maps;
            }
        };

        // Add the request to the RequestQueue.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                50000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Each attempt waits up to 50 s, with Volley's default retry count and backoff, and
        // caching is off so a reply never comes from Volley's cache.
        stringRequest.setShouldCache(false);
        requestQueue.add(stringRequest);
    }
    /**
     * The dialog cannot be dismissed by the user; onResponse and the error listener cancel it.
     */
    public void pdshow(){
        // A new dialog on each call, stored in the field that postdata's listeners cancel.
        pd = new ProgressDialog(this);

        //Setting Message
        pd.setMessage("Loading");
        pd.setTitle("Loading Please wait");

        //Cancellable
        pd.setCancelable(false);

        //Show ProgressDialog on Screen
        pd.show();
    }
    public void backgroundthread(){
        pdshow();
        // Only the request setup runs on this thread. Volley does the network work on its own
        // threads and delivers both listener callbacks on the main thread.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                postdata();
            }
        });
        thread.start();
    }
    /**
     * Back always opens Homescreen and finishes this screen; the catch repeats the same steps.
     */
    @Override
    public void onBackPressed() {
        try{
            Intent intent = new Intent(this,Homescreen.class);
            startActivity(intent);
            finish();
        }catch (Exception e){
            Intent intent = new Intent(this,Homescreen.class);
            startActivity(intent);
            finish();
        }
    }
}
