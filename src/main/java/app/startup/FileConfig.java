/*
 * Holds one File, copied from a builder's public field when constructed.
 */
package app.startup;

import java.io.File;

public final class FileConfig {
    public final File file;
    public FileConfig(FileConfigBuilder builder) {
        this.file = builder.file;
    }
    public static final class FileConfigBuilder {
        public File file;
    }
}
