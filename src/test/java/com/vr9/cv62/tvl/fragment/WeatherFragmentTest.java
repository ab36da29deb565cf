/*
 * Checks under Robolectric that, after clicking rl_main_setting in MainActivity, the weather view
 * has received its service key and one refresh, and that it refreshes again after the activity
 * pauses and resumes.
 */
package com.vr9.cv62.tvl.fragment;

import static com.vr9.cv62.tvl.ScreenTestSupport.*;
import static org.junit.Assert.*;

import com.raldator.weather.ui.view.WeatherView;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.activity.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class WeatherFragmentTest {

    @Test
    public void weatherViewGetsTheKeyAndRefreshesOnResume() {
        reset();
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        click(c.get(), R.id.rl_main_setting);
        WeatherView weather = c.get().findViewById(R.id.weather);
        // The stub sets key only in c(), so this shows that c() was called with the placeholder
        // key.
        assertEquals("YOUR_WEATHER_API_KEY", ReflectionHelpers.getField(weather, "key"));
        String shown = weather.getText().toString();
        // Only the stub's a() writes this text and the constructor does not, so at least one
        // refresh has run.
        assertTrue(shown.contains("已刷新"));
        c.pause().resume();
        // Each a() call raises the count shown in the text, so the text changes if resume
        // triggered another refresh.
        assertNotEquals(shown, weather.getText().toString());
    }
}
