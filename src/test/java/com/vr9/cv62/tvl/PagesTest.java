/*
 * Opens each simple page and checks that its back button finishes it. It also checks what the web
 * pages load: UrlActivity loads the myUrl preference, and BrowserUrlActivity loads the url extra
 * of its intent.
 */
package com.vr9.cv62.tvl;

import static com.vr9.cv62.tvl.ScreenTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.vr9.cv62.tvl.activity.ExampleActivity;
import com.vr9.cv62.tvl.activity.NutritionActivity;
import com.vr9.cv62.tvl.activity.news.NewsActivity;
import com.vr9.cv62.tvl.activity.set.GameHelpActivity;
import com.vr9.cv62.tvl.push.activity.BrowserUrlActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PagesTest {

    @Test
    public void pagesOpenAndBackClosesThem() {
        for (Class<? extends Activity> page : Arrays.asList(ExampleActivity.class, NewsActivity.class,
                NutritionActivity.class, GameHelpActivity.class, PrecautionsActivity.class, ContactUsActivity.class)) {
            Activity a = Robolectric.buildActivity(page).setup().get();
            // click clears the base activity's last-click time first, so clicks in quick
            // succession are not dropped by the fast-click gate.
            click(a, R.id.iv_back);
            assertTrue(page.getName(), a.isFinishing());
        }
    }

    private static String loaded(Activity a) {
        // Reads, through the WebView's shadow, the last URL the page passed to its web_view.
        return shadowOf((WebView) a.findViewById(R.id.web_view)).getLastLoadedUrl();
    }

    @Test
    public void webPagesShowTheirAddress() {
        // The address is stored before the activity starts, since UrlActivity takes it from this
        // preference.
        PreferenceUtil.put("myUrl", "https://example.com/stored");
        assertEquals("https://example.com/stored", loaded(Robolectric.buildActivity(UrlActivity.class).setup().get()));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrowserUrlActivity.class)
                .putExtra("url", "https://example.com/extra");
        assertEquals("https://example.com/extra",
                loaded(Robolectric.buildActivity(BrowserUrlActivity.class, intent).setup().get()));
    }
}
