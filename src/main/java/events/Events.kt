/*
 * Event record, and a logger that appends each message, value and report to one shared list.
 */
package events

data class EventData(val sub: String, val desc: String, val body: String)

object EventLogger {
    val entries = ArrayList<Triple<String, Any?, String>>()

    fun log(message: String, value: Any?, report: String) {
        entries.add(Triple(message, value, report))
    }
}
