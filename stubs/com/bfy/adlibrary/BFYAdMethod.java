// Stand-in for the ad library (not available): com.bfy.adlibrary.BFYAdMethod. There is no ad
// network here: nothing is shown, and each call reports its outcome at once. A reward video
// reports watched; the other formats report closed.
package com.bfy.adlibrary;

import android.app.Activity;
import android.view.ViewGroup;

import com.bfy.adlibrary.impl.FullScreenVideoAdCallback;
import com.bfy.adlibrary.impl.InterstitialCallback;
import com.bfy.adlibrary.impl.RewardVideoAdCallback;
import com.bfy.adlibrary.impl.SplashAdCallback;

public class BFYAdMethod {

    public static void showFullScreenVideoAd(Activity activity, String adServer, String adJson,
                                             FullScreenVideoAdCallback callback) {
        callback.OnClose();
    }

    public static void showInterstitialAd(Activity activity, String adServer, String adJson, boolean option,
                                          InterstitialCallback callback) {
        callback.onInterstitialClose();
    }

    public static void showRewardVideoAd(Activity activity, String adServer, String adJson,
                                         RewardVideoAdCallback callback) {
        callback.onRewarded();
    }

    public static void showSplashAd(Activity activity, ViewGroup container, String adServer, String adJson,
                                    SplashAdCallback callback) {
        callback.onClose();
    }
}
