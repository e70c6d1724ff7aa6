// Stand-in for the Stripe SDK's payment sheet screens.
package com.stripe.android.paymentsheet.navigation;

public interface PaymentSheetScreen {
    class SelectSavedPaymentMethods {
        public static String b(SelectSavedPaymentMethods a) {
            return "PaymentSheetScreen.SelectSavedPaymentMethods.b:" + a;
        }
    }
}
