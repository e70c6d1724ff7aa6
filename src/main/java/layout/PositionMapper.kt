/*
 * Maps a screen position, held in a long, to a local one.
 */
package layout

fun interface PositionMapper {
    fun screenToLocal(position: Long): Long
}
