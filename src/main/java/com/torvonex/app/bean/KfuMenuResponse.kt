/*
 * Menu entry parcelled between Android components, such as between activities or fragments.
 * writeToParcel and the CREATOR's createFromParcel must touch the fields in the same order: icon,
 * an id flag with its value, a sort flag with its value, title, then type. If one side changes
 * without the other, later fields are read from the wrong bytes.
 */
package com.torvonex.app.bean

import android.os.Parcel
import android.os.Parcelable

data class KfuMenuResponse(
    val icon: String?,
    val id: Int?,
    val sort: Int?,
    val title: String?,
    val type: Int = 0
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(icon)
        // nullable ints are written as a presence flag followed by the value
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeInt(id)
        } else {
            parcel.writeInt(0)
        }
        if (sort != null) {
            parcel.writeInt(1)
            parcel.writeInt(sort)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(title)
        parcel.writeInt(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android's
     * Parcelable machinery looks up.
     */
    companion object CREATOR : Parcelable.Creator<KfuMenuResponse> {
        /**
         * Reads back in write order. For example, with id null and sort 5, the parcel holds 0,
         * then 1 and 5, so id becomes null and sort becomes 5.
         */
        override fun createFromParcel(parcel: Parcel): KfuMenuResponse {
            return KfuMenuResponse(
                parcel
                    .readString(),
                if (parcel.readInt() != 0) {
                    parcel.
                        readInt()
                } else {
                    null
                },
                if (parcel.readInt() != 0) {
                    parcel.
                        readInt()
                } else {
                    null
                },
                parcel.readString(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<KfuMenuResponse?> {
            return arrayOfNulls(size)
        }
    }
}
