// Stand-in for the ad library (not available): reward video callback
// (com.bfy.adlibrary.impl.RewardVideoAdCallback).
package com.bfy.adlibrary.impl;

public interface RewardVideoAdCallback {
    /**
     * The video was watched to the end.
     */
    void onRewarded();

    /**
     * The video failed or was closed early.
     */
    void onNotRewarded();
}
