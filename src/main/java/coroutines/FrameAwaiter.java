/*
 * Continuation subtype that adds no members.
 */
package coroutines;

import continuations.Continuation;

public interface FrameAwaiter extends Continuation {
}
