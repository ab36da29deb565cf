package com.vr9.cv62.tvl.base;

import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.raldator.zh.bafenyilib.base.BFYBaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.notify.event.MessageEvent;

/**
 * Base of the app's screens: binds the views with ButterKnife before initView, and offers the
 * shared helpers (status bar spacer, click wiring, fast-click gate, press scaling, EventBus).
 */
public abstract class BaseActivity extends BFYBaseActivity {

    private static final long FAST_CLICK_INTERVAL = 500;
    private static long lastClickTime = 0;

    private OnEventBusListener eventBusListener;
    private boolean swipeBackEnable = true;

    public abstract int getLayout();

    public abstract void initView(Bundle savedInstanceState);

    @Override
    public int getBaseLayout() {
        return getLayout();
    }

    @Override
    public void initBaseView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        initView(savedInstanceState);
    }

    @Override
    public void initAnylayerShow() {
    }

    /**
     * Makes the view as tall as the status bar, so content below it starts under the bar.
     */
    public void setStatusHeight(View view) {
        applyStatusHeight(this, view);
    }

    static void applyStatusHeight(Context context, View view) {
        int height = 0;
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resId > 0) {
            height = context.getResources().getDimensionPixelSize(resId);
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = height;
        view.setLayoutParams(params);
    }

    public void addClick(int[] ids, ClickListener listener) {
        for (int id : ids) {
            findViewById(id).setOnClickListener(listener::onClick);
        }
    }

    /**
     * True when called again within 500 ms of the last call that returned false. Shared by every
     * screen.
     */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < FAST_CLICK_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    /**
     * Shrinks the view a little while it is pressed. The touch is not consumed, so clicks still
     * arrive.
     */
    public void addScaleTouch(View view) {
        view.setOnTouchListener((v, event) -> {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    v.animate().scaleX(0.9f).scaleY(0.9f).setDuration(100).start();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    v.animate().scaleX(1f).scaleY(1f).setDuration(100).start();
                    break;
            }
            return false;
        });
    }

    /**
     * This build has no swipe-back gesture; the setting is only kept.
     */
    public void setSwipeBackEnable(boolean enable) {
        swipeBackEnable = enable;
    }

    /**
     * Registers this screen with the default EventBus; each MessageEvent goes to the listener on
     * the main thread. Unregistered in onDestroy.
     */
    public void createEventBus(OnEventBusListener listener) {
        eventBusListener = listener;
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (eventBusListener != null) {
            eventBusListener.onMessageEvent(event);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public interface ClickListener {
        void onClick(View view);
    }

    public interface OnEventBusListener {
        void onMessageEvent(MessageEvent event);
    }
}
