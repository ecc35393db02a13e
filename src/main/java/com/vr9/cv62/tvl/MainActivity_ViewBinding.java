/*
 * Wires MainActivity's annotated fields to views found under a source view and routes clicks on
 * the four tab containers to onViewClicked; unbind clears those fields and detaches the listeners.
 */
package com.vr9.cv62.tvl;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  public MainActivity activity;

  /**
   * Kept only so unbind can detach the click listeners later.
   */
  public View linesTabView;

  public View generalTabView;

  public View homeTabView;

  public View settingTabView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity activity, View source) {
    this.activity = activity;
    View view;
    // Each required lookup throws IllegalStateException, naming the field, if the id is missing or
    // the view has the wrong type.
    activity.rbt_main_home = Utils.findRequiredViewAsType(source, R.id.rbt_main_home, "field 'rbt_main_home'", RadioButton.class);
    activity.rbt_main_general = Utils.findRequiredViewAsType(source, R.id.rbt_main_general, "field 'rbt_main_general'", RadioButton.class);
    activity.rbt_main_setting = Utils.findRequiredViewAsType(source, R.id.rbt_main_setting, "field 'rbt_main_setting'", RadioButton.class);
    activity.rbt_lines = Utils.findRequiredViewAsType(source, R.id.rbt_lines, "field 'rbt_lines'", RadioButton.class);
    activity.view_lines = Utils.findRequiredView(source, R.id.view_lines, "field 'view_lines'");
    activity.view_home = Utils.findRequiredView(source, R.id.view_home, "field 'view_home'");
    activity.view_general = Utils.findRequiredView(source, R.id.view_general, "field 'view_general'");
    activity.view_setting = Utils.findRequiredView(source, R.id.view_setting, "field 'view_setting'");
    activity.viewTag = Utils.findRequiredView(source, R.id.viewTag, "field 'viewTag'");
    activity.iv_new_update = Utils.findRequiredViewAsType(source, R.id.iv_new_update, "field 'iv_new_update'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_lines, "method 'onViewClicked'");
    linesTabView = view;
    // The debouncing listener ignores clicks that arrive right after a handled one, so a quick
    // double tap switches tabs once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_main_general, "method 'onViewClicked'");
    generalTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_main_home, "method 'onViewClicked'");
    homeTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_main_setting, "method 'onViewClicked'");
    settingTabView = view;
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
    // A second call finds activity null and throws, so unbinding happens at most once per binding.
    MainActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.rbt_main_home = null;
    activity.rbt_main_general = null;
    activity.rbt_main_setting = null;
    activity.rbt_lines = null;
    activity.view_lines = null;
    activity.view_home = null;
    activity.view_general = null;
    activity.view_setting = null;
    activity.viewTag = null;
    activity.iv_new_update = null;

    // Detaching the listeners drops their references to the activity, so the tab views no longer
    // keep it reachable.
    linesTabView.setOnClickListener(null);
    linesTabView = null;
    generalTabView.setOnClickListener(null);
    generalTabView = null;
    homeTabView.setOnClickListener(null);
    homeTabView = null;
    settingTabView.setOnClickListener(null);
    settingTabView = null;
  }
}
