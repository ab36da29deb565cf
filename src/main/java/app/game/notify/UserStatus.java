package app.game.notify;

import com.raldator.zh.bafenyilib.BFYMethod;

import app.notify.VipUtil;

public class UserStatus {

    /**
     * No ads for VIP users, nor when the ad switch is off.
     */
    public static boolean isAdFree() {
        return VipUtil.isVip() || !BFYMethod.isShowAdState();
    }
}
