package au.com.symevel.torvonex.shop.banner;

/** 播放模式. */
public enum VideoViewType {
  /** 全屏. */
  FULL,
  /** 居中压缩. */
  CENTER;
}
