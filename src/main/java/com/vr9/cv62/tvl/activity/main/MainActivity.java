/*
 * Hosts a three-tab screen and runs startup work once the layout is built: a VIP order check, the
 * first tab, handling of how the app was launched, and an event-bus listener. The tabs share one
 * FragmentManager container, R.id.tb, and currentTab is the index of the fragment now shown there.
 * A repeating notification task lives on a shared Handler; event-bus messages start and stop it,
 * and onDestroy cancels it. Back presses use a static flag and a two-second timer to require a
 * second press before the process exits.
 */
package com.vr9.cv62.tvl.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.RadioButton;

import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.raldator.zh.bafenyilib.config.BFYConfig;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.raldator.zh.bafenyipaylib.PayListener;
import com.raldator.zh.bafenyipaylib.PayUtil;
import com.bfy.adlibrary.BFYAdMethod;
import com.bfy.adlibrary.impl.FullScreenVideoAdCallback;
import com.blankj.utilcode.util.ToastUtils;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.UrlActivity;
import com.vr9.cv62.tvl.application.App;
import com.vr9.cv62.tvl.base.BaseActivity;
import com.vr9.cv62.tvl.fragment.GeneralFragment;
import com.vr9.cv62.tvl.fragment.HomeFragment;
import com.vr9.cv62.tvl.fragment.WeatherFragment;

import app.window.util.WindowHelper;
import app.notify.event.MessageEvent;
import app.notify.VipUtil;
import app.notify.NotifyPermissionUtil;
import app.notify.NotifyHelper;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends BaseActivity {

    @BindView(R.id.rbt_main_home)
    RadioButton rbt_main_home;
    @BindView(R.id.rbt_main_general)
    RadioButton rbt_main_general;
    @BindView(R.id.rbt_main_setting)
    RadioButton rbt_main_setting;
    @BindView(R.id.view_one)
    View view_one;
    @BindView(R.id.view_two)
    View view_two;
    @BindView(R.id.view_three)
    View view_three;
    /**
     * The three fragments are created once per activity and kept for its lifetime; their positions
     * in the list (0 home, 1 general, 2 weather) are the tab indices used by switchFragment and
     * currentTab.
     */
    private final HomeFragment homeFragment = new HomeFragment();
    private final GeneralFragment generalFragment = new GeneralFragment();
    private final WeatherFragment weatherFragment = new WeatherFragment();
    private ArrayList<Fragment> fragments;
    private FragmentManager fragmentManager;
    /**
     * Starts at 1, so the general tab is the one shown first; initFragments reads this value
     * before any click can change it.
     */
    private int currentTab = 1;
    private boolean notificationChecked = false;
    /**
     * Static, so the flag belongs to the class rather than one activity instance; a Timer thread
     * resets it to false.
     */
    private static boolean exitPending = false;
    private Handler handler = new Handler();
    /**
     * Reposts itself every 40000 ms after each run, so one post keeps it repeating until
     * removeCallbacks is called on the same handler.
     */
    private Runnable notifyRunnable = new Runnable() {
        @Override
        public void run() {
            Log.e("hhc", "发送通知");
            NotifyHelper.tryWakeupPush(MainActivity.this);
            handler.postDelayed(notifyRunnable,40000);
        }
    };

    @Override
    public int getLayout() {
        return R.layout.activity_main;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        WindowHelper.setTranslucentStatus(getWindow());
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setSwipeBackEnable(false);
        PreferenceUtil.put("isFirstOpen", false);
        PreferenceUtil.put("isCustom", false);
        // Order matters: the fragments must be created before handleLaunchIntent or the event bus
        // can use them, and refreshHome needs homeFragment, which exists from construction.
        checkVipOrder();
        initFragments();
        handleLaunchIntent();
        initEventBus();
    }

    @Override
    public void initAnylayerShow() {
        super.initAnylayerShow();
        // Deferred 300 ms; checkNotificationPermission guards itself, so repeated calls of this
        // method request permission at most once per activity instance.
        new Handler().postDelayed(this::checkNotificationPermission, 300);
        // 检查更新
        int updateVersion = Integer.parseInt(BFYConfig.getUpdateVersion());
        int appVersionCode = Integer.parseInt(BFYConfig.getAppVersionCode());
        if (updateVersion > appVersionCode) {
            markUpdateAvailable();
        } else {
            App.hasNewVersion = false;
        }
    }

    private void checkVipOrder() {
        // The price comes from the "money" config key and falls back to "6"; only a successful
        // result is handled, by refreshing the home fragment.
        PayUtil.checkOrderForHome(App.getInstance(), this, "YOUR_PAY_APP_ID", "YOUR_PAY_APP_SECRET", getProductId(), getProductTitle(), BFYConfig.getOtherParamsForKey("money", "6"), true, new PayListener.GetPayResult() {
            @Override
            public void onSuccess() {
                refreshHome();
            }
        });
    }

    private void initFragments() {
        fragments = createFragmentList();
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace adds the general fragment (index 1) to the container, so a later switch back to
        // tab 1 finds it already added and only shows it.
        transaction.replace(R.id.tb,fragments.get(currentTab));
        transaction.commit();
        updateTabs(false, true, false);
    }

    private void handleLaunchIntent() {
        int launchType = App.launchType;
        // Type 0 is an ordinary launch and shows a full-screen ad; type 1 opens the URL saved
        // under "notifyUrl". Other values do nothing.
        if (launchType == 0) {
            Log.e("hhc", "用户正常启动进入");
            showFullScreenAd();
        } else if (launchType == 1) {
            Log.e("hhc", "用户点击通知进入");
            openUrl(PreferenceUtil.getString("notifyUrl", ""));
        }
        // Reset so that the next time this activity is created it is treated as an ordinary launch
        // unless launchType is set again.
        App.launchType = 0;
    }

    private ArrayList<Fragment> createFragmentList() {
        ArrayList<Fragment> list = new ArrayList<>();
        list.add(homeFragment);
        list.add(generalFragment);
        list.add(weatherFragment);
        return list;
    }

    private void initEventBus() {
        createEventBus(new OnEventBusListener() {
            @Override
            public void onMessageEvent(MessageEvent event) {
                // Type 5 only stops the repeating notification; type 6 restarts it with a
                // 10-second first delay, but only for non-VIP users. Removing callbacks first
                // keeps a single pending post, so repeated type 6 events don't stack timers.
                if (event.getType() == 5) {
                    if (handler != null) {
                        handler.removeCallbacks(notifyRunnable);
                    }
                } else if (event.getType() == 6) {
                    if (handler != null) {
                        handler.removeCallbacks(notifyRunnable);
                        if (!VipUtil.isVip()) {
                            handler.postDelayed(notifyRunnable, 10000);
                        }
                    }
                }
            }
        });
    }

    private void checkNotificationPermission() {
        // Set before any check, so a later call returns at once even when the first call returned
        // early.
        if (notificationChecked) return;
        notificationChecked = true;
        if (!PreferenceUtil.getBoolean("allowNotify", true)) return;
        if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            // The preference is cleared before asking, so the request is made at most once across
            // launches, whatever the user chooses.
            PreferenceUtil.put("allowNotify", false);
            NotifyPermissionUtil.request(this);
        }
    }

    private void markUpdateAvailable() {
        App.hasNewVersion = true;
    }

    private void showFullScreenAd() {
        // VIP users never see the ad; the callback ignores errors, close and reward events.
        if (!VipUtil.isVip()) {
            BFYAdMethod.showFullScreenVideoAd(this, BFYConfig.getAdServer(), BFYConfig.getOtherParamsForKey("adJson", ""), new FullScreenVideoAdCallback() {
                @Override
                public void error(boolean b, String message, int code) {
                }
                @Override
                public void OnClose() {
                }

                @Override
                public void onRewardSuccessShow() {
                }
            });
        }
    }

    /**
     * Each branch switches fragments, then updates the tab visuals; switchFragment already sets
     * currentTab, so the assignment after it repeats the same value.
     */
    @OnClick({R.id.rl_main_general, R.id.rl_main_home, R.id.rl_main_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_main_general:
                switchFragment(1);
                updateTabs(false, true, false);
                currentTab = 1;
                break;
            case R.id.rl_main_home:
                switchFragment(0);
                updateTabs(true, false, false);
                currentTab = 0;
                break;
            case R.id.rl_main_setting:
                switchFragment(2);
                updateTabs(false, false, true);
                currentTab = 2;
                break;
        }
    }

    private static String getProductId() {
        return "undercover_party_vip";
    }

    private static String getProductTitle() {
        return "谁是卧底聚会玩_VIP";
    }

    private void refreshHome() {
        if (homeFragment != null) {
            homeFragment.onPaySuccess();
        }
    }

    private void openUrl(String url) {
        // An empty URL starts nothing; otherwise the URL is stored under "myUrl" and UrlActivity
        // is started with an Intent that carries no extras.
        if (isFinishing()) return;
        if (!url.equals("")) {
            PreferenceUtil.put("myUrl", url);
            startActivity(new Intent(this, UrlActivity.class));
        }
    }

    @Override
    public void onBackPressed() {
        // The first press shows a toast and opens a 2000 ms window; a second press inside it
        // finishes the activity and ends the process with System.exit.
        if (!exitPending) {
            ToastUtils.showShort("再按一次退出");
            exitPending = true;
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    exitPending = false;
                }
            }, 2000);
        } else {
            finish();
            System.exit(0);
        }
    }

    /**
     * Exactly one argument is expected to be true: its radio button is checked and its indicator
     * view made visible, while the others are unchecked and made invisible (they keep their layout
     * space).
     */
    private void updateTabs(boolean home, boolean general, boolean setting) {
        rbt_main_home.setChecked(home);
        rbt_main_general.setChecked(general);
        rbt_main_setting.setChecked(setting);
        view_one.setVisibility(home ? View.VISIBLE : View.INVISIBLE);
        view_two.setVisibility(general ? View.VISIBLE : View.INVISIBLE);
        view_three.setVisibility(setting ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Hides the fragment at currentTab and either shows the target or adds it to the container on
     * first use, so each fragment keeps its state between switches; selecting the current tab
     * hides and shows the same fragment.
     */
    private void switchFragment(int index) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment target = fragments.get(index);
        if (target.isAdded()) {
            transaction.hide(fragments.get(currentTab)).show(target);
        } else {
            transaction.hide(fragments.get(currentTab)).add(R.id.tb,target);
        }
        // commitAllowingStateLoss lets the switch go through even after the activity state has
        // been saved, at the cost of that change being lost if the state is restored.
        transaction.commitAllowingStateLoss();
        currentTab = index;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes any pending post of the notification task so it doesn't keep firing after the
        // activity is destroyed.
        if (handler != null) {
            handler.removeCallbacks(notifyRunnable);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("xxxx", "onResume: ");
        // Forwards the resume to both fragments every time the activity resumes, whichever tab is
        // showing.
        if (weatherFragment != null) {
            weatherFragment.onResume();
        }
        if (homeFragment != null) {
            homeFragment.onActivityResume();
        }
    }
}
