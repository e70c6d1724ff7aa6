/*
 * A fixed boolean state, and a runnable that sets a mutable state to true when run.
 */
package fonts

import state.MutableStateValue
import state.StateValue

class ImmutableBool(override val value: Boolean) : StateValue

class LoadCallback(val state: MutableStateValue, val adapter: Any?) : Runnable {
    override fun run() {
        state.value = true
    }
}
