/*
 * Sends instant messages through the NIM SDK from one lazily created instance whose construction
 * runs initAitManager. sendMessage passes each message through changeToRobotMsg, which may rebuild
 * it as a robot message, then adds custom push content, sends it and resets aitManager. When
 * @-mentions are disabled in the UI kit options, aitManager stays null and messages go out
 * unchanged.
 */
package com.torvonex.app.utils

import android.text.TextUtils
import com.jess.arms.integration.AppManager
import com.netease.nim.uikit.business.ait.AitManager
import com.netease.nim.uikit.impl.NimUIKitImpl
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage

class MessageUtils private constructor() {
    /**
     * Its presence is what turns on robot conversion in changeToRobotMsg.
     */
    var aitManager: AitManager? = null

    fun sendMessage(msg: IMMessage?): Boolean {
        if (msg == null) {
            return false
        }
        val audioMsg = changeToRobotMsg(msg) ?: return false

        appendPushConfig(audioMsg!!)
        // The false argument sends a new message rather than a resend; the callback ignores every
        // outcome, so true is returned whatever the delivery result.
        NIMClient.getService(MsgService::class.java).sendMessage(audioMsg, false).setCallback(object : RequestCallback<Void> {

            override fun onSuccess(aVoid: Void?) {
            }

            override fun onFailed(code: Int) {
            }

            override fun onException(throwable: Throwable) {
            }

        })
        if (aitManager != null) {
            aitManager!!.reset()
        }
        return true
    }

    /**
     * 初始化AitManger
     */
    internal fun initAitManager() {
        val options = NimUIKitImpl.getOptions()
        if (options.aitEnable) {
            aitManager = AitManager(AppManager.getAppManager().getmApplication(), null, options.aitIMRobot)
        }
    }

    private fun changeToRobotMsg(original: IMMessage): IMMessage? {
        var message: IMMessage? = original
        if (aitManager == null) {
            return message
        }
        if (message!!.getMsgType() === MsgTypeEnum.robot) {
            return message
        }
        val sessionId = message!!.getSessionId()
        // In a robot chat only text messages with non-null content are rebuilt, addressed to the
        // session's robot with empty text replaced by a single space; other types pass through.
        if (isChatWithRobot(sessionId)) {
            if (message!!.getMsgType() === MsgTypeEnum.text && message!!.getContent() != null) {
                val text: String? = if (message!!.getContent() == "") " " else message!!.getContent()
                val mm = MessageBuilder.createRobotMessage(
                        message!!.getSessionId(),
                        message!!.getSessionType(),
                        message!!.getSessionId(),
                        text,
                        "01",
                        text,
                        null, null)
                message = mm
            }
        } else {
            // Otherwise the robot recorded by aitManager becomes the target, its @-mention
            // stripped from the text while the original content is kept.
            val robot = aitManager!!.getAitRobot()
            if (TextUtils.isEmpty(robot)) {
                return message
            }
            val content = message!!.getContent()
            var text = aitManager!!.removeRobotAitString(content, robot)
            text = if (text == "") " " else text
            message = MessageBuilder.createRobotMessage(message!!.getSessionId(),
                    message!!.getSessionType(), robot, content, "01", text,
                    null, null)
        }
        return message
    }

    private fun isChatWithRobot(sessionId: String): Boolean {
        return NimUIKitImpl.getRobotInfoProvider().getRobotByAccount(sessionId) != null
    }

    private fun appendPushConfig(message: IMMessage) {
        val pushProvider = NimUIKitImpl.getCustomPushContentProvider()
        if (pushProvider != null) {
            val content = pushProvider!!.getPushContent(message)
            val payload = pushProvider!!.getPushPayload(message)
            // Only non-empty content and a non-null payload overwrite the message's fields.
            if (!TextUtils.isEmpty(content)) {
                message.setPushContent(content)
            }
            if (payload != null) {
                message.setPushPayload(payload)
            }
        }
    }

    companion object {

        /**
         * Created on first access under a lock, so initAitManager runs once.
         */
        val instance: MessageUtils by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            MessageUtils().apply {
                initAitManager()
            }
        }
    }
}
