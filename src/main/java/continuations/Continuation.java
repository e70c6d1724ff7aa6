/*
 * Something resumable: it exposes its context and takes a result to resume with.
 */
package continuations;

public interface Continuation {
    CoroutineContext getContext();

    void resumeWith(Object result);
}
