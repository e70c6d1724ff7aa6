/*
 * Holds a selection long and an optional composition, which is null when absent.
 */
package input

class TextRange(val selection: Long, val composition: Long?)
