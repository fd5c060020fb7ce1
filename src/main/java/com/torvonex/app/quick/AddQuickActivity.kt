/*
 * Shows the add-phrase screen from its layout, with a top bar whose right-hand text button closes
 * the screen by finishing the activity.
 */
package com.torvonex.app.quick

import android.os.Bundle
import android.view.View

import com.torvonex.app.im.R
import com.torvonex.app.quick.cache.AddQuickCache
import com.torvonex.app.quick.presenter.AddQuickPresenter
import com.jess.arms.base.BaseMVPActivity

class AddQuickActivity : BaseMVPActivity<AddQuickPresenter>(), AddQuickCache.View {

    override fun getContentViewId(): Int {
        return R.layout.activity_add_quick
    }

    override fun getTopBarTitle(): String {
        return "添加常用语"
    }

    override fun initView(savedInstanceState: Bundle?) {
        getQMUITopBarLayout().addRightTextButton("完成", R.id.topbar_right_button).setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                finish()
            }
        })

    }

    override fun initData(savedInstanceState: Bundle?) {
    }

}
