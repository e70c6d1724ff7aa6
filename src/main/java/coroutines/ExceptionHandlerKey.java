/*
 * One shared key instance; the private constructor prevents any other.
 */
package coroutines;

import continuations.ContextKey;

public final class ExceptionHandlerKey implements ContextKey {
    public static final ExceptionHandlerKey instance = new ExceptionHandlerKey();

    private ExceptionHandlerKey() {
    }
}
