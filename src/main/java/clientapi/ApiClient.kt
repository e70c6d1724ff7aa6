/*
 * Wraps a binder and hands out a proxy tagged with its interface descriptor.
 */
package clientapi

import android.os.IBinder

class ApiClient(val remote: IBinder) {
    fun service() = ApiServiceProxy(remote)
}

class ApiServiceProxy(val remote: IBinder) {
    val descriptor = "IApiService"
}
