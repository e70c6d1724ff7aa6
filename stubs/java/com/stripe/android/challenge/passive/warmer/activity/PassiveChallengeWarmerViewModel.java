// Stand-in for the Stripe SDK's challenge warmer view model.
package com.stripe.android.challenge.passive.warmer.activity;

public class PassiveChallengeWarmerViewModel {
    public static String b(PassiveChallengeWarmerArgs a) {
        return "PassiveChallengeWarmerViewModel.b:" + a;
    }
}
