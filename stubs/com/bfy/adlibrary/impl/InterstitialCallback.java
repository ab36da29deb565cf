// Stand-in for the ad library (not available): interstitial callback
// (com.bfy.adlibrary.impl.InterstitialCallback).
package com.bfy.adlibrary.impl;

public interface InterstitialCallback {
    void onInterstitialSuccess();

    void onInterstitialClose();

    void onInterstitialError(int code, String message);
}
