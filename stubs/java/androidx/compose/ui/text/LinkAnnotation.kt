// Stand-in for the UI toolkit's link annotation and its styles: only the members this project calls.
package androidx.compose.ui.text

import X0.H_2

open class LinkAnnotation(private val styles: LinkStyles?) {
    fun b() = styles
}

class LinkStyles(val a: H_2?, val b: H_2?, val c: H_2?, val d: H_2?)
