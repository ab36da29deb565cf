package com.vr9.cv62.tvl.application;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.blankj.utilcode.util.Utils;
import com.raldator.zh.bafenyilib.BFYMethod;
import com.raldator.zh.bafenyilib.config.BFYConfig;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;

import org.greenrobot.eventbus.EventBus;

import app.notify.NotifyHelper;
import app.notify.event.MessageEvent;

public class App extends Application {

    private static App instance;

    /**
     * How the app was opened: 0 normally, 1 from a tapped notification (SplashActivity sets it,
     * MainActivity reads and resets it).
     */
    public static int launchType = 0;
    /**
     * Set by MainActivity when the configured update version is newer than this app.
     */
    public static boolean hasNewVersion = false;

    /**
     * The SDK's ad switch, read once at start.
     */
    public boolean adEnabled;
    /**
     * Whether the user has agreed to the privacy policy (stored as "agreed").
     */
    public boolean agreed;

    /**
     * Activities now started; 0 means the app is in the background.
     */
    private int startedActivities = 0;
    private boolean wentToBackground = false;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Utils.init(this);
        BFYConfig.init(this);
        PreferenceUtil.init(this);
        adEnabled = BFYMethod.isShowAdState();
        agreed = PreferenceUtil.getBoolean("agreed", false);
        NotifyHelper.cacheNotifyList(BFYConfig.getOtherParamsForKey("notifyList", ""));
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                startedActivities++;
                if (startedActivities == 1 && wentToBackground) {
                    wentToBackground = false;
                    EventBus.getDefault().post(new MessageEvent(5));
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                startedActivities--;
                if (startedActivities == 0) {
                    wentToBackground = true;
                    EventBus.getDefault().post(new MessageEvent(6));
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
