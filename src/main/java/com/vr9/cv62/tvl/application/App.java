/*
 * Runs once per process before any activity, so PreferenceUtil and BFYConfig are ready when
 * screens read them.
 */
package com.vr9.cv62.tvl.application;

import android.app.Application;

import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;

public class App extends Application {

    /** 0 is a normal launch, 1 a tap on a notification. */
    public static int launchSource = 0;
    /**
     * MainActivityTest expects this true when the configured updateVersion is newer.
     */
    public static boolean hasNewUpdate = false;

    @Override
    public void onCreate() {
        super.onCreate();
        PreferenceUtil.init(this);
        BFYConfig.init(this);
    }
}
