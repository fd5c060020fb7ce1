/*
 * Registers the "app" group's routes into the map the router passes in, keyed by path string. Each
 * RouteMeta records the route type, the target class, a lowercase copy of the path, the group
 * name, an optional map from extra-parameter names to the library's type codes, a priority of -1
 * and an extra value of Integer.MIN_VALUE. Only loadInto holds logic: it adds six entries and
 * reads nothing from the map.
 */
package com.alibaba.android.arouter.routes;

import au.com.symevel.torvonex.abouthbuy.ChatFeedBackActivity;
import au.com.symevel.torvonex.chatui.common.ui.activity.CustomerServiceTeamActivity;
import au.com.symevel.torvonex.chatui.common.ui.activity.KFEvaluationActivity;
import au.com.symevel.torvonex.transportservices.activity.packageui.ChannelDetailsActivity;
import au.com.symevel.torvonex.transportservices.activity.packageui.NewPkgDetailsActivity;
import au.com.symevel.torvonex.transportservices.activity.packageui.WorkOrderDetailsActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$app implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Keys need not match the target class names, so lookups must use this key. Here
    // /app/AddPackagePreViewActivity opens ChannelDetailsActivity and declares two parameters,
    // logisticsId and channelTitle, which carry different type codes.
    atlas.put("/app/AddPackagePreViewActivity", RouteMeta.build(RouteType.ACTIVITY, ChannelDetailsActivity.class, "/app/addpackagepreviewactivity", "app", new HashMap<String, Integer>() {{put("logisticsId", 3); put("channelTitle", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/CustomerServiceActivity", RouteMeta.build(RouteType.ACTIVITY, CustomerServiceTeamActivity.class, "/app/customerserviceactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/FeedbackActivity", RouteMeta.build(RouteType.ACTIVITY, ChatFeedBackActivity.class, "/app/feedbackactivity", "app", new HashMap<String, Integer>() {{put("userName", 8); put("userId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/KFEvaluationActivity", RouteMeta.build(RouteType.ACTIVITY, KFEvaluationActivity.class, "/app/kfevaluationactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/NewPkgDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, NewPkgDetailsActivity.class, "/app/newpkgdetailsactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/WorkOrderDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, WorkOrderDetailsActivity.class, "/app/workorderdetailsactivity", "app", null, -1, Integer.MIN_VALUE));
  }
}
