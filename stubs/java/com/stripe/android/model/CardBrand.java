// Stand-in for the Stripe SDK's card brand.
package com.stripe.android.model;

public class CardBrand {
}
