/*
 * Packs two floats' bits into one long: the first in the high 32 bits, the second in the low 32
 * bits.
 */
package measure

import android.util.SizeF

object SizeMath {
    fun pack(size: SizeF) = pack(size.width, size.height)

    fun pack(a: Float, b: Float) = a.toRawBits().toLong() shl 32 or (b.toRawBits().toLong() and 4294967295L)
}
