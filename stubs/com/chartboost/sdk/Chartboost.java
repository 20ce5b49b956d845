// Stand-in for the Chartboost SDK (an ad service): each call is logged with what it was given.
package com.chartboost.sdk;

import android.app.Activity;
import android.util.Log;

/**
 * Every method here only logs, whereas the real Chartboost SDK starts a session and displays ads.
 */
public final class Chartboost {

    public static void startWithAppId(Activity activity, String appId, String appSignature) {
        Log.i("Chartboost", "startWithAppId " + appId + " " + appSignature);
    }

    public static void onCreate(Activity activity) { Log.i("Chartboost", "onCreate"); }
    public static void onStart(Activity activity) { Log.i("Chartboost", "onStart"); }
    public static void onResume(Activity activity) { Log.i("Chartboost", "onResume"); }
    public static void onPause(Activity activity) { Log.i("Chartboost", "onPause"); }
    public static void onStop(Activity activity) { Log.i("Chartboost", "onStop"); }
    public static void onDestroy(Activity activity) { Log.i("Chartboost", "onDestroy"); }
    public static void showInterstitial(String location) { Log.i("Chartboost", "showInterstitial " + location); }
}
