/*
 * A value holder that also says whether FontResolver may cache it.
 */
package font.resolve;

import dispatch.ValueHolder;

public interface FontResult extends ValueHolder {
    boolean isCacheable();
}
