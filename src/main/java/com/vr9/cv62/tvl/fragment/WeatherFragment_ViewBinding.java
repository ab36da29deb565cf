/*
 * Binds WeatherFragment's weather field to the R.id.weather view and clears it on unbind.
 * Construction fails if that view is missing or is not a WeatherView. Because target is nulled
 * after the first unbind, a second unbind throws.
 */
package com.vr9.cv62.tvl.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldator.weather.ui.view.WeatherView;
import com.vr9.cv62.tvl.R;

public class WeatherFragment_ViewBinding implements Unbinder {
  public WeatherFragment target;

  @UiThread
  public WeatherFragment_ViewBinding(WeatherFragment target, View source) {
    this.target = target;

    target.weather = Utils.findRequiredViewAsType(source, R.id.weather, "field 'weather'", WeatherView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeatherFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.weather = null;
  }
}
