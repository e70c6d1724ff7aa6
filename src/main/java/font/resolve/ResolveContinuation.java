/*
 * Saved state for a suspending FontState.resume call, with fields for a font list, an index, a
 * step and the current font. On resume it stores the result, sets the top bit of label and hands
 * itself back to owner.resume.
 */
package font.resolve;

import suspending.ContinuationImpl;

import java.util.List;

public final class ResolveContinuation extends ContinuationImpl {
    public int label;
    public int index;
    public int step;
    public final FontState owner;
    public Object result;
    public Font currentFont;
    public List fonts;

    public ResolveContinuation(FontState owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.resume(this);
    }
}
