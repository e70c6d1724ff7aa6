/*
 * Sets activity options so a pending intent may start activities from the background, and returns
 * the same options.
 */
package compat

import android.app.ActivityOptions

object OptionsHelper {
    fun configure(options: ActivityOptions): ActivityOptions =
        options.setPendingIntentBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED)
}
