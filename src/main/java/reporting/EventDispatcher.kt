/*
 * Passes an event to every registered listener in order, then returns the event.
 */
package reporting

import events.EventData

object EventDispatcher {
    val listeners = ArrayList<(EventData) -> Unit>()

    fun dispatch(event: EventData): EventData {
        listeners.forEach { it(event) }
        return event
    }
}
