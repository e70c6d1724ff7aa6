// Stand-in for the Stripe SDK's confirmation challenge arguments.
package com.stripe.android.challenge.confirmation;

public class IntentConfirmationChallengeArgs {
}
