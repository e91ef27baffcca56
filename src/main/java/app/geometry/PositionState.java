/*
 * Mutable holder of four float edges and a visibility flag.
 */
package app.geometry;

public final class PositionState {

    public float left;
    public float top;
    public float right;
    public float bottom;
    public boolean visible;
}
