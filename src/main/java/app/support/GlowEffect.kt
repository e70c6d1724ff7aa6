/*
 * Holders for a glow color and padding, the same with context and density, a boxed int, and one
 * shared key object.
 */
package app.support

import android.content.Context
import metrics.Density

object GlowLocals {
    val config = Any()
}

class GlowConfig(val color: Int, val padding: Float)

class GlowEffect(val context: Context, val density: Density, val color: Int, val padding: Float)

data class IntValue(val value: Int)
