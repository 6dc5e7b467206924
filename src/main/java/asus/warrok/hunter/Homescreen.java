/*
 * Main screen of the app. It inflates a view binding with a toolbar and drawer, points opdir at an
 * "Outputs" folder in internal storage, and reads purchase and login flags from Prefs. It starts
 * Unity Ads, with an interstitial placement and a 320x50 banner, only when ad removal has not been
 * bought. The onCreate order matters: purchaseinit creates prefs and sets apppurchased before
 * unityinit and init read them. A logged-in user sees their stored username and no earn-money
 * button, and most navigation from here finishes this activity.
 */
package asus.warrok.hunter;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.ui.AppBarConfiguration;

import asus.warrok.hunter.databinding.ActivityMainBinding;

import com.google.android.material.navigation.NavigationView;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import java.io.File;
import java.util.ArrayList;

public class Homescreen extends AppCompatActivity implements View.OnClickListener{
    SeekBar seekbar;
    TextView txtsbar,txtestsize;
    ImageView timg;
    int sbarval=0;
    int SELECT_PICTURE = 200;
    int PICK_IMAGE_MULTIPLE = 1;
    int orderval=0;
    long sfsize=0;
    /**
     * Static, so it holds the value set by the most recently created instance. onCreate builds
     * only the File object and does not create the folder.
     */
    static File opdir;
    Button butearnmoney, butplaygame;
    TextView tvusername;
    private boolean backpressed = false;
    /**
     * Stays false if purchaseinit throws, in which case ads are initialised.
     */
    Boolean apppurchased = false;
    String removeadsprice = "";
    Prefs prefs;

    /**
     * These key strings match LoginActivity's, so the username and logged-in flag it writes are
     * what init reads here.
     */
    String  scorekey="score", gamecountkey="gamecountkey", usernamekey="username", emailkey="emailid", passwordkey="password", phonenokey="phoneno", logkey="logkey", moneykey="moneykey", datekey="date";
    ProgressDialog pd;




    //unity ads
    String placementId = "Interstitial_Android";
    //unity banner
    BannerView bannerview;
    LinearLayout banneradsview;



    private String unityGameID= "YOUR_UNITY_GAME_ID";
    private String banner_id = "Banner_Android";
    /**
     * Passed to UnityAds.initialize together with unityGameID. When true, the SDK serves test ads.
     */
    private boolean testMode = true;








    private AppBarConfiguration mAppBarConfiguration;
    private ActivityMainBinding binding;

    DrawerLayout drawer;


    NavigationView navigationView;

    ArrayList<Uri> mArrayUri;

    ImageButton button;

    ArrayList<String> oparrlist;



    RadioButton rpng, rjpeg, rwebp;


    ImageButton start;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.appBarMain.toolbar);

        drawer = binding.drawerLayout;
        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        mAppBarConfiguration = new AppBarConfiguration.Builder(
                R.id.nav_home, R.id.nav_gallery, R.id.nav_slideshow



                )
                .setOpenableLayout(drawer)
                .build();
        // This line builds a path only, and nothing is created on disk at this point.
        opdir = new File(getFilesDir(), "Outputs");
        purchaseinit();
        unityinit();
        init();
    }


    public void purchaseinit() {

        // Any exception here is swallowed, leaving apppurchased at false.
        try {
            prefs = new Prefs(Homescreen.this);

            apppurchased = prefs.isRemoveAd();
            Boolean logincheck = prefs.getBoolean(logkey, false);
        } catch (Exception e) {
        }

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // These are separate ifs rather than else-ifs, and each matching item starts its screen
        // and finishes this one. The method returns true for every item, so every selection counts
        // as handled.
        if(item.getItemId()==R.id.payments)
        {
            Intent payments=new Intent(Homescreen.this,PaymentsActivity.class);
            startActivity(payments);
            finish();
        }
        if(item.getItemId()==R.id.updates)
        {
            Intent updates=new Intent(Homescreen.this,UpdatesActivity.class);
            startActivity(updates);
            finish();
        }
        if(item.getItemId()==R.id.shareappmenu)
        {
            try {
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                // The shared text is a store listing address built from this app's package name.
                String shareBody = "https://play.google.com/store/apps/details?id=" + getPackageName();
                String shareSubject = "Images to Png,Jpg,Webp Converter";
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareSubject);
                startActivity(Intent.createChooser(sharingIntent, "Share App Via"));
            } catch (Exception e) {

            }
        }
        return true;
    }

    public void init() {
        // The lookups and Prefs reads are wrapped so a failure prints a stack trace instead of
        // crashing the screen.
        try {
            tvusername = findViewById(R.id.tvusername);

            butearnmoney = findViewById(R.id.buttonearnmoney);

            butplaygame = findViewById(R.id.buttonplaygame);

            butplaygame.setOnClickListener(this);

            butearnmoney.setOnClickListener(this);

            // Reads the logged-in flag that LoginActivity sets to true on a successful login. It
            // defaults to false when the flag was never written.
            boolean logincheck = prefs.getBoolean(logkey, false);

            if (logincheck) {
                // Logged-in users get no login entry point, and the play button text changes.
                butearnmoney.setVisibility(View.INVISIBLE);
                butplaygame.setText("PlayGame");
                String username = prefs.getspstring(usernamekey, null);
                if (username != null) {
                    tvusername.setText(username);

                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onClick(View v) {

        // Compares the clicked view's id with the ids from the binding. Both branches start a new
        // screen and finish this one.
        if (v.getId() == binding.appBarMain.buttonplaygame.getId())
        {
            //play game
            Intent intent=new Intent(Homescreen.this,UnityPlayerActivity.class);
            startActivity(intent);
            finish();
        }
        else if (v.getId() == binding.appBarMain.buttonearnmoney.getId())
        {
            //login to earn money
            Intent intent=new Intent(Homescreen.this,LoginActivity.class);
            startActivity(intent);
            finish();
        }
    }

    public void unityinit() {
        // When ad removal is purchased, this whole block is skipped, so bannerview and
        // banneradsview stay null and no ad listener ever runs.
        if (!apppurchased) {
            try {

                //unity ads
                UnityAds.initialize(getApplicationContext(), unityGameID, testMode, myAdsListener);
                //banner
                bannerview = new BannerView(this, banner_id, new UnityBannerSize(320, 50));
                bannerview.setListener(bannerListener);
                banneradsview = findViewById(R.id.banner_ads_view);
                backpressed = false;
            } catch (Exception e) {
            }
        }

    }


    /**
     * Loading waits for SDK initialisation: once it completes, the interstitial placement is
     * requested and the banner attached. A failed initialisation is ignored, so no ads appear.
     */
    IUnityAdsInitializationListener myAdsListener = new IUnityAdsInitializationListener() {
        @Override
        public void onInitializationComplete() {
            try {
                UnityAds.load(placementId, loadListener);
                LoadBannerAd(bannerview, banneradsview);
            } catch (Exception e) {
            }
        }

        @Override
        public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {

        }
    };


    IUnityAdsLoadListener loadListener = new IUnityAdsLoadListener() {
        @Override
        public void onUnityAdsAdLoaded(String placementId) {

        }

        @Override
        public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {

        }
    };
    /**
     * After an ad finishes or fails to show, the same placement is loaded again so another one is
     * ready.
     */
    IUnityAdsShowListener showListener = new IUnityAdsShowListener() {

        @Override
        public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
            Log.d("ad failed", message);
            UnityAds.load(placementId, loadListener);
        }




        @Override
        public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
            UnityAds.load(placementId, loadListener);
        }

        @Override
        public void onUnityAdsShowStart(String placementId) {

        }

        @Override
        public void onUnityAdsShowClick(String placementId) {

        }
    };


    /**
     * The banner view is added to the layout right after load() is called and fills in when
     * loading finishes.
     */
    public void LoadBannerAd(BannerView loadbannerview, LinearLayout loadlayout) {
        loadbannerview.load();
        loadlayout.addView(loadbannerview);

    }
    /**
     * Only logs banner events and does not change the UI.
     */
    private BannerView.IListener bannerListener = new BannerView.IListener() {
        @Override
        public void onBannerLoaded(BannerView bannerAdView) {
            Log.v("UnityAdsExample", "onBannerLoaded: " + bannerAdView.getPlacementId());

        }

        @Override
        public void onBannerClick(BannerView bannerAdView) {
            Log.v("UnityAdsExample", "onBannerClick: " + bannerAdView.getPlacementId());
        }

        @Override
        public void onBannerFailedToLoad(BannerView bannerAdView, BannerErrorInfo errorInfo) {
            Log.e("UnityAdsExample", "Unity Ads failed to load banner for " + bannerAdView.getPlacementId() + " with error: [" + errorInfo.errorCode + "] " + errorInfo.errorMessage);
        }

        @Override
        public void onBannerLeftApplication(BannerView bannerView) {
            Log.v("UnityAdsExample", "onBannerLeftApplication: " + bannerView.getPlacementId());
        }
    };



}
