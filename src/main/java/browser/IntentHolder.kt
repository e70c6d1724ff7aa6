/*
 * Wraps a single Intent so it can be passed around as one value.
 */
package browser

import android.content.Intent

class IntentHolder(val intent: Intent)
