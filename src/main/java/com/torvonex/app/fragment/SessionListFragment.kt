/*
 * Messages tab with two lists: customer-service groups in a four-column grid, loaded once through
 * MessagePresenter, and the account's recent IM sessions. On every resume the sessions are read in
 * full from the IM SDK. Between resumes, an observer registered in initView merges the SDK's
 * change reports into the list, and onDestroy removes it again. The presenter hands the groups
 * back through setCommonKfMenuList, the MessageCache.View callback this fragment implements.
 */
package com.torvonex.app.fragment

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import au.com.symevel.torvonex.chatui.util.StartChatUtil
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jess.arms.base.BaseLazyLoadFragment
import com.jess.arms.di.component.AppComponent
import com.netease.nim.uikit.business.uinfo.UserInfoHelper
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.torvonex.app.ImModelUrl
import com.torvonex.app.bean.KfuMenuResponse
import com.torvonex.app.fragment.adapter.CustomerServiceGroupAdapter
import com.torvonex.app.fragment.cache.MessageCache
import com.torvonex.app.fragment.component.DaggerMessageComponent
import com.torvonex.app.fragment.presenter.MessagePresenter
import com.torvonex.app.im.R
import kotlinx.android.synthetic.main.im_session_list_fragment.*
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The Messages tab: the customer-service groups (a tap lists the group's agents) above the IM
 * sessions, newest first (a tap opens the chat).
 */
@Route(path = ImModelUrl.IM_SESSIONLIST)
class SessionListFragment : BaseLazyLoadFragment<MessagePresenter>(), MessageCache.View {

    private val groupAdapter = CustomerServiceGroupAdapter()

    private val contactAdapter = object : BaseQuickAdapter<RecentContact, BaseViewHolder>(R.layout.im_recent_contact_item) {
        override fun convert(holder: BaseViewHolder, item: RecentContact) {
            // Unread counts above 99 read "99+", so 150 shows "99+", and the badge is hidden at
            // zero. The time is the message time in milliseconds, printed as month-day hour:minute
            // in the device's locale.
            holder.setText(R.id.contactName, UserInfoHelper.getUserTitleName(item.contactId, item.sessionType))
                .setText(R.id.contactContent, item.content)
                .setText(R.id.contactTime, SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(Date(item.time)))
                .setText(R.id.contactUnread, if (item.unreadCount > 99) "99+" else item.unreadCount.toString())
                .setGone(R.id.contactUnread, item.unreadCount == 0)
        }
    }

    /**
     * Each report carries only the sessions that changed. Rows with the same contact and session
     * type are dropped and replaced by the new copies, then everything is sorted by time, newest
     * first. For example, the list [A at 5, B at 3] with a report of [B at 9] becomes [B at 9, A
     * at 5].
     */
    private val recentContactObserver = Observer<List<RecentContact>> { changed ->
        val kept = contactAdapter.data.filterNot { old -> changed.any { it.contactId == old.contactId && it.sessionType == old.sessionType } }
        contactAdapter.setList((kept + changed).sortedByDescending { it.time })
    }

    /**
     * Builds the Dagger component from the app component with this fragment as the view; inject
     * fills mPresenter, which initData uses.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerMessageComponent
            .builder()
            .appComponent(appComponent)
            .view(this)
            .build()
            .inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.im_session_list_fragment
    }

    override fun getTopBarTitle(): String {
        return "消息"
    }

    override fun initView() {
        groupRecyclerView.layoutManager = GridLayoutManager(baseViewActivity, 4)
        groupRecyclerView.adapter = groupAdapter
        groupAdapter.setOnItemClickListener { _, _, position ->
            val group = groupAdapter.getItem(position)
            // Opens the agents of the tapped group, passing its title and type as the extras
            // "titleString" and "type".
            ARouter.getInstance().build("/app/CustomerServiceActivity")
                .withString("titleString", group.title)
                .withInt("type", group.type)
                .navigation()
        }
        contactRecyclerView.layoutManager = LinearLayoutManager(baseViewActivity)
        contactRecyclerView.adapter = contactAdapter
        contactAdapter.setOnItemClickListener { _, _, position ->
            StartChatUtil.StartChatP2P(baseViewActivity, contactAdapter.getItem(position).contactId, null, null, null, null)
        }
        // Registering with true keeps this observer in the SDK until the matching call with false
        // in onDestroy.
        NIMClient.getService(MsgServiceObserve::class.java).observeRecentContact(recentContactObserver, true)
    }

    override fun initData() {
        // The ?. call skips the request while mPresenter is null; the answer arrives later in
        // setCommonKfMenuList.
        mPresenter?.getCommonKfGroup()
    }

    /**
     * The sessions are read again each time the tab shows, so that a new log-in shows its own.
     */
    override fun onResume() {
        super.onResume()
        // Replaces the whole list with the SDK's stored sessions, read synchronously; after that
        // the observer keeps the list current.
        contactAdapter.setList(NIMClient.getService(MsgService::class.java).queryRecentContactsBlock())
    }

    override fun onDestroy() {
        // Unregisters before the fragment goes, so the SDK stops calling into this fragment's
        // adapter.
        NIMClient.getService(MsgServiceObserve::class.java).observeRecentContact(recentContactObserver, false)
        super.onDestroy()
    }

    override fun setCommonKfMenuList(data: List<KfuMenuResponse>?) {
        groupAdapter.setList(data)
    }
}
