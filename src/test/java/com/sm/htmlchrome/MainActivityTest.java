/*
 * Drives MainActivity under Robolectric against stub ad SDKs that log their calls, and checks what
 * it does at start, on page calls, on back and over its lifecycle. Each test gets a fresh, fully
 * set-up activity from startApp. page() stands in for the web page by calling bridge methods by
 * name. log() reads back the lines a stub wrote under its tag, so the assertions compare recorded
 * calls.
 */
package com.sm.htmlchrome;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Method;
import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private WebView webview;

    @Before
    public void startApp() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        webview = (WebView) activity.findViewById(R.id.webview);
    }

    // The page's call: the bridge posts its work to the main looper.
    private void page(String call, Object... args) throws Exception {
        Object bridge = shadowOf(webview).getJavascriptInterface("JSInterface");
        // Every public method with that name is invoked, so args must suit each of them or invoke
        // throws.
        for (Method method : bridge.getClass().getMethods()) {
            if (method.getName().equals(call)) {
                method.setAccessible(true);
                method.invoke(bridge, args);
            }
        }
        // Idling also completes a stub interstitial load, which the stub posts to this same
        // looper.
        shadowOf(getMainLooper()).idle();
    }

    private static List<String> log(String tag) {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            lines.add(item.msg);
        }
        return lines;
    }

    @Test
    public void startShowsStartupInterstitialAndLoadsPageWithBridge() {
        assertEquals(Arrays.asList("show " + activity.getString(R.string.admob_full)), log("InterstitialAd"));
        assertEquals("file:///android_asset/www/index.html", shadowOf(webview).getLastLoadedUrl());
        assertNotNull(shadowOf(webview).getJavascriptInterface("JSInterface"));
    }

    @Test
    public void pageInterstitialIsShownOnlyOnceLoaded() throws Exception {
        // Before any load the stub ignores show, so the count stays at the single startup show;
        // after loading, the next show logs a second line.
        page("showAdmobFull");
        assertEquals(1, log("InterstitialAd").size());
        page("loadAdmobFull");
        page("showAdmobFull");
        assertEquals(2, log("InterstitialAd").size());
    }

    @Test
    public void exitInterstitialIsShownOnBackOnlyWhenThePageAsked() throws Exception {
        for (boolean asked : new boolean[] {false, true}) {
            // Each round builds a new activity while log lines from the previous round remain, so
            // the count is compared against this baseline.
            startApp();
            int shown = log("InterstitialAd").size();
            page("showAdmobFullOnExit", asked);
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            assertEquals(asked ? shown + 1 : shown, log("InterstitialAd").size());
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void chartboostInterstitialsShowAtDefault() throws Exception {
        page("loadChartboot");
        page("showChartBoot");
        // Expects each of the two page calls to log one show at the Default location.
        assertEquals(2, Collections.frequency(log("Chartboost"), "showInterstitial Default"));
    }

    @Test
    public void bannerIsShownLoadedThenHidden() throws Exception {
        View adView = activity.findViewById(R.id.adView);
        page("showAdmobBanner");
        assertEquals(View.VISIBLE, adView.getVisibility());
        // The stub AdView only gets a background when loadAd runs, so a background here shows the
        // banner was loaded.
        assertNotNull(adView.getBackground());
        page("hideAdmobBanner");
        assertEquals(View.GONE, adView.getVisibility());
    }

    @Test
    public void vunglePlaysForItsAppId() throws Exception {
        page("showVungle");
        assertTrue(log("VunglePub").contains("playAd " + activity.getString(R.string.vungle_id)));
    }

    @Test
    public void chartboostFollowsTheLifecycle() {
        controller.pause().stop().destroy();
        // Skips the four lines logged during setup before onStart; entries 4 to 8 must be start,
        // resume and the three teardown calls, in that order.
        assertEquals(Arrays.asList("onStart", "onResume", "onPause", "onStop", "onDestroy"),
                log("Chartboost").subList(4, 9));
        assertTrue(shadowOf(webview).wasDestroyCalled());
    }
}
