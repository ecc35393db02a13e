package com.vr9.cv62.tvl;

import static com.vr9.cv62.tvl.MainActivityTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vr9.cv62.tvl.base.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Test
    public void eachPlaceholderScreenShowsItsLayout() throws Exception {
        for (int i = 0; i < 12; i++) {
            // Class.forName fails the test for a missing class, and asSubclass for one that is not
            // an Activity. Names run from PlaceholderScreen0Activity to
            // PlaceholderScreen11Activity.
            Class<? extends Activity> screen = Class.forName("com.beltetor.pages.extra.batch.PlaceholderScreen" + i + "Activity").asSubclass(Activity.class);
            ViewGroup content = Robolectric.setupActivity(screen).findViewById(android.R.id.content);
            // One child under android.R.id.content: the root that setContentView placed there.
            assertEquals(1, content.getChildCount());
        }
    }

    @Test
    public void settingRowsOpenInformationScreensThatBackCloses() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.rl_main_setting).performClick();
        // Runs the fragment transaction of the tab switch, so the rows exist in the hierarchy
        // before they are clicked.
        idle(0);
        int[] rows = {R.id.tv_contact_us, R.id.tv_precautions};
        Class<?>[] screens = {ContactUsActivity.class, PrecautionsActivity.class};
        for (int i = 0; i < rows.length; i++) {
            main.get().findViewById(rows[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each loop pass sees only
            // its own row's start.
            Intent intent = shadowOf(main.get()).getNextStartedActivity();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            BaseActivity screen = (BaseActivity) Robolectric.buildActivity(screens[i].asSubclass(BaseActivity.class), intent).setup().get();
            assertEquals("Copyright © Example Studio", ((TextView) screen.findViewById(R.id.tv_copyright)).getText().toString());
            int statusBar = screen.getResources().getDimensionPixelSize(screen.getResources().getIdentifier("status_bar_height", "dimen", "android"));
            // The header height equals the platform status_bar_height dimen, the value
            // BaseActivity.setStatusHeight sets.
            assertEquals(statusBar, screen.findViewById(R.id.iv_screen).getLayoutParams().height);
            screen.findViewById(R.id.iv_back).performClick();
            // The debounced back listener re-enables clicks through a posted reset, which idle(0)
            // runs. Without it, the next screen's back click in the loop would be ignored.
            idle(0);
            assertTrue(screen.isFinishing());
        }
        main.destroy();
    }
}
