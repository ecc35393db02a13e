/*
 * Every screen's onCreate runs through here. It records the launch source from the intent, sets
 * and binds the subclass's layout, then calls initView and initAnylayerShow in that order. A
 * subclass that calls createEventBus gets each MessageEvent forwarded on the main thread to its
 * listener. onDestroy unregisters only if that happened, and always unbinds the views.
 */
package com.vr9.cv62.tvl.base;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.vr9.cv62.tvl.application.App;

import lib.shared.app.core.util.event.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Sets the layout of getLayout(), binds its views, then runs initView and the initAnylayerShow hook.
 */
public abstract class BaseActivity extends FragmentActivity {

    /**
     * Set in onCreate and unbound in onDestroy. A second unbind of the same binding throws.
     */
    public Unbinder unbinder;
    public OnEventBusListener eventBusListener;

    public abstract int getLayout();

    public abstract void initView(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A notification's intent marks its launch; any other start keeps the current source.
        App.launchSource = getIntent().getIntExtra("launchSource", App.launchSource);
        setContentView(getLayout());
        // Binding must follow setContentView, because the views are looked up in the window's
        // content. initView runs next, so subclasses can already use the bound fields.
        unbinder = ButterKnife.bind(this);
        initView(savedInstanceState);
        initAnylayerShow();
    }

    public void initAnylayerShow() {
    }

    public void setStatusHeight(View view) {
        // If the platform lacks this dimen, the id is 0 and getDimensionPixelSize throws
        // Resources.NotFoundException.
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Changing the height alone does not relayout, hence requestLayout.
        view.getLayoutParams().height = getResources().getDimensionPixelSize(id);
        view.requestLayout();
    }

    /**
     * The listener is stored before registering, so the first delivered event finds it. EventBus
     * throws if the same activity registers twice, so call this once.
     */
    public void createEventBus(OnEventBusListener listener) {
        eventBusListener = listener;
        EventBus.getDefault().register(this);
    }

    /**
     * MAIN mode delivers on the main thread: at once when posted from it, queued otherwise.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        eventBusListener.onMessageEvent(event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    public interface OnEventBusListener {
        void onMessageEvent(MessageEvent event);
    }
}
