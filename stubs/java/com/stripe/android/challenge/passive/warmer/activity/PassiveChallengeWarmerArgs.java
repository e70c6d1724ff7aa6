// Stand-in for the Stripe SDK's challenge warmer arguments.
package com.stripe.android.challenge.passive.warmer.activity;

public class PassiveChallengeWarmerArgs {
}
