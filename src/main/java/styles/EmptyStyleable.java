/*
 * Exposes an empty int array of styleable attributes.
 */
package styles;

public final class EmptyStyleable {
  public static final int[] attrs = {};
}
