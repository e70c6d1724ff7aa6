/*
 * Text selection data: line metrics indexed by line, a proxy that shifts packed positions by a
 * fixed offset, and a manager holding the drag point, text, handle state, field value and offset
 * mapping.
 */
package selection

import core.dispatch.MutableStateCell
import functions.ArgFunction
import geometry.PointValue
import input.TextRange
import measure.SizeMath
import text.AnnotatedText
import textfield.TextFieldState

class ScopedBlock(val block: ArgFunction, val completion: Any?) {
    fun invoke(scope: Any?): Any? = block.invoke(scope)
}

fun interface OffsetMapping {
    fun originalToTransformed(offset: Int): Int
}

class Paragraphs(private val starts: IntArray, private val tops: FloatArray, private val bottoms: FloatArray) {
    fun lineForOffset(offset: Int) = starts.indexOfLast { it <= offset }

    fun lineTop(line: Int) = tops[line]

    fun lineBottom(line: Int) = bottoms[line]
}

class TextLayout(val paragraphs: Paragraphs, private val lefts: FloatArray, private val rights: FloatArray) {
    fun lineLeft(line: Int) = lefts[line]

    fun lineRight(line: Int) = rights[line]
}

class LayoutProxy(val layout: TextLayout, private val dx: Float, private val dy: Float) {
    /**
     * Takes x from the high 32 bits and y from the low, subtracts the offset and repacks, e.g.
     * (10, 5) with dx 2 and dy 1 gives (8, 4).
     */
    fun translate(position: Long) =
        SizeMath.pack(Float.fromBits((position shr 32).toInt()) - dx, Float.fromBits(position.toInt()) - dy)
}

class FieldState(private val proxy: LayoutProxy?, val delegate: TextFieldState) {
    fun layoutProxy() = proxy
}

class SelectionManager(
    private val drag: PointValue?,
    private val text: AnnotatedText?,
    val handleState: MutableStateCell,
    private val value: TextRange,
    val fieldState: FieldState?,
    val offsetMapping: OffsetMapping,
) {
    fun dragPosition() = drag

    fun annotatedText() = text

    fun fieldValue() = value
}

object SelectionMappings {
    val handles = intArrayOf(1, 2, 3)
}
