// Stand-in for the Stripe SDK's Google Pay repository.
package com.stripe.android.googlepaylauncher;

public class DefaultGooglePayRepository {
    public static String a(DefaultGooglePayRepository a) {
        return "DefaultGooglePayRepository.a:" + a;
    }
}
