/*
 * Hosts a WeatherView from fragment_weather, calling c with a fixed string once views are created
 * and a on each resume while the view is bound.
 */
package com.vr9.cv62.tvl.fragment;

import android.os.Bundle;

import butterknife.BindView;

import com.raldator.weather.ui.view.WeatherView;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.base.BaseFragment;

public class WeatherFragment extends BaseFragment {

    @BindView(R.id.weather)
    public WeatherView weather;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_weather;
    }

    @Override
    public void finishCreateView(Bundle state) {
        weather.c("YOUR_WEATHER_API_KEY");
    }


    @Override
    public void onResume() {
        super.onResume();
        // The check skips the call when onResume runs without the view bound.
        if (weather != null) {
            weather.a();
        }
    }
}
