/*
 * Address record that can be passed through an Android Parcel: writeToParcel writes four strings,
 * and Creator reads them back in the same order.
 */
package au.com.symevel.torvonex.model

import android.os.Parcel
import android.os.Parcelable

data class TakesekfAddress(
    val address: String?,
    val area: String?,
    val phone: String?,
    val zip: String
): Parcelable {


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TakesekfAddress> = Creator()
    }

    class Creator : Parcelable.Creator<TakesekfAddress> {
        override fun createFromParcel(parcel: Parcel): TakesekfAddress {
            // Reads must match the write order in writeToParcel; zip is non-null, so reading a
            // null there throws.
            return TakesekfAddress(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!
                )
        }

        override fun newArray(size: Int): Array<TakesekfAddress?> {
            return arrayOfNulls(size)
        }
    }


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(address)
        parcel.writeString(area)
        parcel.writeString(phone)
        parcel.writeString(zip)
    }
}
