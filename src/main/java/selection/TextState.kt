/*
 * Finds word boundaries and line breaks around the end of the range, which is its low 32 bits.
 */
package selection

import java.text.BreakIterator

class TextState(val value: Value, val range: Long) {
    class Value(val text: String)

    private val end get() = (range and 0xFFFFFFFFL).toInt()

    private fun words() = BreakIterator.getWordInstance().also { it.setText(value.text) }

    /**
     * Breaks are both text edges and each side of a newline, e.g. with a newline at index 2 in
     * five chars, breaks are 0, 2, 3 and 5.
     */
    private fun isBreak(p: Int) =
        p == 0 || p == value.text.length || value.text[p - 1] == '\n' || value.text[p] == '\n'

    fun previousBoundary() = words().preceding(end).takeIf { it != BreakIterator.DONE }

    fun nextBoundary() = words().following(end).takeIf { it != BreakIterator.DONE }

    /**
     * Both break searches skip end itself and give null when nothing qualifies.
     */
    fun previousBreak() = (end - 1 downTo 0).firstOrNull(::isBreak)

    fun nextBreak() = (end + 1..value.text.length).firstOrNull(::isBreak)
}
