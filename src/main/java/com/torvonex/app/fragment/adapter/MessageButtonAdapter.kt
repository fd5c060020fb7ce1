/*
 * List adapter for chat input actions, built on BaseQuickAdapter. Each BaseAction is bound to a
 * row from im_actions_item_layout: its icon resource fills the image and its title string resource
 * fills the text.
 */
package com.torvonex.app.fragment.adapter

import com.torvonex.app.im.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.netease.nim.uikit.business.session.actions.BaseAction

class MessageButtonAdapter(data: MutableList<BaseAction>? = null) :
    BaseQuickAdapter<BaseAction, BaseViewHolder>(R.layout.im_actions_item_layout, data) {

    override fun convert(helper: BaseViewHolder, item: BaseAction) {
        helper
            .setImageResource(R.id.actionImage, item.iconResId)
            .setText(R.id.actionTitle, item.titleId);
    }

}
