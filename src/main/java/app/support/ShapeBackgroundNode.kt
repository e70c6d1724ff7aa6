/*
 * A shape turns a size, layout direction and density into an outline; the node keeps its shape and
 * its last outline.
 */
package app.support

import density.DensityScope

fun interface Shape {
    fun createOutline(size: Long, layoutDirection: Int, density: DensityScope): Any
}

class ShapeBackgroundNode(val shape: Shape) {
    var outline: Any? = null
}

class LocalConsumerNode(val locals: Map<Any, Any?>)
