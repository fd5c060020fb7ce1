/*
 * Holds one address entry, with receiver, phone, region and country details and a mutable isCheck
 * flag, and lets it be passed between Android components as a Parcelable. writeToParcel writes the
 * twenty fields in constructor order. The nested Creator reads them back in that same order to
 * rebuild the object, so the write and read sequences must always change together. CREATOR exposes
 * that reader to the framework.
 */
package au.com.symevel.torvonex.model

import android.os.Parcel
import android.os.Parcelable

data class AddressListResponse(
    var remark: String?,
    var id: String?,
    var addressId: String?,
    var houseId: String?,
    val isChina: Int = 1,
    var address: String?,
    val city: String?,
    val countryEnName: String?,

    val countryId: String?,
    val countryName: String?,
    var userName: String?,
    val country: String?,
    val isDefault: Boolean = false,
    val phone: String?,
    var hoseName: String?,
    val phoneCode: String?,
    val receiver: String?,
    val region: String?,
    val zip: String?,
    var isCheck: Boolean = false,
) :
    Parcelable {
    /**
     * Returns 0 because none of the written fields is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.remark)
        parcel.writeString(this.id)
        parcel.writeString(this.addressId)
        parcel.writeString(this.houseId)
        // The default of 1 applies only when the constructor is called directly; a copy rebuilt
        // from a parcel keeps whatever int was written here.
        parcel.writeInt(this.isChina)
        parcel.writeString(this.address)
        parcel.writeString(this.city)
        parcel.writeString(this.countryEnName)
        parcel.writeString(this.countryId)

        parcel.writeString(this.countryName)
        parcel.writeString(this.userName)
        parcel.writeString(this.country)
        // Each boolean is stored as an int, 1 or 0, and createFromParcel turns it back with != 0.
        parcel.writeInt(if (this.isDefault) 1 else 0)
        parcel.writeString(this.phone)
        parcel.writeString(this.hoseName)
        parcel.writeString(this.phoneCode)
        parcel.writeString(this.receiver)
        parcel.writeString(this.region)

        parcel.writeString(this.zip)
        parcel.writeInt(if (this.isCheck) 1 else 0)
    }

    class Creator : Parcelable.Creator<AddressListResponse> {
        override fun createFromParcel(parcel: Parcel): AddressListResponse {
            // The arguments are positional, and each read takes the next value, so adding or
            // moving a field on only one side shifts every later value into the wrong property.
            return AddressListResponse(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<AddressListResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddressListResponse> = Creator()
    }
}
