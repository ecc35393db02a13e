/*
 * Robolectric tests of MainActivity's notification handling. When notifications are off, the first
 * start asks for the POST_NOTIFICATIONS permission and stores allowNotify false, so later starts
 * do not ask again. Reminders are driven by MessageEvents posted on EventBus: by these asserts,
 * code 3 schedules one after 10 s that repeats, code 2 stops them, and a paying user or a
 * destroyed activity gets none. The last test follows a reminder's tap intent through a restart
 * into UrlActivity.
 */
package com.vr9.cv62.tvl;

import static com.vr9.cv62.tvl.MainActivityTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.NotificationManager;
import android.content.Intent;
import android.webkit.WebView;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;

import lib.shared.app.core.util.UserState;
import lib.shared.app.core.util.event.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class NotificationTest {

    final NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
    /**
     * The shadow lets a test switch notifications off and count what is currently posted.
     */
    final ShadowNotificationManager notifications = shadowOf(manager);
    ActivityController<MainActivity> controller;

    MainActivity start(Intent intent) {
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        return controller.get();
    }

    @After
    public void tearDown() {
        // Skips a controller the test already destroyed itself. Every test starts one, so it is
        // never null here.
        if (!controller.get().isDestroyed()) controller.destroy();
        UserState.setVip(false);
    }

    @Test
    public void permissionIsAskedOnceWhenNotificationsAreOff() {
        notifications.setNotificationsEnabled(false);
        MainActivity activity = start(null);
        // The permission request is posted with a delay that 300 ms covers.
        idle(300);
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // Stored as false once asked, which is what makes the second start below skip the request.
        assertFalse(PreferenceUtil.getBoolean("allowNotify", true));
        controller.destroy();
        activity = start(null);
        idle(300);
        // A new activity has its own shadow, so null means this start asked for nothing.
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void noPermissionIsAskedWhenNotificationsAreOn() {
        MainActivity activity = start(null);
        idle(300);
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void remindersRepeatUntilStoppedAndSkipPayingUser() {
        start(null);
        // Posted from the main thread, so BaseActivity's MAIN subscriber receives it at once.
        EventBus.getDefault().post(new MessageEvent(3));
        idle(9999);
        assertEquals(0, notifications.size());
        idle(1);
        // The first reminder appears exactly 10000 ms after the event, not 1 ms earlier.
        assertEquals(1, notifications.size());
        manager.cancelAll();
        idle(40000);
        // After cancelling, another reminder appears within 40 s, so they repeat. Each uses the
        // same id, so one notification is shown at a time.
        assertEquals(1, notifications.size());
        manager.cancelAll();
        EventBus.getDefault().post(new MessageEvent(2));
        idle(40000);
        assertEquals(0, notifications.size());
        UserState.setVip(true);
        EventBus.getDefault().post(new MessageEvent(3));
        idle(10000);
        // The paying-user check means code 3 posts nothing within the 10 s delay.
        assertEquals(0, notifications.size());
        UserState.setVip(false);
        EventBus.getDefault().post(new MessageEvent(3));
        controller.destroy();
        idle(10000);
        // Destroying the activity drops the pending reminder scheduled just before.
        assertEquals(0, notifications.size());
    }

    @Test
    public void tapOpensStoredUrl() {
        start(null);
        EventBus.getDefault().post(new MessageEvent(3));
        idle(10000);
        // The intent wrapped by the reminder's PendingIntent is a launch intent carrying
        // launchSource 1.
        Intent tap = shadowOf(notifications.getAllNotifications().get(0).contentIntent).getSavedIntent();
        controller.destroy();
        // With no notifyUrl stored, a notification launch starts no other activity.
        assertNull(shadowOf(start(tap)).getNextStartedActivity());
        controller.destroy();
        PreferenceUtil.put("notifyUrl", "https://example.com/news");
        Intent started = shadowOf(start(tap)).getNextStartedActivity();
        assertEquals(UrlActivity.class.getName(), started.getComponent().getClassName());
        // UrlActivity is built from the very intent MainActivity started. The last loaded URL
        // shows notifyUrl reached the WebView.
        WebView webView = Robolectric.buildActivity(UrlActivity.class, started).setup().get().findViewById(R.id.webView);
        assertEquals("https://example.com/news", shadowOf(webView).getLastLoadedUrl());
    }
}
