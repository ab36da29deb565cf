/*
 * Binds the views of SettingFragment's layout: the constructor looks up each required view, casts
 * the typed ones into the fragment's fields, and wires eight clickable views to onViewClicked
 * through debouncing listeners. Those eight views are also kept here so unbind can detach their
 * listeners after clearing the fragment's fields.
 */
package com.vr9.cv62.tvl.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vr9.cv62.tvl.R;

public class SettingFragment_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the fragment's fields. Unbind sets it to null to mark the bindings as
   * cleared.
   */
  public SettingFragment target;

  /**
   * Each of the eight fields below keeps one clicked view so unbind can remove its listener.
   */
  public View viewBuyVip;

  public View viewAboutBack;

  public View viewGameHelp;

  public View viewSettingScore;

  public View viewSettingInvited;

  public View viewAboutUpdate;

  public View viewTestGoogle;

  public View viewAboutNotice;

  @UiThread
  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;

    View view;
    // Typed lookups also check the view's class, so a view of a different type fails here rather
    // than at first use.
    target.tv_about_version = Utils.findRequiredViewAsType(source, R.id.tv_about_version, "field 'tv_about_version'", TextView.class);
    target.tv_about_title_en = Utils.findRequiredViewAsType(source, R.id.tv_about_title_en, "field 'tv_about_title_en'", TextView.class);
    target.viewTag = Utils.findRequiredView(source, R.id.viewTag, "field 'viewTag'");
    target.iv_screen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'iv_screen'", ImageView.class);
    target.iv_new_update = Utils.findRequiredViewAsType(source, R.id.iv_new_update, "field 'iv_new_update'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // rl_buy_vip is bound twice, as the rlBuyVip field and as a click source, so one lookup feeds
    // both.
    view = Utils.findRequiredView(source, R.id.rl_buy_vip, "field 'rlBuyVip' and method 'onViewClicked'");
    target.rlBuyVip = Utils.castView(view, R.id.rl_buy_vip, "field 'rlBuyVip'", RelativeLayout.class);
    viewBuyVip = view;
    // The debouncing listener filters rapid repeat clicks before onViewClicked gets them, which
    // also runs its own isFastClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // cl_about is bound only as a field. Its click listener is set in
    // SettingFragment.finishCreateView.
    target.cl_about = Utils.findRequiredViewAsType(source, R.id.cl_about, "field 'cl_about'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_about_back, "method 'onViewClicked'");
    viewAboutBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_game_help, "method 'onViewClicked'");
    viewGameHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting_score, "method 'onViewClicked'");
    viewSettingScore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting_invited, "method 'onViewClicked'");
    viewSettingInvited = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about_update, "method 'onViewClicked'");
    viewAboutUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_test_google, "method 'onViewClicked'");
    viewTestGoogle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about_notice, "method 'onViewClicked'");
    viewAboutNotice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingFragment target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eight view fields on the fragment are cleared, so they are null after unbinding.
    target.tv_about_version = null;
    target.tv_about_title_en = null;
    target.viewTag = null;
    target.iv_screen = null;
    target.iv_new_update = null;
    target.tvPrice = null;
    target.rlBuyVip = null;
    target.cl_about = null;

    // Removing each listener stops the detached views from still calling into the fragment.
    viewBuyVip.setOnClickListener(null);
    viewBuyVip = null;
    viewAboutBack.setOnClickListener(null);
    viewAboutBack = null;
    viewGameHelp.setOnClickListener(null);
    viewGameHelp = null;
    viewSettingScore.setOnClickListener(null);
    viewSettingScore = null;
    viewSettingInvited.setOnClickListener(null);
    viewSettingInvited = null;
    viewAboutUpdate.setOnClickListener(null);
    viewAboutUpdate = null;
    viewTestGoogle.setOnClickListener(null);
    viewTestGoogle = null;
    viewAboutNotice.setOnClickListener(null);
    viewAboutNotice = null;
  }
}
