/*
 * Parcelable carrier of an optional string list and an optional int type. The parcel holds the
 * list, then a 0/1 flag, then the type only when the flag is 1.
 */
package com.jess.arms.bean

import android.os.Parcel
import android.os.Parcelable

class PackageEventMessage(
    val list: MutableList<String>?,
    val type: Int?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeStringList(list)
            // A leading flag marks whether a type value follows
            if (type != null) {
                writeInt(1)
                writeInt(type)
            } else {
                writeInt(0)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PackageEventMessage> {
        override fun createFromParcel(parcel: Parcel): PackageEventMessage {
            return PackageEventMessage(
                parcel.createStringArrayList(),
                if (parcel.readInt() != 0) parcel.readInt() else null
            )
        }

        override fun newArray(size: Int): Array<PackageEventMessage?> {
            return arrayOfNulls(size)
        }
    }

}
