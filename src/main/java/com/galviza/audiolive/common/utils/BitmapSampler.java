/*
 * Finds the first of sampleSize, twice it, four times it and so on at which a drawable's reported
 * decoded size, at 4 bytes per pixel, fits within 2 MiB, decoding only the bounds each time.
 */
package com.galviza.audiolive.common.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.view.View;

import androidx.annotation.DrawableRes;

public final class BitmapSampler {

    public static int calculateInSampleSize(int sampleSize, View image, @DrawableRes int resId) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        options.inJustDecodeBounds = true;
        Context ctx = (null != image && null != image.getContext()) ? image.getContext() : null;
        Resources res = ctx != null ? ctx.getResources() : null;
        BitmapFactory.decodeResource(res, resId, options);
        int colorSize = 1024 * 1024 * 2;
        // E.g. reported bounds of 2000x1000 give 8,000,000 bytes, which is over 2,097,152, so the
        // call repeats with the sample size doubled.
        int bytesSize = options.outWidth * options.outHeight * 4;
        if (bytesSize > colorSize) {
            return calculateInSampleSize(sampleSize << 1, image, resId);
        }
        return sampleSize;
    }

}
