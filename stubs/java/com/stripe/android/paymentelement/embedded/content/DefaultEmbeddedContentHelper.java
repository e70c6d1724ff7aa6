// Stand-in for the Stripe SDK's embedded content helper.
package com.stripe.android.paymentelement.embedded.content;

import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata;

public class DefaultEmbeddedContentHelper {
    public static String h(DefaultEmbeddedContentHelper a, PaymentMethodMetadata b) {
        return "DefaultEmbeddedContentHelper.h:" + a + "," + b;
    }
}
