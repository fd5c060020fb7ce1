/*
 * Holds a money amount, name and number that Android can flatten into a Parcel and rebuild through
 * CREATOR.
 */
package au.com.symevel.torvonex.model

import android.os.Parcel
import android.os.Parcelable

/**
 *Describe ：物品价值
 *
 */
data class WorthValue(val money: Int, val name: String, val number: String) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        // The write order money, name, number is the order createFromParcel must read back.
        parcel.writeInt(this.money)
        parcel.writeString(this.name)
        parcel.writeString(this.number)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WorthValue> = object : Parcelable.Creator<WorthValue> {
            override fun createFromParcel(source: Parcel): WorthValue {
                // A null name or number in the parcel throws at the !! check.
                return WorthValue(source.readInt(), source.readString()!!,source.readString()!!)
            }

            override fun newArray(size: Int): Array<WorthValue?> {
                return arrayOfNulls(size)
            }
        }
    }
}
