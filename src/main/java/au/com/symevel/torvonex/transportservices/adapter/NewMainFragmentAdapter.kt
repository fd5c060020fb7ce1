/*
 * Adapter built with the fixed menu from getMenuList; each row shows one entry's title and icon
 * resource.
 */
package au.com.symevel.torvonex.transportservices.adapter

import au.com.symevel.torvonex.R

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class NewMainFragmentAdapter :
        BaseQuickAdapter<MainIconBean, BaseViewHolder>(R.layout.mein_menu_layout, getMenuList()) {


    override fun convert(holder: BaseViewHolder, item: MainIconBean) {
        // setText returns the holder, so the icon is set in the same chain.
        holder.setText(R.id.menuTitle, item.title).setImageResource(R.id.menuImage, item.icon)
    }
}
