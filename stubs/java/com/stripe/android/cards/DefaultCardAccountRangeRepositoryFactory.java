// Stand-in for the Stripe SDK's card account range repository factory.
package com.stripe.android.cards;

public class DefaultCardAccountRangeRepositoryFactory {
    public static String b(DefaultCardAccountRangeRepositoryFactory a) {
        return "DefaultCardAccountRangeRepositoryFactory.b:" + a;
    }
}
