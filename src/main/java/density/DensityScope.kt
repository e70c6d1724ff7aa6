/*
 * Scales layout bounds by density, e.g. 10 by 20 at density 2 gives 20 by 40.
 */
package density

import android.util.SizeF
import layout.LayoutBounds

open class DensityScope(val density: Float) {
    fun toSize(bounds: LayoutBounds) = SizeF(bounds.width * density, bounds.height * density)
}
