/*
 * Stores a resolved value and shows its text in an edit text, plus two contracts for value
 * sources.
 */
package di

import android.widget.EditText

class ResultRelay(val editText: EditText) {
    var result: Any? = null
        private set

    fun resolve(value: Any?) {
        result = value
        // A null value shows as the text "null".
        editText.setText(value.toString())
    }
}

fun interface ValueSource {
    fun provide(): Any?
}

interface WrappingProvider {
    fun wrapResult(): Any?
}
