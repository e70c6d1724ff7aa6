/*
 * A panel menu type, and callbacks for item clicks and for opening the options menu.
 */
package menu

import android.view.Menu
import android.view.MenuItem

interface PanelMenu : Menu

interface MenuCallback {
    fun onMenuItemClicked(menu: PanelMenu, item: MenuItem?): Boolean

    fun openOptionsMenu(menu: PanelMenu)
}
