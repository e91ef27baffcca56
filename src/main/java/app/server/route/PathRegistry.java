/*
 * Stores routes as lists of path segments and converts between a path string and its segments.
 * splitPath trims the slashes at both ends, splits on "/" and marks any segment containing "{" as
 * a variable. joinPath rebuilds a string with a leading "/" before each segment. Each addPath call
 * appends a new PathRoute holding its split segments to the routes list.
 */
package app.server.route;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.yanzhenjie.andserver.util.g_2;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public final class PathRegistry implements g_2 {

    public final LinkedList routes = new LinkedList<>();

    /**
     * Join path.
     */
    @NonNull
    public static String joinPath(@NonNull List<PathSegment> pathSegments) {
        // Segments [a, {id}] join to "/a/{id}"; the output never ends with a slash.
        List<PathSegment> list = pathSegments;
        StringBuilder sb = new StringBuilder();
        sb.append("");
        // An empty list gives "/", so the result is never an empty string.
        if (list.isEmpty()) {
            sb.append("/");
        }
        for (PathSegment segment : list) {
            sb.append("/");
            sb.append(segment.value);
        }
        return sb.toString();
    }

    /**
     * A null or empty path gives an empty unmodifiable list. For "/user/{id}/", the result is
     * "user" (fixed) followed by "{id}" (variable). For "/", the leading loop leaves "", which
     * splits into a single empty segment, and joinPath turns that back into "/".
     */
    @NonNull
    public static List<PathSegment> splitPath(@NonNull String path) {
        LinkedList list = new LinkedList<>();
        if (!TextUtils.isEmpty(path)) {
            String path1 = path;
            while (path1.startsWith("/")) {
                path1 = path1.substring(1);
            }
            while (path1.endsWith("/")) {
                path1 = android.support.v4.media.a_2.d(1, 0, path1);
            }
            String[] split = path1.split("/");
            for (String str : split) {
                list.add(new PathSegment(str, str.contains("{")));
            }
        }
        return Collections.unmodifiableList(list);
    }

    /**
     * Add path.
     */
    public final void addPath(@NonNull String path) {
        // Duplicates are not checked, so adding the same path twice stores two routes.
        PathRoute pathRoute = new PathRoute();
        pathRoute.segments = splitPath(path);
        routes.add(pathRoute);
    }

    /**
     * Path segment.
     */
    public static final class PathSegment {

        public final String value;
        public final boolean isVariable;

        public PathSegment(String value, boolean isVariable) {
            this.value = value;
            this.isVariable = isVariable;
        }

        /**
         * Only value is compared; isVariable plays no part in equality.
         */
        @Override
        public boolean equals(Object other) {
            if (!(other instanceof PathSegment)) {
                return false;
            }
            String v = ((PathSegment) other).value;
            return value.equals(v);
        }

        @NonNull
        @Override
        public String toString() {
            // The raw value is returned, which is also what joinPath writes out.
            return value;
        }
    }

    /**
     * Path route.
     */
    public static final class PathRoute {

        /**
         * Set by addPath to the unmodifiable list returned by splitPath.
         */
        public List<PathSegment> segments;
    }
}
