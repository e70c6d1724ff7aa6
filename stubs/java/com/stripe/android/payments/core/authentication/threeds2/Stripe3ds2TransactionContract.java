// Stand-in for the Stripe SDK's 3DS2 transaction contract.
package com.stripe.android.payments.core.authentication.threeds2;

public interface Stripe3ds2TransactionContract {
    class Args {
    }
}
