/*
 * Robolectric tests of MainActivity. Remote values are seeded into the bfy_config preferences
 * before start, and log lines written under the stubs' tags show which ad requests went out.
 * Separate tests cover tab switching, the update badge, the privacy dot and the double-back exit.
 * config, idle and log are shared helpers; NotificationTest and ScreensTest reuse idle. tearDown
 * destroys the last started activity and resets the static paying-user flag, which would otherwise
 * leak into the next test.
 */
package com.vr9.cv62.tvl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;

import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.bfy.adlibrary.BFYAdMethod;
import com.vr9.cv62.tvl.application.App;

import lib.shared.app.core.util.AdEventLogger;
import lib.shared.app.core.util.UserState;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The activity a test last started. Tests that restart reassign it, so tearDown destroys only
     * the newest.
     */
    ActivityController<MainActivity> controller;

    /**
     * Writes into the same file BFYConfig reads. commit is synchronous, so the value is there
     * before the activity starts.
     */
    static void config(String key, String value) {
        RuntimeEnvironment.getApplication().getSharedPreferences(BFYConfig.PREFERENCES_NAME, Context.MODE_PRIVATE)
                .edit().putString(key, value).commit();
    }

    /**
     * setup drives create, start, postCreate, resume and makes the window visible.
     */
    MainActivity start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
    }

    /**
     * Advances the paused main looper's clock by millis, running every task due by then. idle(0)
     * runs only what is already due, such as a fragment transaction just committed.
     */
    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @After
    public void tearDown() {
        // Null when a test failed before starting an activity.
        if (controller != null) controller.destroy();
        UserState.setVip(false);
    }

    /**
     * Joins the messages logged under the tag, one per line. Gives an empty string when nothing
     * was logged.
     */
    static String log(String tag) {
        StringBuilder text = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) text.append(item.msg).append('\n');
        return text.toString();
    }

    @Test
    public void startShowsLinesTabAndAsksForAdOfUnpaidUser() {
        config("adServer", "ads.example");
        config("adJson", "{\"slot\":1}");
        MainActivity activity = start();
        assertTrue(activity.linesFragment.isAdded());
        assertTrue(activity.rbt_lines.isChecked());
        // Exact equality means exactly one ad event was logged, with this text.
        assertEquals("006-1.30600.0-new2\n", log(AdEventLogger.TAG));
        // The ad request's log line carries both configured values, showing they reached the
        // request.
        assertTrue(log(BFYAdMethod.TAG).contains("server=ads.example ad={\"slot\":1}"));
    }

    @Test
    public void payingUserIsAskedForNoAd() {
        UserState.setVip(true);
        start();
        // Both logs empty: no ad request and no ad event for a paying user.
        assertEquals("", log(BFYAdMethod.TAG) + log(AdEventLogger.TAG));
    }

    @Test
    public void eachTabShowsOnlyItsFragmentButtonAndIndicator() {
        MainActivity activity = start();
        int[] tabs = {R.id.rl_main_home, R.id.rl_main_general, R.id.rl_main_setting, R.id.rl_lines};
        // Maps each clicked row to its index in fragmentList and in the button and indicator
        // arrays below. For example, the second click, rl_main_general, expects only index 2
        // shown. Lines comes last, to return to the starting tab.
        int[] positions = {1, 2, 3, 0};
        for (int t = 0; t < tabs.length; t++) {
            activity.findViewById(tabs[t]).performClick();
            idle(0);
            RadioButton[] buttons = {activity.rbt_lines, activity.rbt_main_home, activity.rbt_main_general, activity.rbt_main_setting};
            View[] indicators = {activity.view_lines, activity.view_home, activity.view_general, activity.view_setting};
            for (int i = 0; i < 4; i++) {
                boolean current = i == positions[t];
                Fragment fragment = activity.fragmentList.get(i);
                // Shown means added and not hidden; a fragment never shown yet is not even added.
                assertEquals(current, fragment.isAdded() && !fragment.isHidden());
                assertEquals(current, buttons[i].isChecked());
                assertEquals(current, indicators[i].getVisibility() == View.VISIBLE);
            }
        }
    }

    @Test
    public void updateBadgeShowsOnlyForNewerVersion() {
        config("updateVersion", "2");
        // The remote privacy version is newer than the stored one, yet viewTag below is INVISIBLE:
        // with the update badge shown, the dot yields to it.
        config("PrivacyPolicy", "2");
        MainActivity activity = start();
        assertTrue(App.hasNewUpdate);
        assertEquals(View.VISIBLE, activity.iv_new_update.getVisibility());
        assertEquals(View.INVISIBLE, activity.viewTag.getVisibility());
        // Destroyed before restarting with an older remote version. The static hasNewUpdate is
        // then expected false again.
        controller.destroy();
        config("updateVersion", "1");
        activity = start();
        assertFalse(App.hasNewUpdate);
        assertEquals(View.GONE, activity.iv_new_update.getVisibility());
    }

    @Test
    public void privacyDotShowsUntilStoredPolicyMatches() {
        config("PrivacyPolicy", "2");
        MainActivity activity = start();
        assertEquals(View.VISIBLE, activity.viewTag.getVisibility());
        // Stores the version as seen. pause().resume() re-runs onResume, which is where the dot is
        // rechecked, so it goes GONE.
        PreferenceUtil.put("PrivacyPolicy", "2");
        controller.pause().resume();
        assertEquals(View.GONE, activity.viewTag.getVisibility());
    }

    @Test
    public void backTwiceWithinTwoSecondsCloses() {
        MainActivity activity = start();
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        assertEquals(activity.getString(R.string.press_exit_again), ShadowToast.getTextOfLatestToast());
        // Moving the last press 2500 ms back makes the next press fall outside the two-second
        // window. It only shows the toast again, giving two toasts, and restarts the window.
        activity.lastBackPressTime -= 2500;
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(activity.isFinishing());
        // Now the next press is 1500 ms after the previous one, inside the window, so the activity
        // finishes.
        activity.lastBackPressTime -= 1500;
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        assertTrue(activity.isFinishing());
    }
}
