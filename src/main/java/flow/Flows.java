/*
 * Merges two contexts; on a shared key the second context's element wins.
 */
package flow;

import continuations.CoroutineContext;

public final class Flows {
    public static CoroutineContext combine(CoroutineContext first, CoroutineContext second) {
        return first.plus(second);
    }
}
