/*
 * FontState treats a null result as a cue to try the next font, and the suspend marker as a pause.
 */
package font.resolve;

import continuations.Continuation;

public interface Font {
    Object load(Continuation continuation);
}
