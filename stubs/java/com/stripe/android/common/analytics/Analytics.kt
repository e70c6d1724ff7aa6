// Stand-in for the Stripe SDK's card brand analytics.
package com.stripe.android.common.analytics

import com.stripe.android.model.CardBrand

fun a(brand: CardBrand) = "analytics.a:$brand"
