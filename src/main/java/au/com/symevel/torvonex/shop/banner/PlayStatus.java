package au.com.symevel.torvonex.shop.banner;

/** 页面自动轮播状态 */
public enum PlayStatus {
  /** 正在轮播. */
  RUNNING,
  /** 暂停轮播. */
  NOT_RUNNING;
}
