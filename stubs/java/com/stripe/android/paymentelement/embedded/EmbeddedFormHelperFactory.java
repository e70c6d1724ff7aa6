// Stand-in for the Stripe SDK's embedded form helper factory.
package com.stripe.android.paymentelement.embedded;

public class EmbeddedFormHelperFactory {
    public static String d(EmbeddedFormHelperFactory a) {
        return "EmbeddedFormHelperFactory.d:" + a;
    }
}
