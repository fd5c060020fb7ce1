// Stand-in for JPush (cn.jpush.android): the result of an SDK command; this build runs none.
package cn.jpush.android.api;

public class CmdMessage {
}
