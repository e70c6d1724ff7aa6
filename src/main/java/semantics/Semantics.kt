/*
 * Semantics keys write themselves into a receiver; the config keeps them in a map, where a later
 * value for the same key replaces the earlier one.
 */
package semantics

interface SemanticsReceiver {
    fun put(key: SemanticsKey, value: Any?)
}

class SemanticsConfig : SemanticsReceiver {
    val values = HashMap<SemanticsKey, Any?>()

    override fun put(key: SemanticsKey, value: Any?) {
        values[key] = value
    }
}

class SemanticsKey {
    fun assign(receiver: SemanticsReceiver, value: Any?) = receiver.put(this, value)
}

object SemanticsKeys {
    val flagKey = SemanticsKey()
    val markerKey = SemanticsKey()
}

object SemanticsFlag {
    val defaultFlag = true
}
