/*
 * Writes parcels stamped with an interface token and sends them one-way over a binder.
 */
package binder

import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import support.TaskSource
import walletclient.PaymentCallback

object CallDefaults {
    fun create(): Bundle = Bundle()
}

class RequestSource(val key: String)

class ServiceClient(val remote: IBinder) {
    fun service() = ServiceProxy(remote)
}

class ServiceProxy(val remote: IBinder) {
    val descriptor = "IService"

    fun obtainParcel(): Parcel {
        val parcel = Parcel.obtain()
        // The token goes first so the receiver can check the interface before reading.
        parcel.writeInterfaceToken(descriptor)
        return parcel
    }

    fun sendOneway(parcel: Parcel, code: Int) {
        try {
            // One-way: no reply parcel is passed and the call does not wait.
            remote.transact(code, parcel, null, IBinder.FLAG_ONEWAY)
        } finally {
            // Recycled even if transact throws, so callers must not reuse the parcel.
            parcel.recycle()
        }
    }
}

class TaskCallback(val source: RequestSource, task: TaskSource, type: Int) : PaymentCallback(task, type)
