/*
 * Computes where an Android Rect lands after rotation by an angle in degrees. The result is the
 * smallest integer axis-aligned rectangle holding the rotated corners. The centre and point
 * variants forward to rotateRectAroundXY, which rotates all four corners and then floors the
 * minimum and ceils the maximum. That rounding keeps the integer result from cutting into the
 * rotated shape. A supplied reuse Rect is overwritten and returned; null makes a new one.
 */
package com.weldazo.util;

import android.graphics.Point;
import android.graphics.Rect;

public final class RectRotation {
  private static final double DEGREES_TO_RADIANS = Math.PI / 180D;
  private static final double RADIANS_TO_DEGREES = 180D / Math.PI;

  public static final Rect rotateRectAroundCenter(Rect rect, float degrees, Rect reuse) {
    return rotateRectAroundXY(rect, rect.centerX(), rect.centerY(), degrees, reuse);
  }

  private static Rect rotateRectAroundPoint(Rect rect, Point point, float degrees, Rect reuse) {
    return rotateRectAroundXY(rect, point.x, point.y, degrees, reuse);
  }

  /**
   * Returns the axis-aligned bounding box of the rectangle's corners after rotating them
   * around (centerX, centerY).
   */
  public static final Rect rotateRectAroundXY(Rect rect, int centerX, int centerY, float degrees, Rect reuse) {
    Rect result = reuse == null ? new Rect() : reuse;
    double radians = degrees * DEGREES_TO_RADIANS;
    double sin = Math.sin(radians);
    double cos = Math.cos(radians);
    double cx = centerX;
    double cy = centerY;

    double topLeftDx = rect.left - centerX;
    double topLeftDy = rect.top - centerY;
    // Standard rotation of the offset from the centre. In screen coordinates, where y grows
    // downward, positive degrees turn clockwise. Example: for (0,0,10,10) around (5,5) at 90
    // degrees, the top-left offset (-5,-5) maps to (10,0).
    double topLeftX = cx + topLeftDx * cos - topLeftDy * sin;
    double topLeftY = cy + topLeftDx * sin + topLeftDy * cos;

    double topRightDx = rect.right - centerX;
    double topRightDy = rect.top - centerY;
    double topRightX = cx + topRightDx * cos - topRightDy * sin;
    double topRightY = cy + topRightDx * sin + topRightDy * cos;

    double bottomLeftDx = rect.left - centerX;
    double bottomLeftDy = rect.bottom - centerY;
    double bottomLeftX = cx + bottomLeftDx * cos - bottomLeftDy * sin;
    double bottomLeftY = cy + bottomLeftDx * sin + bottomLeftDy * cos;

    double bottomRightDx = rect.right - centerX;
    double bottomRightDy = rect.bottom - centerY;
    double bottomRightX = cx + bottomRightDx * cos - bottomRightDy * sin;
    double bottomRightY = cy + bottomRightDx * sin + bottomRightDy * cos;

    // All corners are read before set is called, so reuse may be rect itself. Example: (0,0,10,10)
    // at 45 degrees has corners at 5±7.07, giving (-3,-3,13,13).
    result.set((int) floorMinimum(topLeftX, topRightX, bottomLeftX, bottomRightX),
            (int) floorMinimum(topLeftY, topRightY, bottomLeftY, bottomRightY),
            (int) ceilMaximum(topLeftX, topRightX, bottomLeftX, bottomRightX),
            (int) ceilMaximum(topLeftY, topRightY, bottomLeftY, bottomRightY));
    return result;
  }

  /**
   * Takes the minimum pairwise and floors it once; ceilMaximum mirrors this with max and ceil.
   */
  private static double floorMinimum(double value1, double value2, double value3, double value4) {
    value1 = Math.min(value1, value2);
    value2 = Math.min(value3, value4);
    return Math.floor(Math.min(value1, value2));
  }

  private static double ceilMaximum(double value1, double value2, double value3, double value4) {
    value1 = Math.max(value1, value2);
    value2 = Math.max(value3, value4);
    return Math.ceil(Math.max(value1, value2));
  }
}
