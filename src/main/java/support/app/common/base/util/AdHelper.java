package support.app.common.base.util;

import android.app.Activity;

import com.bfy.adlibrary.BFYAdMethod;
import com.bfy.adlibrary.impl.RewardVideoAdCallback;
import com.raldator.zh.bafenyilib.config.BFYConfig;

public class AdHelper {

    /**
     * Shows a reward video through the ad library and reports the outcome. The tag and flag are
     * the callers' own arguments; the ad library takes none of them.
     */
    public static void showRewardVideo(Activity activity, String tag, boolean flag, AdCallback callback) {
        BFYAdMethod.showRewardVideoAd(activity, BFYConfig.getAdServer(), BFYConfig.getOtherParamsForKey("adJson", ""),
                new RewardVideoAdCallback() {
                    @Override
                    public void onRewarded() {
                        callback.onAdRewarded();
                    }

                    @Override
                    public void onNotRewarded() {
                        callback.onAdFailed();
                    }
                });
    }
}
