/*
 * Wraps an Executor and hands the same instance back from executor().
 */
package workers

import java.util.concurrent.Executor

class WorkScheduler(private val pool: Executor) {
    fun executor() = pool
}
