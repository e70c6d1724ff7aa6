// Stand-in for the Stripe SDK's attestation activity.
package com.stripe.android.attestation;

public class AttestationActivity {
    public static String i(AttestationActivity a) {
        return "AttestationActivity.i:" + a;
    }
}
