// Stand-in for the ad library (not available): splash ad callback
// (com.bfy.adlibrary.impl.SplashAdCallback).
package com.bfy.adlibrary.impl;

public interface SplashAdCallback {
    /**
     * The splash ad ended or was skipped.
     */
    void onClose();
}
