/*
 * Defines a lazy fragment that inflates activity_add_hbuy_dynamics and leaves its view and data
 * setup empty.
 */
package au.com.symevel.torvonex.transportservices.activity.packageui

import au.com.symevel.torvonex.R
import au.com.symevel.torvonex.base.BaseLazyFragment

class PageFragment :BaseLazyFragment() {
    override fun initView() {

    }

    override fun initData() {

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_add_hbuy_dynamics
    }



}
