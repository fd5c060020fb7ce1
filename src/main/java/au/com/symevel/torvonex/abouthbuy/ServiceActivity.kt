/*
 * Builds a service menu in which each row opens something on tap: a page in the hybrid web view, a
 * local activity, or the login flow. onCreate sets the title and fields, then calls initView,
 * which finds each row by id and attaches its click handler. Rows that need a signed-in user check
 * the shared login token when they are tapped.
 */
package au.com.symevel.torvonex.abouthbuy

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.LinearLayout
import au.com.symevel.torvonex.BaseActivity
import au.com.symevel.torvonex.R
import au.com.symevel.torvonex.contronller.network.RequestManager
import au.com.symevel.torvonex.contronller.utils.AppUtils
import au.com.symevel.torvonex.loginregister.LoginDialog
import au.com.symevel.torvonex.transportservices.activity.transshipment.DeliveryThedoor
import com.google.gson.Gson
import com.jess.arms.bean.LoginTokenBean
import com.test.hybirdweblibrary.HbcWebViewManager

/**
 * 服务活动
 */
class ServiceActivity : BaseActivity() {
    /**
     * This field is lateinit, so reading it before onCreate assigns it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var instance: RequestManager

    private lateinit var gson: Gson

    private lateinit var mContext: Context

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = getString(R.string.Service)
        instance = RequestManager.getInstance(this)
        gson = Gson()
        mContext = this
        initView()
    }

    private fun initView() {
        // Each of these ids must exist in activity_service, because findViewById returning null
        // would make the following setOnClickListener call fail. No layout_04 row is looked up.
        val layout1 = findViewById<LinearLayout>(R.id.layout_01)
        val layout2 = findViewById<LinearLayout>(R.id.layout_02)
        val layout3 = findViewById<LinearLayout>(R.id.layout_03)
        val layout5 = findViewById<LinearLayout>(R.id.layout_05)
        val layout6 = findViewById<LinearLayout>(R.id.layout_06)
        val layout7 = findViewById<LinearLayout>(R.id.layout_07)
        val layout8 = findViewById<LinearLayout>(R.id.layout_08)


        layout1.setOnClickListener {
            HbcWebViewManager.Builder(this, "http://account.shop.example/home/faq", true).create()
                .show()
        }

        layout2.setOnClickListener {
            val intent = Intent(this, VideoIntroduceActivity::class.java)
            startActivity(intent)
        }

        layout3.setOnClickListener {
            val intent = Intent(this, UserdealActivity::class.java)
            // The extra is put as the String "1", so the receiving activity must read it as a
            // String and not as an Int.
            intent.putExtra("type", "1")
            startActivity(intent)
        }

        layout5.setOnClickListener {
            HbcWebViewManager.Builder(this, "http://shop.example/cost.html", true).create().show()
        }

        layout6.setOnClickListener {
            // Inside the Kotlin lambda, this still refers to the activity, so the cast only
            // narrows it to the Activity type that showActivity takes.
            AppUtils.showActivity(this as Activity, ParitiesManagerActivity::class.java)

        }

        layout8.setOnClickListener {
            // A null or empty token counts as logged out and opens the login flow. Only a
            // non-empty token opens DeliveryThedoor.
            if (TextUtils.isEmpty(LoginTokenBean.instance.token)) {
                LoginDialog.toLogin()
            } else {
                val intent = Intent(this, DeliveryThedoor::class.java)
                startActivity(intent)
            }
        }

        layout7.setOnClickListener {
            HbcWebViewManager.Builder(
                this,
                "https://assets.shop.example/yunfeibaobiao/index.html",
                true
            ).create().show()
        }

    }

    /**
     * The base activity inflates this layout, which supplies the rows that initView binds.
     */
    override fun getContentView(): Int {
        return R.layout.activity_service
    }


}
