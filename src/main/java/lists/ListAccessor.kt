/*
 * Wraps a list of items; a shared instance wraps an empty list.
 */
package lists

class ListAccessor(val items: List<Any?>) {
    companion object {
        val empty = ListAccessor(emptyList())
    }
}
