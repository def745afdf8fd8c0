/*
 * Serializable holder for a floating window's position: a corner tag taken from four short string
 * constants, plus x and y coordinates stored as floats.
 */
package com.live.honey.live.floatWindow.radioFloat.bean;

import androidx.annotation.NonNull;
import androidx.annotation.StringDef;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 *
 * 实时音视频悬浮窗各个位置的坐标点
 *
 */
public class VideoFloatViewPoint implements Serializable {

  /**
   * SOURCE retention means the allowed values are checked only by lint at build time; at runtime
   * setPointLocation stores any string.
   */
  @StringDef({
      LEFT_TOP,
      LEFT_BOTTOM,
      RIGHT_BOTTOM,
      RIGHT_TOP
  })
  @Retention(RetentionPolicy.SOURCE)
  public @interface PointLocation {

  }

  /**
   * 左上
   */
  public static final String LEFT_TOP = "lt";

  /**
   * 左下
   */
  public static final String LEFT_BOTTOM = "lb";

  /**
   * 右下
   */
  public static final String RIGHT_BOTTOM = "rb";

  /**
   * 右上
   */
  public static final String RIGHT_TOP = "rt";

  /**
   * 默认位置
   */
  @PointLocation
  private String mPointLocation = LEFT_TOP;

  /**
   * 悬浮窗坐标x轴位置
   */
  private float mPointX;

  /**
   * 悬浮窗坐标Y轴位置
   */
  private float mPointY;

  /**
   * Starts as LEFT_TOP, with both coordinates at 0 until they are set.
   */
  @PointLocation
  public String getPointLocation() {
    return mPointLocation;
  }

  public float getPointX() {
    return mPointX;
  }

  public float getPointY() {
    return mPointY;
  }

  public void setPointLocation(@PointLocation String pointLocation) {
    this.mPointLocation = pointLocation;
  }

  public void setPointX(float pointX) {
    this.mPointX = pointX;
  }

  public void setPointY(float pointY) {
    this.mPointY = pointY;
  }

  @NonNull
  @Override
  public String toString() {
    // Example output: "mPointLocation : lt mPointX : 0.0 mPointY : 0.0" for a new instance.
    return "mPointLocation : " + mPointLocation + " mPointX : " + mPointX + " mPointY : " + mPointY;
  }
}
