/*
 * Holds shared color ints for dark text, gray text and the primary color, parsed once from hex
 * strings when the class loads.
 */
package unnamed;

import android.graphics.Color;

/**
 * @Description 调色板
 */
public final class ColorPalette {


  /**
   * 灰色文字
   */
  public static final int TEXT_DARK = Color.parseColor("#333333");
  public static final int TEXT_GRAY = Color.parseColor("#999999");

  /**
   * 主色调
   */
  public static final int PRIMARY = Color.parseColor("#3D60CC");
}
