// Stand-in for the Stripe SDK's challenge warmer activity.
package com.stripe.android.challenge.passive.warmer.activity;

public class PassiveChallengeWarmerActivity {
    public static String i(PassiveChallengeWarmerActivity a) {
        return "PassiveChallengeWarmerActivity.i:" + a;
    }
}
