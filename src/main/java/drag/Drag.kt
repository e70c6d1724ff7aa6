/*
 * A drag controller holds a callback that receives drag events.
 */
package drag

open class DragBinding

class DragController(val onDrag: (DragEvent) -> Unit) : DragBinding()

class DragEvent
