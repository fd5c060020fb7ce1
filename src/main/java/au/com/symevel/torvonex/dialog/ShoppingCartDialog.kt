/*
 * Builds a bottom sheet where the user picks one value per product spec, sees the matching SKU's
 * price, points discount and stock, sets a quantity and confirms. onCreateContentView inflates the
 * layout and runs initRecyclerView first, which wires the spec list, the quantity footer and the
 * selection listener. That listener fills map and skuImfo, and the confirm button later reads
 * both, together with the quantity text, to build a DataBean for the onCheck callback. shopBean
 * must be non-null when the content view is created.
 */
package au.com.symevel.torvonex.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import au.com.symevel.torvonex.R
import au.com.symevel.torvonex.dialog.adapter.ShoppingCartAdapter
import au.com.symevel.torvonex.greenDao.DataBean
import au.com.symevel.torvonex.greenDao.ImgBean
import au.com.symevel.torvonex.model.GoodsSpecValueInfo
import au.com.symevel.torvonex.model.ShopBean
import au.com.symevel.torvonex.model.SkuInfoList
import au.com.symevel.torvonex.model.SpecBean

import com.torvonex.library.ImageLoader
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jess.arms.bean.LoginTokenBean
import com.jess.arms.utils.ArmsUtils
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheetBaseBuilder
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheetRootLayout

class ShoppingCartDialog(val context: Context, val shopBean: ShopBean?) :
    QMUIBottomSheetBaseBuilder<ShoppingCartDialog>(context) {
    /**
     * Keys are spec ids and values stay null until chosen. initRecyclerView seeds an entry for
     * every spec, and mutableMapOf keeps insertion order, so the attribute string follows spec
     * order.
     */
    val map = mutableMapOf<Int, GoodsSpecValueInfo?>()// 规格，值
    private lateinit var numgerEditext: TextView
    /**
     * Set only when a selection matches a SKU. A later selection with no match leaves the previous
     * SKU in place.
     */
    var skuImfo: SkuInfoList? = null

    private var check:onCheck?=null

    /**
     * Returns the builder so the call can be chained.
     */
    fun setCheck(check: onCheck):ShoppingCartDialog{
        this.check=check
        return this
    }
    interface onCheck{
        fun check(dataBean:DataBean)
    }

    override fun onCreateContentView(
        bottomSheet: QMUIBottomSheet,
        rootLayout: QMUIBottomSheetRootLayout,
        context: Context
    ): View {
        val dialogView = LayoutInflater.from(context)
            .inflate(R.layout.shop_add_shopping_cart_layout, null)
        initRecyclerView(dialogView)

        // The product's imgs field is parsed as a JSON list of ImgBean, and only the first image
        // is shown as the logo.
        val  imgBeans=Gson().fromJson<ArrayList<ImgBean>>(shopBean!!.imgs,object : TypeToken<ArrayList<ImgBean>>() {}.type)
        if(imgBeans.size>0){
            ImageLoader.loadImage(dialogView.findViewById<View>(R.id.shopImageLogo) as ImageView,imgBeans[0].path)
        }

        dialogView.findViewById<View>(R.id.versionchecklib_version_dialog_cancel)
            .setOnClickListener { bottomSheet.dismiss() }
        // Confirming needs a matched SKU and a value for every spec. The chosen values are joined
        // with commas in map order, for example "Red,XL".
        dialogView.findViewById<View>(R.id.bottom).setOnClickListener {
            if(skuImfo==null){
                ArmsUtils.snackbarText("请先选择商品属性")
                return@setOnClickListener
            }
            val str=StringBuffer()
            map.values.forEachIndexed { index, any ->
                if(any==null){
                    ArmsUtils.snackbarText("请先选择商品属性")
                    return@setOnClickListener
                }
                // Leaves the comma off after the last value.
                if(index==map.values.size-1){
                    str.append(any.specValue)
                }else{
                    str.append(any.specValue).append(",")
                }
            }
            // With stock above zero, the SKU's salePrice fills all three price fields and the
            // quantity is read from the footer text. The sheet is dismissed afterwards in every
            // case, including when stock is empty or no callback is set.
            if(check!=null&&skuImfo!=null){
                if(skuImfo!!.stock>0) {
                    check!!.check(
                        DataBean(
                            goodsId = skuImfo!!.skuId.toString(),
                            userId = LoginTokenBean.instance.userId,
                            title=shopBean.title,
                            sprice =skuImfo!!.salePrice.toString(),
                            yprice = skuImfo!!.salePrice.toString(),
                            vprice = skuImfo!!.salePrice.toString(),
                            sattr = str.toString(),
                            iDpe = "",
                            buynum = numgerEditext.text.toString(),
                            imgs = imgBeans
                        )
                    )
                }else{
                    ArmsUtils.snackbarText("库存不足")
                }
            }
            bottomSheet.dismiss()
        }
        return dialogView
    }

    /**
     * Runs before any click handler, so numgerEditext is assigned before the confirm button can
     * read it.
     */
    private fun initRecyclerView(dialogView: View) {
        val moneyTextView = dialogView.findViewById<TextView>(R.id.moneyTextView)
        val shopRecyclerView = dialogView.findViewById<RecyclerView>(R.id.shopRecyclerView)
        shopRecyclerView.layoutManager = LinearLayoutManager(context)
        val adapter = ShoppingCartAdapter()

        val bottomView = LayoutInflater.from(context)
            .inflate(R.layout.shop_bottom_layout, null, false)
        val numberView=bottomView.findViewById<TextView>(R.id.numberView)
        val integralView = dialogView.findViewById<TextView>(R.id.integralView)
        adapter.addFooterView(bottomView)
        this.numgerEditext = bottomView.findViewById(R.id.numgerEditext)

        bottomView.findViewById<View>(R.id.add).setOnClickListener {
            if(skuImfo!=null) {
                if (skuImfo!!.stock == 0) {
                    return@setOnClickListener
                }
                // Increments are capped at the stock. With stock 3 and text "3", nothing changes.
                var num: Int = numgerEditext.text.toString().toInt()
                if (num >= skuImfo!!.stock) return@setOnClickListener
                num++
                numgerEditext.text = num.toString()
            }
        }

        bottomView.findViewById<View>(R.id.reduce).setOnClickListener {
            if(skuImfo!=null) {
                if (skuImfo!!.stock == 0) {
                    return@setOnClickListener
                }
                var num: Int = numgerEditext.text.toString().toInt()
                // The quantity never drops below 1.
                if (num > 1) {
                    num--
                    numgerEditext.text = num.toString()
                }
            }
        }
        shopRecyclerView.adapter = adapter
        adapter.setNewInstance(shopBean?.goodsSpecInfo?.toMutableList())

        shopBean?.goodsSpecInfo?.forEach {
            map[it.specId] = null
        }
        val tabView = dialogView.findViewById<TextView>(R.id.tabView)
        adapter.onItemClickListener = (object : ShoppingCartAdapter.OnItemClickListener {
            override fun onItemClick(item: SpecBean, value: GoodsSpecValueInfo) {
                tabView.text = "已选:"
                map[item.specId] = value
                val  list = mutableListOf<String>()

                  // Builds one entry per spec in order, using "-1" for specs not yet chosen. For
                  // example, colour chosen as "12" with size unchosen gives ["12","-1"].
                  for ((_, value) in map) {
                      if(value!=null) {
                          tabView.append(" \"${value.specValue}\"")
                          list.add(value.specValueId!!)
                      }else{
                          list.add("-1")
                      }
                }

                // 取第一个包含全部已选规格值的 SKU
                shopBean?.skuInfo?.forEach {
                    // A SKU matches only when its specValueId holds every entry of list, including
                    // any "-1" placeholders.
                    if(it.specValueId.containsAll(list)){
                        moneyTextView.text="¥"+it.salePrice
                        integralView.text=computeDiscount(it.integral)
                        numberView.text="库存${it.stock}件"
                        skuImfo=it
                        // Clamps the current quantity down to the new SKU's stock. For example,
                        // text "5" with stock 2 becomes "2".
                        val current = numgerEditext.text.toString().toIntOrNull()
                        if (current != null && it.stock > 0 && current > it.stock) {
                            numgerEditext.text = it.stock.toString()
                        }
                        // Returns from onItemClick, so only the first matching SKU is used.
                        return
                    }
                }
            }
        })
    }


    /**
     * Converts points at 100 per yuan: "250" gives "可用250积分抵扣2.5元". The integral value must be a
     * non-null numeric string.
     */
    private fun computeDiscount(integral:String?):String{
        val double=java.lang.Double.parseDouble(integral!!)
        val str="可用${integral}积分抵扣${double/100.0}元"
        return str
    }

}
