/*
 * Value types wrapping a packed Long; data-class equality compares packed, and same compares two
 * raw longs directly.
 */
package units

data class IntSizeValue(val packed: Long) {
    companion object {
        fun same(a: Long, b: Long) = a == b
    }
}

data class SizeValue(val packed: Long)
