// Stand-in for the Stripe SDK's payment launcher contract.
package com.stripe.android.payments.paymentlauncher;

public interface PaymentLauncherContract {
    interface Args {
        class HashedPaymentIntentNextActionArgs {
            public static String a(HashedPaymentIntentNextActionArgs a) {
                return "PaymentLauncherContract.Args.HashedPaymentIntentNextActionArgs.a:" + a;
            }
        }
    }
}
