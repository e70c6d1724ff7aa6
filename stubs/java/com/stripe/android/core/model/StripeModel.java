// Stand-in for the Stripe SDK's model base type.
package com.stripe.android.core.model;

/**
 * This stub extends nothing, whereas the Stripe SDK's StripeModel extends Parcelable.
 */
public interface StripeModel {
}
