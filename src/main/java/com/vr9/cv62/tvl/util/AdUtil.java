/*
 * Asks the SDK for its ad switch on every call.
 */
package com.vr9.cv62.tvl.util;

import com.raldator.zh.bafenyilib.BFYMethod;

public class AdUtil {

    public static boolean isShowAd() {
        return BFYMethod.isShowAdState();
    }
}
