// Stand-in for the Stripe SDK's network client and request.
package com.stripe.android.core.networking

class StripeRequest

class DefaultStripeNetworkClient {
    companion object {
        fun b(client: DefaultStripeNetworkClient, request: StripeRequest) = "DefaultStripeNetworkClient.b:$client,$request"
    }
}
