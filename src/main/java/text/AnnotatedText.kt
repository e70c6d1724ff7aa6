/*
 * Plain data types for text: a string wrapper, link annotations with an optional click listener, a
 * layout request wrapping any item, and an equality check on packed longs.
 */
package text

class AnnotatedText(val text: String)

abstract class LinkAnnotation(val listener: Listener?) {
    fun interface Listener {
        fun onClick(annotation: LinkAnnotation)
    }
}

class UrlAnnotation(val url: String, listener: Listener?) : LinkAnnotation(listener)

class ClickAnnotation(listener: Listener?) : LinkAnnotation(listener)

class TextLayoutRequest(val item: Any?)

object TextRangeUtils {
    fun same(a: Long, b: Long) = a == b
}
