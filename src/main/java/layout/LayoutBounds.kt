/*
 * Width and height bounds, plus one shared key object.
 */
package layout

class LayoutBounds(val width: Float, val height: Float)

object LayoutKeys {
    val key = Any()
}
