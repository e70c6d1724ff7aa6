/*
 * Tries fonts in order until one returns non-null, keeping its place on a continuation so a
 * suspended load picks up at the next font. It then reports the value, or the initial one if none
 * loaded, through the done action.
 */
package font.resolve;

import dispatch.DispatchAction;
import intrinsics.CoroutineSingletons;
import results.ResultChecks;
import suspending.ContinuationImpl;

import java.util.List;

public final class FontState {
    public final List fonts;
    public final DispatchAction onDone;
    public Object value;
    public boolean cacheable = true;

    public FontState(List fonts, Object value, DispatchAction onDone) {
        this.fonts = fonts;
        this.value = value;
        this.onDone = onDone;
    }

    public Object getValue() {
        return value;
    }

    public Object load(ContinuationImpl completion) {
        return resume(new ResolveContinuation(this, completion));
    }

    public Object resume(ResolveContinuation c) {
        Object loaded = null;
        // Negative label: the loop resumes with c.result, and a Failure rethrows here and skips
        // onDone.
        if (c.label < 0) {
            c.label = 0;
            loaded = c.result;
            ResultChecks.throwOnFailure(loaded);
        } else {
            // The index starts at -1 so the pre-increment visits index 0 first.
            c.fonts = fonts;
            c.step = fonts.size();
            c.index = -1;
        }
        // E.g. fonts A and B, where A gives null and B gives T, end with value T.
        while (loaded == null && ++c.index < c.step) {
            c.currentFont = (Font) c.fonts.get(c.index);
            loaded = c.currentFont.load(c);
            if (loaded == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return loaded;
            }
        }
        if (loaded != null) {
            value = loaded;
        }
        cacheable = false;
        onDone.invoke(new ResolvedFontResult(value, true));
        return value;
    }
}
