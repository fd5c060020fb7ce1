/*
 * Holds a packager's id, name and avotor string, and implements Parcelable so an instance can be
 * passed between Android components. writeToParcel and CREATOR write and read the three fields in
 * the same fixed order.
 */
package au.com.symevel.torvonex.model

import android.os.Parcel
import android.os.Parcelable

data class PackagerInfo(
    val packagerId: Long,
    val packagerName: String,
    val packagerAvotor: String
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<PackagerInfo> {
        /**
         * Reads a Long, then two Strings, mirroring writeToParcel. A null string fails the !!
         * check.
         */
        override fun createFromParcel(parcel: Parcel): PackagerInfo {
            return PackagerInfo(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PackagerInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(packagerId)
        parcel.writeString(packagerName)
        parcel.writeString(packagerAvotor)
    }
}
