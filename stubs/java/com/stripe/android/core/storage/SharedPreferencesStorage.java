// Stand-in for the Stripe SDK's shared preferences storage.
package com.stripe.android.core.storage;

public class SharedPreferencesStorage {
    public static String a(SharedPreferencesStorage a) {
        return "SharedPreferencesStorage.a:" + a;
    }
}
