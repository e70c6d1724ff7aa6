/*
 * Three pointer records: raw event data; a change that pairs the current and previous uptime,
 * position and down state; and a short record of uptime, position and down state.
 */
package pointer

class PointerEventData(
    val id: Long, val uptime: Long, val positionOnScreen: Long, val position: Long, val down: Boolean,
    val pressure: Float, val type: Int, val historical: List<*>, val scrollDelta: Long, val originalEventPosition: Long
)

class PointerChange(
    val id: Long, val uptime: Long, val position: Long, val down: Boolean, val pressure: Float,
    val previousUptime: Long, val previousPosition: Long, val previousDown: Boolean,
    val type: Int, val historical: List<*>, val scrollDelta: Long, val originalEventPosition: Long
)

class PointerRecord(val uptime: Long, val positionOnScreen: Long, val down: Boolean)
