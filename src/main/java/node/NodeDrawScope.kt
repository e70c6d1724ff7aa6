/*
 * A draw scope holding a packed size, a node scope that adds layout direction and density, and a
 * lookup of a consumer node's local by key that gives null when the key is absent.
 */
package node

import app.support.LocalConsumerNode
import density.DensityScope

class DrawScope(private val packedSize: Long) {
    fun size() = packedSize
}

class NodeDrawScope(val drawScope: DrawScope, private val direction: Int, density: Float) : DensityScope(density) {
    fun getLayoutDirection() = direction
}

object NodeLocals {
    fun currentValueOf(node: LocalConsumerNode, key: Any) = node.locals[key]
}
