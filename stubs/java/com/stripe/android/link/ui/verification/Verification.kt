// Stand-in for the Stripe SDK's Link verification screen.
package com.stripe.android.link.ui.verification

import focus.FocusTarget
import functions.ThunkSupplier

fun a(focus: FocusTarget, onDone: ThunkSupplier) = "verification.a:$focus,$onDone"
