// Stand-in for IPS's IpsPayUtil: a billing service that takes no payment; every order stays unpaid.
package com.ips.wcpaysdk;

import android.app.Activity;
import android.util.Log;

public class IpsPayUtil {
    /** Starts no payment: the order is left unpaid, and the caller's balance does not change. */
    public static void startPay(String payInfo, Activity activity) {
        Log.i("IpsPayUtil", "not paid: no payment service for order " + payInfo);
    }
}
