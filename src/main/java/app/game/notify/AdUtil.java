package app.game.notify;

import android.app.Activity;
import android.content.Context;

import com.bfy.adlibrary.BFYAdMethod;
import com.bfy.adlibrary.impl.RewardVideoAdCallback;
import com.raldator.zh.bafenyilib.config.BFYConfig;

public class AdUtil {

    public interface RewardCallback {
        /**
         * The reward video was watched.
         */
        void success();
    }

    /**
     * Shows a reward video through the ad library; only a watched video is reported. The context
     * must be an Activity.
     */
    public static void showRewardVideo(Context context, RewardCallback callback) {
        BFYAdMethod.showRewardVideoAd((Activity) context, BFYConfig.getAdServer(), BFYConfig.getOtherParamsForKey("adJson", ""),
                new RewardVideoAdCallback() {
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
