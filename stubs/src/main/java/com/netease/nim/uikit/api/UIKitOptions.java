// Stand-in for the NetEase IM UIKit (com.netease.nim.uikit.api): options given to NimUIKit.init.
package com.netease.nim.uikit.api;

public class UIKitOptions {
    /** Where the UIKit keeps its files, such as pictures picked for sending. */
    public String appCacheDir;
    /** Whether @-mentions are tracked in the input. */
    public boolean aitEnable = true;
    /** Whether team members can be @-mentioned. */
    public boolean aitTeamMember = true;
    /** Whether robots can be @-mentioned. */
    public boolean aitIMRobot = true;
    /** Input longer than this (CJK characters counting two) is cut. */
    public int maxInputTextLength = 5000;
    /** Whether read receipts are handled. */
    public boolean shouldHandleReceipt = true;
}
