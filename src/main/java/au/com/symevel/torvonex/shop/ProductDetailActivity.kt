/*
 * Shows one shop product: initView reads the product id and sets up the WebView, then initData
 * fetches the product through ShopApi on the io scheduler and fills the screen on the main thread.
 * The response fills the title, two prices, the HTML description (with images resized by
 * getNewContent), a banner of images and videos, and the button listeners. The parameter, cart and
 * buy buttons share one lazily built ShoppingCartDialog, and isCar records which path opened it.
 * When the dialog confirms, check either starts payment for that single item or merges it into the
 * local greenDAO cart table. After the page loads, a JavaScript bridge collects the description's
 * image URLs so that tapping one opens a full-screen preview, and the banner is paused, dropped
 * and rebuilt across onPause, onStop and onResume.
 */
package au.com.symevel.torvonex.shop

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import au.com.symevel.torvonex.R
import au.com.symevel.torvonex.api.ShopApi
import au.com.symevel.torvonex.contronller.utils.AppUtils
import au.com.symevel.torvonex.dialog.ParameterDialog
import au.com.symevel.torvonex.dialog.ShoppingCartDialog
import au.com.symevel.torvonex.greenDao.DataBean
import au.com.symevel.torvonex.greenDao.GreenDaoManager
import au.com.symevel.torvonex.greenDao.gen.DataBeanDao
import au.com.symevel.torvonex.loginregister.BaseActivity
import au.com.symevel.torvonex.loginregister.LoginDialog
import au.com.symevel.torvonex.model.Img
import au.com.symevel.torvonex.model.ShopBean
import au.com.symevel.torvonex.chatui.util.StartChatUtil
import au.com.symevel.torvonex.proprietarymall.activity.SelfShoppingCarActivity
import au.com.symevel.torvonex.shop.banner.HBanner
import au.com.symevel.torvonex.shop.banner.ImageSubView
import au.com.symevel.torvonex.shop.banner.SubView
import au.com.symevel.torvonex.shop.banner.VideoSubView
import au.com.symevel.torvonex.shop.banner.VideoViewType
import au.com.symevel.torvonex.shop.banner.view.BannerViewPager
import au.com.symevel.torvonex.shop.bean.OnclickNotice
import au.com.symevel.torvonex.transportservices.activity.aboutmonery.ShopConfirmPaymentNewActivity

import com.torvonex.app.basebean.BaseResponse
import com.torvonex.app.utils.BigDecimalUtils
import com.torvonex.library.ImagePreview
import com.torvonex.library.bean.ImageInfo
import com.torvonex.library.image.GlideHandler
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import com.jess.arms.base.BaseHttpErrorHandleSubscriber
import com.jess.arms.bean.LoginTokenBean
import com.jess.arms.mvp.IView
import com.jess.arms.utils.ArmsUtils
import com.qmuiteam.qmui.layout.QMUILinearLayout
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import org.jsoup.select.Elements

class ProductDetailActivity : BaseActivity(), AppBarLayout.OnOffsetChangedListener, ShoppingCartDialog.onCheck {

    /**
     * Product id sent to goodsIdDetail; it stays 0 if the launching intent has no "shopId" extra,
     * since initView reads it with 0 as the default.
     */
    private var shopId = 0L
    override fun getContentViewId(): Int {
        return R.layout.activity_product_detail
    }

    override fun initData(savedInstanceState: Bundle?) {

        // Needs shopId to be set already; results come back on the main thread, so the view
        // updates below run on the UI thread.
        ArmsUtils.obtainAppComponentFromContext(baseViewActivity as Context).repositoryManager()
            .obtainRetrofitService(ShopApi::class.java)
            .goodsIdDetail(shopId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io()).
            subscribe(object : BaseHttpErrorHandleSubscriber<BaseResponse<ShopBean>>(this as IView) {
                override fun onSuccess(data: BaseResponse<ShopBean>) {
                    // With no result, nothing on the screen is filled and the parameter, cart, buy
                    // and service buttons get no listeners.
                    if (data.result == null) {
                        return
                    }
                    // A failure while rendering the description is swallowed so the banner, prices
                    // and buttons are still set up.
                    try {
                        findViewById<WebView>(R.id.webView).loadDataWithBaseURL(
                            null,
                            getNewContent(
                                data.result!!.desc
                            ), "text/html", "UTF-8", null
                        );
                    } catch (e: java.lang.Exception) {
                    }
                    val gson = Gson()
                    val listType = object : TypeToken<List<Img>>() {}.type
                    // imgs holds a JSON array of Img objects in string form, which Gson turns into
                    // the list of banner sources.
                    val list: List<Img> = gson.fromJson(data.result!!.imgs, listType)
                    setBannerData(list)
                    findViewById<TextView>(R.id.shopName).setText(data.result!!.title)
                    findViewById<TextView>(R.id.originalPrice).setText(
                        "¥"+BigDecimalUtils.mul("${data.result!!.salePrice}",
                        "1",2))
                    findViewById<TextView>(R.id.originalMoney).setText("¥"+BigDecimalUtils.mul("${data.result!!.oriPrice}", "1",2))
                    findViewById<LinearLayout>(R.id.parameterView).setOnClickListener(object :
                        View.OnClickListener {
                        override fun onClick(p0: View?) {
                            // The parameter dialog's confirm sets isCar to false, so confirming in
                            // the cart dialog opened from here starts the buy path, not the
                            // add-to-cart path.
                            object : ParameterDialog(baseViewActivity as Context, data.result!!.paramsBean) {
                                override fun onParameterCheck(): ParameterDialog {
                                    isCar = false
                                    if (qmuiBottomSet == null) {
                                        // The cart dialog is built only once, from the first
                                        // response, and the same instance is reused by all three
                                        // entry points.
                                        qmuiBottomSet = ShoppingCartDialog(
                                            baseViewActivity as Context,
                                            data.result!!
                                        )
                                            .setCheck(this@ProductDetailActivity)
                                            .build()
                                    }
                                    qmuiBottomSet!!.show()
                                    return this
                                }
                            }.setAllowDrag(true)
                                .build().show()
                        }
                    })
                    findViewById<QMUIRoundButton>(R.id.shoppingCartButton)
                        .setOnClickListener(object : View.OnClickListener {
                            override fun onClick(p0: View?) {
                                // Marks the add-to-cart path, so check stores the chosen item
                                // locally instead of opening payment.
                                isCar = true
                                if (qmuiBottomSet == null) {
                                    qmuiBottomSet = ShoppingCartDialog(
                                        baseViewActivity as Context,
                                        data.result!!
                                    ).setCheck(this@ProductDetailActivity)
                                        .build()
                                }
                                qmuiBottomSet!!.show()
                            }

                        })
                    findViewById<QMUIRoundButton>(R.id.confirmButton)
                        .setOnClickListener(object : View.OnClickListener {
                            override fun onClick(p0: View?) {
                                // Marks the buy-now path, so check sends the chosen item straight
                                // to the payment screen.
                                isCar = false
                                if (qmuiBottomSet == null) {
                                    qmuiBottomSet = ShoppingCartDialog(
                                        baseViewActivity as Context,
                                        data.result!!
                                    ).setCheck(this@ProductDetailActivity)
                                        .build()
                                }
                                qmuiBottomSet!!.show()
                            }

                        })
                    findViewById<LinearLayout>(R.id.shopServiceLayout).setOnClickListener {
                        // Opens a one-to-one chat with the seller; the seller's kfId is passed
                        // with a "-" in front of it.
                        StartChatUtil.StartChatP2P(this@ProductDetailActivity,"-${data.result!!.createUserInfo.kfId}",data.result!!.createUserInfo.nickName,
                            data.result!!.createUserInfo.kfAvator, data.result!!.createUserInfo.isLogin,data.result!!.createUserInfo.signature)
                    }
                }

            })
    }
    /**
     * Cart dialog shared by the parameter, cart and buy buttons; it stays null until one of them
     * is first clicked.
     */
    var qmuiBottomSet: QMUIBottomSheet? = null
    /**
     * Set to true or false right before the dialog is shown; check reads it to choose between the
     * cart and payment paths.
     */
    var isCar = false

    /**
     * Parses the HTML and sets width="100%" and height="auto" on each img, so that, for example,
     * <img width="800"> becomes full-width with its aspect ratio kept. If parsing fails, the input
     * comes back unchanged; if it works, the full document with its html, head and body wrappers
     * is returned.
     */
    fun getNewContent(htmltext: String?): String? {
        var htmltext = htmltext
        try {
            val doc: Document = Jsoup.parse(htmltext)
            val elements: Elements = doc.getElementsByTag("img")
            for (element in elements) {
                element.attr("width", "100%").attr("height", "auto")
            }
            htmltext = doc.toString()
        } catch (e: Exception) {
        }
        return htmltext
    }

    override fun initView(savedInstanceState: Bundle?) {
        shopId = intent.getLongExtra("shopId", 0)
        ImmersionBar.setTitleBar(
            this,
            findViewById<QMUILinearLayout>(R.id.backLayout)
        )
        findViewById<QMUILinearLayout>(R.id.backLayout)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    finish()
                }

            })
        // JavaScript must stay enabled for the script injected by WebViewClient11 and the
        // imagelistener bridge; file and content access are turned off.
        val webSettings: WebSettings = findViewById<WebView>(R.id.webView).getSettings()
        webSettings.setJavaScriptEnabled(true)
        webSettings.domStorageEnabled = true
        webSettings.setSupportMultipleWindows(true)
        webSettings.allowContentAccess = false
        webSettings.databaseEnabled = true
        webSettings.setAppCacheEnabled(true)
        webSettings.allowFileAccess = false
        webSettings.allowFileAccessFromFileURLs = false
        webSettings.allowUniversalAccessFromFileURLs = false
        webSettings.savePassword = false
        webSettings.saveFormData = false
         webSettings.useWideViewPort = true
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); //设置渲染方式
        webSettings.setLoadWithOverviewMode(true)
        webSettings.textZoom = 100

//设置自动加载图片
        webSettings.loadsImagesAutomatically = true
        webSettings.setBlockNetworkImage(false);
        // The name "imagelistener" must match window.imagelistener in the script injected by
        // WebViewClient11.
        findViewById<WebView>(R.id.webView).addJavascriptInterface(MJavascriptInterface(this), "imagelistener")
        val webViewClient: WebViewClient11 = WebViewClient11()
        findViewById<WebView>(R.id.webView).setWebViewClient(webViewClient)
        findViewById<FloatingActionButton>(R.id.fab).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(p0: View?) {
                // The cart screen opens only when a login token exists; otherwise the login dialog
                // is shown.
                if (TextUtils.isEmpty(LoginTokenBean.instance.token)){
                    LoginDialog.toLogin()
                }else {
                    AppUtils.showActivity(
                        mContext as Activity,
                        SelfShoppingCarActivity::class.java
                    )
                }
            }

        })
    }

    /**
     * Fades the top bar in as the app bar collapses; full opacity is reached at half the scroll
     * range. Example: totalScrollRange 400 and verticalOffset -100 give 100 / 400 × 2 = 0.5 alpha,
     * and an offset of -200 or beyond gives 1. The back layout is hidden as soon as alpha is above
     * 0 and shown again only at alpha 0.
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        var i: Float = (-1 * verticalOffset).toFloat()

        val value = i / appBarLayout!!.totalScrollRange * (1 / 0.5.toFloat())

        var alpha: Float = 0.toFloat()
        if (value >= 1) {
            alpha = 1.toFloat()
        } else {
            alpha = value
        }
        if (alpha > 0) {
            findViewById<QMUILinearLayout>(R.id.backLayout)?.alpha = 0f
        } else {
            findViewById<QMUILinearLayout>(R.id.backLayout)?.alpha = 1f
        }
        (getQMUITopBarLayout())?.alpha = alpha
    }

    /**
     * After each page load, runs a script that reports every img src, with its index, to the
     * bridge and makes a tap on an image open the preview at that image.
     */
    class WebViewClient11 : WebViewClient() {
        override fun onPageFinished(mWebView: WebView?, url: String?) {
            super.onPageFinished(mWebView, url);
            // Passes every image URL to the JS interface and opens the preview on click
            mWebView?.loadUrl(
                (
                        "javascript:(function(){" +
                                "var objs = document.getElementsByTagName(\"img\"); " +
                                "for(var i=0;i<objs.length;i++) " +
                                "{"
                                + "window.imagelistener.readImageUrl(objs[i].src,i); " +
                                " objs[i].onclick=function() " +
                                " { " +
                                " window.imagelistener.openImage(this.src); " +
                                " } " +
                                "}" +
                                "})()"));


        }
    }

    class MJavascriptInterface(val context: Context) {
        private val imageList: MutableList<String?> = arrayListOf()

        @JavascriptInterface
        fun readImageUrl(img: String?, index: Int) {
            // Index 0 starts a new pass of the script, so the list is cleared; otherwise a reload
            // would add each URL a second time.
            if (index == 0) {
                imageList.clear()
            }
            imageList.add(img)
        }

        /**
         * Finds the tapped URL's position and builds preview entries for every collected image.
         * With duplicate URLs, the last match wins, so for [a, b, a] tapping a starts at index 2;
         * a URL not in the list starts at 0.
         */
        @JavascriptInterface
        fun openImage(img: String) {
            var index: Int = 0
            var temp: Int = 0
            val imageInfoList: java.util.ArrayList<ImageInfo> = arrayListOf()
            imageList.forEach {
                if (it == img) {
                    index = temp
                }
                temp += 1
                val imageInfo = ImageInfo()
                imageInfo.setOriginUrl(GlideHandler.getImageUrl(it));
                imageInfo.setThumbnailUrl(GlideHandler.getImageUrl(it));
                imageInfoList.add(imageInfo);

            }

            ImagePreview.getInstance()
                .setContext(context)
                .setImageInfoList(imageInfoList)
                // 设置从第几张开始看（索引从0开始）
                .setIndex(index)
                .start()


        }

    }

    /**
     * Callback from ShoppingCartDialog with the chosen item, where time holds the quantity as a
     * string. Without a login token, only the login dialog is shown and nothing is bought or
     * stored.
     */
    override fun check(dataBean: DataBean) {
        if (TextUtils.isEmpty(LoginTokenBean.instance.token)){
            LoginDialog.toLogin()
            return
        }
       if (!isCar){
           var list = mutableListOf<DataBean>(dataBean)
           // Buy path: payment gets a one-item list, a total of price × time (for example, 12.50 ×
           // 2 gives 25.00 when the scale is 2) and the quantity.
           startActivity(Intent(baseViewActivity as Context, ShopConfirmPaymentNewActivity::class.java)
               .putParcelableArrayListExtra("dataList", list as java.util.ArrayList<out Parcelable>)
               .putExtra(
                   "totalMoney",
                   BigDecimalUtils.mul(dataBean.price, dataBean.time, 2)
                   )
               .putExtra("number",dataBean.time))
       }else{
           val mDaoSession = GreenDaoManager.getInstance().session
           val dataBeanDataDao = mDaoSession.dataBeanDao
           // Cart path: a line is identified by order_id plus desc. greenDAO's unique() returns
           // null when there is no match and throws if more than one row matches.
           val unique = dataBeanDataDao.queryBuilder()
               .where(DataBeanDao.Properties.Order_id.eq(dataBean.order_id),
                   DataBeanDao.Properties.Desc.eq(dataBean.desc)
                   )
               .build()
               .unique()
           if (unique == null) {
               dataBeanDataDao.insert(dataBean)
           }else{
               // Adds quantities as integers, so an existing "2" plus a new "3" is stored as "5";
               // a non-numeric time makes toInt throw.
               unique.time = (dataBean.time.toInt()+unique.time.toInt()).toString()
               dataBeanDataDao.update(unique)
           }

       }

    }

    var bannerList: List<Img>? = null

    var hBanner: HBanner? = null

    /**
     * Builds a new HBanner every time it is called. Any path containing "mp4" anywhere becomes a
     * video slide, and any other path becomes an image slide shown for 3000 ms.
     */
    fun setBannerData(list: List<Img>) {
        // Kept so that onResume can rebuild the banner after onStop has dropped it, and so that
        // the banner-click event can build its preview list.
        bannerList = list
        hBanner = HBanner.create(findViewById<BannerViewPager>(R.id.homeBanner))
        val ss = arrayListOf<SubView>()
        list.forEach {
            if ("${it.path}".contains("mp4")) {
                val videoUrl = GlideHandler.getImageUrl(it.path)

                val videoView = VideoSubView.Builder(baseContext)
                    .url(videoUrl)
                    .gravity(VideoViewType.FULL)
                    .playOffset(600)
                    .isSub(false)
                    .build()
                ss.add(videoView)

            } else {
                val imageUrl = GlideHandler.getImageUrl(it.path)
                val imageView = ImageSubView.Builder(baseContext)
                    .url(imageUrl)
                    .gravity(ImageView.ScaleType.FIT_XY)
                    .duration(3000)
                    .build()
                ss.add(imageView)

            }
        }
        hBanner?.sources(ss)
        hBanner?.play(true)
    }


    /**
     * After onStop, hBanner is null, so the play call does nothing and the banner is rebuilt from
     * bannerList. Before the first response arrives, bannerList is null and nothing is built.
     */
    override fun onResume() {
        hBanner?.play(true)
        super.onResume()
        if (bannerList != null) {
            setBannerData(bannerList!!)
        }
    }

    override fun onPause() {
        hBanner?.pause(0)
        super.onPause()
    }


    /**
     * Drops the banner reference so that the next onResume creates a fresh one.
     */
    override fun onStop() {
        if (hBanner != null) {
            hBanner = null
        }
        super.onStop()
    }
    /**
     * Handles a banner tap: the incoming position is reduced by one before use as the start index
     * (1 becomes 0), and the preview gets the URLs of all banner items, images and videos alike.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBusMessage(notice: OnclickNotice) {
        notice.position = notice.position - 1
        var imgList = arrayListOf<String>()
        bannerList?.forEach {
            imgList.add(GlideHandler.getImageUrl(it.path))
        }
        val intent = Intent(baseViewActivity as Context, VideoImagePreViewActivity::class.java)
        intent.putExtra("position", notice.position)
        intent.putStringArrayListExtra("list", imgList)
        startActivity(intent)
    }
    override fun getTopBarTitle(): String {
   return  "商品详情"
    }
}
