/*
 * Holds a lock, a state cell that starts Inactive, a close cause and one pending frame awaiter.
 */
package core.dispatch;

import coroutines.FrameAwaiter;

public final class EventDispatcher {
    public final Object lock = new Object();
    public final MutableStateCell stateFlow = new MutableStateCell(RecomposerState.Inactive);
    public Throwable closeCause;
    public FrameAwaiter frameAwaiter;

    /**
     * Take-once: the field is cleared, so a second call returns null until a new awaiter is set.
     */
    public FrameAwaiter takeFrameAwaiter() {
        FrameAwaiter awaiter = frameAwaiter;
        frameAwaiter = null;
        return awaiter;
    }
}
