/*
 * Builds interleaved vertex arrays for four vertices in triangle-strip order, each vertex being x,
 * y, z followed by u, v.
 */
package app.render;

public final class TextureQuads {
  public static float[] texCoords(
      float contentOffsetX,
      float contentOffsetY,
      float contentSizeX,
      float contentSizeY) {
    // U is limited to the right half of the texture. With all arguments 0, U spans 0.5 to 1 and V
    // spans 0 to 1. contentSizeX and contentSizeY act as insets from the far edges.
    float minU = 0.5f + contentOffsetX / 2f;
    float maxU = 1f - contentSizeX / 2f;
    float minV = 0f + contentSizeY;
    float maxV = 1f - contentOffsetY;
    return new float[] {
        -1f, -1f, 0, minU, minV,
        1f, -1f, 0, maxU, minV,
        -1f, 1f, 0, minU, maxV,
        1f, 1f, 0, maxU, maxV
    };
  }

  public static float[] quadVertices(
      float offsetX,
      float offsetY,
      float sizeX,
      float sizeY) {
    // Maps fractions of the view to clip space, so offsetX 0.25 gives minX -0.5. sizeX and sizeY
    // act as insets from the right and bottom edges, and the fixed U values again sample the
    // texture's right half.
    float minX = -1f + offsetX * 2f;
    float minY = -1f + sizeY * 2f;
    float maxX = 1f - sizeX * 2f;
    float maxY = 1f - offsetY * 2f;
    return new float[] {
        minX, minY, 0, 0.5f, 0,
        maxX, minY, 0, 1f, 0,
        minX, maxY, 0, 0.5f, 1f,
        maxX, maxY, 0, 1f, 1f
    };
  }
}
