/*
 * Holds a single Int kind, set at construction and exposed read-only.
 */
package timing

class TimeSource(val kind: Int)
