/*
 * Stand-in for the maker's remote configuration service, which can't be reached here. It serves the
 * values kept in the SharedPreferences file "bfy_config" on the device, where the service's answer
 * would be stored.
 */
package com.bafenyi.zh.bafenyilib.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

public class BFYConfig {

    public static final String PREFERENCES_NAME = "bfy_config";

    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    private static SharedPreferences config() {
        return appContext.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public static String getOtherParamsForKey(String key, String defValue) {
        return config().getString(key, defValue);
    }

    public static String getAdServer() {
        return config().getString("adServer", "");
    }

    /** The newest version code on offer; where none is kept, the app's own, so there is no update. */
    public static String getUpdateVersion() {
        return config().getString("updateVersion", getAppVersionCode());
    }

    /** The app's versionCode, as the PackageManager reports it. */
    public static String getAppVersionCode() {
        try {
            return String.valueOf(appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
