/*
 * Writes one shipment package record into an Android Parcel and rebuilds it from one.
 * writeToParcel emits the fields in a fixed sequence, and Creator.createFromParcel reads them back
 * in that same sequence. No field names are stored, so the two methods must always change
 * together. Nullable numbers and the declared-value list are each preceded by an int flag: 1 when
 * a value follows, 0 when it is null. CREATOR hands the Creator to the framework.
 */
package au.com.symevel.torvonex.model

import android.os.Parcel
import android.os.Parcelable

data class PackageList(
    val packageId: String, // 集运包裹id值
    val isInternational: Int, // 是否国际
    val packageNum: Int, // 包裹数量
    val isJump: Int, // 是否跳转
    val requiredWorthValue: Int, // 是否必填
    val takesPkgId: Long, //  自提包裹ID
    val carrierName: String?, //包裹外放承运商名称
    val countryId: String?, // 包裹外放所属国家
    val orderId: String?, // 包裹外放订单id
    val carrierIcon: String?, // 包裹外放承运商Icon
    var leftTime: Long, // 包裹外放剩余保管时间
    val volume: String?, // 包裹外放体积
    val countryName: String?, // 包裹外放所属国家名称
    val packageStatueStr: String?, // 展示文字
    val packageContent: String?,
    var packageStatue: String?, // 集运包裹状态
    val freightPay: Double?, // 运费
    val openPay: Double?, // 开箱费
    val countryEnName: String?,
    val createTime: String?,
    val packageWeight: String?,//单个wish包裹的 重量
    val contentImage: String?,
    val mailNo: String?,//入库单号
    val localTime: Long?,
    val carrierId: String?,
    var isCheck: Boolean = false,
    val worthValueList: List<DeclaredValueRequest>?, // 保价包裹列表
    val packageWeightImage: String?, // 测量包裹重量和长宽高
    val totalMoney: Double // 单个集运包裹费用总计
) : Parcelable {
    override fun describeContents() = 0
    /**
     * Any field added, removed or moved here must be mirrored at the same position in
     * createFromParcel, or every later read takes the wrong bytes.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(packageId)
        dest.writeInt(isInternational)
        dest.writeInt(packageNum)
        dest.writeInt(isJump)
        dest.writeInt(requiredWorthValue)
        dest.writeLong(takesPkgId)
        dest.writeString(carrierName)
        dest.writeString(countryId)
        dest.writeString(orderId)
        dest.writeString(carrierIcon)
        dest.writeLong(leftTime)
        dest.writeString(volume)
        dest.writeString(countryName)
        dest.writeString(packageStatueStr)
        dest.writeString(packageContent)
        dest.writeString(packageStatue)
        // A presence flag comes before the value. freightPay 12.5 writes 1 and then 12.5, while
        // null writes only 0.
        freightPay?.let {
            dest.writeInt(1)
            dest.writeDouble(it)
        } ?: dest.writeInt(0)
        openPay?.let {
            dest.writeInt(1)
            dest.writeDouble(it)
        } ?: dest.writeInt(0)
        dest.writeString(countryEnName)
        dest.writeString(createTime)
        dest.writeString(packageWeight)
        dest.writeString(contentImage)
        dest.writeString(mailNo)
        localTime?.let {
            dest.writeInt(1)
            dest.writeLong(it)
        } ?: dest.writeInt(0)
        dest.writeString(carrierId)
        // Stored as an int, 1 for true and 0 for false; the reader treats any nonzero value as
        // true.
        dest.writeInt(if (isCheck) 1 else 0)
        // Flag, count, then each item's own fields. A null list writes just 0, an empty list
        // writes 1 and 0, and two items write 1, 2 and both items' data.
        worthValueList?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            it.forEach { item ->
                item.writeToParcel(dest, 0)
            }
        } ?: dest.writeInt(0)
        // These two come after the list, so the reader reaches them only once every list item has
        // been consumed.
        dest.writeString(packageWeightImage)
        dest.writeDouble(totalMoney)
    }

    class Creator : Parcelable.Creator<PackageList> {
        override fun createFromParcel(parcel: Parcel): PackageList {
            // packageId is non-null, so a null string at this position throws a
            // NullPointerException instead of building the object.
            val packageId = parcel.readString()!!
            val isInternational = parcel.readInt()
            val packageNum = parcel.readInt()
            val isJump = parcel.readInt()
            val requiredWorthValue = parcel.readInt()
            val takesPkgId = parcel.readLong()
            val carrierName = parcel.readString()
            val countryId = parcel.readString()
            val orderId = parcel.readString()
            val carrierIcon = parcel.readString()
            // leftTime was written with no flag, so it is read directly as a long.
            val leftTime = parcel.readLong()
            val volume = parcel.readString()
            val countryName = parcel.readString()
            val packageStatueStr = parcel.readString()
            val packageContent = parcel.readString()
            val packageStatue = parcel.readString()
            // The flag is read first; a 0 means no double was written, so none is read and the
            // field stays null.
            val freightPay = if (parcel.readInt() == 0) null else parcel.readDouble()
            val openPay = if (parcel.readInt() == 0) null else parcel.readDouble()
            val countryEnName = parcel.readString()
            val createTime = parcel.readString()
            val packageWeight = parcel.readString()
            val contentImage = parcel.readString()
            val mailNo = parcel.readString()
            val localTime = if (parcel.readInt() == 0) null else parcel.readLong()
            val carrierId = parcel.readString()
            val isCheck = parcel.readInt() != 0
            // Items are written without a class name, so they are read back through the item creator
            val worthValueList: ArrayList<DeclaredValueRequest>? = if (parcel.readInt() == 0) {
                null
            } else {
                ArrayList<DeclaredValueRequest>().apply {
                    // The count is read only when the flag was 1; a count of 0 yields an empty but
                    // non-null list.
                    val size = parcel.readInt()
                    (0 until size).forEach { _ ->
                        this@apply.add(DeclaredValueRequest.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            val packageWeightImage = parcel.readString()
            val totalMoney = parcel.readDouble()
            return PackageList(
                packageId, isInternational, packageNum, isJump, requiredWorthValue,
                takesPkgId, carrierName, countryId, orderId, carrierIcon, leftTime,
                volume, countryName, packageStatueStr, packageContent, packageStatue,
                freightPay, openPay, countryEnName, createTime, packageWeight,
                contentImage, mailNo, localTime, carrierId, isCheck,
                worthValueList, packageWeightImage, totalMoney
            )
        }
        /**
         * Returns an all-null array of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<PackageList?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PackageList> = Creator()
    }
}
