/*
 * Activity that stores the adapter ComponentAdapter.fromIntent builds from its launching intent.
 */
package app

import android.app.Activity
import android.os.Bundle
import app.bridge.ComponentAdapter

class MainActivity : Activity() {
    /**
     * A plain Java field that stays null until onCreate has run.
     */
    @JvmField
    var switches: ComponentAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        switches = ComponentAdapter.fromIntent(intent)
    }
}
