/*
 * Runs a scoped block, passing its scope, on an executor chosen by mode.
 */
package async

import selection.ScopedBlock
import java.util.concurrent.Executor

class TaskScope(val executor: Executor)

object Launcher {
    /**
     * If mode bit 0 is set, the scope's executor is used; otherwise context must be non-null or !!
     * throws.
     */
    fun launch(scope: TaskScope, context: Executor?, block: ScopedBlock, mode: Int) =
        (if (mode and 1 != 0) scope.executor else context!!).execute { block.invoke(scope) }
}
