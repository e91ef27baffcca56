/*
 * Holds two shared zero-length int arrays, each created once when the class loads.
 */
package app.constants;

public final class EmptyArrays {
	public static final int[] emptyIntArray1 = new int[] {};

	public static final int[] emptyIntArray2 = new int[] {};
}
