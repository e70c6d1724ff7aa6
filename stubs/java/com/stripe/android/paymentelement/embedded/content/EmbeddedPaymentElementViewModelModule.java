// Stand-in for the Stripe SDK's embedded view model module.
package com.stripe.android.paymentelement.embedded.content;

public interface EmbeddedPaymentElementViewModelModule {
    class Companion {
        public static String b(EmbeddedConfirmationStateHolder a) {
            return "EmbeddedPaymentElementViewModelModule.Companion.b:" + a;
        }
    }
}
