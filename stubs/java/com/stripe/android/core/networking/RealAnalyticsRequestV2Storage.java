// Stand-in for the Stripe SDK's analytics request storage.
package com.stripe.android.core.networking;

public class RealAnalyticsRequestV2Storage {
    public static String a(RealAnalyticsRequestV2Storage a) {
        return "RealAnalyticsRequestV2Storage.a:" + a;
    }
}
