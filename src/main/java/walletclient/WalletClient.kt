/*
 * Client-side plumbing for a wallet binder service. ParcelWriter puts values into a Parcel, and
 * WalletClient hands out a proxy over the remote IBinder. The proxy sends a request parcel and
 * checks the reply for a remote exception. PaymentCallback is a local Binder that completes a
 * TaskSource with the string it receives.
 */
package walletclient

import android.os.Binder
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import support.TaskSource

object ParcelWriter {
    fun writeParcelable(parcel: Parcel, value: Parcelable) {
        // The leading 1 follows the Android parcel convention of a nonzero marker ahead of a
        // present object, telling the reading side that the object's fields follow.
        parcel.writeInt(1)
        value.writeToParcel(parcel, 0)
    }

    fun writeBinder(parcel: Parcel, binder: IBinder) {
        parcel.writeStrongBinder(binder)
    }
}

open class PaymentCallback(val task: TaskSource, val type: Int) : Binder() {
    /**
     * Every incoming transaction, whatever its code, completes task with the first string in data;
     * returning true reports it as handled, and reply is left empty.
     */
    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        task.setResult(data.readString())
        return true
    }
}

class WalletClient(val remote: IBinder) {
    fun createArgs() = Bundle()

    fun service() = WalletServiceProxy(remote)
}

class WalletServiceProxy(val remote: IBinder) {
    val descriptor = "IWalletService"

    fun sendRequest(parcel: Parcel, code: Int) {
        val reply = Parcel.obtain()
        try {
            // Flags 0 make this a blocking two-way call; readException then rethrows any exception
            // the remote side wrote into reply.
            remote.transact(code, parcel, reply, 0)
            reply.readException()
        } finally {
            // Both parcels are recycled even when transact throws, so callers must not read or
            // reuse parcel after sendRequest.
            reply.recycle()
            parcel.recycle()
        }
    }
}
