package lib.common.app.core.util;

import android.app.Activity;
import android.view.ViewGroup;

import com.bfy.adlibrary.BFYAdMethod;
import com.raldator.zh.bafenyilib.config.BFYConfig;

public class AdHelper {

    /**
     * Shows the splash ad in the container through the ad library; the listener hears when it
     * ends or is skipped. The flag is the caller's own argument; the ad library does not take it.
     */
    public static void showSplash(Activity activity, ViewGroup container, boolean flag, SkipListener listener) {
        BFYAdMethod.showSplashAd(activity, container, BFYConfig.getAdServer(), BFYConfig.getOtherParamsForKey("adJson", ""),
                listener::skipNextPager);
    }
}
