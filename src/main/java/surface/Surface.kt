/*
 * A render host keeps a view, a listener and a nullable renderer; targets can set, clear or detach
 * renderers.
 */
package surface

import android.view.View
import io.flutter.embedding.engine.renderer.k_2

class RenderHost(val view: View, val uiListener: Any?) {
    var renderer: k_2? = null
}

interface RenderTarget {
    fun setRenderer(renderer: k_2?)

    fun clearRenderer()

    fun detachRenderer()
}
