package support.app.common.base.util;

import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.vr9.cv62.tvl.util.TimeUtil;

import app.notify.VipUtil;

public class AppStatus {

    public static boolean isVip() {
        return VipUtil.isVip();
    }

    /**
     * The punishment unlock earned with a reward ad holds for the rest of that day.
     */
    public static boolean isFreePunishTime() {
        return TimeUtil.isToday(PreferenceUtil.getString("freePunishEndTime", ""));
    }
}
