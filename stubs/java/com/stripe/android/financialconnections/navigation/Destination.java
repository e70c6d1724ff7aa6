// Stand-in for the Stripe SDK's navigation destination.
package com.stripe.android.financialconnections.navigation;

public class Destination {
    public static String b(Destination a) {
        return "Destination.b:" + a;
    }
}
