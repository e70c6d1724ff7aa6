/*
 * A read-only value contract, a volatile mutable version, and a factory for the mutable version.
 */
package state

interface StateValue {
    val value: Any?
}

class MutableStateValue(@Volatile override var value: Any?) : StateValue

object StateFactory {
    fun mutableOf(value: Any?) = MutableStateValue(value)
}
