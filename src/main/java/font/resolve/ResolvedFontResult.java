/*
 * An immutable FontResult whose value and cacheable flag are fixed at construction; FontResolver
 * stores it only when the flag is true.
 */
package font.resolve;

public final class ResolvedFontResult implements FontResult {
    public final boolean cacheable;
    public final Object value;

    public ResolvedFontResult(Object value, boolean cacheable) {
        this.value = value;
        this.cacheable = cacheable;
    }

    @Override
    public boolean isCacheable() {
        return cacheable;
    }

    @Override
    public Object getValue() {
        return value;
    }
}
