/*
 * Plain mutable record for one shape frame: opacity, transform matrix, a DoublePoint style, shape
 * data and its shape entities. It has no behavior.
 */
package svga.shape;

import android.graphics.Matrix;

import app.geometry.DoublePoint;

import com.opensource.svgaplayer.entities.SVGAVideoShapeEntity;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class ShapeFrame {
    public double alpha;
    @NotNull
    public Matrix transform;
    @NotNull
    public DoublePoint style;
    public ShapeData shapeData;

    @NotNull
    public List<SVGAVideoShapeEntity> shapes;
}
