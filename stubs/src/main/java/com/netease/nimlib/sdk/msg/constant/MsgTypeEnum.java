// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk.msg.constant): the kind of a message.
package com.netease.nimlib.sdk.msg.constant;

/**
 * Only five kinds here; the SDK also has audio, video, location, file and others.
 */
public enum MsgTypeEnum {
    text, image, tip, robot, custom
}
