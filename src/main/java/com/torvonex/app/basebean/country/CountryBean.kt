/*
 * Country record that can nest child records of the same type and can be passed through Android
 * Parcels. The Parcel constructor must read fields in exactly the order that writeToParcel writes
 * them, and CREATOR rebuilds instances from a Parcel, recursing into the children.
 */
package com.torvonex.app.basebean.country

import android.os.Parcel
import android.os.Parcelable

data class CountryBean(
    var id : Int =0,
    var parent_id : Int =0,
    var name: String? = null,
    var en: String? = null,
    var phone_code: String? = "",
    var sortLetters: String? = null, //显示数据拼音的首字母
    var indexTag:String?=null,//用来分组的String，比如分组选择#，A B C D E F，以及热门的一些标志位置
    var children: List<CountryBean>?=null
) : Parcelable {
    /**
     * Reads two ints, then five strings, then the child list; moving any read here or any write
     * below shifts every later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createTypedArrayList(CountryBean)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(parent_id)
        parcel.writeString(name)
        parcel.writeString(en)
        parcel.writeString(phone_code)
        parcel.writeString(sortLetters)
        parcel.writeString(indexTag)
        // Each child is written with its own writeToParcel, so the whole tree is flattened
        // recursively, and a null list comes back as null.
        parcel.writeTypedList(children)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CountryBean> {
        override fun createFromParcel(parcel: Parcel): CountryBean {
            return CountryBean(parcel)
        }

        override fun newArray(size: Int): Array<CountryBean?> {
            return arrayOfNulls(size)
        }
    }

}
