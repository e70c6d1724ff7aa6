/*
 * Holds one shared default spec, the Sentinel.DEFAULT marker, as a constant.
 */
package core.dispatch;

import markers.Sentinel;

public abstract class DispatchDefaults {
    public static final Sentinel defaultSpec = Sentinel.DEFAULT;
}
