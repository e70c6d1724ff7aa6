/*
 * Holds one mutable integer progress value.
 */
package progress

class ProgressState(var value: Int)
