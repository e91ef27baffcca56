/*
 * Lazy singleton holding a loader that must be assigned before getLoader is called, since
 * getLoader otherwise throws NullPointerException.
 */
package app.preview.zoom;

import app.perf.SvgaTranscoderUtils;

public final class ZoomMediaLoaderHolder {
    public static final class Holder {
        public static final ZoomMediaLoaderHolder INSTANCE = new ZoomMediaLoaderHolder();
    }

    /**
     * volatile so an assignment made on one thread is seen by others.
     */
    public volatile SvgaTranscoderUtils loader;

    public final SvgaTranscoderUtils getLoader() {
        if (loader == null) {
            throw new NullPointerException("ZoomMediaLoader loader  no init");
        }
        return loader;
    }
}
