/*
 * A one-to-one chat screen built on the NIM UIKit. It shows the message list, a
 * text/voice/emoji/action input area and order-related message cards. initView logs in to IM,
 * reads the session arguments and builds the shared Container and MessageListPanelEx, which later
 * callbacks use through those fields. Messages leave through sendMessage, which adds push options,
 * may turn text into a robot message and then hands the result to the list panel. Incoming
 * messages and receipts arrive through SDK observers that are registered in initView and removed
 * in onDestroy. onItemChildClick records the clicked message and position, and onEventBusMessage
 * later updates that same message and refreshes the list.
 */
package com.torvonex.app.fragment

import android.Manifest
import android.animation.ValueAnimator
import android.content.Intent
import android.content.pm.PackageManager
import android.media.AudioManager
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.animation.AnimationUtils

import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.launcher.ARouter
import com.torvonex.app.basebean.MessageBean
import com.torvonex.app.bean.KfuMenuResponse
import com.torvonex.app.fragment.cache.MessageCache
import com.torvonex.app.fragment.component.DaggerMessageComponent
import com.torvonex.app.fragment.input.ButtonInputPanel
import com.torvonex.app.fragment.presenter.MessagePresenter
import com.torvonex.app.im.R
import com.torvonex.app.preferences.Preferences
import com.torvonex.app.session.action.QuickAction
import com.torvonex.app.session.extension.AdvisoryAttachment
import com.torvonex.app.session.extension.EvaluationAttachment
import com.torvonex.app.session.extension.OrderAttachment
import com.torvonex.app.session.extension.OrderPayAttachment
import com.torvonex.library.ImagePreview
import com.effective.android.panel.PanelSwitchHelper
import com.effective.android.panel.interfaces.listener.OnEditFocusChangeListener
import com.effective.android.panel.interfaces.listener.OnKeyboardStateListener
import com.effective.android.panel.interfaces.listener.OnPanelChangeListener
import com.effective.android.panel.interfaces.listener.OnViewClickListener
import com.effective.android.panel.view.panel.IPanelView
import com.effective.android.panel.view.panel.PanelView
import com.jess.arms.base.BaseLazyLoadFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.LogUtils
import com.jess.arms.utils.MmkvUtils
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.api.UIKitOptions
import com.netease.nim.uikit.api.model.main.CustomPushContentProvider
import com.netease.nim.uikit.api.model.session.SessionCustomization
import com.netease.nim.uikit.business.ait.AitManager
import com.netease.nim.uikit.business.session.actions.BaseAction
import com.netease.nim.uikit.business.session.actions.ImageAction
import com.netease.nim.uikit.business.session.actions.PicturesAction
import com.netease.nim.uikit.business.session.emoji.IEmoticonSelectedListener
import com.netease.nim.uikit.business.session.emoji.MoonUtil
import com.netease.nim.uikit.business.session.module.Container
import com.netease.nim.uikit.business.session.module.ModuleProxy
import com.netease.nim.uikit.business.session.module.list.MessageListPanelEx
import com.netease.nim.uikit.business.session.module.list.MsgAdapter
import com.netease.nim.uikit.common.CommonUtil
import com.netease.nim.uikit.common.util.log.LogUtil
import com.netease.nim.uikit.common.util.string.StringUtil
import com.netease.nim.uikit.impl.NimUIKitImpl
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.auth.LoginInfo
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.MemberPushOption
import com.netease.nimlib.sdk.msg.model.MessageReceipt
import com.qmuiteam.qmui.util.QMUIDisplayHelper

import java.util.ArrayList
import java.util.HashMap

import kotlinx.android.synthetic.main.im_message_fragment.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class P2PMessageFragment : BaseLazyLoadFragment<MessagePresenter>(), MessageCache.View, ModuleProxy, IEmoticonSelectedListener,
    MessageListPanelEx.OnItemChildClickListener, MessageListPanelEx.OnOrderItemListener {
    /**
     * Injects the presenter through the Dagger component, passing this fragment as the view that
     * the presenter talks back to.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerMessageComponent //如找不到该类,请编译一下项目
            .builder()
            .appComponent(appComponent)
            .view(this)
            .build()
            .inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.im_message_fragment
    }

    /**
     * These four values come from the fragment arguments in initView and are passed to the
     * Container, the list panel and the SDK's chatting-account calls.
     */
    var sessionId: String? = null
    var sessionType: SessionTypeEnum? = null
    var anchor: IMMessage? = null
    var aitManager: AitManager? = null

    /**
     * Position of the last row tapped in onItemChildClick. onEventBusMessage reads it to decide
     * whether one row or the whole list is redrawn.
     */
    private var messagePosition = 0

    private var mHelper: PanelSwitchHelper? = null
    /**
     * The message from the last onItemChildClick. It is shared with onEventBusMessage, which
     * writes a local extension onto it.
     */
    private var message: IMMessage? = null

    var buttonInputPanel: ButtonInputPanel? = null
    private var customization: SessionCustomization? = null
    /*----------------------------------数据监听-------------------------------------------*/
    var incomingMessageObserver =
        Observer<List<IMMessage>> { messages -> onMessageIncoming(messages) }
    /**
     * Only registered once initView has created messageListPanel, which the non-null assertion
     * relies on.
     */
    private val messageReceiptObserver =
        Observer<List<MessageReceipt>> {
            messageListPanel!!.receiveReceipt()
        }

    var container: Container? = null
    var messageListPanel: MessageListPanelEx? = null

    /**
     * Logs in with the stored account and token. On success the list reloads with whatever
     * container and anchor the fields hold at callback time; failures are only logged.
     */
    private fun loginIm() {
        val userAccount = Preferences.getUserAccount()
        val userToken = Preferences.getUserToken()
        NimUIKit.login(LoginInfo(userAccount, userToken), object : RequestCallback<LoginInfo> {
            override fun onSuccess(loginInfo: LoginInfo) {
                messageListPanel?.reload(container, anchor)
            }

            override fun onFailed(code: Int) {
                LogUtil.e("--------------", "----------$code")
            }

            override fun onException(throwable: Throwable) {
                LogUtil.e("-----------", "-----" + throwable.message)
            }
        })
    }

    /**
     * Order matters here: the session fields must be read before the Container is built, and the
     * Container before the list panel, observers and input views that use it.
     */
    override fun initView() {
        loginIm()
        val arguments = arguments

        if (arguments != null) {
            sessionId = arguments.getString("account")
            // The casts are nullable, so a missing "type" or "anchor" argument leaves the field
            // null instead of throwing.
            sessionType = arguments.getSerializable("type") as SessionTypeEnum?
            anchor = arguments.getSerializable("anchor") as IMMessage?
            customization = arguments.getSerializable("customization") as SessionCustomization?
        }

        container = Container(activity, sessionId, sessionType, this, true)
        // The panel is created only once per fragment instance. Later calls reuse it and point it
        // at the new container and anchor.
        if (messageListPanel == null) {
            messageListPanel = MessageListPanelEx(
                container, rootView, anchor, false, false, this
            )
        } else {
            messageListPanel!!.reload(container, anchor)
        }
        messageListPanel?.apply {
            // p2p 右边点击事件
            setOnItemChildClickListener(this@P2PMessageFragment)
            setOnOrderItemListener(this@P2PMessageFragment)

            setListSizeListener(
                object : MessageListPanelEx.OnMessageListSizeListener {
                    // Once the list reports its size, the panel helper is allowed to scroll
                    // content outside the input area; initEditext builds the helper with this
                    // turned off.
                    override fun onSizeLintener() {
                        mHelper?.setContentScrollOutsideEnable(true)
                    }
                })

        }
        initAitManager()
        registerObservers(true)

        edit_text.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
        edit_text.addTextChangedListener(object : TextWatcher {
            // onTextChanged records the start and count of the last change so that
            // afterTextChanged can limit emoji replacement to the inserted range.
            private var start = 0
            private var count = 0
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                this.start = start
                this.count = count
                aitManager?.onTextChanged(s, start, before, count)
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                aitManager?.beforeTextChanged(s, start, count, after)
            }

            override fun afterTextChanged(s: Editable) {
                MoonUtil.replaceEmoticons(container?.activity, s, start, count)
                var editTextSelectionEnd = edit_text.selectionEnd
                // The watcher removes itself while it trims and resets the selection, so those
                // edits don't trigger this callback again.
                edit_text.removeTextChangedListener(this)
                // Deletes one character before the cursor per pass until StringUtil.counterChars
                // fits the UIKit maxInputTextLength. For example, with the limit at 5000, a count
                // of 5002 and the cursor at the end, two passes remove the last two characters.
                // The loop also stops when the cursor reaches 0.
                while (StringUtil.counterChars(s.toString()) > NimUIKitImpl.getOptions().maxInputTextLength && editTextSelectionEnd > 0) {
                    s.delete(editTextSelectionEnd - 1, editTextSelectionEnd)
                    editTextSelectionEnd--
                }
                edit_text.setSelection(editTextSelectionEnd)
                edit_text.addTextChangedListener(this)
                aitManager?.afterTextChanged(s)
                // The send button and the add button swap places. Send shows only while the field
                // has text, and each swap plays the in or out animation once.
                if (TextUtils.isEmpty(edit_text.text.toString())) {
                    if (send.visibility == View.VISIBLE) {
                        send.startAnimation(
                            AnimationUtils.loadAnimation(
                                baseViewActivity, R.anim.anim_praise_or_comment_out
                            )
                        )
                        send.visibility = View.GONE
                        add_btn.visibility = View.VISIBLE
                    }
                } else {
                    if (send.visibility == View.GONE) {
                        send.startAnimation(
                            AnimationUtils.loadAnimation(
                                baseViewActivity, R.anim.anim_praise_or_comment_in
                            )
                        )
                        send.visibility = View.VISIBLE
                        add_btn.visibility = View.GONE
                    }
                }
            }
        })

        initEditext()

        emoticon_picker_view?.show(this)
        // Sends the current text as a text message for the container's account and session type,
        // then clears the field, which through the watcher hides send again.
        send.setOnClickListener { sendMessage(createTextMessage(edit_text.text.toString()));edit_text.setText("") }
        initBottomView()

    }


    private fun openAnim(view: View) {
        view.visibility = View.VISIBLE
        createDropAnimator(
            view, 0, QMUIDisplayHelper.dp2px(
                baseViewActivity, 60
            )
        ).start()
    }

    /**
     * Animates the view's layout height from start to end in pixels, reassigning layoutParams on
     * each frame so the new height is laid out.
     */
    private fun createDropAnimator(v: View, start: Int, end: Int): ValueAnimator {
        val animator = ValueAnimator.ofInt(start, end)
        animator.addUpdateListener { animation ->
            val value = animation.animatedValue as Int
            val layoutParams = v.layoutParams
            layoutParams.height = value
            v.layoutParams = layoutParams
        }
        return animator
    }

    /**
     * Starts in text mode with the send button hidden. The toggle swaps the edit field for the
     * audio record view while it is selected.
     */
    private fun initBottomView() {
        send.visibility = View.GONE
        add_btn.visibility = View.VISIBLE
        buttonTextMessage.setOnClickListener {
            // 切换文字 / 语音输入
            buttonTextMessage.isSelected = !buttonTextMessage.isSelected
            if (buttonTextMessage.isSelected) {
                edit_text.visibility = View.GONE
                audioRecord.visibility = View.VISIBLE
            } else {
                edit_text.visibility = View.VISIBLE
                audioRecord.visibility = View.GONE
            }
        }

    }

    private fun initEditext() {
        // The helper is built only once. It ties the keyboard, the emotion and action panels and
        // the edit field together and drives the callbacks below.
        if (mHelper == null) {
            mHelper = PanelSwitchHelper.Builder(this)
                .addKeyboardStateListener(object : OnKeyboardStateListener {
                    override fun onKeyboardChange(visible: Boolean, height: Int) {
                        Log.e(
                            "P2PMessageFragment", "系统键盘是否可见 : $visible 高度为：$height"
                        )
                    }
                }).addViewClickListener(object : OnViewClickListener {
                    override fun onClickBefore(view: View?) {
                        when (view?.id) {
                            // Touching the edit field, the add button or the emoji button always
                            // returns the input to text mode and scrolls the list to the bottom.
                            R.id.edit_text, R.id.add_btn, R.id.emotion_btn -> {
                                buttonTextMessage.isSelected = false
                                edit_text.visibility = View.VISIBLE
                                audioRecord.visibility = View.GONE
                                onInputPanelExpand()
                            }
                        }
                    }
                }).addEditTextFocusChangeListener(object : OnEditFocusChangeListener {
                    override fun onFocusChange(view: View?, hasFocus: Boolean) {
                        LogUtils.e("---------onFocusChange$hasFocus")
                        if (hasFocus) {
                            onInputPanelExpand()
                        }
                    }
                }).addPanelChangeListener(object : OnPanelChangeListener {
                    override fun onKeyboard() {
                        LogUtils.e("---------onKeyboard")
                        emotion_btn.isSelected = false
                    }

                    override fun onNone() {
                        LogUtils.e("---------onNone")
                        emotion_btn.isSelected = false
                    }

                    // The emoji button stays selected only while the panel shown is the emotion
                    // panel. The keyboard and no-panel states clear it.
                    override fun onPanel(panel: IPanelView?) {
                        LogUtils.e("---------onPanel")
                        if (panel is PanelView) {
                            emotion_btn.isSelected = panel.id == R.id.panel_emotion
                        }
                    }

                    override fun onPanelSizeChange(
                        panel: IPanelView?, portrait: Boolean, oldWidth: Int, oldHeight: Int, width: Int, height: Int
                    ) {
                        LogUtils.e("---------onPanelSizeChange")
                    }
                })
                .contentScrollOutsideEnable(false)
                .logTrack(true) //output log
                .build()
        }
    }

    /**
     * Builds an AitManager only when the UIKit enables @-mentions. A team id is passed only for
     * team sessions with team-member mentions on, so a P2P session gets null there.
     */
    private fun initAitManager() {
        val options: UIKitOptions = NimUIKitImpl.getOptions()
        if (options.aitEnable) {
            aitManager = AitManager(
                context,
                if (options.aitTeamMember && sessionType == SessionTypeEnum.Team) sessionId else null,
                options.aitIMRobot
            )
        }
    }

    /**
     * ButtonInputPanel receives container, which initView creates, so it depends on initView
     * having run first; the action list is built fresh at this point.
     */
    override fun initData() {
        buttonInputPanel = ButtonInputPanel(container, panel_switch_layout, actionList)
    }

    /**
     * Clears the SDK's chatting account while the screen is paused, and onResume sets it back to
     * this session.
     */
    override fun onPause() {
        super.onPause()
        NIMClient.getService(MsgService::class.java).setChattingAccount(
            MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None
        )
        messageListPanel?.onPause()
    }

    override fun onResume() {
        super.onResume()
        messageListPanel!!.onResume()
        NIMClient.getService(MsgService::class.java).setChattingAccount(
            sessionId, sessionType
        )
        // Lets the hardware volume keys control the voice-call stream while the chat is in front.
        activity?.setVolumeControlStream(AudioManager.STREAM_VOICE_CALL)
    }


    /**
     * The observers are unregistered with the same flag-driven method used to register them,
     * before the superclass tears down the fragment.
     */
    override fun onDestroy() {
        messageListPanel?.onDestroy()

        registerObservers(false)

        if (aitManager != null) {
            aitManager!!.reset()
        }
        super.onDestroy()
    }


    private fun registerObservers(register: Boolean) {
        val service: MsgServiceObserve = NIMClient.getService(MsgServiceObserve::class.java)
        // incoming messages
        service.observeReceiveMessage(incomingMessageObserver, register)

        // The receipt observer is attached only when the UIKit options ask for receipt handling,
        // and the same check applies when unregistering.
        if (NimUIKitImpl.getOptions().shouldHandleReceipt) {
            service.observeMessageReceipt(messageReceiptObserver, register)
        }
    }


    /**
     * An empty batch is ignored. Otherwise the messages are added to the list and a read receipt
     * is sent straight away.
     */
    private fun onMessageIncoming(messages: List<IMMessage>) {
        if (CommonUtil.isEmpty(messages)) {
            return
        }
        messageListPanel?.onIncomingMessage(messages)

        // 发送已读回执
        messageListPanel?.sendReceipt()

    }


    /**
     * Returns false only for a null input or a failed robot conversion. A message that
     * customization refuses is replaced by a local tip, which is still shown, and the call returns
     * true.
     */
    override fun sendMessage(msg: IMMessage?): Boolean {
        if (msg == null) return false
        var message: IMMessage = msg

        // send message to server and save to db
        if (isAllowSendMessage(message)) {
            // The steps go in this order: team push targets, then robot conversion (which may
            // replace the message), then push content, so that push settings end up on the message
            // that is actually sent.
            appendTeamMemberPush(message)
            message = changeToRobotMsg(message) ?: return false
            appendPushConfig(message)
            NIMClient.getService(MsgService::class.java)
                .sendMessage(message, false)
                .setCallback(object : RequestCallback<Void> {
                    override fun onSuccess(param: Void?) {
                    }

                    override fun onFailed(code: Int) {
                        // Only failure codes are acted on, and sendFailWithBlackList ignores every
                        // code except one.
                        sendFailWithBlackList(code, message)
                    }

                    override fun onException(exception: Throwable) {
                    }
                })
        } else {
            val tip: IMMessage = MessageBuilder.createTipMessage(message.sessionId, message.sessionType)
            tip.content = "该消息无法发送"
            tip.status = MsgStatusEnum.success
            NIMClient.getService(MsgService::class.java).saveMessageToLocal(tip, false)
            message = tip
        }
        // Runs for both the sent message and the local tip, so the list always shows one of them,
        // and pending @-mentions are cleared afterwards.
        messageListPanel!!.onMsgSend(message)
        if (aitManager != null) {
            aitManager!!.reset()
        }
        return true
    }

    private fun sendFailWithBlackList(code: Int, msg: IMMessage) {
        // 7101: 被对方拉入黑名单
        if (code == 7101) {
            // The failed message is marked successful and saved, and a local tip with the string
            // resource explains it. The tip does not raise the unread count.
            msg.status = MsgStatusEnum.success
            NIMClient.getService(MsgService::class.java).updateIMMessageStatus(msg)
            messageListPanel!!.refreshMessageList()

            val tip: IMMessage = MessageBuilder.createTipMessage(
                msg.sessionId,
                msg.sessionType
            )
            tip.content = baseViewActivity.getString(R.string.black_list_send_tip)
            tip.status = MsgStatusEnum.success
            val config = CustomMessageConfig()
            config.enableUnreadCount = false
            tip.config = config
            NIMClient.getService(MsgService::class.java).saveMessageToLocal(tip, true)
        }
    }

    /**
     * The input is returned unchanged when mentions are off or the message is already a robot
     * message. Otherwise it becomes a robot message when the peer is a robot, or when a robot was
     * @-mentioned in the text.
     */
    private fun changeToRobotMsg(inMessage: IMMessage): IMMessage? {
        // change to robot message
        if (aitManager == null) {
            return inMessage
        }

        var message = inMessage
        if (message.msgType == MsgTypeEnum.robot) {
            return message
        }

        if (isChatWithRobot()) {
            // 转化成AIT消息
            if (message.msgType == MsgTypeEnum.text && message.content != null) {
                // 原生文本消息，需要构造成机器人消息
                var content = message.content
                // Empty content is replaced by a single space before the robot message is built.
                if (content == "") {
                    content = " "
                }
                message = MessageBuilder.createRobotMessage(
                    message.sessionId,
                    message.sessionType,
                    message.sessionId,
                    content,
                    "01",
                    content,
                    null,
                    null
                )
            }
        } else {
            // @机器人消息
            val robotUserId = aitManager!!.aitRobot
            if (TextUtils.isEmpty(robotUserId)) {
                return message
            }

            var content = message.content
            // 去除@机器人的标识文本
            content = aitManager!!.removeRobotAitString(content, robotUserId)
            if (content == "") {
                content = " "
            }

            message = MessageBuilder.createRobotMessage(
                message.sessionId,
                message.sessionType,
                robotUserId,
                message.content,
                "01",
                content, null, null
            )
        }

        return message
    }

    /**
     * True when the robot info provider knows the current sessionId as a robot account.
     */
    private fun isChatWithRobot(): Boolean {
        return NimUIKitImpl.getRobotInfoProvider().getRobotByAccount(sessionId) != null
    }


    /**
     * Applies only to team sessions with mentioned members. Those members get a forced push that
     * carries the message text.
     */
    private fun appendTeamMemberPush(message: IMMessage) {
        if (aitManager == null) {
            return
        }
        if (sessionType == SessionTypeEnum.Team) {
            val pushList: List<String> =
                aitManager!!.aitTeamMember
            if (pushList.isEmpty()) {
                return
            }

            val option =
                MemberPushOption()
            option.isForcePush = true
            option.forcePushContent = message.content
            option.forcePushList = pushList
            message.memberPushOption = option
        }
    }

    override fun onInputPanelExpand() {
        messageListPanel?.scrollToBottom()
    }

    override fun shouldCollapseInputPanel() {
        hookOnBackPressed()
    }


    /**
     * Does nothing when there is no AitManager; otherwise it only reads the panel's session mode.
     */
    override fun onItemFooterClick(message: IMMessage?) {
        if (aitManager == null) {
            return
        }
        messageListPanel!!.isSessionMode
    }


    /**
     * With no customization in the arguments this returns false, so every message goes through the
     * tip branch of sendMessage.
     */
    fun isAllowSendMessage(message: IMMessage): Boolean {
        return customization?.isAllowSendMessage(message) ?: false
    }

    /**
     * Without a custom push provider nothing changes. Otherwise an empty content string or a null
     * payload leaves the message's existing value in place.
     */
    private fun appendPushConfig(message: IMMessage) {
        val pushContentProvider: CustomPushContentProvider =
            NimUIKitImpl.getCustomPushContentProvider() ?: return
        val content = pushContentProvider.getPushContent(message)
        val payload = pushContentProvider.getPushPayload(message)
        if (!TextUtils.isEmpty(content)) {
            message.pushContent = content
        }
        if (payload != null) {
            message.pushPayload = payload
        }
    }

    private fun createTextMessage(text: String): IMMessage {
        return MessageBuilder.createTextMessage(
            container?.account,
            container?.sessionType,
            text
        )
    }

    /**
     * The result is passed to the ait manager, the button panel and the list panel in turn, so
     * each handles its own request codes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        aitManager?.apply { onActivityResult(requestCode, resultCode, data) }
        buttonInputPanel?.apply { onActivityResult(requestCode, resultCode, data) }
        messageListPanel?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Returns true when the panel helper used the back press to close a panel or the keyboard, so
     * the caller should not go on to its own back handling.
     */
    internal fun hookOnBackPressed(): Boolean {
        if (mHelper != null) {
            if (mHelper!!.hookSystemBackByPanelSwitcher()) {
                return true
            }
        }
        return false
    }


    /**
     * Builds a new list on every access. It holds the pictures and image actions, then any
     * customization actions, then QuickAction when the stored USERTYPE is 1 or 3.
     */
    private val actionList: List<BaseAction> //加载图片等等接口
        get() {
            val actions: MutableList<BaseAction> = ArrayList()
            actions.add(PicturesAction())
            actions.add(ImageAction())
            if (customization != null) {
                if (customization?.actions != null) {
                    customization?.actions?.let {
                        actions.addAll(it)
                    }
                }
            }
            val utype = MmkvUtils.decodeInt("USERTYPE")
            if (utype == 3 || utype == 1) {
                actions.add(QuickAction())
            }
            return actions
        }

    /**
     * 注意，emoji表情被点击时回调，这里进行处理
     */
    override fun onEmojiSelected(key: String?) {
        val editable: Editable = edit_text.text
        // The delete key is sent as a real key event so that the edit field deletes in its usual
        // way. Any other key replaces the current selection.
        if ("/DEL" == key) {
            edit_text.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
        } else {
            var start = edit_text.selectionStart
            var end = edit_text.selectionEnd
            // A negative selection start, which happens when there is no selection, is clamped to
            // 0.
            start = if (start < 0) 0 else start
            end = if (start >= 0) end else 0
            editable.replace(start, end, key)
        }
    }

    override fun onStickerSelected(categoryName: String?, stickerName: String?) {
    }

    /**
     * Applies to the message last tapped in onItemChildClick. It writes orderType "2" into the
     * local extension and saves the message. After that the confirmPackaging branch returns early
     * for that message, because it requires "1".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBusMessage(messageBean: MessageBean) {

        if (message != null) {
            val map: MutableMap<String, Any> = HashMap(1)
            map["orderType"] = "2"
            message?.setLocalExtension(map)

            NIMClient.getService(MsgService::class.java).updateIMMessage(message)
            val position = messagePosition
            val adapter = messageListPanel?.adapter
            // A full redraw happens unless the stored position equals dataSize. For example, with
            // dataSize 10 and position 10, only item 9 is notified.
            if (adapter != null && position == adapter.dataSize) {
                adapter.notifyItemChanged(adapter.dataSize - 1)
                return
            }
            messageListPanel?.adapter?.notifyDataSetChanged()

        }

    }

    /**
     * MsgAdapter.setOnItemChildClickListener 右边按钮点击事件
     *
     * @param adapter  消息集合对象
     * @param view
     * @param position 当前下标
     */
    override fun onItemChildClick(adapter: MsgAdapter, view: View?, position: Int) {
        if (view != null) {

            // Records the tapped message and its position before dispatching, so onEventBusMessage
            // can find them later.
            message = adapter.getItem(position)

            messagePosition = position
            when (view.id) {
                R.id.confirmPackaging -> {
                    val currentMessage = message
                    if (currentMessage != null) {
                        // A message with a local extension goes on only when orderType is "1". A
                        // message without an extension always goes to the presenter.
                        if (currentMessage.localExtension != null) {
                            val extension = currentMessage.localExtension
                            if (extension?.get("orderType") != "1") {
                                return
                            }
                        }
                        mPresenter?.ticketConfirm(adapter, currentMessage, position)
                    }

                }
                R.id.packagedetails -> {
                    // These casts assume each button appears only on cards with the matching
                    // attachment type; any other attachment throws ClassCastException.
                    val attachment = message!!.attachment as OrderAttachment
                    ARouter.getInstance().build("/app/WorkOrderDetailsActivity")
                        .withString("no", attachment.orderNo)
                        .navigation()
                }
                R.id.orderPlayButton, R.id.orderDetailsButton -> {
                }
                R.id.abovePicture -> {
                    val attachment = message!!.attachment as AdvisoryAttachment
                    ImagePreview
                        .getInstance()
                        .setContext(baseViewActivity)
                        .setImageList(attachment.weightImg)
                        .start()
                }
                R.id.trimPicture -> {
                    val attachment = message!!.attachment as AdvisoryAttachment
                    ImagePreview
                        .getInstance()
                        .setContext(baseViewActivity)
                        .setImageList(attachment.contentImg)
                        .start()
                }
                R.id.chat_evalution_onclick -> {
                    // The evaluation screen gets its uid and userName from the hosting activity's
                    // intent extras, not from the message.
                    ARouter.getInstance().build("/app/KFEvaluationActivity")
                        .withString("uid", baseViewActivity.intent.getStringExtra("account"))
                        .withString("userName", baseViewActivity.intent.getStringExtra("name"))
                        .navigation()
                }
            }
        }
    }

    /**
     * Dispatches on the attachment type. Evaluation cards open the evaluation screen, and order
     * cards ask the presenter for the ticket item only when the order number is non-null.
     */
    override fun onOrderItem(message: IMMessage, adapter: MsgAdapter?, position: Int) {
        if (adapter == null) {
            return
        }
        val attachment = message.attachment

        when (attachment) {
            is EvaluationAttachment -> {

                ARouter.getInstance().build("/app/KFEvaluationActivity")
                    .withString("uid", baseViewActivity.intent.getStringExtra("account"))
                    .withString("userName", baseViewActivity.intent.getStringExtra("name"))
                    .navigation()
            }
            is OrderAttachment -> {
                val orderNo = (message.attachment as OrderAttachment).orderNo
                orderNo?.let {
                    mPresenter?.getTicketGetitem(it, message, adapter, position)
                }
            }
            is OrderPayAttachment -> {
            }
        }

    }


    /**
     * True only when write storage, record audio and read storage permissions are all granted.
     */
    fun arePermissionsGranted(): Boolean {
        val i1 = ContextCompat.checkSelfPermission(
            baseViewActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
        val i2 = ContextCompat.checkSelfPermission(
            baseViewActivity,
            Manifest.permission.RECORD_AUDIO
        ) == PackageManager.PERMISSION_GRANTED
        val i3 = ContextCompat.checkSelfPermission(
            baseViewActivity,
            Manifest.permission.READ_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
        return i1 && i2 && i3
    }

    override fun getTopBarTitle(): String {
        return ""
    }

    override fun isLongClickEnabled(): Boolean {
        return true
    }

    override fun setCommonKfMenuList(data: List<KfuMenuResponse>?) {
    }
}
