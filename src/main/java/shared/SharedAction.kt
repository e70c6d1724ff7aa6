/*
 * Holds an integer kind.
 */
package shared

class SharedAction(val kind: Int)
