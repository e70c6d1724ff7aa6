/*
 * Holds a settable glyph matcher and steps text offsets by code point.
 */
package editing

import scrolling.Orientation

data class ScrollerState(val orientation: Orientation, val value: Float)

fun interface GlyphMatcher {
    fun startOf(text: CharSequence, index: Int): Int
}

object TextOffsets {
    @JvmField var matcher: GlyphMatcher? = null

    fun glyphMatcher() = matcher

    /**
     * A surrogate pair counts as one step, so from index 1 just past a letter it returns 3; at or
     * past the end it returns -1.
     */
    fun nextOffset(end: Int, text: CharSequence) =
        if (end < text.length) Character.offsetByCodePoints(text, end, 1) else -1
}
