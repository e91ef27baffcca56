/*
 * Immutable pair of double coordinates, set once in the constructor.
 */
package app.geometry;

public final class DoublePoint {

    public final double x;
    public final double y;

    public DoublePoint(final double x, final double y) {
        this.x = x;
        this.y = y;
    }
}
