// Stand-in for KOOM (Kuaishou OOM monitor; the real library needs native heap-dump code):
// the common settings given to MonitorManager; kept, never used to dump anything.
package com.kwai.koom.base;

import android.app.Application;

/**
 * The version-name invoker, log and logger are held as plain Object and nothing here calls them,
 * whereas KOOM calls them to read the version name and to log.
 */
public class CommonConfig {
    public final Application application;
    public final boolean debugMode;
    public final boolean sdkVersionMatch;
    public final Object versionNameInvoker;
    public final Object log;
    public final Object logger;

    CommonConfig(Builder b) {
        application = b.application;
        debugMode = b.debugMode;
        sdkVersionMatch = b.sdkVersionMatch;
        versionNameInvoker = b.versionNameInvoker;
        log = b.log;
        logger = b.logger;
    }

    public static class Builder {
        private Application application;
        private boolean debugMode;
        private boolean sdkVersionMatch;
        private Object versionNameInvoker;
        private Object log;
        private Object logger;

        public Builder setApplication(Application application) {
            this.application = application;
            return this;
        }

        public Builder setDebugMode(boolean debugMode) {
            this.debugMode = debugMode;
            return this;
        }

        public Builder setSdkVersionMatch(boolean match) {
            this.sdkVersionMatch = match;
            return this;
        }

        /** Supplies the app's version name (kept only). */
        public Builder setVersionNameInvoker(Object invoker) {
            this.versionNameInvoker = invoker;
            return this;
        }

        public Builder setLog(Object log) {
            this.log = log;
            return this;
        }

        public Builder setLogger(Object logger) {
            this.logger = logger;
            return this;
        }

        public CommonConfig build() {
            return new CommonConfig(this);
        }
    }
}
