/*
 * Parcelable carrying one string, plus a helper that turns a Status into an exception naming its
 * status code.
 */
package gms

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.common.api.Status

class RequestParcel(val data: String) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(data)
    }
}

object StatusErrors {
    /**
     * The message holds only the status code; the status message is not included.
     */
    fun toException(status: Status): Exception = Exception("Status " + status.statusCode)
}
