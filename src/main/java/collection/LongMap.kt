/*
 * Long-keyed wrapper over HashMap; a null capacity defaults to 16, and get returns null for a
 * missing key.
 */
package collection

class LongMap(capacity: Int?) {
    private val entries = HashMap<Long, Any?>(capacity ?: 16)

    fun get(key: Long) = entries[key]

    fun put(key: Long, value: Any?) {
        entries[key] = value
    }

    fun remove(key: Long) {
        entries.remove(key)
    }
}
