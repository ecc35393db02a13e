/*
 * Stand-in for the ad statistics service, which is not rebuilt: each event goes to the log.
 */
package lib.shared.app.core.util;

import android.util.Log;

public class AdEventLogger {

    public static final String TAG = "AdEventLogger";

    public static void log(String event) {
        Log.i(TAG, event);
    }
}
