/*
 * Two single-method functional interfaces with the same no-argument run shape. They are distinct
 * types, so one cannot be passed where the other is expected without a lambda or an adapter.
 */
package work

fun interface WorkItem {
    fun run()
}

fun interface WorkTask {
    fun run()
}
