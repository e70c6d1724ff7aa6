// Stand-in for the Stripe SDK's passive challenge arguments.
package com.stripe.android.challenge.passive;

public class PassiveChallengeArgs {
}
