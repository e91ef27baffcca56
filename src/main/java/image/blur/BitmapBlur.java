/*
 * Blurs a bitmap with a two-pass stack blur. A horizontal pass over each row writes per-channel
 * results into the ra, ga and ba arrays. A vertical pass over each column then reads those arrays
 * and writes back into the pixel buffer, which is copied into the bitmap. Both passes share one
 * circular buffer of window samples, refilled at the start of each row or column, and one
 * edge-index array. Apart from that refill, the work per pixel does not grow with the radius.
 */
package image.blur;

import android.graphics.Bitmap;

/** @noinspection SuspiciousNameCombination*/
public final class BitmapBlur {
    /**
     * Stack blur applied to the bitmap in place, keeping its alpha; returns null when radius is below 1.
     */
    public static Bitmap blur(Bitmap bitmap, int radius) {
        // A radius of 0 or less gives null rather than the untouched bitmap, so callers must check
        // the result.
        if (radius < 1) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int wAndh = width * height;
        int[] pixels = new int[wAndh];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int widthMinusOne = width - 1;
        int heightMinusOne = height - 1;
        // This is the window size along one axis; a radius of 2 gives 5 samples.
        int radiaPlusOne = radius + radius + 1;
        int[] ra = new int[wAndh];
        int[] ga = new int[wAndh];
        int[] ba = new int[wAndh];
        int[] rba = new int[Math.max(width, height)];
        // dv equals the sum of the triangular weights: for radius 2, divsum is 3 and dv is 9,
        // which matches the weights 1+2+3+2+1.
        int divsum = radiaPlusOne + 1 >> 1;
        int dv = divsum * divsum;
        int dvMulitply256 = dv * 256;
        // This lookup table replaces division by dv. A weighted sum is at most 255 times dv, so it
        // always indexes below 256 times dv.
        int[] dvs = new int[dvMulitply256];
        int i = 0;
        for (i = 0; i < dvMulitply256; i++) {
            dvs[i] = i / dv;
        }
        // Circular buffer of the RGB samples in the current window, indexed by stackpointer modulo
        // the window size.
        int[][] troRibua = new int[radiaPlusOne][3];
        int radiusPlusOne = radius + 1;
        int yi = 0;
        int yw = 0;
        for (int y = 0; y < height; y++) {
            int rinsum = 0;
            int ginsum = 0;
            int binsum = 0;
            int routsum = 0;
            int goutsum = 0;
            int boutsum = 0;
            int sr = 0;
            int sg = 0;
            int sb = 0;
            // Fills the window for the row's first pixel. Positions left of column 0 are clamped
            // to column 0, and positions past the last column are clamped to the last column.
            for (int i2 = -radius; i2 <= radius; i2++) {
                int p2 = pixels[yi + Math.min(widthMinusOne, Math.max(i2, 0))];
                int[] radiusi = troRibua[i2 + radius];
                radiusi[0] = (p2 & 16711680) >> 16;
                radiusi[1] = (p2 & 65280) >> 8;
                radiusi[2] = p2 & 255;
                // The weight falls from radius+1 at the center to 1 at either end of the window.
                int rbs = radiusPlusOne - Math.abs(i2);
                sr += radiusi[0] * rbs;
                sg += radiusi[1] * rbs;
                sb += radiusi[2] * rbs;
                // Samples at or left of the center feed the out sums, which are subtracted as the
                // window slides. Samples right of the center feed the in sums.
                if (i2 > 0) {
                    rinsum += radiusi[0];
                    ginsum += radiusi[1];
                    binsum += radiusi[2];
                } else {
                    routsum += radiusi[0];
                    goutsum += radiusi[1];
                    boutsum += radiusi[2];
                }
            }
            int stackpointer = radius;
            for (int x = 0; x < width; x++) {
                ra[yi] = dvs[sr];
                ga[yi] = dvs[sg];
                ba[yi] = dvs[sb];
                sr -= routsum;
                sg -= goutsum;
                sb -= boutsum;
                // This slot holds the sample leaving the window's left end; it is then reused for
                // the incoming sample.
                int[] radiusi2 = troRibua[((stackpointer - radius) + radiaPlusOne) % radiaPlusOne];
                routsum -= radiusi2[0];
                goutsum -= radiusi2[1];
                boutsum -= radiusi2[2];
                // Incoming column indexes depend only on x, so they are computed on the first row
                // and reused for every later row.
                if (y == 0) {
                    rba[x] = Math.min(x + radius + 1, widthMinusOne);
                }
                int p3 = pixels[yw + rba[x]];
                radiusi2[0] = (p3 & 16711680) >> 16;
                radiusi2[1] = (p3 & 65280) >> 8;
                radiusi2[2] = p3 & 255;
                rinsum += radiusi2[0];
                ginsum += radiusi2[1];
                binsum += radiusi2[2];
                sr += rinsum;
                sg += ginsum;
                sb += binsum;
                stackpointer = (stackpointer + 1) % radiaPlusOne;
                radiusi2 = troRibua[stackpointer % radiaPlusOne];
                routsum += radiusi2[0];
                goutsum += radiusi2[1];
                boutsum += radiusi2[2];
                rinsum -= radiusi2[0];
                ginsum -= radiusi2[1];
                binsum -= radiusi2[2];
                yi++;
            }
            yw += width;
        }
        for (int x2 = 0; x2 < width; x2++) {
            int rinsum2 = 0;
            int ginsum2 = 0;
            int binsum2 = 0;
            int yp = (-radius) * width;
            int routsum2 = 0;
            int goutsum2 = 0;
            int boutsum2 = 0;
            int sr2 = 0;
            int sg2 = 0;
            int sb2 = 0;
            for (int i4 = -radius; i4 <= radius; i4++) {
                int yi2 = x2 + Math.max(0, yp);
                int[] radiusi3 = troRibua[i4 + radius];
                radiusi3[0] = ra[yi2];
                radiusi3[1] = ga[yi2];
                radiusi3[2] = ba[yi2];
                int rbs2 = radiusPlusOne - Math.abs(i4);
                sr2 += ra[yi2] * rbs2;
                sg2 += ga[yi2] * rbs2;
                sb2 += ba[yi2] * rbs2;
                if (i4 > 0) {
                    rinsum2 += radiusi3[0];
                    ginsum2 += radiusi3[1];
                    binsum2 += radiusi3[2];
                } else {
                    routsum2 += radiusi3[0];
                    goutsum2 += radiusi3[1];
                    boutsum2 += radiusi3[2];
                }
                // yp moves down one row per window slot only while i4 is below the last row index,
                // which limits how far the first window reaches in short images.
                if (i4 < heightMinusOne) {
                    yp += width;
                }
            }
            int yi3 = x2;
            int stackpointer2 = radius;
            for (int y2 = 0; y2 < height; y2++) {
                // Keeps the original alpha byte and replaces only the RGB bytes with the averaged
                // values.
                pixels[yi3] = (-16777216 & pixels[yi3]) | (dvs[sr2] << 16) | (dvs[sg2] << 8) | dvs[sb2];
                sr2 -= routsum2;
                sg2 -= goutsum2;
                sb2 -= boutsum2;
                int[] radiusi4 = troRibua[((stackpointer2 - radius) + radiaPlusOne) % radiaPlusOne];
                routsum2 -= radiusi4[0];
                goutsum2 -= radiusi4[1];
                boutsum2 -= radiusi4[2];
                if (x2 == 0) {
                    // Stores row offsets, meaning the row times the width, so the column pass can
                    // add x2 directly; they are computed on the first column only.
                    rba[y2] = Math.min(y2 + radiusPlusOne, heightMinusOne) * width;
                }
                int p4 = x2 + rba[y2];
                radiusi4[0] = ra[p4];
                radiusi4[1] = ga[p4];
                radiusi4[2] = ba[p4];
                rinsum2 += ra[p4];
                ginsum2 += ga[p4];
                binsum2 += ba[p4];
                sr2 += rinsum2;
                sg2 += ginsum2;
                sb2 += binsum2;
                stackpointer2 = (stackpointer2 + 1) % radiaPlusOne;
                radiusi4 = troRibua[stackpointer2];
                routsum2 += radiusi4[0];
                goutsum2 += radiusi4[1];
                boutsum2 += radiusi4[2];
                rinsum2 -= radiusi4[0];
                ginsum2 -= radiusi4[1];
                binsum2 -= radiusi4[2];
                yi3 += width;
            }
        }
        // Writes the blurred buffer back into the same bitmap, so that bitmap must be mutable.
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
