/*
 * Bundles an Android context, a shared action and a time source.
 */
package backend

import android.content.Context
import shared.SharedAction
import timing.TimeSource

class BackendContext(val context: Context, val action: SharedAction, val timeSource: TimeSource)
