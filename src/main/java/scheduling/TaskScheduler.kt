/*
 * Holds an executor pool and hands it back on request.
 */
package scheduling

import java.util.concurrent.Executor

class TaskScheduler(private val pool: Executor) {
    fun executor() = pool
}
