// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk): options given to NIMClient.init; the in-memory service takes none.
package com.netease.nimlib.sdk;

/**
 * Empty in this stub, unlike the SDK's SDKOptions, which holds many option fields.
 */
public class SDKOptions {
}
