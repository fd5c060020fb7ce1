/*
 * Binds shop products into a load-more list whose image heights follow each picture's aspect ratio
 * at a fixed column width. convert fills title and prices and shows a points price from
 * computeDiscount. It then sizes the image view from stored dimensions or a random placeholder,
 * and loads the bitmap with Glide. Once loaded, the view and the bitmap are resized to the real
 * proportions through zoomImg, and the final height is recorded in list1.
 */
package au.com.symevel.torvonex.transportservices.adapter

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import au.com.symevel.torvonex.R
import au.com.symevel.torvonex.model.ShopBean

import com.torvonex.library.ImageLoader
import com.torvonex.library.image.GlideHandler
import com.bumptech.glide.request.target.ImageViewTarget
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import kotlin.math.roundToInt

class ShopMainAdapter constructor(var width: Int) :
        BaseQuickAdapter<ShopBean, BaseViewHolder>(R.layout.shop_home_layout, null), LoadMoreModule {

    var list1 = mutableMapOf<Int, Int>()

    init {
        // Key 0 is seeded with a random whole number from 100 to 899.
        list1[0] = (100 + Math.random() * 800).toInt()
    }

    override fun convert(holder: BaseViewHolder, item: ShopBean) {

        holder.setText(R.id.titleView, item.title).setText(R.id.tv_buy_price, "hbuy价¥${item.salePrice}")
                .setText(R.id.tv_market_price, "市场价¥${item.oriPrice}")
                .setText(R.id.tv_commodity_transactions_number, "${item.sales}销量")

        //设置积分优惠价格
        val integralView = holder.getView<TextView>(R.id.pointsAmount)
        // Only the exact string "0" hides the points price; any other value goes to
        // computeDiscount.
        if ("0" == item.integral) {
            integralView.visibility = View.GONE
        } else {
            integralView.visibility = View.VISIBLE
            integralView.text = computeDiscount(item.salePrice, item.integral)
        }

        val imageLogo = holder.getView<ImageView>(R.id.iamgeLogo)
        val layoutParams = imageLogo.layoutParams

        // A missing height gets a random value from 100 up to 900, written back onto the item so
        // later binds of the same item keep that placeholder height.
        if (TextUtils.isEmpty(item.mainImgList.height)) {
            item.mainImgList.height = (100 + Math.random() * 800).toString()
        }

        // With no width, the column width is used, making the scale below exactly 1.
        if (TextUtils.isEmpty(item.mainImgList.width)) {
            item.mainImgList.width = width.toString()
        }

        layoutParams.width = width
        // Example: column width 540 and a stored size of 1080 by 1440 give a scale of 0.5, so the
        // view is 720 high before the bitmap arrives.
        val scale = (layoutParams.width + 0f) / item.mainImgList.width.toFloat()
        layoutParams.height = (item.mainImgList.height.toFloat() * scale).roundToInt()
        imageLogo.layoutParams = layoutParams
        ImageLoader.getsImageHandler().getGlide(context).asBitmap().dontAnimate()
                .load(GlideHandler.getImageUrl(item.mainImgList.path))
                .into(object : ImageViewTarget<Bitmap>(imageLogo) {
                    override fun setResource(bitmap: Bitmap?) {
                        if (null == bitmap) {
                            return
                        }
                        val layoutParams = imageLogo.layoutParams
                        layoutParams.width = width
                        // Height comes from the real bitmap: an 800 by 600 bitmap at width 540
                        // gives 405.
                        layoutParams.height = (bitmap.height.toFloat() / bitmap.width * layoutParams.width).roundToInt()
                        imageLogo.layoutParams = layoutParams
                        // Records the final height under the adapter position minus one.
                        list1[holder.adapterPosition - 1] = layoutParams.height
                        val bitmap2 = zoomImg(bitmap, layoutParams.width, layoutParams.height)
                        imageLogo.setImageBitmap(bitmap2)
                    }
                })
        val textView = holder.getView<TextView>(R.id.tv_market_price)
        // Assigning flags replaces every paint flag, so anti-aliasing is switched back on right
        // after.
        textView.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        textView.paint.isAntiAlias = true
    }

    /**
     * Scales bm to exactly newWidth by newHeight with filtering; a 1080 by 1440 bitmap into 540 by
     * 720 gets factors 0.5 and 0.5.
     */
    fun zoomImg(bm: Bitmap, newWidth: Int, newHeight: Int): Bitmap {
        val width = bm.width
        val height = bm.height
        val scaleWidth = newWidth.toFloat() / width
        val scaleHeight = newHeight.toFloat() / height
        // 取得想要缩放的matrix参数
        val matrix = Matrix()
        matrix.postScale(scaleWidth, scaleHeight)
        // 得到新的图片
        val newbm = Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true)
        return newbm
    }

    /**
     * Each point subtracts one hundredth of the price: price 12.5 with "300" gives 1250 - 300 =
     * 950, shown as "300积分 + ¥9.5"; price 2.0 with "500" drops below zero and shows only "500积分".
     */
    private fun computeDiscount(price: Double, integral: String?): String {
        val parseDouble = integral!!.toDouble();
        val discount = Math.round(price * 100 - parseDouble) / 100.0
        if (discount <= 0) return "${integral}积分"
        return "${integral}积分 + ¥${discount}"
    }

}
