// Stand-in for the maker's billing library (not available): its result listener
// (com.raldator.zh.bafenyipaylib.PayListener).
package com.raldator.zh.bafenyipaylib;

public interface PayListener {

    interface GetPayResult {
        void onSuccess();
    }
}
