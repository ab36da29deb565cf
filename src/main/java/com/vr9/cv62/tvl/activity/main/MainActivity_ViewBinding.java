/*
 * Connects MainActivity to its layout: the constructor fills the activity's radio-button and
 * indicator fields and routes clicks on the three tab rows to onViewClicked, and unbind clears
 * them. The row views are kept in fields so unbind can remove their listeners.
 */
package com.vr9.cv62.tvl.activity.main;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vr9.cv62.tvl.R;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    private View viewGeneral;
    private View viewHome;
    private View viewSetting;

    @UiThread
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView and findRequiredViewAsType throw if an id is missing from the layout or
        // has the wrong type, so a layout change that drops any of these ids fails at bind time
        // rather than later.
        target.rbt_main_home = Utils.findRequiredViewAsType(source, R.id.rbt_main_home, "field 'rbt_main_home'", RadioButton.class);
        target.rbt_main_general = Utils.findRequiredViewAsType(source, R.id.rbt_main_general, "field 'rbt_main_general'", RadioButton.class);
        target.rbt_main_setting = Utils.findRequiredViewAsType(source, R.id.rbt_main_setting, "field 'rbt_main_setting'", RadioButton.class);
        target.view_one = Utils.findRequiredView(source, R.id.view_one, "field 'view_one'");
        target.view_two = Utils.findRequiredView(source, R.id.view_two, "field 'view_two'");
        target.view_three = Utils.findRequiredView(source, R.id.view_three, "field 'view_three'");
        view = Utils.findRequiredView(source, R.id.rl_main_general, "method 'onViewClicked'");
        viewGeneral = view;
        // All three rows share onViewClicked, which branches on the view id;
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
        // handled, so a rapid double tap can't switch tabs twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_main_home, "method 'onViewClicked'");
        viewHome = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_main_setting, "method 'onViewClicked'");
        viewSetting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        // A second unbind throws, because target was set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rbt_main_home = null;
        target.rbt_main_general = null;
        target.rbt_main_setting = null;
        target.view_one = null;
        target.view_two = null;
        target.view_three = null;

        // Listeners are removed before the view references are dropped so the rows no longer hold
        // callbacks into the activity after unbinding.
        viewGeneral.setOnClickListener(null);
        viewGeneral = null;
        viewHome.setOnClickListener(null);
        viewHome = null;
        viewSetting.setOnClickListener(null);
        viewSetting = null;
    }
}
