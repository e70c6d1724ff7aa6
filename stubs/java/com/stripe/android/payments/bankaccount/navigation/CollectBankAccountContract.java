// Stand-in for the Stripe SDK's bank account collection contract.
package com.stripe.android.payments.bankaccount.navigation;

public interface CollectBankAccountContract {
    class Args {
    }
}
