/*
 * Robolectric tests of the main screen's background reminder and of the notification permission
 * prompt. setUp resets the launch type, clears the SPUtils store, drops the static EventBus
 * instance and keeps the shadow notification manager, so each test starts from a clean slate.
 */
package com.vr9.cv62.tvl.activity.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import com.blankj.utilcode.util.SPUtils;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.vr9.cv62.tvl.application.App;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private ShadowNotificationManager nm;

    @Before
    public void setUp() {
        // 0 is the ordinary launch. MainScreenTest uses 1 for a launch from a notification.
        App.launchType = 0;
        // The default SPUtils store is emptied so that values written by earlier tests do not
        // carry over.
        SPUtils.getInstance().clear();
        // MainActivities of earlier tests stay registered with the static default bus.
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        nm = shadowOf((NotificationManager) App.getInstance().getSystemService(Context.NOTIFICATION_SERVICE));
    }

    /**
     * Unlike the millisecond helpers in the game tests, this helper advances the main looper in
     * seconds.
     */
    private static void idle(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void backgroundRunsReminderLoopAndReturnStopsIt() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        idle(1);
        main.pause().stop();   // 6: loop starts in 10 s
        main.restart().resume(); // 5: loop stopped
        // After the return, a full minute posts nothing.
        idle(60);
        assertTrue(nm.getAllNotifications().isEmpty());

        main.pause().stop();
        // Going back to the background restarts the 10 s delay: nothing is posted at 9 s, and
        // exactly one reminder is posted at 10 s.
        idle(9);
        assertTrue(nm.getAllNotifications().isEmpty());
        idle(1);
        List<Notification> posted = nm.getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("聚会玩什么？", posted.get(0).extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    public void asksForNotificationPermissionOnce() {
        // With notifications disabled, the first launch stores allowNotify as false and requests
        // POST_NOTIFICATIONS.
        nm.setNotificationsEnabled(false);
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(1);
        assertFalse(PreferenceUtil.getBoolean("allowNotify", true));
        assertArrayEquals(new String[]{Manifest.permission.POST_NOTIFICATIONS},
                shadowOf(first).getLastRequestedPermission().requestedPermissions);

        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(1);
        // The second launch reads the stored flag and does not ask again.
        assertNull(shadowOf(second).getLastRequestedPermission());
    }
}
