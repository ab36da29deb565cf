// Stand-in for the weather library's view (com.raldator.weather:ui_style_1, not available): no
// weather service is connected, so it only says so and counts its refreshes.
package com.raldator.weather.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class WeatherView extends TextView {

    private String key;
    private int refreshCount;

    public WeatherView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setText("未连接天气服务");
    }

    /**
     * Keeps the service key.
     */
    public void c(String key) {
        this.key = key;
    }

    /**
     * Refreshes the shown text.
     */
    public void a() {
        refreshCount++;
        String time = new SimpleDateFormat("HH:mm:ss", Locale.CHINA).format(new Date());
        setText("未连接天气服务\n已刷新 " + refreshCount + " 次（" + time + "）");
    }
}
