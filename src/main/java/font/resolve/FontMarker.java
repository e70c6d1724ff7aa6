/*
 * Holds one shared instance of itself.
 */
package font.resolve;

public final class FontMarker {
    public static final FontMarker INSTANCE = new FontMarker();
}
