/*
 * Stand-in for the ad service, which is not rebuilt: it logs each request and answers through the
 * callback's error that no ad can be shown here.
 */
package com.bfy.adlibrary;

import android.app.Activity;
import android.util.Log;

import com.bfy.adlibrary.impl.FullScreenVideoAdCallback;

public class BFYAdMethod {

    public static final String TAG = "BFYAdMethod";

    public static void showFullScreenVideoAd(Activity activity, String adServer, String adJson, FullScreenVideoAdCallback callback) {
        Log.i(TAG, "showFullScreenVideoAd server=" + adServer + " ad=" + adJson);
        callback.error(false, "no ad can be shown here", 0);
    }
}
