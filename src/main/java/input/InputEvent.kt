/*
 * Holds the list of pointer event data for one input event.
 */
package input

import pointer.PointerEventData

class InputEvent(val changes: List<PointerEventData>)
