/*
 * Registers the "im" group's three routes, two activities and one fragment, into the router's map.
 * None of them declares parameters, and each has priority -1 and an extra value of
 * Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torvonex.app.ImTestMainActivity;
import com.torvonex.app.fragment.SessionListFragment;
import com.torvonex.app.quick.AddQuickActivity;

import java.util.Map;

public class ARouter$$Group$$im implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/im/AddQuickActivity", RouteMeta.build(RouteType.ACTIVITY, AddQuickActivity.class, "/im/addquickactivity", "im", null, -1, Integer.MIN_VALUE));
    // This is the only FRAGMENT entry; every other route in this group and in the app group is an
    // ACTIVITY.
    atlas.put("/im/SessionListFragment", RouteMeta.build(RouteType.FRAGMENT, SessionListFragment.class, "/im/sessionlistfragment", "im", null, -1, Integer.MIN_VALUE));
    atlas.put("/im/TestActivity", RouteMeta.build(RouteType.ACTIVITY, ImTestMainActivity.class, "/im/testactivity", "im", null, -1, Integer.MIN_VALUE));
  }
}
