// Stand-in for the Stripe SDK's attestation arguments.
package com.stripe.android.attestation;

public class AttestationArgs {
}
