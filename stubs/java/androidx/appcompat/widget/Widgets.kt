// Stand-in for the appcompat widget library: two callback interfaces and the toolbar decor whose p() tells if the overflow menu shows.
package androidx.appcompat.widget

interface m0_2

interface p_2

class ToolbarDecor(val a: ToolbarView)

class ToolbarView(private val overflowMenuShowing: Boolean) {
    fun p() = overflowMenuShowing
}
