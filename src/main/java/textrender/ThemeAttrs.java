/*
 * Holds a one-entry attribute resource ID array and an empty attribute array.
 */
package textrender;

public final class ThemeAttrs {
  public static final int[] attrs;
  public static final int[] emptyAttrs;

  static {
    attrs = new int[]{2130969611};
    emptyAttrs = new int[0];
  }

  public ThemeAttrs() {
  }
}
