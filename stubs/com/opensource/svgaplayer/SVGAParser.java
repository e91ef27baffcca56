// Stand-in for the SVGA player's SVGAParser (com.opensource.svgaplayer, not served by Maven Central).
// Reads a .svga file (zlib-deflated protobuf MovieEntity of format 2.x, or a zip holding movie.spec of
// format 1.x) far enough to learn the movie's size, fps and frame count, and completes on the main
// looper with an SVGAVideoEntity, or reports onError for input it cannot read. Nothing is rendered.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.Inflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class SVGAParser {

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final SVGAParser SHARED = new SVGAParser(null);
    private Context context;

    public SVGAParser(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }

    public static SVGAParser shareParser() {
        return SHARED;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public void decodeFromAssets(final String name, final ParseCompletion callback) {
        if (context == null) {
            post(callback, null);
            return;
        }
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try (InputStream in = context.getAssets().open(name)) {
                    post(callback, decode(in));
                } catch (Exception e) {
                    post(callback, null);
                }
            }
        });
    }

    /**
     * Opens the URL again on every call and caches nothing; the library's parser keeps downloaded
     * movies in a cache keyed by the URL.
     */
    public void decodeFromURL(final URL url, final ParseCompletion callback) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try (InputStream in = url.openStream()) {
                    post(callback, decode(in));
                } catch (Exception e) {
                    post(callback, null);
                }
            }
        });
    }

    /**
     * cacheKey is ignored here; the library uses it to cache the unpacked or decoded movie.
     */
    public void decodeFromInputStream(final InputStream inputStream, String cacheKey,
                                      final ParseCompletion callback, final boolean closeInputStream) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    post(callback, decode(inputStream));
                } catch (Exception e) {
                    post(callback, null);
                } finally {
                    if (closeInputStream) {
                        try {
                            inputStream.close();
                        } catch (IOException ignored) {
                        }
                    }
                }
            }
        });
    }

    public void decodeFromInputStream(InputStream inputStream, String cacheKey, ParseCompletion callback) {
        decodeFromInputStream(inputStream, cacheKey, callback, false);
    }

    private static void post(final ParseCompletion callback, final SVGAVideoEntity item) {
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

    // ---- decoding (shared with the renamed parser c) ----

    /** Reads a whole .svga stream; throws IOException when it is not a readable SVGA movie. */
    public static SVGAVideoEntity decode(InputStream in) throws IOException {
        byte[] bytes = readAll(in);
        if (bytes.length < 4) {
            throw new IOException("Not an SVGA file (too short)");
        }
        if (bytes[0] == 'P' && bytes[1] == 'K' && bytes[2] == 3 && bytes[3] == 4) {
            return decodeZip(bytes);
        }
        return decodeMovieEntity(inflate(bytes));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static byte[] inflate(byte[] bytes) throws IOException {
        Inflater inflater = new Inflater();
        inflater.setInput(bytes);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        try {
            while (!inflater.finished()) {
                int n = inflater.inflate(buffer);
                if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    break;
                }
                out.write(buffer, 0, n);
            }
            if (!inflater.finished()) {
                throw new IOException("Truncated SVGA data");
            }
        } catch (java.util.zip.DataFormatException e) {
            throw new IOException("Not an SVGA file", e);
        } finally {
            inflater.end();
        }
        return out.toByteArray();
    }

    /** 1.x: a zip with movie.spec, JSON {"movie": {"viewBox": {"width", "height"}, "fps", "frames"}}. */
    private static SVGAVideoEntity decodeZip(byte[] bytes) throws IOException {
        // Reads only movie.spec and rejects a zip without it; the library's parser also accepts a
        // movie.binary entry and loads the zip's images.
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(bytes))) {
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                if (entry.getName().endsWith("movie.spec")) {
                    JSONObject movie = new JSONObject(new String(readAll(zip), "UTF-8")).getJSONObject("movie");
                    JSONObject viewBox = movie.optJSONObject("viewBox");
                    return new SVGAVideoEntity(
                            viewBox == null ? 0 : viewBox.optDouble("width", 0),
                            viewBox == null ? 0 : viewBox.optDouble("height", 0),
                            movie.optInt("fps", 20), movie.optInt("frames", 0));
                }
            }
        } catch (org.json.JSONException e) {
            throw new IOException("Bad movie.spec", e);
        }
        throw new IOException("SVGA zip without movie.spec");
    }

    /**
     * 2.x: protobuf MovieEntity; field 2 is MovieParams {1: viewBoxWidth float, 2: viewBoxHeight
     * float, 3: fps int32, 4: frames int32}. Other fields are skipped.
     */
    private static SVGAVideoEntity decodeMovieEntity(byte[] data) throws IOException {
        // Stops once MovieParams is read and keeps nothing else, whereas the library's parser also
        // decodes the movie's images, sprites and audio into the entity, so a movie from this stub
        // has nothing to draw.
        Proto movie = new Proto(data, 0, data.length);
        while (movie.hasMore()) {
            int tag = movie.varint32();
            if ((tag >>> 3) == 2 && (tag & 7) == 2) {
                int len = movie.varint32();
                Proto params = new Proto(data, movie.pos, movie.pos + len);
                double width = 0, height = 0;
                int fps = 20, frames = 0;
                while (params.hasMore()) {
                    int t = params.varint32();
                    int field = t >>> 3;
                    if (field == 1 && (t & 7) == 5) {
                        width = Float.intBitsToFloat(params.fixed32());
                    } else if (field == 2 && (t & 7) == 5) {
                        height = Float.intBitsToFloat(params.fixed32());
                    } else if (field == 3 && (t & 7) == 0) {
                        fps = params.varint32();
                    } else if (field == 4 && (t & 7) == 0) {
                        frames = params.varint32();
                    } else {
                        params.skip(t & 7);
                    }
                }
                return new SVGAVideoEntity(width, height, fps, frames);
            }
            movie.skip(tag & 7);
        }
        throw new IOException("SVGA movie without params");
    }

    private static final class Proto {
        final byte[] data;
        int pos;
        final int end;

        Proto(byte[] data, int pos, int end) throws IOException {
            if (end > data.length || pos > end) {
                throw new IOException("Bad SVGA protobuf");
            }
            this.data = data;
            this.pos = pos;
            this.end = end;
        }

        boolean hasMore() {
            return pos < end;
        }

        long varint() throws IOException {
            long result = 0;
            for (int shift = 0; shift < 64; shift += 7) {
                if (pos >= end) {
                    throw new IOException("Truncated SVGA protobuf");
                }
                byte b = data[pos++];
                result |= (long) (b & 0x7f) << shift;
                if ((b & 0x80) == 0) {
                    return result;
                }
            }
            throw new IOException("Bad varint");
        }

        int varint32() throws IOException {
            return (int) varint();
        }

        int fixed32() throws IOException {
            if (pos + 4 > end) {
                throw new IOException("Truncated SVGA protobuf");
            }
            int v = (data[pos] & 0xff) | (data[pos + 1] & 0xff) << 8 | (data[pos + 2] & 0xff) << 16
                    | (data[pos + 3] & 0xff) << 24;
            pos += 4;
            return v;
        }

        void skip(int wireType) throws IOException {
            switch (wireType) {
                case 0:
                    varint();
                    break;
                case 1:
                    pos += 8;
                    break;
                case 2:
                    pos += varint32();
                    break;
                case 5:
                    pos += 4;
                    break;
                default:
                    throw new IOException("Bad wire type " + wireType);
            }
            if (pos > end) {
                throw new IOException("Truncated SVGA protobuf");
            }
        }
    }
}
