// Stand-in for the Stripe SDK's card account range store.
package com.stripe.android.cards;

public class DefaultCardAccountRangeStore {
    public static String a(DefaultCardAccountRangeStore a) {
        return "DefaultCardAccountRangeStore.a:" + a;
    }
}
