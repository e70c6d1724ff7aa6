/*
 * Holds a reference to an Android View that is fixed at construction.
 */
package viewing

import android.view.View

class ViewHandle(val view: View)
