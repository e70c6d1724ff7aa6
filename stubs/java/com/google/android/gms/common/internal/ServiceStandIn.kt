// Stand-in for the Play services device service's remote side: answers the three calls this project makes.
package com.google.android.gms.common.internal

import android.os.Binder
import android.os.IBinder
import android.os.Parcel

class ServiceStandIn : Binder() {
    @JvmField
    val requests = ArrayList<String?>()

    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        when (code) {
            19 -> {
                data.enforceInterface("IWalletService")
                data.readInt()
                val request = data.readString()
                data.readInt()
                data.readBundle()
                answer(data.readStrongBinder(), "{\"paymentData\":$request}")
                reply?.writeNoException()
            }
            1 -> {
                data.enforceInterface("IApiService")
                requests.add(if (data.readInt() != 0) data.readString() else null)
            }
            2 -> {
                data.enforceInterface("IService")
                val callback = data.readStrongBinder()
                val key = data.readString()
                data.readInt()
                data.readBundle()
                answer(callback, "result for $key")
            }
            else -> return super.onTransact(code, data, reply, flags)
        }
        return true
    }

    private fun answer(callback: IBinder, value: String) {
        val parcel = Parcel.obtain()
        parcel.writeString(value)
        try {
            callback.transact(IBinder.FIRST_CALL_TRANSACTION, parcel, null, IBinder.FLAG_ONEWAY)
        } finally {
            parcel.recycle()
        }
    }
}
