// Stand-in for the Stripe SDK's new payment method row button.
package com.stripe.android.paymentsheet.verticalmode;

public class NewPaymentMethodRowButtonKt {
    public static String c(DisplayablePaymentMethod a) {
        return "NewPaymentMethodRowButtonKt.c:" + a;
    }
}
