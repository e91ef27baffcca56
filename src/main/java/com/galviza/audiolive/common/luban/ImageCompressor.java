/*
 * Compresses image files into a cache folder and returns the resulting files. A Builder collects
 * sources and a quality value, then compressAll runs compress on each source in turn on the
 * calling thread. compress asks Checker whether work is needed. If so, it decodes a downsampled
 * bitmap, rotates JPEG input, encodes it as JPEG and writes it to a uniquely named cache file.
 */
package com.galviza.audiolive.common.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

public final class ImageCompressor implements Handler.Callback {
    public String cacheDir;
    public int quality;

    public static final class Builder {
        public Context context;
        public int quality;
        public ArrayList sources;

        public final void add(File file) {
            this.sources.add(new FileSource(file));
        }

        /**
         * Results keep the order of the sources, and each finished source is removed from the
         * builder's list. If compress throws, that source is still closed, the exception
         * propagates, and it and later sources stay in the list.
         */
        public final ArrayList compressAll() throws IOException {
            ImageCompressor imageCompressor = new ImageCompressor();
            imageCompressor.cacheDir = null;
            ArrayList pending = this.sources;
            imageCompressor.quality = this.quality;
            new Handler(Looper.getMainLooper(), imageCompressor);
            Context context = this.context;
            ArrayList results = new ArrayList();
            Iterator iterator = pending.iterator();
            while (iterator.hasNext()) {
                ImageSource imageSource = (ImageSource) iterator.next();
                File compressed;
                try {
                    compressed = imageCompressor.compress(context, imageSource);
                } finally {
                    imageSource.close();
                }
                results.add(compressed);
                iterator.remove();
            }
            return results;
        }
    }

    public static Builder builder(Context context) {
        Builder builder = new Builder();
        builder.quality = 100;
        builder.context = context;
        builder.sources = new ArrayList();
        return builder;
    }

    public final File compress(Context context, ImageSource imageSource) throws IOException {
        File file;
        Checker checker = Checker.SINGLE;
        String extSuffix = checker.extSuffix(imageSource);
        // The cache directory is resolved on first use and reused afterwards. If there is no
        // external cache, or the folder can't be made a directory, the call throws IOException.
        if (TextUtils.isEmpty(this.cacheDir)) {
            File externalCacheDir = context.getExternalCacheDir();
            if (externalCacheDir != null) {
                file = new File(externalCacheDir, "luban_disk_cache");
                if (!file.mkdirs() && (!file.exists() || !file.isDirectory())) {
                    file = null;
                }
            } else {
                if (Log.isLoggable("Luban", 6)) {
                    Log.e("Luban", "default disk cache dir is null");
                }
                file = null;
            }
            if (file == null) {
                throw new IOException("default disk cache dir is null");
            }
            this.cacheDir = file.getAbsolutePath();
        }
        // The name is the current millis followed by a random 0-999, with Checker's suffix, or
        // .jpg when it gives none.
        String outputPath = this.cacheDir + "/" + System.currentTimeMillis() + ((int) (Math.random() * 1000.0d)) + (TextUtils.isEmpty(extSuffix) ? ".jpg" : extSuffix);
        File outputFile = new File(outputPath);
        if (checker.needCompress(this.quality, imageSource.getPath())) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // This first pass reads only the bounds. Each open() closes the source's previous
            // stream, so only the newest stays open until the caller closes it.
            options.inJustDecodeBounds = true;
            options.inSampleSize = 1;
            BitmapFactory.decodeStream(imageSource.open(), null, options);
            int width = options.outWidth;
            int height = options.outHeight;
            BitmapFactory.Options options2 = new BitmapFactory.Options();
            // Odd sides are rounded up to even; for example, 1081 becomes 1082.
            if (width % 2 == 1) {
                width++;
            }
            int evenWidth = width;
            if (height % 2 == 1) {
                height++;
            }
            int evenHeight = height;
            int max = Math.max(evenWidth, evenHeight);
            float ratio = (float) Math.min(evenWidth, evenHeight) / max;
            // Sample size depends on the aspect ratio and the longest side
            int sampleSize = (ratio <= 1.0f && ratio > 0.5625f) ? max < 1664 ? 1 : (max < 1664 || max >= 4990) ? (max <= 4990 || max >= 10240) ? (max / 1280 == 0 ? 1 : max / 1280) : 4 : 2 : (ratio <= 0.5625f && ratio > 0.5f) ? max / 1280 == 0 ? 1 : max / 1280 : (int) Math.ceil(max / ((1280.0d / ratio) + 0.0d));
            options2.inSampleSize = sampleSize;
            Bitmap bitmap = BitmapFactory.decodeStream(imageSource.open(), null, options2);
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // Only JPEG input is rotated, by the orientation angle Checker reads from a fresh
            // stream.
            if (checker.isJPG(imageSource.open())) {
                int orientation = checker.getOrientation(imageSource.open());
                Matrix matrix = new Matrix();
                matrix.postRotate(orientation);
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            }
            // The output is always JPEG at quality 60; the quality field only feeds needCompress.
            // The bitmap is recycled once it has been encoded into memory.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, byteArrayOutputStream);
            bitmap.recycle();
            FileOutputStream fileOutputStream = new FileOutputStream(outputFile);
            try {
                fileOutputStream.write(byteArrayOutputStream.toByteArray());
                fileOutputStream.flush();
            } finally {
                fileOutputStream.close();
            }
            byteArrayOutputStream.close();
            return outputFile;
        }
        // No compression is needed, so the source file itself is returned and no cache file is
        // written.
        return new File(imageSource.getPath());
    }

    @Override // android.os.Handler.Callback
    public final boolean handleMessage(Message message) {
        return false;
    }
}
