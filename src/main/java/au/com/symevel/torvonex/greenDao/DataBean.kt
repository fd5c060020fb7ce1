/*
 * Turns constructor arguments into the stored fields, then travels between components as a
 * Parcelable, with the pictures carried as one JSON string.
 */
package au.com.symevel.torvonex.greenDao

import android.os.Parcel
import android.os.Parcelable
import au.com.symevel.torvonex.greenDao.util.JsonSerializer

/**
 * A row of the self-run mall's shopping cart, kept in the local store (GreenDaoManager, table
 * DATA_BEAN): the SKU id (order_id), title, unit price, chosen spec text (desc), quantity (time,
 * a whole number as text) and the product pictures. Rows with the same order_id and desc are
 * one item. isSelect is the row's tick on the cart page and is not stored.
 *
 * Of the constructor's arguments, only yprice becomes the price (sprice and vprice are other
 * prices of the SKU); userId, iDpe and the two reserved
 * ones (always null) are not kept.
 */
class DataBean(
    var id: Long? = null,
    goodsId: String? = null,
    userId: String? = null,
    var title: String? = null,
    sprice: String? = null,
    yprice: String? = null,
    vprice: String? = null,
    sattr: String? = null,
    iDpe: String? = null,
    buynum: String? = null,
    imgs: List<ImgBean>? = null,
    reserved1: Any? = null,
    reserved2: Any? = null
) : Parcelable {
    var order_id: String? = goodsId
    var price: String? = yprice
    var desc: String? = sattr
    /**
     * A null quantity becomes "1".
     */
    var time: String = buynum ?: "1"
    /**
     * A null picture list becomes an empty one.
     */
    var imgs: List<ImgBean> = imgs ?: ArrayList()
    var isSelect: Boolean = false

    /**
     * The write order here must match the read order in createFromParcel, field for field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue carries a type tag, so a null id survives the round trip.
        parcel.writeValue(id)
        parcel.writeString(order_id)
        parcel.writeString(title)
        parcel.writeString(price)
        parcel.writeString(desc)
        parcel.writeString(time)
        parcel.writeString(JsonSerializer.getInstance().serialize(imgs))
        // The tick travels as 1 or 0.
        parcel.writeInt(if (isSelect) 1 else 0)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DataBean> {
            override fun createFromParcel(parcel: Parcel): DataBean {
                // Building with only the id sets time to "1" and an empty picture list, which the
                // reads below overwrite.
                val bean = DataBean(id = parcel.readValue(Long::class.java.classLoader) as Long?)
                bean.order_id = parcel.readString()
                bean.title = parcel.readString()
                bean.price = parcel.readString()
                bean.desc = parcel.readString()
                // A missing quantity falls back to "1", matching the constructor default.
                bean.time = parcel.readString() ?: "1"
                bean.imgs = JsonSerializer.getInstance().fromJsonList(parcel.readString(), ImgBean::class.java)
                bean.isSelect = parcel.readInt() == 1
                return bean
            }

            override fun newArray(size: Int): Array<DataBean?> = arrayOfNulls(size)
        }
    }
}
