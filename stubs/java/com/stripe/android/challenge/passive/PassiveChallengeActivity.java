// Stand-in for the Stripe SDK's passive challenge activity.
package com.stripe.android.challenge.passive;

public class PassiveChallengeActivity {
    public static String i(PassiveChallengeActivity a) {
        return "PassiveChallengeActivity.i:" + a;
    }
}
