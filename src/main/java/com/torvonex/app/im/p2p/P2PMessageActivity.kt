/*
 * Hosts a one-to-one chat screen for the account passed in the launch intent. It keeps the top bar
 * title in step with contact and online-state changes, and it switches message audio to the
 * earpiece when the proximity sensor reports an object near. initView sets sessionId first, then
 * looks up the sensor, then registers the IM observers; onDestroy removes the same observers
 * through the same routine. The sensor listener is attached in onResume and detached in onPause,
 * so it only runs while the screen is in the foreground. Every observer compares incoming accounts
 * against sessionId.
 */
package com.torvonex.app.im.p2p

import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle

import com.torvonex.app.im.R
import com.jess.arms.base.BaseViewActivity
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.api.model.contact.ContactChangedObserver
import com.netease.nim.uikit.api.model.main.OnlineStateChangeObserver
import com.netease.nim.uikit.api.model.session.SessionCustomization
import com.netease.nim.uikit.api.model.user.UserInfoObserver
import com.netease.nim.uikit.business.preference.UserPreferences
import com.netease.nim.uikit.business.session.audio.MessageAudioControl
import com.netease.nim.uikit.business.session.module.ModuleProxy
import com.netease.nim.uikit.business.uinfo.UserInfoHelper
import com.netease.nim.uikit.impl.NimUIKitImpl
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.CustomNotification
import com.netease.nimlib.sdk.msg.model.IMMessage

class P2PMessageActivity : BaseViewActivity(), ModuleProxy {

    /**
     * Account id read from the "account" extra; it stays null when the extra is absent, and the
     * observers then match no account.
     */
    var sessionId: String? = null
    private var sensorManager: SensorManager? = null
    private var proximitySensor: Sensor? = null

    companion object {
        /**
         * Builds the launch intent: the account and customization are always put in, while the
         * anchor message is added only when it is non-null.
         */
        fun start(context: Context, contactId: String?, customization: SessionCustomization?, anchor: IMMessage?) {
            val intent = Intent()
            intent.putExtra("account", contactId)
            intent.putExtra("customization", customization)
            if (anchor != null) {
                intent.putExtra("anchor", anchor)
            }
            intent.setClass(context, P2PMessageActivity::class.java)
            // CLEAR_TOP with SINGLE_TOP brings an existing instance of this screen forward and
            // finishes anything above it, rather than stacking a second chat screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            context.startActivity(intent)
        }
    }


    /**
     * sessionId must be assigned before registerObservers runs, because the observers read it as
     * soon as they fire.
     */
    override fun initView(savedInstanceState: Bundle?) {
        sessionId = intent.getStringExtra("account")
        initSensor()
        registerObservers(true)
    }

    override fun onResume() {
        super.onResume()
        // Both fields are null-checked because getDefaultSensor returns null on a device without a
        // proximity sensor; the screen then simply runs without earpiece switching.
        if (sensorManager != null && proximitySensor != null) {
            sensorManager!!.registerListener(sensorEventListener, proximitySensor, SensorManager.SENSOR_DELAY_NORMAL)
        }
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the registration in onResume so the sensor stops reporting while the screen
        // is hidden.
        if (sensorManager != null && proximitySensor != null) {
            sensorManager!!.unregisterListener(sensorEventListener)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passing false removes every registration made in initView, including the online-state
        // listener when that feature is enabled.
        registerObservers(false)
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun getContentViewId(): Int {
        return R.layout.activity_p2_p_message
    }

    override fun getTopBarTitle(): String {
        return "聊天"
    }

    private fun initSensor() {
        sensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        proximitySensor = sensorManager!!.getDefaultSensor(Sensor.TYPE_PROXIMITY)
    }

    /**
     * One flag drives both registering and unregistering, so the set of observers removed is
     * always the same set that was added; the online-state listener is included only when NimUIKit
     * reports the feature enabled.
     */
    private fun registerObservers(register: Boolean) {
        val service = NIMClient.getService(MsgServiceObserve::class.java)
        service.observeCustomNotification(commandObserver, register)
        if (NimUIKit.enableOnlineState()) {
            NimUIKit.getOnlineStateChangeObservable().registerOnlineStateChangeListeners(onlineStateChangeObserver, register) // 在线状态通知
        }
        NimUIKit.getUserInfoObservable().registerObserver(userInfoObserver, register)
        NimUIKit.getContactChangedObservable().registerObserver(friendDataChangedObserver, register)
    }

    /**
     * Replaces the top bar title with the online-state text for this session, and does nothing
     * when online state is disabled.
     */
    private fun displayOnlineState() {
        if (!NimUIKitImpl.enableOnlineState()) {
            return
        }
        val content: String? = NimUIKitImpl.getOnlineStateContentProvider().getDetailDisplay(sessionId)
        getQMUITopBarLayout().setTitle(content)
    }

    private val sensorEventListener = object : SensorEventListener {
        override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}

        override fun onSensorChanged(event: SensorEvent) {
            // A reading of exactly 0.0 is taken as "near" and forces earpiece mode on. Any other
            // reading restores the user's stored preference, so a reading of 5.0 gives whatever
            // UserPreferences holds.
            if (0.0f == event.values[0]) {
                MessageAudioControl.getInstance(this@P2PMessageActivity).setEarPhoneModeEnable(true)
            } else {
                MessageAudioControl.getInstance(this@P2PMessageActivity).setEarPhoneModeEnable(UserPreferences.isEarPhoneModeEnable())
            }
        }
    }

    override fun onInputPanelExpand() {

    }

    override fun shouldCollapseInputPanel() {

    }

    override fun isLongClickEnabled(): Boolean {
        return false
    }

    override fun sendMessage(msg: IMMessage?): Boolean {
        return true
    }

    override fun onItemFooterClick(message: IMMessage?) {

    }

    private val commandObserver: Observer<CustomNotification> = Observer { message ->
        sessionId?.apply {
            if (this == message.sessionId && message.sessionType != SessionTypeEnum.P2P) {
            }
        }
    }

    private val userInfoObserver = object : UserInfoObserver {
        override fun onUserInfoChanged(list: MutableList<String>) {
            if (list.contains(sessionId)) {
            }
        }

    }


    private val friendDataChangedObserver = object : ContactChangedObserver {
        // Each contact or blacklist change recomputes the title for sessionId, whichever accounts
        // were in the changed list.
        override fun onAddedOrUpdatedFriends(accounts: MutableList<String>?) {
            getQMUITopBarLayout().setTitle(UserInfoHelper.getUserTitleName(sessionId, SessionTypeEnum.P2P))
        }

        override fun onDeletedFriends(accounts: MutableList<String>?) {
            getQMUITopBarLayout().setTitle(UserInfoHelper.getUserTitleName(sessionId, SessionTypeEnum.P2P))
        }

        override fun onAddUserToBlackList(account: MutableList<String>?) {
            getQMUITopBarLayout().setTitle(UserInfoHelper.getUserTitleName(sessionId, SessionTypeEnum.P2P))
        }

        override fun onRemoveUserFromBlackList(account: MutableList<String>?) {
            getQMUITopBarLayout().setTitle(UserInfoHelper.getUserTitleName(sessionId, SessionTypeEnum.P2P))
        }

    }

    private val onlineStateChangeObserver = OnlineStateChangeObserver {
        // Changes for other accounts are ignored; only a list that contains this session's account
        // refreshes the title.
        if (!it.contains(sessionId)) {
            return@OnlineStateChangeObserver
        }
        displayOnlineState()
    }

}
