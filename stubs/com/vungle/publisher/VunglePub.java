// Stand-in for the Vungle SDK (an ad service): each call is logged with what it was given.
package com.vungle.publisher;

import android.content.Context;
import android.util.Log;

public final class VunglePub {

    private static final VunglePub INSTANCE = new VunglePub();
    private String appId;

    public static VunglePub getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId) {
        this.appId = appId;
        Log.i("VunglePub", "init " + appId);
    }

    public void playAd() {
        Log.i("VunglePub", "playAd " + appId);
    }
}
