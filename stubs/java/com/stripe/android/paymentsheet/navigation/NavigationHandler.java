// Stand-in for the Stripe SDK's navigation handler.
package com.stripe.android.paymentsheet.navigation;

public class NavigationHandler {
    public static String d(NavigationHandler a) {
        return "NavigationHandler.d:" + a;
    }
}
