/*
 * Parcelable that writes only its JSON string into a parcel.
 */
package payments

import android.os.Parcel
import android.os.Parcelable

class WalletRequest(val json: String) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(json)
    }
}
