/*
 * Shows five city delivery rows and, on a tap, either opens the matching partner app or offers its
 * web page instead. Each click handler in initView passes a package name and a display label to
 * the three-argument startAPP, which asks the package manager whether that package is installed.
 * If it is missing, a confirmation dialog leads to a web view chosen by matching the label. If it
 * is present, its launcher activity is looked up and a second dialog starts it through the
 * two-string startAPP overload. launchAppDetail separately opens a store details page for a given
 * package.
 */
package au.com.symevel.torvonex.abouthbuy

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.widget.LinearLayout
import au.com.symevel.torvonex.BaseActivity
import au.com.symevel.torvonex.R
import au.com.symevel.torvonex.contronller.util.HbuyMdToast
import au.com.symevel.torvonex.contronller.widget.supermeview.HbuyDialog
import com.test.hybirdweblibrary.HbcWebViewManager

@Suppress("PrivatePropertyName")
class CooperationAPPActivity:BaseActivity() {
    /**
     * Each package constant pairs with the URL constant for the same city. The package is checked
     * first, and the URL is used only when that package is not installed.
     */
    companion object{
        private const val mebmrals = "com.melbsc.customer" //墨尔本
        private const val xnmeals = "com.sydsc.customer" //悉尼
        private const val adldmeals = "com.adlsc.customer" //阿德莱德
        private const val blsbmeals = "com.bnesc.customer" //布里斯班
        private const val bsmeals = "com.persc.customer" //珀斯
        @Suppress("PrivatePropertyName")
        private const val MELSC = "http://meals-mel.example/app.html" //墨尔本
        @Suppress("PrivatePropertyName")
        private const val SYDSC = "http://meals-syd.example/app.html"  //悉尼
        private const val ADLSC = "http://meals-adl.example/app.html" //阿德莱德
        private const val BNESC = "http://meals-bne.example/app.html" //布里斯班
        private const val PERTHSC = "http://meals-per.example/app.html" //珀斯
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "海外点餐"

        initView()
    }

    private fun initView() {
        // The label passed here must match a branch of the when block in startAPP exactly.
        // Otherwise, confirming the download dialog only closes it.
        findViewById<LinearLayout>(R.id.mebmrals).setOnClickListener{
            startAPP(mebmrals, this@CooperationAPPActivity, "墨尔本送餐")
        }

        findViewById<LinearLayout>(R.id.xnmeals).setOnClickListener {
            startAPP(xnmeals, this@CooperationAPPActivity, "悉尼送餐")
        }

        findViewById<LinearLayout>(R.id.adldmeals).setOnClickListener {
            startAPP(adldmeals, this@CooperationAPPActivity, "阿德莱德送餐")
        }

        findViewById<LinearLayout>(R.id.blsbmeals).setOnClickListener {
            startAPP(blsbmeals, this@CooperationAPPActivity, "布里斯班送餐")
        }

        findViewById<LinearLayout>(R.id.bsmeals).setOnClickListener {
            startAPP(bsmeals, this@CooperationAPPActivity, "珀斯送餐")
        }
    }

    /**
     * Results appear only through dialogs. A NameNotFoundException leaves info null, which selects
     * the web-page path; otherwise the package's launcher activity is resolved and offered.
     */
    fun startAPP(packagename: String, context: Context, appName: String) {
        var info: PackageInfo? = null
        try {
            info = context.packageManager.getPackageInfo(packagename, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        if (info == null) {
            // App not installed: offer its download page
            val dialog = HbuyDialog(
                this,
                getString(R.string.hint),
                "即将离开Shopmate\n下载“$appName”"
            )
            dialog.SetOnCLickListen {
                // Only the value "1" from the dialog acts. Any other value falls through to
                // cancel, so the dialog closes in every case.
                if ("1" == it) {
                    when (appName) {
                        "墨尔本送餐" -> {
                            HbcWebViewManager.Builder(this, MELSC,true).create().show()
                        }
                        "悉尼送餐" -> {
                            HbcWebViewManager.Builder(this, SYDSC,true).create().show()
                        }
                        "阿德莱德送餐" -> {
                            HbcWebViewManager.Builder(this, ADLSC,true).create().show()
                        }
                        "布里斯班送餐" -> {
                            HbcWebViewManager.Builder(this, BNESC,true).create().show()
                        }
                        "珀斯送餐" -> {
                            HbcWebViewManager.Builder(this, PERTHSC,true).create().show()
                        }
                    }
                }

                dialog.cancel()
            }
            dialog.show()
            return
        }
        // A MAIN/LAUNCHER intent limited to this package lists its launchable activities. The
        // first entry supplies the package and class used for the explicit launch.
        val resolveIntent = Intent(Intent.ACTION_MAIN, null)
        resolveIntent.addCategory(Intent.CATEGORY_LAUNCHER)
        resolveIntent.setPackage(info!!.packageName)
        val resolveinfoList = context.packageManager
            .queryIntentActivities(resolveIntent, 0)
        val resolveinfo = resolveinfoList.iterator().next()
        if (resolveinfo != null) {
            val packageName = resolveinfo.activityInfo.packageName
            val className = resolveinfo.activityInfo.name

            val dialog = HbuyDialog(
                this,
                getString(R.string.hint),
                "即将离开Shopmate\n前往“$appName”"
            )
            dialog.SetOnCLickListen {

                if ("1" == it) {
                    // The arguments are (String, String, Context), so this resolves to the
                    // component-launching overload rather than calling this method again.
                    startAPP(packageName, className, context)
                }
                dialog.cancel()
            }
            dialog.show()
        }
    }

    /**
     * 启动一个app
     * @param packageName
     * @param className
     */
    fun startAPP(packageName: String, className: String, context: Context) {
        // Setting an explicit ComponentName means exactly the resolved launcher activity starts,
        // with no chooser.
        val intent = Intent(Intent.ACTION_MAIN)
        intent.addCategory(Intent.CATEGORY_LAUNCHER)
        val cn = ComponentName(packageName, className)
        intent.component = cn
        context.startActivity(intent)
    }
    /**
     * 跳转到google play详细页面
     *
     * @param context
     * @param appPkg
     */
    fun launchAppDetail(context: Context, appPkg: String) {
        try {
            // An empty package returns before any intent is built. Any exception from
            // startActivity, such as no store app being present, becomes a toast.
            if (TextUtils.isEmpty(appPkg)) return

            val uri = Uri.parse("market://details?id=$appPkg")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.setPackage("com.android.vending")
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (e: Exception) {
            HbuyMdToast.makeText("跳转失败，请移步谷歌商店下载本APP")
        }
    }

    /**
     * This layout must contain the five city rows that initView looks up by id.
     */
    override fun getContentView(): Int {
        return R.layout.activity_cooperation_app
    }
}
