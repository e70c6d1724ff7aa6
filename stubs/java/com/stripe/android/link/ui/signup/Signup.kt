// Stand-in for the Stripe SDK's Link sign-up screen.
package com.stripe.android.link.ui.signup

import functions.ArgFunction
import functions.ThunkSupplier
import platform.KeyboardController

fun f(onChange: ArgFunction, text: String) = "signup.f:$onChange,$text"

fun m(keyboard: KeyboardController, onDone: ThunkSupplier) = "signup.m:$keyboard,$onDone"
