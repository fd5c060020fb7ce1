/*
 * Holds a chosen country, province and area with their ids, plus a phone code, and can be passed
 * through Android Parcels. Strings and ints alternate, so the Parcel constructor must follow the
 * order of writeToParcel exactly.
 */
package com.torvonex.app.basebean.country

import android.os.Parcel
import android.os.Parcelable

data class SelectCountryBean(
    var country: String? = null,
    var countryId : Int =0,
    var province: String? = null,
    var provinceId : Int =0,
    var phoneCode: String? = null,
    var area: String? = null,
    var areaId : Int =0,

) : Parcelable {
    /**
     * Reads country, countryId, province, provinceId, phoneCode, area and areaId in that order;
     * swapping any two reads would take an int as a string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(country)
        parcel.writeInt(countryId)
        parcel.writeString(province)
        parcel.writeInt(provinceId)
        parcel.writeString(phoneCode)
        parcel.writeString(area)
        parcel.writeInt(areaId)
    }

    /**
     * Returns zero because no file descriptors are written to the Parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SelectCountryBean> {
        override fun createFromParcel(parcel: Parcel): SelectCountryBean {
            return SelectCountryBean(parcel)
        }

        override fun newArray(size: Int): Array<SelectCountryBean?> {
            return arrayOfNulls(size)
        }
    }

}
