// Stand-in for the Stripe SDK's customer adapter and ephemeral key.
package com.stripe.android.customersheet

interface CustomerAdapter {
    class Result {
        companion object {
            /**
             * This stub returns a label string, whereas the Stripe SDK's success returns a
             * CustomerAdapter.Result.
             */
            fun success(value: Any) = "CustomerAdapter.Result.success:$value"
        }
    }
}

class CustomerEphemeralKey {
    companion object {
        fun create(customerId: String, ephemeralKey: String) = "CustomerEphemeralKey.create:$customerId,$ephemeralKey"
    }
}
