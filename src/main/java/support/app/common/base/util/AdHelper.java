/*
 * Adapts the reward-video utility to AdCallback. showRewardVideo passes the activity, tag and flag
 * straight to RewardAdUtil, then maps the rewarded outcome to onAdRewarded and the not-rewarded
 * outcome to onAdFailed.
 */
package support.app.common.base.util;

import android.app.Activity;

import com.vr9.cv62.tvl.util.RewardAdCallback;
import com.vr9.cv62.tvl.util.RewardAdUtil;

public class AdHelper {

    /**
     * Shows a reward video (RewardAdUtil) and reports the outcome.
     */
    public static void showRewardVideo(Activity activity, String tag, boolean flag, AdCallback callback) {
        RewardAdUtil.showRewardAd(activity, tag, flag, new RewardAdCallback() {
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
