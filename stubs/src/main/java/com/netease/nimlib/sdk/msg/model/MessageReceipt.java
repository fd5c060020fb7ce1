// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk.msg.model): the other side's read receipt of a session.
package com.netease.nimlib.sdk.msg.model;

import java.io.Serializable;

/**
 * Empty here, unlike the SDK's receipt, which carries a session id and time.
 */
public class MessageReceipt implements Serializable {
}
