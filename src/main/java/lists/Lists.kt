/*
 * Copies an array into a new read-only list.
 */
package lists

object Lists {
    fun <T> of(items: Array<T>): List<T> = items.toList()
}
