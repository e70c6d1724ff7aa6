/*
 * Runs a load and notifies the callbacks registered while it was pending.
 */
package emoji

class EmojiLoader {
    @Volatile
    private var state = 0
    private val callbacks = ArrayList<Runnable>()

    fun getLoadState() = state

    @Synchronized
    fun registerCallback(callback: Runnable) {
        // While state is 0 callbacks are queued; after any load a callback runs at once on the
        // caller's thread.
        if (state == 0) callbacks.add(callback) else callback.run()
    }

    @Synchronized
    fun load(work: Runnable) {
        // State becomes 1 on success or 2 if work throws; the exception is swallowed.
        state = try {
            work.run()
            1
        } catch (e: Exception) {
            2
        }
        callbacks.forEach { it.run() }
        callbacks.clear()
    }

    companion object {
        private val instance = EmojiLoader()

        fun get() = instance
    }
}
