// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk.msg.constant): whether a history query goes back (older) or forward from its anchor.
package com.netease.nimlib.sdk.msg.constant;

public enum QueryDirectionEnum {
    QUERY_OLD, QUERY_NEW
}
