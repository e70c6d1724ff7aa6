/*
 * Runs its work task when run and carries a kind number alongside.
 */
package runnables

import work.WorkTask

class TaskRunnable(val task: WorkTask, val kind: Int) : Runnable {
    override fun run() = task.run()
}
