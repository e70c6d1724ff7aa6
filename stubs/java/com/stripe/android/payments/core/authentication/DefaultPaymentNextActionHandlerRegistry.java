// Stand-in for the Stripe SDK's next action handler registry.
package com.stripe.android.payments.core.authentication;

import android.content.Context;

public class DefaultPaymentNextActionHandlerRegistry {
    public static String a(DefaultPaymentNextActionHandlerRegistry a, Context b) {
        return "DefaultPaymentNextActionHandlerRegistry.a:" + a + "," + b;
    }
}
