// Stand-in for the Stripe SDK's attestation view model.
package com.stripe.android.attestation;

public class AttestationViewModel {
    public static String c(AttestationArgs a) {
        return "AttestationViewModel.c:" + a;
    }
}
