// Stand-in for the Stripe SDK's embedded confirmation state holder.
package com.stripe.android.paymentelement.embedded.content;

public class EmbeddedConfirmationStateHolder {
}
