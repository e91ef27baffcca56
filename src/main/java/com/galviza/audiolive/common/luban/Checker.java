package com.galviza.audiolive.common.luban;

import android.graphics.BitmapFactory;
import android.util.Log;

import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.InputStream;

/**
 * What ImageCompressor asks about a source image: its type, whether it is big enough to compress
 * and the rotation its EXIF data asks for.
 */
enum Checker {
    SINGLE;

    private static final String TAG = "Luban";
    private static final String JPG = ".jpg";

    /** JPEG files start with FF D8 FF. */
    boolean isJPG(InputStream is) {
        try (InputStream in = is) {
            byte[] head = new byte[3];
            return in.read(head) == 3 && head[0] == (byte) 0xFF && head[1] == (byte) 0xD8 && head[2] == (byte) 0xFF;
        } catch (Exception e) {
            return false;
        }
    }

    /** Rotation in degrees (0, 90, 180 or 270) from the EXIF orientation tag. */
    int getOrientation(InputStream is) {
        try (InputStream in = is) {
            return new ExifInterface(in).getRotationDegrees();
        } catch (Exception e) {
            Log.e(TAG, "getOrientation", e);
            return 0;
        }
    }

    /** File suffix from the decoded mime type, e.g. ".png"; ".jpg" when it cannot be read. */
    String extSuffix(ImageSource input) {
        try (InputStream in = input.open()) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(in, null, options);
            return options.outMimeType.replace("image/", ".");
        } catch (Exception e) {
            return JPG;
        }
    }

    /** With a threshold above 0, only files larger than that many KB are compressed. */
    boolean needCompress(int leastCompressSize, String path) {
        if (leastCompressSize > 0) {
            File source = new File(path);
            return source.exists() && source.length() > ((long) leastCompressSize << 10);
        }
        return true;
    }
}
