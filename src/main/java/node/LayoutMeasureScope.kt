/*
 * Scope that exposes a single update call.
 */
package node

interface LayoutMeasureScope {
    fun update()
}
