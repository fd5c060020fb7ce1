/*
 * Lists spec groups as rows, each with a label and a wrap layout of value buttons that is rebuilt
 * on every bind. Tapping a value restyles the buttons in that row so only the tapped one looks
 * selected. The adapter then hands the group and the chosen value to the listener set from
 * outside.
 */
package au.com.symevel.torvonex.dialog.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View

import au.com.symevel.torvonex.R
import au.com.symevel.torvonex.model.GoodsSpecValueInfo
import au.com.symevel.torvonex.model.SpecBean

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qmuiteam.qmui.widget.QMUIFloatLayout
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

/**
 *@description sku属性列表适配器
 */
class ShoppingCartAdapter : BaseQuickAdapter<SpecBean,BaseViewHolder>(R.layout.shop_cart_lable) {
    /**
     * Must be set before taps take effect; while it is null, a tap neither changes styles nor
     * reports anything.
     */
    var onItemClickListener: OnItemClickListener? = null
    override fun convert(holder: BaseViewHolder, item: SpecBean) {
        holder.setText(R.id.lableView,item.specName)
        var nestdScrollView: QMUIFloatLayout = holder.getView(R.id.nestdScrollView)
        // Recycled holders still hold their old buttons, so clearing first stops values from an
        // earlier item piling up in this row.
        nestdScrollView.removeAllViews()
        val goodsSpecValueInfos = item.goodsSpecValueInfos
        goodsSpecValueInfos.forEach{ info->
            val inflate = LayoutInflater.from(context).inflate(R.layout.shop_shopping_cart_item, null)
            val button=inflate as QMUIRoundButton
            button.text = info.specValue
            nestdScrollView.addView(button)
            button.setOnClickListener(object: View.OnClickListener{
                override fun onClick(v: View?) {
                    onItemClickListener?.let {
                        val childCount = nestdScrollView.childCount
                        // Only buttons in this row are reset, so a choice in one spec group leaves
                        // the selections of other groups as they were.
                        for (i in 0 until childCount){
                            val childAt = nestdScrollView.getChildAt(i)
                            val button = childAt as QMUIRoundButton
                            button.setStrokeData(0,null)
                            button.setBackgroundColor(Color.parseColor("#F5F5F5"))
                            button.setTextColor(Color.parseColor("#ff333333"))
                        }
                        button.setBackgroundColor(Color.parseColor("#FFEDED"))
                        button.setTextColor(Color.parseColor("#E9555B"))
                        it.onItemClick(item, info)
                    }
                }

            })
        }
    }
    interface OnItemClickListener{
        fun onItemClick(
                item: SpecBean,
                specValue: GoodsSpecValueInfo
        )

    }

}
