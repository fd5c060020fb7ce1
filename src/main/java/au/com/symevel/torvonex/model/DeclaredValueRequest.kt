/*
 * Declared-value data for an order, made Parcelable by hand; writeToParcel and createFromParcel
 * must keep the same field order: money flag, money, name, number.
 */
package au.com.symevel.torvonex.model

import android.os.Parcel
import android.os.Parcelable

data class DeclaredValueRequest(//下单申报信息
    var money: Double?,//申报金额
    var name: String?,//申报名称
    var number: String?//申报号码
): Parcelable{
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // A 0 flag marks null money, so null survives the round trip instead of becoming 0.0.
        if (money == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeDouble(money!!)
        }
        writeString(name)
        writeString(number)
    }


    companion object CREATOR : Parcelable.Creator<DeclaredValueRequest> {
        override fun createFromParcel(parcel: Parcel): DeclaredValueRequest = with(parcel) {
            // The flag is read first, and readDouble runs only when it is nonzero, matching the
            // write side.
            val tmp_money = readInt()
            DeclaredValueRequest(
                if (tmp_money == 0) {
                    null
                } else {
                    readDouble()
                },
                readString(),
                readString()
            )
        }

        override fun newArray(size: Int): Array<DeclaredValueRequest?> = arrayOfNulls(size)
    }
}
