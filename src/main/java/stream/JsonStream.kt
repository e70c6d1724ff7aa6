/*
 * Reads text through one shared reader; seek skips ahead from the current position, not from the
 * start.
 */
package stream

import java.io.Reader
import java.io.StringReader

class JsonStream(text: String) {
    private val reader = StringReader(text)

    fun source(): Reader = reader

    fun seek(position: Long) {
        reader.skip(position)
    }
}
