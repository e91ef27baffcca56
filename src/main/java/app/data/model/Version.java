/*
 * Parses a dotted version string into major, minor and patch numbers plus a release type, and
 * orders versions by those parts.
 */
package app.data.model;

import androidx.annotation.NonNull;

public final class Version implements Comparable<Version> {

    public int major;
    public int minor;
    public int patch;
    public int releaseType;

    public Version() {
        major = 0;
        minor = 0;
        patch = 0;
        releaseType = 0;
    }

    /**
     * A null version makes split throw, which leaves all parts and releaseType at 0; otherwise
     * releaseType is taken as given.
     */
    public Version(String version, int releaseType) {
        major = 0;
        minor = 0;
        patch = 0;
        this.releaseType = 0;

        String[] arr = null;
        try {
            arr = version.split("\\.");
        } catch (Exception e) {
            // ignored
        }

        if (arr == null) {
            major = 0;
            minor = 0;
            patch = 0;
        } else {
            // Parts parse in order, and a bad part stops the rest: 2.x.5 gives major 2, minor 0,
            // patch 0.
            try {
                if (arr.length > 0) {
                    major = Integer.parseInt(arr[0]);
                }
                if (arr.length > 1) {
                    minor = Integer.parseInt(arr[1]);
                }
                if (arr.length > 2) {
                    patch = Integer.parseInt(arr[2]);
                }
            } catch (final NumberFormatException e) {
                e.printStackTrace();
            }
            this.releaseType = releaseType;
        }
    }

    /**
     * Patch counts only if either side has releaseType 1, so 1.2.3 against 1.2.9 returns 0 when
     * both are type 0 and -6 otherwise.
     */
    @Override
    public int compareTo(@NonNull Version another) {
        int result = 0;
        if (major != another.major) {
            result = major - another.major;
        } else if (minor != another.minor) {
            result = minor - another.minor;
        } else if (releaseType == 1 || another.releaseType == 1) {
            result = patch - another.patch;
        }
        return result;
    }

    public String toVersionString() {
        return major + "." + minor + "." + patch;
    }
}
