// Stand-in for the Stripe SDK's 3DS2 transaction view model factory.
package com.stripe.android.payments.core.authentication.threeds2;

public class Stripe3ds2TransactionViewModelFactory {
    public static String a(Stripe3ds2TransactionContract.Args a) {
        return "Stripe3ds2TransactionViewModelFactory.a:" + a;
    }
}
