/*
 * A JPush JCommonService subclass that adds no behaviour of its own.
 */
package au.com.symevel.torvonex.service;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}
