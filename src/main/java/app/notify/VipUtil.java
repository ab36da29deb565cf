package app.notify;

import com.raldator.zh.bafenyilib.util.PreferenceUtil;

public class VipUtil {

    /**
     * VIP is the stored boolean "isPro", written when a purchase succeeds.
     */
    public static boolean isVip() {
        return PreferenceUtil.getBoolean("isPro", false);
    }
}
