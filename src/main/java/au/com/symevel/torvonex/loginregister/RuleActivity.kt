/*
 * Shows a static layout under a top bar, which initView colors with the theme color and titles in
 * white with getTopBarTitle.
 */
package au.com.symevel.torvonex.loginregister

import android.graphics.Color
import android.os.Bundle

import au.com.symevel.torvonex.R

import com.jess.arms.base.BaseViewActivity

class RuleActivity : BaseViewActivity() {

    override fun initView(savedInstanceState: Bundle?) {
        qmuiTopBarLayout.setBackgroundColor(resources.getColor(R.color.theme_color))
        qmuiTopBarLayout.setTitle(getTopBarTitle()).setTextColor(Color.WHITE);
    }


    override fun getContentViewId(): Int {
        return R.layout.activity_rule
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    /**
     * Fixed title string that initView reads when setting up the top bar.
     */
    override fun getTopBarTitle(): String {
        return "积分规则"
    }


}
