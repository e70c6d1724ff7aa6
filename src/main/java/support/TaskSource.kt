/*
 * Records a task's outcome as either a result or an exception, each of which marks it done; also
 * pairs changes with an input event.
 */
package support

import collection.LongMap
import input.InputEvent

class TaskSource {
    var done = false
        private set
    var value: Any? = null
        private set
    var error: Exception? = null
        private set

    fun setResult(result: Any?) {
        value = result
        done = true
    }

    fun setException(e: Exception) {
        error = e
        done = true
    }
}

class ChangeSet(val changes: LongMap, val event: InputEvent)
