/*
 * Hosts four tab fragments in the R.id.tb container and switches among them by hiding the current
 * one and showing or adding the chosen one, with currentTab indexing fragmentList. initView builds
 * the tabs, acts on how the app was launched (ad or stored notification URL), and registers an
 * event listener. That listener starts or stops a self-repeating notification runnable on the
 * shared handler, which onDestroy cancels. A badge shows when the remote update version exceeds
 * the installed version code, and a back press exits only when it follows another within two
 * seconds.
 */
package com.vr9.cv62.tvl;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.bfy.adlibrary.BFYAdMethod;
import com.bfy.adlibrary.impl.FullScreenVideoAdCallback;
import com.vr9.cv62.tvl.application.App;
import com.vr9.cv62.tvl.base.BaseActivity;
import com.vr9.cv62.tvl.fragment.GeneralFragment;
import com.vr9.cv62.tvl.fragment.HomeFragment;
import com.vr9.cv62.tvl.fragment.LinesFragment;
import com.vr9.cv62.tvl.fragment.SettingFragment;

import lib.shared.app.core.stats.Analytics;
import lib.shared.app.core.util.AdEventLogger;
import lib.shared.app.core.util.NotificationHelper;
import lib.shared.app.core.util.NotifyPermissionHelper;
import lib.shared.app.core.util.UserState;
import lib.shared.app.core.util.event.MessageEvent;

import java.util.ArrayList;

@SuppressLint("NonConstantResourceId")
public class MainActivity extends BaseActivity {

    @BindView(R.id.rbt_main_home)
    public RadioButton rbt_main_home;
    @BindView(R.id.rbt_main_general)
    public RadioButton rbt_main_general;
    @BindView(R.id.rbt_main_setting)
    public RadioButton rbt_main_setting;
    @BindView(R.id.rbt_lines)
    public RadioButton rbt_lines;
    @BindView(R.id.view_lines)
    public View view_lines;
    @BindView(R.id.view_home)
    public View view_home;
    @BindView(R.id.view_general)
    public View view_general;
    @BindView(R.id.view_setting)
    public View view_setting;
    @BindView(R.id.viewTag)
    public View viewTag;
    @BindView(R.id.iv_new_update)
    public ImageView iv_new_update;
    public FragmentManager fragmentManager;
    /**
     * Each fragment is created once per activity and reused, so switching tabs keeps its state
     * instead of recreating it.
     */
    public final HomeFragment homeFragment = new HomeFragment();
    public final GeneralFragment generalFragment = new GeneralFragment();
    public final SettingFragment settingFragment = new SettingFragment();
    public final LinesFragment linesFragment = new LinesFragment();
    public ArrayList<Fragment> fragmentList;
    /**
     * Index into fragmentList of the visible tab; 0 at start, matching the lines tab that
     * initFragments shows first.
     */
    public int currentTab = 0;
    public long lastBackPressTime;

    @Override
    public int getLayout() {
        return R.layout.activity_main;
    }

    @Override
    public void initAnylayerShow() {
        super.initAnylayerShow();
        // The permission check is delayed 300 ms and runs at most once, guarded by notifyChecked.
        new Handler().postDelayed(this::requestNotifyPermission, 300);
        // Both versions are parsed as ints, so a non-numeric value throws NumberFormatException;
        // for example, update 12 over code 10 shows the badge, while 10 over 10 clears
        // App.hasNewUpdate.
        if (Integer.parseInt(BFYConfig.getUpdateVersion()) > Integer.parseInt(BFYConfig.getAppVersionCode())) {
            showNewUpdateBadge();
        } else {
            App.hasNewUpdate = false;
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initFragments();
        handleLaunchIntent();
        registerEventBus();
    }

    public boolean notifyChecked = false;

    public final void requestNotifyPermission() {
        if (notifyChecked) return;
        notifyChecked = true;
        // allowNotify defaults to true; once notifications are found disabled it is stored false,
        // so later launches skip both the check and the request.
        if (!PreferenceUtil.getBoolean("allowNotify", true)) return;
        if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            PreferenceUtil.put("allowNotify", false);
            NotifyPermissionHelper.request(this);
        }
    }

    public final void registerEventBus() {
        createEventBus(new OnEventBusListener() {
            @Override
            public void onMessageEvent(MessageEvent event) {
                // Code 2 cancels any pending send. Code 3 first removes pending sends so only one
                // chain exists, then, for non-VIP users, schedules the first send 10 s later.
                if (event.getCode() == 2) {
                    if (handler != null) handler.removeCallbacks(notifyRunnable);
                } else if (event.getCode() == 3) {
                    if (handler != null) {
                        handler.removeCallbacks(notifyRunnable);
                        if (!UserState.isVip()) {
                            handler.postDelayed(notifyRunnable, 10000);
                        }
                    }
                }
            }
        });
    }

    public Handler handler = new Handler();
    /**
     * Reschedules itself after each send, so code 3 at t=0 sends at 10 s, 50 s, 90 s and onward
     * until a code 2 event or onDestroy removes it.
     */
    public Runnable notifyRunnable = new Runnable() {
        @Override
        public void run() {
            Log.e("hhc", "发送通知");
            NotificationHelper.send(MainActivity.this);
            handler.postDelayed(notifyRunnable, 40000);
        }
    };

    /**
     * The order here fixes the indices used by onViewClicked: 0 lines, 1 home, 2 general, 3
     * setting.
     */
    public ArrayList<Fragment> buildFragmentList() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(linesFragment);
        fragments.add(homeFragment);
        fragments.add(generalFragment);
        fragments.add(settingFragment);
        return fragments;
    }

    public final void initFragments() {
        fragmentList = buildFragmentList();
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Only the fragment at currentTab is attached now; the others are added lazily by
        // switchFragment on first selection.
        transaction.replace(R.id.tb, fragmentList.get(currentTab));
        transaction.commit();
        // The checked radio button must match the tab shown above, which is lines because
        // currentTab starts at 0.
        updateTabCheckState(true, false, false, false);
    }

    public final void handleLaunchIntent() {
        // Source 0 shows the ad and source 1 opens the URL saved for the notification; any other
        // value does nothing. Resetting to 0 afterwards keeps a recreated activity from repeating
        // the action.
        if (App.launchSource == 0) {
            Log.e("hhc", "用户正常启动进入");
            showAdIfNeeded();
        } else {
            if (App.launchSource == 1) {
                Log.e("hhc", "用户点击通知进入");
                String url = PreferenceUtil.getString("notifyUrl", "");
                openUrl(url);
            }
        }
        App.launchSource = 0;
    }


    public final void showAdIfNeeded() {
        // VIP users never see the ad; for others, only a rewarded show is logged, while close and
        // error are ignored.
        if (!UserState.isVip()) {
            AdEventLogger.log("006-1.30600.0-new2");
            BFYAdMethod.showFullScreenVideoAd(this, BFYConfig.getAdServer(),
                    BFYConfig.getOtherParamsForKey("adJson", ""), new FullScreenVideoAdCallback() {
                        @Override
                        public void onRewardSuccessShow() {
                            AdEventLogger.log("007-1.30600.0-new3");
                        }

                        @Override
                        public void OnClose() {

                        }

                        @Override
                        public void error(boolean b, String s, int i) {

                        }
                    });
        }
    }

    public final void showNewUpdateBadge() {
        // The flag makes onResume leave viewTag alone, so the update icon replaces it instead of
        // both being shown.
        App.hasNewUpdate = true;
        viewTag.setVisibility(View.INVISIBLE);
        iv_new_update.setVisibility(View.VISIBLE);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the runnable stops the repeating chain, which holds a reference to this
        // activity, from firing after destruction.
        if (handler != null) handler.removeCallbacks(notifyRunnable);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long now = System.currentTimeMillis();
            // lastBackPressTime starts at 0, so the first press only toasts; a second press at
            // 1500 ms later exits, while one at 2500 ms toasts again and restarts the window.
            if (now - lastBackPressTime > 2000) {
                Toast.makeText(this, getResources().getString(R.string.press_exit_again), Toast.LENGTH_SHORT).show();
                lastBackPressTime = now;
            } else {
                Analytics.onEvent(this, "finish");
                finish();
            }
            // Returning true consumes back, so the default finish only happens through the branch
            // above.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!App.hasNewUpdate) {
            // viewTag is hidden when the remote PrivacyPolicy value equals the stored one; both
            // default to empty, so it is also hidden when neither is set.
            viewTag.setVisibility(BFYConfig.getOtherParamsForKey("PrivacyPolicy", "").equals(PreferenceUtil.getString("PrivacyPolicy", "")) ? View.GONE : View.VISIBLE);
        }
    }

    @OnClick({R.id.rl_main_home, R.id.rl_main_general, R.id.rl_main_setting, R.id.rl_lines})
    public void onViewClicked(View v) {
        // Each case switches the fragment, syncs the radio buttons and indicator views, and
        // records currentTab; the index must match buildFragmentList order.
        switch (v.getId()) {
            case R.id.rl_lines:
                switchFragment(0);
                updateTabCheckState(true, false, false, false);
                view_lines.setVisibility(View.VISIBLE);
                view_home.setVisibility(View.INVISIBLE);
                view_general.setVisibility(View.INVISIBLE);
                view_setting.setVisibility(View.INVISIBLE);
                currentTab = 0;
                break;
            case R.id.rl_main_home:
                switchFragment(1);
                updateTabCheckState(false, true, false, false);
                view_lines.setVisibility(View.INVISIBLE);
                view_home.setVisibility(View.VISIBLE);
                view_general.setVisibility(View.INVISIBLE);
                view_setting.setVisibility(View.INVISIBLE);
                currentTab = 1;
                break;
            case R.id.rl_main_general:
                switchFragment(2);
                updateTabCheckState(false, false, true, false);
                view_lines.setVisibility(View.INVISIBLE);
                view_home.setVisibility(View.INVISIBLE);
                view_general.setVisibility(View.VISIBLE);
                view_setting.setVisibility(View.INVISIBLE);
                currentTab = 2;
                break;
            case R.id.rl_main_setting:
                switchFragment(3);
                updateTabCheckState(false, false, false, true);
                view_lines.setVisibility(View.INVISIBLE);
                view_home.setVisibility(View.INVISIBLE);
                view_general.setVisibility(View.INVISIBLE);
                view_setting.setVisibility(View.VISIBLE);
                currentTab = 3;
                break;
        }
    }

    public final void updateTabCheckState(boolean linesSelected, boolean homeSelected, boolean generalSelected, boolean settingSelected) {
        rbt_lines.setChecked(linesSelected);
        rbt_main_home.setChecked(homeSelected);
        rbt_main_general.setChecked(generalSelected);
        rbt_main_setting.setChecked(settingSelected);
    }

    public final void switchFragment(int position) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment to = fragmentList.get(position);
        // A fragment already attached is shown again; a new one is added to the container, so each
        // fragment is added at most once.
        if (to.isAdded()) {
            transaction.hide(fragmentList.get(currentTab)).show(to);
        } else {
            transaction.hide(fragmentList.get(currentTab)).add(R.id.tb, to);
        }
        // commitAllowingStateLoss does not throw if state is already saved, but that transaction
        // may then be lost on restore.
        transaction.commitAllowingStateLoss();
        // Updated only after the old fragment at currentTab has been hidden above.
        currentTab = position;
    }

    public final void openUrl(String url) {
        if (isFinishing()) return;
        // url must not be null; an empty string opens nothing. The URL is handed over through the
        // myUrl preference, not an intent extra.
        if (!url.equals("")) {
            PreferenceUtil.put("myUrl", url);
            Intent intent = new Intent(this, UrlActivity.class);
            startActivity(intent);
        }
    }
}
