/*
 * Runnable whose run only calls item.run; kind and scheduler are held as properties.
 */
package tasks

import work.WorkItem

class DispatchRunnable(val kind: Int, val scheduler: Any, val item: WorkItem) : Runnable {
    override fun run() = item.run()
}
