/*
 * Builds the eight-entry home menu in display order, pairing mipmap icons with Chinese labels for
 * the main fragment adapter.
 */
@file:JvmName("NewMainFragmentAdapterKt")

package au.com.symevel.torvonex.transportservices.adapter

import au.com.symevel.torvonex.R

/**
 * A new mutable list is created on each call, so one adapter adding or removing items does not
 * change what other callers receive.
 */
internal fun getMenuList(): MutableList<MainIconBean> {
    val menuList = mutableListOf<MainIconBean>()
    menuList.add(MainIconBean(R.mipmap.icon_sign_in, "每日签到"))
    menuList.add(MainIconBean(R.mipmap.min_shipping_address, "海外收货地址"))
    menuList.add(MainIconBean(R.mipmap.min_arehouse_address, "仓库地址"))
    menuList.add(MainIconBean(R.mipmap.min_merchant_cooperation, "商家合作"))
    menuList.add(MainIconBean(R.mipmap.min_transshipment_service, "转运服务"))
    menuList.add(MainIconBean(R.mipmap.min_share_it, "我的分享"))
    menuList.add(MainIconBean(R.mipmap.main_share_polite, "分享有礼"))
    menuList.add(MainIconBean(R.mipmap.main_member_centre, "会员中心"))
    return menuList
}
