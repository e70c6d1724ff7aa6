// Stand-in for the Stripe SDK's payment method.
package com.stripe.android.model;

import com.stripe.android.core.model.StripeModel;

public class PaymentMethod implements StripeModel {
    public final String id;
    /**
     * This stub holds a String, whereas the Stripe SDK's PaymentMethod holds a PaymentMethod.Type.
     */
    public final String type;
    public final long created;
    public final boolean liveMode;

    public PaymentMethod(String id, String type, long created, boolean liveMode) {
        this.id = id;
        this.type = type;
        this.created = created;
        this.liveMode = liveMode;
    }
}
