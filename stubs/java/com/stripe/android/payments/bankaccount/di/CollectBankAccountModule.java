// Stand-in for the Stripe SDK's bank account collection module.
package com.stripe.android.payments.bankaccount.di;

import com.stripe.android.payments.bankaccount.navigation.CollectBankAccountContract;

public class CollectBankAccountModule {
    public static String a(CollectBankAccountContract.Args a) {
        return "CollectBankAccountModule.a:" + a;
    }
}
