// Stand-in for the SVGA player's SVGAParser as the tree's code names it, `c`
// (com.opensource.svgaplayer, not served by Maven Central). The app's own widgets (SvgaView, seat
// lists, bottom navigation) call it by these names: f is the shared parser, h the "new mechanism"
// switch (load through Glide), g the decode executor, c(...) decodes a downloaded file, a_2.a(...)
// decodes a url or an asset for a view. Decoding is SVGAParser.decode; results arrive on the main
// looper.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;

public class c {

    public static final c f = new c();
    public static boolean h;
    public static final ExecutorService g = SVGAParser.EXECUTOR;

    /** The parser's (application) context. */
    public Context a_5;

    /** Decodes a file on the executor; frameWidth/frameHeight are the view's size hints (unused). */
    public static void c(c parser, final File file, String name, final SVGAParser.ParseCompletion callback, int frameWidth, int frameHeight) {
        g.execute(new Runnable() {
            @Override
            public void run() {
                if (file == null) {
                    deliver(callback, null);
                    return;
                }
                try (InputStream in = new FileInputStream(file)) {
                    deliver(callback, SVGAParser.decode(in));
                } catch (Exception e) {
                    deliver(callback, null);
                }
            }
        });
    }

    /** Decodes an asset of the given context. */
    public void decodeAsset(final Context context, final String name, final SVGAParser.ParseCompletion callback) {
        g.execute(new Runnable() {
            @Override
            public void run() {
                try (InputStream in = context.getAssets().open(name)) {
                    deliver(callback, SVGAParser.decode(in));
                } catch (Exception e) {
                    deliver(callback, null);
                }
            }
        });
    }

    static void deliver(final SVGAParser.ParseCompletion callback, final SVGAVideoEntity item) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (item != null) {
                    callback.onComplete(item);
                } else {
                    callback.onError();
                }
            }
        });
    }

    /** Loading helper for a view: an http(s) url is fetched, anything else is an asset name. */
    public static class a_2 {
        public static void a(String source, SVGAParser.ParseCompletion callback, SVGAImageView view) {
            SVGAParser parser = new SVGAParser(view.getContext());
            if (source != null && (source.startsWith("http://") || source.startsWith("https://"))) {
                try {
                    parser.decodeFromURL(new java.net.URL(source), callback);
                } catch (java.net.MalformedURLException e) {
                    callback.onError();
                }
            } else {
                parser.decodeFromAssets(source, callback);
            }
        }
    }

    /** Same helper under the other name some callers use. */
    public static class a {
        public static void a(String source, SVGAParser.ParseCompletion callback, SVGAImageView view) {
            a_2.a(source, callback, view);
        }
    }
}
