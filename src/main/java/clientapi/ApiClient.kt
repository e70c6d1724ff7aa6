package clientapi

import android.os.IBinder

class ApiClient(val remote: IBinder) {
    fun p(): Any = ApiServiceProxy(remote)
}

class ApiServiceProxy(val remote: IBinder) {
    val descriptor = "IApiService"
}
