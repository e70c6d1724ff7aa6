/*
 * Enum with a single constant, DEFAULT.
 */
package markers;

public enum Sentinel {
    DEFAULT
}
