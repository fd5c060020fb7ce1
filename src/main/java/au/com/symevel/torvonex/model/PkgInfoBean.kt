/*
 * Moves one package record, with its carrier, charges, tracking, address and declared-worth data,
 * between Android components by flattening it into a Parcel and then rebuilding it. writeToParcel
 * writes every property in declaration order. CREATOR.createFromParcel reads them back in that
 * same order and passes them to the constructor, so the two sides form one positional format with
 * no field names or version marker. Nullable Int properties travel as a presence flag followed by
 * the value, and strings rely on the Parcel's own null handling. The nested address and
 * worth-value items are written and read by their own Parcelable code in the middle of the stream.
 * Any added, removed or reordered property must be changed at the same position on both sides.
 */
package au.com.symevel.torvonex.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Holds every field as an immutable val. Only arrivePay has a default (0), so every other argument
 * must be passed. The non-null countryId, countryName, packageId, packageStatue, packageStatueStr,
 * requiredWorth, weight, weightImg and worthValue are the values the reader later expects to find
 * present.
 */
data class PkgInfoBean(
        val arrivePay: Int? = 0,
        val bagEvaluation: String?,
        val canDeliveryHome: Int?,
        val carrierIcon: String?,
        val carrierId: String?,
        val carrierKD100Code: String?,
        val carrierKDWCode: String?,
        val carrierName: String?,
        val carrierPhone: String?,
        val carrierTMCode: String?,
        val comUid: Int?,
        val content: String?,
        val contentImg: String?,
        val countryId: Int,
        val countryName: String,
        val degaussPay: Int?,
        val deliveryHome: Int?,
        val discountMoney: Int?,
        val evaluationMoney: Int?,
        val evaluationTime: String?,
        val expressImg: String?,
        val extraPay: Int?,
        val freightPay: Int?,
        val images: String?,
        val isComment: Int?,
        val isCommentStr: String?,
        val isInternational: Int?,
        val isInternationalStr: String?,
        val isPackageCutHold: String?,
        val isPackageCutPrice: String?,
        val mailEfficiency: String?,
        val mailNo: String?,
        val materialPay: Int?,
        val openPay: Int?,
        val orderId: String?,
        val overall: String?,
        val packageAddTime: String?,
        val packageAddress: String?,
        val packageContent: String?,
        val packageId: String,
        val packagePay: Int?,
        val packageStatue: Int,
        val packageStatueStr: String,
        val pickupTime: String?,
        val repackTime: String?,
        val requiredWorth: Int,
        val requiredWorthValue: String?,
        val sendTime: String?,
        val takesId: Int?,
        val takesPkgId: Int?,
        val takesekfAddress: TakesekfAddress?,
        val ticketId: String?,
        val trackDetail: String?,
        val trackId: String?,
        val volume: String?,
        val weight: Int,
        val weightImg: String,
        val worthValue: String,
        val worthValueList: List<WorthValue>?
) : Parcelable {

    // Writes through with(dest), so the bare writeInt and writeString calls target dest and the
    // expression result is Unit; flags is not consulted, and nested objects are written with 0.
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // A nullable Int cannot go straight to writeInt, so a flag comes first: arrivePay = 5
        // writes 1 then 5, while null writes only 0. That makes the null case one int shorter, and
        // createFromParcel reads the second int only when the flag is non-zero.
        if (arrivePay != null) {
            writeInt(1)
            writeInt(arrivePay)
        } else {
            writeInt(0)
        }
        // writeString accepts null itself, so string properties need no flag here, and readString
        // gives the null back.
        writeString(bagEvaluation)
        if (canDeliveryHome != null) {
            writeInt(1)
            writeInt(canDeliveryHome)
        } else {
            writeInt(0)
        }
        writeString(carrierIcon)
        writeString(carrierId)
        writeString(carrierKD100Code)
        writeString(carrierKDWCode)
        writeString(carrierName)
        writeString(carrierPhone)
        writeString(carrierTMCode)
        if (comUid != null) {
            writeInt(1)
            writeInt(comUid)
        } else {
            writeInt(0)
        }
        writeString(content)
        writeString(contentImg)
        // Non-null Int properties are written bare, with no flag, and read back with a single
        // readInt.
        writeInt(countryId)
        writeString(countryName)
        if (degaussPay != null) {
            writeInt(1)
            writeInt(degaussPay)
        } else {
            writeInt(0)
        }
        if (deliveryHome != null) {
            writeInt(1)
            writeInt(deliveryHome)
        } else {
            writeInt(0)
        }
        if (discountMoney != null) {
            writeInt(1)
            writeInt(discountMoney)
        } else {
            writeInt(0)
        }
        if (evaluationMoney != null) {
            writeInt(1)
            writeInt(evaluationMoney)
        } else {
            writeInt(0)
        }
        writeString(evaluationTime)
        writeString(expressImg)
        if (extraPay != null) {
            writeInt(1)
            writeInt(extraPay)
        } else {
            writeInt(0)
        }
        if (freightPay != null) {
            writeInt(1)
            writeInt(freightPay)
        } else {
            writeInt(0)
        }
        writeString(images)
        if (isComment != null) {
            writeInt(1)
            writeInt(isComment)
        } else {
            writeInt(0)
        }
        writeString(isCommentStr)
        if (isInternational != null) {
            writeInt(1)
            writeInt(isInternational)
        } else {
            writeInt(0)
        }
        writeString(isInternationalStr)
        writeString(isPackageCutHold)
        writeString(isPackageCutPrice)
        writeString(mailEfficiency)
        writeString(mailNo)
        if (materialPay != null) {
            writeInt(1)
            writeInt(materialPay)
        } else {
            writeInt(0)
        }
        if (openPay != null) {
            writeInt(1)
            writeInt(openPay)
        } else {
            writeInt(0)
        }
        writeString(orderId)
        writeString(overall)
        writeString(packageAddTime)
        writeString(packageAddress)
        writeString(packageContent)
        // packageId is a non-null String, so it is never written as null; the reader asserts this
        // with !!.
        writeString(packageId)
        if (packagePay != null) {
            writeInt(1)
            writeInt(packagePay)
        } else {
            writeInt(0)
        }
        writeInt(packageStatue)
        writeString(packageStatueStr)
        writeString(pickupTime)
        writeString(repackTime)
        writeInt(requiredWorth)
        writeString(requiredWorthValue)
        writeString(sendTime)
        if (takesId != null) {
            writeInt(1)
            writeInt(takesId)
        } else {
            writeInt(0)
        }
        if (takesPkgId != null) {
            writeInt(1)
            writeInt(takesPkgId)
        } else {
            writeInt(0)
        }
        // The address has no length prefix: after the flag 1, its own writeToParcel appends its
        // fields directly. The reader consumes them through TakesekfAddress.CREATOR, so both sides
        // must agree on that object's layout too.
        if (takesekfAddress != null) {
            writeInt(1)
            takesekfAddress.writeToParcel(dest, 0)
        } else {
            writeInt(0)
        }
        writeString(ticketId)
        writeString(trackDetail)
        writeString(trackId)
        writeString(volume)
        writeInt(weight)
        writeString(weightImg)
        writeString(worthValue)
        // The list is written as a flag, then a count, then each item in order. Two items give 1,
        // 2, item, item. An empty list gives 1, 0 and comes back as an empty list rather than
        // null. A null list gives just 0.
        if (worthValueList != null) {
            writeInt(1)
            writeInt(worthValueList.size)
            worthValueList.forEach {
                it.writeToParcel(dest, 0)
            }
        } else {
            writeInt(0)
        }
    }

    // Returns 0, meaning the flattened form holds no special objects such as file descriptors.
    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PkgInfoBean> = object : Parcelable.Creator<PkgInfoBean> {
            // Each local is read in the exact order writeToParcel wrote it. Reading one value too
            // many or too few shifts every later value onto the wrong property, since the Parcel
            // carries only raw ints and strings.
            override fun createFromParcel(source: Parcel): PkgInfoBean {
                // The first readInt is the presence flag; only when it is non-zero is a second int
                // read as the value, matching the flag-then-value pair from the writer.
                val arrivePay = if (source.readInt() != 0) source.readInt() else null
                val bagEvaluation = source.readString()
                val canDeliveryHome = if (source.readInt() != 0) source.readInt() else null
                val carrierIcon = source.readString()
                val carrierId = source.readString()
                val carrierKD100Code = source.readString()
                val carrierKDWCode = source.readString()
                val carrierName = source.readString()
                val carrierPhone = source.readString()
                val carrierTMCode = source.readString()
                val comUid = if (source.readInt() != 0) source.readInt() else null
                val content = source.readString()
                val contentImg = source.readString()
                val countryId = source.readInt()
                // The !! turns a null string here into a NullPointerException during rebuilding.
                // writeToParcel never writes null for these non-null String properties, so a
                // matching writer always supplies a value.
                val countryName = source.readString()!!
                val degaussPay = if (source.readInt() != 0) source.readInt() else null
                val deliveryHome = if (source.readInt() != 0) source.readInt() else null
                val discountMoney = if (source.readInt() != 0) source.readInt() else null
                val evaluationMoney = if (source.readInt() != 0) source.readInt() else null
                val evaluationTime = source.readString()
                val expressImg = source.readString()
                val extraPay = if (source.readInt() != 0) source.readInt() else null
                val freightPay = if (source.readInt() != 0) source.readInt() else null
                val images = source.readString()
                val isComment = if (source.readInt() != 0) source.readInt() else null
                val isCommentStr = source.readString()
                val isInternational = if (source.readInt() != 0) source.readInt() else null
                val isInternationalStr = source.readString()
                val isPackageCutHold = source.readString()
                val isPackageCutPrice = source.readString()
                val mailEfficiency = source.readString()
                val mailNo = source.readString()
                val materialPay = if (source.readInt() != 0) source.readInt() else null
                val openPay = if (source.readInt() != 0) source.readInt() else null
                val orderId = source.readString()
                val overall = source.readString()
                val packageAddTime = source.readString()
                val packageAddress = source.readString()
                val packageContent = source.readString()
                val packageId = source.readString()!!
                val packagePay = if (source.readInt() != 0) source.readInt() else null
                val packageStatue = source.readInt()
                val packageStatueStr = source.readString()!!
                val pickupTime = source.readString()
                val repackTime = source.readString()
                val requiredWorth = source.readInt()
                val requiredWorthValue = source.readString()
                val sendTime = source.readString()
                val takesId = if (source.readInt() != 0) source.readInt() else null
                val takesPkgId = if (source.readInt() != 0) source.readInt() else null
                // A flag of 1 hands the Parcel to the nested creator, which must read exactly what
                // TakesekfAddress wrote before the next string, ticketId, is read.
                val takesekfAddress = if (source.readInt() != 0) TakesekfAddress.CREATOR.createFromParcel(source) else null
                val ticketId = source.readString()
                val trackDetail = source.readString()
                val trackId = source.readString()
                val volume = source.readString()
                val weight = source.readInt()
                val weightImg = source.readString()!!
                val worthValue = source.readString()!!
                // Items were written without per-item null flags, so read them back the same way
                val worthValueList = if (source.readInt() != 0) {
                    // size is the count writeToParcel took from List.size, so for data from this
                    // writer it is zero or more. It also presizes the ArrayList so the list does
                    // not need to regrow while items are added.
                    var size = source.readInt()
                    val list = ArrayList<WorthValue>(size)
                    // Counts down so the loop runs exactly size times; a size of 0 adds nothing
                    // and yields an empty list.
                    while (size != 0) {
                        list.add(WorthValue.CREATOR.createFromParcel(source))
                        size--
                    }
                    list
                } else null
                // Arguments are passed positionally, so their order here must follow the
                // constructor parameters and not only the read order.
                return PkgInfoBean(
                        arrivePay,
                        bagEvaluation,
                        canDeliveryHome,
                        carrierIcon,
                        carrierId,
                        carrierKD100Code,
                        carrierKDWCode,
                        carrierName,
                        carrierPhone,
                        carrierTMCode,
                        comUid,
                        content,
                        contentImg,
                        countryId,
                        countryName,
                        degaussPay,
                        deliveryHome,
                        discountMoney,
                        evaluationMoney,
                        evaluationTime,
                        expressImg,
                        extraPay,
                        freightPay,
                        images,
                        isComment,
                        isCommentStr,
                        isInternational,
                        isInternationalStr,
                        isPackageCutHold,
                        isPackageCutPrice,
                        mailEfficiency,
                        mailNo,
                        materialPay,
                        openPay,
                        orderId,
                        overall,
                        packageAddTime,
                        packageAddress,
                        packageContent,
                        packageId,
                        packagePay,
                        packageStatue,
                        packageStatueStr,
                        pickupTime,
                        repackTime,
                        requiredWorth,
                        requiredWorthValue,
                        sendTime,
                        takesId,
                        takesPkgId,
                        takesekfAddress,
                        ticketId,
                        trackDetail,
                        trackId,
                        volume,
                        weight,
                        weightImg,
                        worthValue,
                        worthValueList)
            }

            // Returns an array of the requested size filled with null, used when a typed array of
            // this class is read from a Parcel.
            override fun newArray(size: Int): Array<PkgInfoBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
