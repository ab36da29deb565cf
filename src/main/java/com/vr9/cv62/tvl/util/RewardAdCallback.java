package com.vr9.cv62.tvl.util;

public interface RewardAdCallback {
    /**
     * The reward video was watched.
     */
    void onRewarded();

    /**
     * The reward video failed or was closed early.
     */
    void onNotRewarded();
}
