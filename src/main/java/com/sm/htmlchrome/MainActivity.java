/*
 * Hosts a Crosswalk web view that loads the page named by a string resource and lets that page's
 * JavaScript control ads from AdMob, Chartboost and Vungle through a bridge object. onCreate
 * builds the view and starts the ad networks, including two AdMob interstitials: one that shows
 * itself as soon as it loads and one kept for the back button. The lifecycle callbacks forward to
 * Chartboost, and onDestroy also tears down the web view. Bridge calls can arrive off the UI
 * thread, so each one posts a Runnable through runOnUiThread before touching ads, views or the
 * exit flag.
 */
package com.sm.htmlchrome;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;

import com.chartboost.sdk.Chartboost;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.vungle.publisher.VunglePub;

import org.xwalk.core.JavascriptInterface;
import org.xwalk.core.XWalkView;

public class MainActivity extends AppCompatActivity {

    private XWalkView webview;
    private InterstitialAd interstitialAd;
    private String link="";
    /**
     * Stays false until the page calls showAdmobFullOnExit(true); onBackPressed is the only
     * reader.
     */
    private boolean showAdmobExit =false;
    private String url_offline= "file:///android_asset/www/index.html";
    private String url_online="";
    private final VunglePub vunglePub = VunglePub.getInstance();
    private AdView adView;
    private InterstitialAd admobExit;

       @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
           setContentView(R.layout.activity_main);
           webview =(XWalkView)findViewById(R.id.webview);
           adView=(AdView)findViewById(R.id.adView);

           vunglePub.init(this,getString(R.string.vungle_id));


           interstitialAd=new InterstitialAd(MainActivity.this);
           interstitialAd.setAdUnitId(
                   MainActivity.this.getString(R.string.admob_full));
           interstitialAd.loadAd(new AdRequest.Builder().build());
           // The listener shows this ad the moment it finishes loading, so a filled request puts
           // an interstitial on screen shortly after launch.
           interstitialAd.setAdListener(new InterstitialLoadListener());


           link=  this.getString(R.string.link);
           // Registered before load so that the page's scripts can reach the bridge under the name
           // "JSInterface" from the first load on.
           webview.addJavascriptInterface(new JSInterface(), "JSInterface");
           webview.load(link,null);

           Chartboost.startWithAppId(this,getString(R.string.chartboot_id),getString(R.string.chartboot_sign) );
           Chartboost.onCreate(this);
           Chartboost.onStart(this);

           admobExit=new InterstitialAd(MainActivity.this);
           admobExit.setAdUnitId(
                   MainActivity.this.getString(R.string.admob_full));
           // Loaded once here; onBackPressed checks isLoaded before showing it, so an unfilled
           // request just skips the ad.
           admobExit.loadAd(new AdRequest.Builder().build());



      }




    @Override
    public void onStart() {

        super.onStart();
        // Runs on every start, including the first, when onCreate has just made the same two
        // calls.
        Chartboost.startWithAppId(this,getString(R.string.chartboot_id),getString(R.string.chartboot_sign) );
        Chartboost.onStart(this);
    }

    @Override
    public void onResume() {

        super.onResume();
        Chartboost.onResume(this);
    }

    @Override
    public void onPause() {

        super.onPause();
        Chartboost.onPause(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        Chartboost.onStop(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Chartboost.onDestroy(this);
        // Releases the Crosswalk view's resources along with the activity.
        webview.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Both the flag and a finished load are required; whatever happens, super.onBackPressed
        // still runs afterwards, so the default back handling goes on behind the ad.
        if (showAdmobExit && admobExit.isLoaded()) {
            admobExit.show();
        }
        super.onBackPressed();
    }

    class InterstitialLoadListener extends AdListener {
        @Override
        public void onAdLoaded() {
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            }
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {

        }

        @Override
        public void onAdOpened() {
        }


    }

    private class JSInterface {

        /**
         * A third interstitial, owned by the bridge, separate from the launch and exit ads; it is
         * created without a request, so the page must call loadAdmobFull before showAdmobFull.
         */
        private InterstitialAd admob;

        public JSInterface(){
            admob=new InterstitialAd(MainActivity.this);
            admob.setAdUnitId(MainActivity.this.getString(R.string.admob_full));

        }


        class LoadAdmobFullTask implements Runnable {

            @Override
            public void run() {
                admob.loadAd(new AdRequest.Builder().build());
                Log.e("RUN:","loadAdmobFull");
            }
        }

        @JavascriptInterface
        public void loadAdmobFull() {

            // Each call sends a fresh request for the bridge's interstitial on the UI thread.
            MainActivity.this.runOnUiThread(new LoadAdmobFullTask());
        }

        class ShowAdmobFullTask implements Runnable {
            @Override
            public void run() {
                // Shows whatever the last loadAdmobFull request produced; nothing here checks
                // isLoaded first.
                admob.show();
            }
        }
        @JavascriptInterface
        public void showAdmobFull() {
            MainActivity.this.runOnUiThread(new ShowAdmobFullTask());
        }

        @JavascriptInterface
        public void showAdmobFullOnExit(final boolean  isShow) {
            MainActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Written on the UI thread, the same thread on which onBackPressed reads it.
                    showAdmobExit =isShow;
                }
            });
        }


        class ShowChartboostOnLoadTask implements Runnable {
            @Override
            public void run() {
               // Same call as ShowChartboostTask: it shows the "Default" location right away and
               // does not only cache it.
               Chartboost.showInterstitial("Default");
            }
        }

        @JavascriptInterface
        public void loadChartboot() {

            MainActivity.this.runOnUiThread(new ShowChartboostOnLoadTask());

        }


        class ShowChartboostTask implements Runnable {
            @Override
            public void run() {
                Chartboost.showInterstitial("Default");
            }
        }

        @JavascriptInterface
        public void showChartBoot() {
            MainActivity.this.runOnUiThread(new ShowChartboostTask());
        }



        @JavascriptInterface
        public void showAdmobBanner() {
            MainActivity.this.runOnUiThread(new ShowAdmobBannerTask());
        }


        class ShowAdmobBannerTask implements Runnable {
            @Override
            public void run() {

                // Each call makes the banner visible and sends a new request, so repeated calls
                // reload it.
                adView.setVisibility(View.VISIBLE);
                adView.loadAd(new AdRequest.Builder().build());
            }
        }

        @JavascriptInterface
        public void hideAdmobBanner(){
            MainActivity.this.runOnUiThread(new HideAdmobBannerTask());

        }
        class HideAdmobBannerTask implements Runnable {
            @Override
            public void run() {

                // Only hides the banner; it is not cleared, and showAdmobBanner will load it
                // again.
                adView.setVisibility(View.GONE);
            }
        }

        class PlayVungleAdTask implements Runnable {
            @Override
            public void run() {
                // Relies on the init call in onCreate with the Vungle id from resources.
                vunglePub.playAd();
            }
        }

        @JavascriptInterface
        public void showVungle(){

            MainActivity.this.runOnUiThread(new PlayVungleAdTask());

        }


    }

}
