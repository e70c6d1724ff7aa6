// Stand-in for the Stripe SDK's embedded configuration handler.
package com.stripe.android.paymentelement.embedded.content;

import coroutines.ContextHandle;

public class DefaultEmbeddedConfigurationHandler {
    public static String a(ContextHandle a) {
        return "DefaultEmbeddedConfigurationHandler.a:" + a;
    }
}
