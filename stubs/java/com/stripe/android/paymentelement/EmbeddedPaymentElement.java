// Stand-in for the Stripe SDK's embedded payment element.
package com.stripe.android.paymentelement;

public class EmbeddedPaymentElement {
    public static class PaymentOptionDisplayData {
        public static String a(PaymentOptionDisplayData a) {
            return "EmbeddedPaymentElement.PaymentOptionDisplayData.a:" + a;
        }
    }

    public static class RowSelectionBehavior {
        public static class Companion {
            public static String a(RowSelectionBehavior a, EmbeddedPaymentElement b) {
                return "EmbeddedPaymentElement.RowSelectionBehavior.Companion.a:" + a + "," + b;
            }
        }
    }
}
