// Stand-in for the Stripe SDK's Link menu screen.
package com.stripe.android.link.ui.menu

import functions.ArgFunction

class LinkMenuItem

fun b(onClick: ArgFunction, item: LinkMenuItem) = "menu.b:$onClick,$item"
