package app.game.notify;

import android.app.Activity;
import android.content.Context;

import com.vr9.cv62.tvl.util.RewardAdCallback;
import com.vr9.cv62.tvl.util.RewardAdUtil;

public class AdUtil {

    public interface RewardCallback {
        /**
         * The reward video was watched.
         */
        void success();
    }

    /**
     * Shows a reward video (RewardAdUtil); only a watched video is reported. The context must be
     * an Activity.
     */
    public static void showRewardVideo(Context context, RewardCallback callback) {
        RewardAdUtil.showRewardAd((Activity) context, "", false, new RewardAdCallback() {
            @Override
            public void onRewarded() {
                callback.success();
            }

            @Override
            public void onNotRewarded() {
            }
        });
    }
}
