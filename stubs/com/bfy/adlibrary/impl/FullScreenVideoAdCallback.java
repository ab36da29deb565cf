// Stand-in for the ad library (not available): full-screen video callback
// (com.bfy.adlibrary.impl.FullScreenVideoAdCallback).
package com.bfy.adlibrary.impl;

public interface FullScreenVideoAdCallback {
    void error(boolean b, String message, int code);

    void OnClose();

    void onRewardSuccessShow();
}
