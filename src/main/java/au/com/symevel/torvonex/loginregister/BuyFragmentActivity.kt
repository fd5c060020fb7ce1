/*
 * A screen that only returns its layout id; view setup, data loading and the fragment-shown
 * callback are all empty, so it adds no behaviour of its own.
 */
package au.com.symevel.torvonex.loginregister

import android.os.Bundle

import au.com.symevel.torvonex.R
import au.com.symevel.torvonex.contronller.listener.OnCurrentFragmentShowListener
import au.com.symevel.torvonex.transportservices.fragment.BaseFragment

/**
 *@description 购物车
 */
class BuyFragmentActivity : BaseActivity(), OnCurrentFragmentShowListener {
    override fun getContentViewId(): Int {
        return R.layout.activity_buy_fragment
    }

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun onCurrentFragmentShow(selectedFragment: BaseFragment?) {
    }


}
