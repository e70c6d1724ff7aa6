/*
 * Boxes any value, null included; wrap is a factory equivalent to the constructor.
 */
package wrappers

class CodeWrapper(val value: Any?) {
    companion object {
        fun wrap(value: Any?) = CodeWrapper(value)
    }
}
