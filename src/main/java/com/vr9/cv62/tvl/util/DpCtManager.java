package com.vr9.cv62.tvl.util;

import com.raldator.zh.bafenyilib.util.PreferenceUtil;

import app.notify.VipUtil;

public class DpCtManager {

    public static boolean isVip() {
        return VipUtil.isVip();
    }

    /**
     * The custom-words unlock earned with a reward ad holds for the rest of that day.
     */
    public static boolean isAdWholeIsWatched() {
        return TimeUtil.isToday(PreferenceUtil.getString("freeEndTime", ""));
    }
}
