package au.com.symevel.torvonex.shop.banner;

/** 视频轮播的同步模式. */
public enum SyncMode {
  /**
   * 以下标作为参照
   */
  SYNC_BY_INDEX;
}
