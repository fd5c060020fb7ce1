// Stand-in for JPush (cn.jpush.android): the result of a tag, alias or mobile-number operation; this build runs none.
package cn.jpush.android.api;

public class JPushMessage {
}
