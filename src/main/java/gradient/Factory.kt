/*
 * blur copies the bitmap into an int array and runs two rounds of boxPass. Each round goes
 * horizontal into a scratch array, then vertical back, so the result is in the first array when it
 * is written out. boxPass keeps per-channel sums over a window of 2r+1 pixels and slides it one
 * pixel per step, repeating the edge pixels past the borders.
 */
package gradient

import android.graphics.Bitmap

/** Builds blurred backgrounds from screen captures (the room exit dialog's backdrop). */
object Factory {

    /**
     * Returns a mutable ARGB_8888 copy of [source] blurred with a box blur of [radius] pixels,
     * run twice in each direction (close to a gaussian).
     */
    @JvmStatic
    @JvmOverloads
    fun blur(source: Bitmap, radius: Int = 12): Bitmap {
        val out = source.copy(Bitmap.Config.ARGB_8888, true)
        val w = out.width
        val h = out.height
        // An empty bitmap, or a radius below 1, gets the unblurred copy.
        if (w == 0 || h == 0 || radius < 1) return out
        val pixels = IntArray(w * h)
        out.getPixels(pixels, 0, w, 0, 0, w, h)
        val tmp = IntArray(w * h)
        repeat(2) {
            boxPass(pixels, tmp, w, h, radius, horizontal = true)
            boxPass(tmp, pixels, w, h, radius, horizontal = false)
        }
        out.setPixels(pixels, 0, w, 0, 0, w, h)
        return out
    }

    private fun boxPass(src: IntArray, dst: IntArray, w: Int, h: Int, r: Int, horizontal: Boolean) {
        val lines = if (horizontal) h else w
        val len = if (horizontal) w else h
        for (line in 0 until lines) {
            var a = 0; var red = 0; var green = 0; var blue = 0
            fun at(i: Int): Int {
                // Clamping repeats the edge pixel, so with r 2 the first window sums pixel 0 three
                // times.
                val k = i.coerceIn(0, len - 1)
                return if (horizontal) src[line * w + k] else src[k * w + line]
            }
            for (i in -r..r) {
                val c = at(i)
                a += c ushr 24; red += (c shr 16) and 0xff; green += (c shr 8) and 0xff; blue += c and 0xff
            }
            // With the default r of 12, each output averages 25 pixels, truncated by integer
            // division.
            val n = 2 * r + 1
            for (i in 0 until len) {
                val idx = if (horizontal) line * w + i else i * w + line
                dst[idx] = ((a / n) shl 24) or ((red / n) shl 16) or ((green / n) shl 8) or (blue / n)
                // Adding the pixel that enters at i+r+1 and dropping the one at i-r keeps each
                // step constant-time whatever the radius.
                val add = at(i + r + 1)
                val sub = at(i - r)
                a += (add ushr 24) - (sub ushr 24)
                red += ((add shr 16) and 0xff) - ((sub shr 16) and 0xff)
                green += ((add shr 8) and 0xff) - ((sub shr 8) and 0xff)
                blue += (add and 0xff) - (sub and 0xff)
            }
        }
    }
}
