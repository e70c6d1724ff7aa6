// Stand-in for the Stripe SDK's Link wallet screen.
package com.stripe.android.link.ui.wallet

import functions.ArgFunction
import functions.ThunkSupplier

fun h(state: ThunkSupplier, onChange: ArgFunction) = "wallet.h:$state,$onChange"
