/*
 * appendWith appends s and then ch to the builder and returns the builder's whole contents, so any
 * earlier text in sb comes first and sb stays changed.
 */
package text

object TextUtil {
    fun appendWith(sb: StringBuilder, s: String, ch: Char): String = sb.append(s).append(ch).toString()
}
