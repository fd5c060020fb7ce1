package au.com.symevel.torvonex.shop.banner;

import android.view.View;

/**
 * 子视图
 */
public interface SubView {

  /**
   * 获取视图
   *
   * @return View
   */
  View getView();

  /**
   * 获取当前预览视图.
   *
   * @return View
   */
  View getPreView();

  /**
   * TAG
   *
   * @return String
   */
  String getTag();

  /**
   * 当子元素开始展示时触发
   *
   * @param banner 控件
   * @param position 页面
   */
  void onShowStart(HBanner banner, int position);


  /**
   * 当子元素结束展示时触发
   *
   * @return boolean
   */
  boolean onShowFinish();

  /**
   * 当前项的展示时间.
   *
   * @return long
   */
  long duration();
}
