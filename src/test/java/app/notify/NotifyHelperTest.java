/*
 * Exercises NotifyHelper against Robolectric's notification manager: what a tapped notification
 * opens, the push throttle, cycling the cached list, the layout and icon chosen by type, and
 * keeping the cache when a new list is bad. SPUtils storage is cleared before each test, and
 * notifications are read back under id 10284.
 */
package app.notify;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.SplashActivity;
import com.vr9.cv62.tvl.application.App;
import com.vr9.cv62.tvl.bean.NotifyContentData;
import com.vr9.cv62.tvl.bean.NotifyContentDataBean;
import com.vr9.cv62.tvl.push.activity.BrowserUrlActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NotifyHelperTest {

    private final Context ctx = App.getInstance();
    private final NotificationManager nm = ctx.getSystemService(NotificationManager.class);
    private final SPUtils sp = SPUtils.getInstance();

    @Before
    public void setUp() {
        sp.clear();
    }

    /**
     * Builds an item from lenient JSON with single-quoted values, so url, go and type must not
     * contain a quote. Title and content are fixed.
     */
    private static NotifyContentData item(String url, String go, String type) {
        return new Gson().fromJson("{url:'" + url + "',go:'" + go + "',title:'t',content:'c',type:'"
                + type + "'}", NotifyContentData.class);
    }

    private Notification posted() {
        return shadowOf(nm).getNotification(10284);
    }

    private Intent tap(String url, String go) {
        NotifyHelper.sendNotification(ctx, item(url, go, "1"));
        return shadowOf(posted().contentIntent).getSavedIntent();
    }

    /**
     * Cancels everything first, so posted() is non-null only if this tryWakeupPush call posted.
     */
    private boolean push() {
        nm.cancelAll();
        NotifyHelper.tryWakeupPush(ctx);
        return posted() != null;
    }

    @Test
    public void tapOpensSplashOrBrowser() {
        String splash = SplashActivity.class.getName();
        // An empty url opens the splash screen even with go weChat, and go appBrowser opens the
        // splash even with a url. Only a url with another go opens the browser screen, with the
        // url as its extra.
        assertEquals(splash, tap("", "weChat").getComponent().getClassName());
        assertEquals(splash, tap("https://a", "appBrowser").getComponent().getClassName());
        Intent browser = tap("https://b", "weChat");
        assertEquals(BrowserUrlActivity.class.getName(), browser.getComponent().getClassName());
        assertEquals("https://b", browser.getStringExtra("url"));
    }

    @Test
    public void dailyCapAndTenMinuteGap() {
        long now = System.currentTimeMillis();
        assertTrue(push());
        // A push right after another is refused, and so is one 9 minutes later. A gap of 10
        // minutes plus 1 ms is allowed.
        assertFalse(push());
        sp.put("lastPushTime", now - 9 * 60_000L);
        assertFalse(push());
        sp.put("lastPushTime", now - 10 * 60_000L - 1);
        assertTrue(push());
        // The day's count sits under the formatted day key. At 4, one more push passes and the
        // next is refused. lastPushTime is reset to 0 so only this cap decides.
        sp.put(TimeUtils.formatDay(now), 4);
        sp.put("lastPushTime", 0L);
        assertTrue(push());
        sp.put("lastPushTime", 0L);
        assertFalse(push());
    }

    @Test
    public void cyclesThroughCachedList() {
        sp.put("notifyPos", 5);
        NotifyHelper.showNextNotify(ctx);
        assertEquals("猜词游戏等你来", posted().extras.getString(Notification.EXTRA_TITLE));
        NotifyHelper.showNextNotify(ctx);
        assertEquals("聚会玩什么？", posted().extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    public void typePicksLayoutAndIcon() {
        int plain = R.layout.customer_notitfication_layout, big = R.layout.customer_notitfication_layout2,
                small = R.layout.customer_notitfication_layout2_small;
        // Each pair is a type and its expected layout: 111 and 115 use the big one, 121 and 124
        // the small one, and 110, 116 and 125 the plain one.
        int[][] layouts = {{110, plain}, {111, big}, {115, big}, {116, plain}, {121, small}, {124, small}, {125, plain}};
        for (int[] c : layouts) {
            NotifyHelper.sendNotification(ctx, item("", "", "" + c[0]));
            assertEquals("type " + c[0], c[1], posted().contentView.getLayoutId());
        }
        // Each pair is a type and its expected icon. Types 116 and 0 fall back to the type-19
        // icon.
        int[][] icons = {{1, R.mipmap.icon_notify_1}, {18, R.mipmap.icon_notify_18}, {19, R.mipmap.icon_notify_19},
                {111, R.mipmap.icon_notify_111}, {115, R.mipmap.icon_notify_115}, {116, R.mipmap.icon_notify_19},
                {121, R.mipmap.icon_notify_121}, {124, R.mipmap.icon_notify_124}, {0, R.mipmap.icon_notify_19}};
        for (int[] c : icons) {
            assertEquals("type " + c[0], c[1], NotifyHelper.iconForType(c[0]));
        }
    }

    @Test
    public void badListKeepsCache() {
        NotifyContentDataBean cached = NotifyContentDataBean.getInstance();
        // An empty string, non-JSON text and an empty item list each leave the same cached
        // instance. Only a list with an item replaces it.
        for (String bad : new String[]{"", "not json", "{\"item\":[]}"}) {
            NotifyHelper.cacheNotifyList(bad);
            assertSame(bad, cached, NotifyContentDataBean.getInstance());
        }
        NotifyHelper.cacheNotifyList("{\"item\":[{\"title\":\"x\",\"type\":\"1\"}]}");
        assertEquals("x", NotifyContentDataBean.getInstance().getNotifyContentDataList().get(0).getTitle());
    }
}
