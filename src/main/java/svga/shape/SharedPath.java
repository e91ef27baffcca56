/*
 * One Path created at class load and shared by every caller.
 */
package svga.shape;

import android.graphics.Path;

import org.jetbrains.annotations.NotNull;

public final class SharedPath {
    @NotNull
    public static final Path path = new Path();
}
