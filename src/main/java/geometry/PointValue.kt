/*
 * Wraps one packed long; equality compares that long.
 */
package geometry

data class PointValue(val packed: Long)
