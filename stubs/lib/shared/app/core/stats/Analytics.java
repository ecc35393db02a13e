/*
 * Stand-in for the statistics service, which is not rebuilt: each event goes to the log.
 */
package lib.shared.app.core.stats;

import android.content.Context;
import android.util.Log;

public class Analytics {

    public static final String TAG = "Analytics";

    public static void onEvent(Context context, String event) {
        Log.i(TAG, event);
    }
}
