/*
 * Holds one shared key object for local density.
 */
package screen

object ScreenLocals {
    val localDensity = Any()
}
