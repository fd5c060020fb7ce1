/*
 * Hosts a one-to-one chat screen. start() packs the contact account, customization and display
 * name into the intent, and initView reads the account into sessionId, registers the IM observers,
 * sets the title and adds two top-bar buttons that route to feedback and evaluation screens.
 * initData then places a P2PMessageFragment, built from the same intent extras, into the message
 * container. Contact, blacklist and online-state callbacks rewrite the top-bar title while the
 * screen lives. onDestroy unregisters the same observer set, and activity results are passed on to
 * the fragment.
 */
package com.torvonex.app

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import com.alibaba.android.arouter.launcher.ARouter
import com.torvonex.app.fragment.P2PMessageFragment
import com.torvonex.app.im.R
import com.jess.arms.base.BaseViewActivity
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.api.model.contact.ContactChangedObserver
import com.netease.nim.uikit.api.model.main.OnlineStateChangeObserver
import com.netease.nim.uikit.api.model.session.SessionCustomization
import com.netease.nim.uikit.api.model.user.UserInfoObserver
import com.netease.nim.uikit.business.uinfo.UserInfoHelper
import com.netease.nim.uikit.impl.NimUIKitImpl
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.CustomNotification
import com.qmuiteam.qmui.arch.SwipeBackLayout
import com.qmuiteam.qmui.util.QMUIDisplayHelper

import java.util.ArrayList

import kotlin.jvm.JvmStatic

class HomeImActivity : BaseViewActivity() {


    /**
     * Holds the fragment most recently built by fragment(). It stays null until initData runs, and
     * onActivityResult reads it to forward results.
     */
    var fragment: P2PMessageFragment? = null

    /**
     * Set from the "account" extra in initView before the observers are registered, because every
     * callback compares incoming accounts against it.
     */
    var sessionId: String? = null



    private val commandObserver: Observer<CustomNotification> =
        Observer<CustomNotification> {
            if(sessionId.equals(it.sessionId) && it.sessionType != SessionTypeEnum.P2P) {

            }
        }

    private val userInfoObserver: UserInfoObserver = UserInfoObserver {
        if(!it.contains(sessionId)) {

        }
    }

    /**
     * Each of the four callbacks recomputes the title from sessionId whatever accounts changed.
     * Any friend or blacklist change therefore resets the top bar to the display name, replacing
     * any online-state text shown by displayOnlineState.
     */
    private val friendDataChangedObserver: ContactChangedObserver
            = object : ContactChangedObserver {

        override fun onAddedOrUpdatedFriends(accounts: List<String>) {
            qmuiTopBarLayout.setTitle(UserInfoHelper.getUserTitleName(sessionId, SessionTypeEnum.P2P));
        }

        override fun onDeletedFriends(accounts: List<String>) {
            qmuiTopBarLayout.setTitle(
                UserInfoHelper.getUserTitleName(
                    sessionId,
                    SessionTypeEnum.P2P
                )
            )
        }

        override fun onAddUserToBlackList(account: List<String>) {
            qmuiTopBarLayout.setTitle(
                UserInfoHelper.getUserTitleName(
                    sessionId,
                    SessionTypeEnum.P2P
                )
            )
        }

        override fun onRemoveUserFromBlackList(account: List<String>) {
            qmuiTopBarLayout.setTitle(
                UserInfoHelper.getUserTitleName(
                    sessionId,
                    SessionTypeEnum.P2P
                )
            )
        }
    }

    /**
     * Unregisters the same observer instances with register=false before super, so the IM SDK
     * stops calling back into this destroyed activity.
     */
    protected override fun onDestroy() {
        registerObservers(false);
        super.onDestroy();
    }

    private fun requestBuddyInfo() {
        setTitle(UserInfoHelper.getUserTitleName(sessionId, SessionTypeEnum.P2P));
    }


    /**
     * Returns early unless the changed set includes sessionId, so status changes of other contacts
     * leave this title alone.
     */
    private val onlineStateChangeObserver: OnlineStateChangeObserver =
        OnlineStateChangeObserver {
            if (!it.contains(sessionId)) {
                return@OnlineStateChangeObserver
            }
            displayOnlineState()
        }

    /**
     * When online state is disabled the title is left untouched. Otherwise the whole title,
     * normally the contact name, is replaced by the provider's detail text.
     */
    private fun displayOnlineState() {
        if (!NimUIKitImpl.enableOnlineState()) {
            return
        }
        val detailDisplay: String = NimUIKitImpl.getOnlineStateContentProvider().getDetailDisplay(sessionId)
        qmuiTopBarLayout.setTitle(detailDisplay)
    }


    companion object {
        @JvmStatic
        fun start(context: Context, contactId: String, customization: SessionCustomization?, name: String?) {
            val intent = Intent()
            // The account is prefixed with a dash unless it already contains one anywhere. For
            // example, "12345" becomes "-12345", while "ab-12" is passed unchanged. A null name is
            // accepted here but makes getTopBarTitle throw later.
            intent.putExtra("account",if (!contactId.contains("-")) "-$contactId" else contactId)
            intent.putExtra("customization", customization)
            intent.putExtra("name",name)
            intent.setClass(context, HomeImActivity::class.java)
            context.startActivity(intent);
        }
    }

    override fun getContentViewId(): Int {
        return R.layout.nim_message_activity
    }


    override fun initView(savedInstanceState: Bundle?) {
        // This must come before registerObservers, since the callbacks match against sessionId.
        sessionId = intent.getStringExtra("account")
        registerObservers(true)
        qmuiTopBarLayout.setTitle(getTopBarTitle())

        // Builds a 35dp square icon centred in its slot and adds it to the right side of the top
        // bar under the id topbar_right_button.
        var add_quick = ImageView(baseViewActivity as Context)
        add_quick.setImageResource(R.mipmap.chat_feed_back)
        val rightLayoutParams: RelativeLayout.LayoutParams = RelativeLayout.LayoutParams(
            QMUIDisplayHelper.dp2px(baseViewActivity as Context, 35),
            QMUIDisplayHelper.dp2px(baseViewActivity as Context, 35))
        add_quick.scaleType = ImageView.ScaleType.CENTER_INSIDE;
        rightLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
        qmuiTopBarLayout.addRightView(add_quick, R.id.topbar_right_button,
            rightLayoutParams)

        add_quick.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                //创建并开始路由之旅
               var postcard=  ARouter.getInstance().build("/app/FeedbackActivity")
                   // Passes the raw account extra, dash prefix included, as userId and the current
                   // title as userName. The title may be online-state text if displayOnlineState
                   // has run. The !! on topBar and title throws if either is null.
                   postcard.withString("userId",getIntent().getStringExtra("account"))
                   .withString("userName",qmuiTopBarLayout.topBar!!.title!!.toString())
                   .navigation()
            }
        })

        // Repeats the feedback-button pattern with the id topbar_right_button1, so both icons can
        // sit in the top bar together.
        var kfevaluation = ImageView(baseViewActivity as Context)
        kfevaluation.setImageResource(R.mipmap.chat_evaluation)
        val kfevaluationLayoutParams: RelativeLayout.LayoutParams = RelativeLayout.LayoutParams(
            QMUIDisplayHelper.dp2px(baseViewActivity as Context, 35),
            QMUIDisplayHelper.dp2px(baseViewActivity as Context, 35))
        kfevaluation.scaleType = ImageView.ScaleType.CENTER_INSIDE;
        kfevaluationLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
        qmuiTopBarLayout.addRightView(kfevaluation, R.id.topbar_right_button1,
            kfevaluationLayoutParams)

        kfevaluation.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                //创建并开始路由之旅
                var postcard=  ARouter.getInstance().build("/app/KFEvaluationActivity")
                // This route receives the account under the key "uid" rather than the "userId" key
                // sent to the feedback screen.
                postcard.withString("uid",getIntent().getStringExtra("account"))
                    .withString("userName",qmuiTopBarLayout.topBar!!.title!!.toString())
                    .navigation()
            }
        })
        val a = ArrayList<String>()
        a.toString()
    }

    /**
     * One flag drives both registration and removal, so onDestroy undoes exactly what initView set
     * up. The online-state listener is touched only while enableOnlineState() is true, so the pair
     * stays matched only if that setting does not change in between.
     */
    private fun registerObservers(register: Boolean) {
        NIMClient.getService(MsgServiceObserve::class.java)
            .observeCustomNotification(commandObserver, register);
        NimUIKit.getUserInfoObservable().registerObserver(userInfoObserver, register)
        NimUIKit.getContactChangedObservable().registerObserver(friendDataChangedObserver, register)
        if (NimUIKit.enableOnlineState()) {
            NimUIKit.getOnlineStateChangeObservable()
                .registerOnlineStateChangeListeners(onlineStateChangeObserver, register)
        }
    }

    /**
     * Throws if the intent has no extras. Adds "type"=P2P to the bundle used as arguments, so the
     * fragment receives the account, customization, name and session type. Each call creates a new
     * fragment and overwrites the field.
     */
    fun fragment(): P2PMessageFragment {
        val bundle = intent.extras!!
        bundle.putSerializable("type", SessionTypeEnum.P2P)
        fragment = P2PMessageFragment()
        fragment?.arguments = bundle
        return fragment!!
    }

    /**
     * commitAllowingStateLoss lets the commit go through after the activity state is saved instead
     * of throwing IllegalStateException, at the cost of possibly losing that state. Any other
     * failure is only printed, leaving the container empty.
     */
    private fun switchFragmentContent() {
        val manager: FragmentManager =supportFragmentManager;
        val transaction: FragmentTransaction = manager.beginTransaction();
        transaction.replace(R.id.message_fragment_container, fragment())
        try {
             transaction.commitAllowingStateLoss();
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }




    override fun initData(savedInstanceState: Bundle?) {
        switchFragmentContent();
    }

    /**
     * The !! throws NullPointerException when the screen is started without a name, for example
     * start(ctx, id, null, null).
     */
    override fun getTopBarTitle(): String {
        return intent.getStringExtra("name")!!
    }

    override fun getDragDirection(
        swipeBackLayout: SwipeBackLayout,
        viewMoveAction: SwipeBackLayout.ViewMoveAction,
        downX: Float,
        downY: Float,
        dx: Float,
        dy: Float,
        slopTouch: Float
    ): Int {
        return 0
    }


    /**
     * Forwards the result only when a fragment has been created, after the base class has handled
     * it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        fragment?.let { fragment?.onActivityResult(requestCode, resultCode, data) }
    }
}
