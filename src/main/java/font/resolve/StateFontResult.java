/*
 * A FontResult that reads its owning FontState on every call, so both cacheability and value
 * reflect the owner's current state.
 */
package font.resolve;

import dispatch.ValueHolder;

public final class StateFontResult implements FontResult, ValueHolder {
    public final FontState owner;

    public StateFontResult(FontState owner) {
        this.owner = owner;
    }

    @Override
    public boolean isCacheable() {
        return owner.cacheable;
    }

    @Override
    public Object getValue() {
        return owner.getValue();
    }
}
