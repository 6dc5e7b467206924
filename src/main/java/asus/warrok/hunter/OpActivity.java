/*
 * Lists the files of one output folder, or a list of recently converted paths passed in by the
 * caller, in a RecyclerView backed by OpAdapter, and shows Unity interstitial and banner ads
 * unless the app was purchased. onCreate runs init, which reads the intent extras, fills the
 * parallel input list and filearr array through arrfile and addopfiles, and then builds the
 * adapter. It then runs unityinit, whose initialization listener loads the ads. Deleting a row
 * restarts this activity with the same extras, so the list is rebuilt from scratch.
 */
package asus.warrok.hunter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import java.io.File;
import java.util.ArrayList;

public class OpActivity extends Activity {
    /**
     * Row paths by position, given to OpAdapter, which finds each row's file for display, sharing
     * and deletion here; index for index it matches input.
     */
    String[] filearr = new String[10000];
    RecyclerView recyclerView;
    RecyclerView.Adapter adapter;
    LinearLayoutManager layoutManager;
    ArrayList<String> input;
    TextView tv;
    String delpath = null;
    /**
     * order picks the listing (0 recent, 1 all outputs, 2 PNG, 3 JPG, 4 WEBP); opcount is the next
     * free slot in filearr while a folder is scanned.
     */
    int order = 1, opcount = 0;
    String dirpath;
    boolean fberr = false;
    Boolean apppurchased = false;
    private boolean backpressed = false;
    /**
     * Interstitial placement, loaded once the SDK is ready and shown on Back.
     */
    String placementId = "Interstitial_Android";
    private String unityGameID = "YOUR_UNITY_GAME_ID";
    private String banner_id = "Banner_Android";
    private boolean testMode = true;

    // Unity ui
    LinearLayout banneradsview;
    BannerView bannerview;

     @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.opmain);
        init();
         unityinit();
    }
    public void init(){
        try {
            tv = findViewById(R.id.tv);
            // Missing extras fall back to order 1 and to not purchased, so ads show by default.
            order = getIntent().getIntExtra("order", 1);
            apppurchased = getIntent().getBooleanExtra("apppurchased", false);
            dirpath = getIntent().getStringExtra("dirpath");
            input = new ArrayList<>();
            // 0-recent,1-Output,2-Png,3-Jpg,4-Webp
            if (order == 0) {
                tv.setText("Recently Converted\n" + Homescreen.opdir.getAbsolutePath());
                // In recent mode the rows come from the intent rather than a folder, and are
                // copied into filearr at the same indices.
                input = getIntent().getStringArrayListExtra("oparrlist");
                for (int i = 0; i < input.size(); i++) {
                    filearr[i] = input.get(i);
                }
            }
            // This must run before the adapter is built, because OpAdapter fixes its thumbnail
            // range at the list size it sees when constructed.
            arrfile(order);
            recyclerView = findViewById(R.id.my_recycler_view);
            layoutManager = new LinearLayoutManager(this);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(layoutManager);
            adapter = new OpAdapter(input, filearr, OpActivity.this);
            recyclerView.setAdapter(adapter);
        }catch (Exception e){
            
        }
    }

    /**
     * Sets the header and scans the folder that matches order. Order 0 is skipped because init
     * already filled the list. For example, order 3 with dirpath /x scans /x/JPG.
     */
    public void arrfile(int order) {
        try {
            File dir = new File(dirpath);
            if (order == 0) {
                // pass
            } else if (order == 1) {
                tv.setText("Outputs" + "\n" + dir.getAbsolutePath());
                addopfiles(dir.getAbsolutePath());
            } else if (order == 2) {
                tv.setText("Png Outputs");
                addopfiles(dir.getAbsolutePath() + "/PNG");
            } else if (order == 3) {
                tv.setText("Jpg Outputs");
                addopfiles(dir.getAbsolutePath() + "/JPG");
            } else if (order == 4) {
                tv.setText("Webp Outputs");
                addopfiles(dir.getAbsolutePath() + "/WEBP");
            }
        }catch (Exception e){
            
        }
    }
    /**
     * Appends each entry's absolute path to input and to filearr at opcount. If path is not a
     * readable folder, listFiles returns null, and the exception from reading its length is
     * caught, leaving the list as it was.
     */
    public void addopfiles(String path){
        try {
            File file = new File(path);
            File[] listfile = file.listFiles();
            for (int i = 0; i < listfile.length; i++) {
                String filePath = listfile[i].getAbsolutePath();
                input.add(filePath);
                filearr[opcount] = filePath;
                opcount++;
            }
        }catch (Exception e){
            
        }
    }
    /**
     * Deletes the row's file, then relaunches OpActivity with the same order and dirpath and
     * finishes this one. A folder listing rescans the disk, so the deleted file drops out.
     */
    public void delfile(int position){
        try {
            File file = new File(filearr[position]);
            if (file.exists()) {
                file.delete();
            }
            Intent intent = new Intent(OpActivity.this, OpActivity.class);
            intent.putExtra("order", order);
            intent.putExtra("dirpath", dirpath);
            // The recent list is passed on without the deleted row: from [a, b, c] with position
            // 1, the new instance gets [a, c].
            if(order == 0) {
                ArrayList<String> delarraylist = new ArrayList<>();
                for (int i=0;i<input.size();i++){
                    if(i!=position) {
                        delarraylist.add(filearr[i]);
                    }
                }
                intent.putStringArrayListExtra("oparrlist",delarraylist);
            }
            startActivity(intent);
            finish();
        }catch (Exception e){
            
        }
    }
    @Override
    public void onBackPressed() {
        try {
            // Only non-buyers get the interstitial. Navigation to Homescreen happens either way,
            // and the catch repeats it, so an SDK Exception or Error still leaves the screen.
            if (!apppurchased){
                UnityAds.show(OpActivity.this, placementId, showListener);
            }
            Intent intent = new Intent(this, Homescreen.class);
            startActivity(intent);
            finish();
        } catch (Exception | Error e) {
            Intent intent = new Intent(this, Homescreen.class);
            startActivity(intent);
            finish();
        }
    }
    /**
     * Once the SDK is ready, it loads the interstitial for onBackPressed and loads the banner
     * built in unityinit into its container.
     */
    IUnityAdsInitializationListener myAdsListener = new IUnityAdsInitializationListener() {
        @Override
        public void onInitializationComplete() {
            // Loading
            try {
                UnityAds.load(placementId, loadListener);
                LoadBannerAd(bannerview, banneradsview);
            }catch (Exception ignored){}
        }
        @Override
        public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {
            // We Failed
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
     * After a show completes or fails, the placement is loaded again so that a later show has
     * content.
     */
    IUnityAdsShowListener showListener = new IUnityAdsShowListener() {
        @Override
        public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
            Log.d("ad failed",message);
            // Loading
            UnityAds.load(placementId,loadListener);
        }

        @Override
        public void onUnityAdsShowStart(String placementId) {

        }

        @Override
        public void onUnityAdsShowClick(String placementId) {

        }

        @Override
        public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
            // Loading
            UnityAds.load(placementId,loadListener);
        }
    };
    /**
     * Buyers skip this completely, so no ads load. The banner view and its container are kept in
     * fields for myAdsListener to use when initialization completes.
     */
    public void unityinit() {
        if(!apppurchased) {
            try {
                UnityAds.initialize(this.getApplicationContext(), unityGameID, testMode, myAdsListener);
                bannerview = new BannerView(this, banner_id, new UnityBannerSize(320, 50));
                bannerview.setListener(bannerListener);
                banneradsview = this.findViewById(R.id.banner_ads_view);
                backpressed = false;
            }catch (Exception ignored){}
        }
    }
    /**
     * Starts the load and attaches the view at once; bannerListener only logs the result.
     */
    public void LoadBannerAd(BannerView bannerView, LinearLayout layout) {
        bannerView.load();
        layout.addView(bannerView);
    }
    private BannerView.IListener bannerListener = new BannerView.IListener() {
        @Override
        public void onBannerLoaded(BannerView bannerAdView) {
            Log.v("UnityAdsExample", "onBannerLoaded: " + bannerAdView.getPlacementId());
        }

        @Override
        public void onBannerFailedToLoad(BannerView bannerAdView, BannerErrorInfo errorInfo) {
// Called when banner.load encounters an error.
            Log.e("UnityAdsExample", "Unity Ads failed to load banner for " + bannerAdView.getPlacementId() + " with error: [" + errorInfo.errorCode + "] " + errorInfo.errorMessage);
        }

        @Override
        public void onBannerClick(BannerView bannerAdView) {
// Called when a banner ad is clicked
            Log.v("UnityAdsExample", "onBannerClick: " + bannerAdView.getPlacementId());
        }

        @Override
        public void onBannerLeftApplication(BannerView bannerView) {
            Log.v("UnityAdsExample", "onBannerLeftApplication: " + bannerView.getPlacementId());
        }
    };
}
