// Stand-in for the Stripe SDK's confirmation challenge module.
package com.stripe.android.challenge.confirmation.di;

import com.stripe.android.challenge.confirmation.IntentConfirmationChallengeArgs;

public interface IntentConfirmationChallengeModule {
    class Companion {
        public static String a(IntentConfirmationChallengeArgs a) {
            return "IntentConfirmationChallengeModule.Companion.a:" + a;
        }
    }
}
