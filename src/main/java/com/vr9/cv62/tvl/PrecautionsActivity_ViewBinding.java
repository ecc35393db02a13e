/*
 * Created by ButterKnife.bind during BaseActivity.onCreate once the layout is set, and undone by
 * the unbind call in BaseActivity.onDestroy. All three ids are required in the layout.
 */
package com.vr9.cv62.tvl;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Assigns PrecautionsActivity's views and back button click listener from the layout; unbind reverses both.
 */
public class PrecautionsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind, so its null value is what makes a repeated unbind throw instead of
   * touching the fields again.
   */
  public PrecautionsActivity activity;

  public View backView;

  @UiThread
  public PrecautionsActivity_ViewBinding(PrecautionsActivity activity, View source) {
    this.activity = activity;
    View view;
    activity.iv_screen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'iv_screen'", ImageView.class);
    activity.tv_copyright = Utils.findRequiredViewAsType(source, R.id.tv_copyright, "field 'tv_copyright'", TextView.class);
    // Required even though only a click handler needs it: a layout without iv_back fails at bind
    // time, not at the first click.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PrecautionsActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.iv_screen = null;
    activity.tv_copyright = null;

    // The listener captured the activity, so it is detached from the view before the reference is
    // dropped.
    backView.setOnClickListener(null);
    backView = null;
  }
}
