/*
 * Reports whether ads should show by asking the BFYMethod library for its ad state.
 */
package support.app.common.base.util;

import com.raldator.zh.bafenyilib.BFYMethod;

public class AdConfig {

    public static boolean isAdEnabled() {
        return BFYMethod.isShowAdState();
    }
}
