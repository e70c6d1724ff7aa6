/*
 * Keeps a window callback and a toolbar decor together in one holder.
 */
package actionbar

import android.view.Window
import androidx.appcompat.widget.ToolbarDecor

class ToolbarActionController(val windowCallback: Window.Callback, val decor: ToolbarDecor)
