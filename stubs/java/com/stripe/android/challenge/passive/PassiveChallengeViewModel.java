// Stand-in for the Stripe SDK's passive challenge view model.
package com.stripe.android.challenge.passive;

public class PassiveChallengeViewModel {
    public static String c(PassiveChallengeArgs a) {
        return "PassiveChallengeViewModel.c:" + a;
    }
}
