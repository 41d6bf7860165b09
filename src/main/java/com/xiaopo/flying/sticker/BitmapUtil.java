/*
 * Empty package-private class with only a public no-argument constructor.
 */
package com.xiaopo.flying.sticker;

class BitmapUtil {
  public BitmapUtil() {}
}
