/*
 * One-argument function type that adds nothing to ArgFunction's invoke.
 */
package continuations;

import functions.ArgFunction;

public interface SuspendBlock extends ArgFunction {
}
