/*
 * Stand-in for the shared library's permission helper: asks for the permission to post notifications,
 * or, below API 33, opens the app's notification settings.
 */
package lib.shared.app.core.util;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;

public class NotifyPermissionHelper {

    public static final int REQUEST_CODE = 1001;

    public static void request(Activity activity) {
        if (Build.VERSION.SDK_INT >= 33) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.POST_NOTIFICATIONS}, REQUEST_CODE);
        } else {
            activity.startActivity(new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName()));
        }
    }
}
