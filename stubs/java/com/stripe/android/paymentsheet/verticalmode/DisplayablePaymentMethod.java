// Stand-in for the Stripe SDK's displayable payment method.
package com.stripe.android.paymentsheet.verticalmode;

public class DisplayablePaymentMethod {
}
