// Stand-in for the maker's billing library (not available): order check and payment
// (com.raldator.zh.bafenyipaylib.PayUtil). There is no billing service here, so it answers
// unpaid: onSuccess is never called, unless a test's own call has set setPaidForTest(true).
package com.raldator.zh.bafenyipaylib;

import android.app.Activity;
import android.app.Application;

import androidx.appcompat.app.AppCompatActivity;

public class PayUtil {

    private static boolean paidForTest = false;

    /**
     * For tests only: true makes the order check and the payment report success.
     */
    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    /**
     * Looks for a paid order of the product. Unpaid: nothing is called back.
     */
    public static void checkOrderForHome(Application application, Activity activity, String appId, String appSecret,
                                         String productId, String productTitle, String money, boolean option,
                                         PayListener.GetPayResult result) {
        if (paidForTest) {
            result.onSuccess();
        }
    }

    /**
     * Charges the amount. Unpaid: nothing is called back.
     */
    public static void pay(AppCompatActivity activity, String money, PayListener.GetPayResult result) {
        if (paidForTest) {
            result.onSuccess();
        }
    }
}
