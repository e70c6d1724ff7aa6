/*
 * Holds prepare, whose body is empty, so calling it changes no state.
 */
package threading

object CoroutineUtils {
    fun prepare() {}
}
