// Stand-in for the browser library's auth tab intent: it holds the launch intent.
package androidx.browser.auth

import android.content.Intent

class b_2(val intent: Intent)
