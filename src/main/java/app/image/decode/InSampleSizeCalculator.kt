package app.image.decode

import android.graphics.BitmapFactory
import android.util.Log
import app.util2.LowMemoryDevice

object InSampleSizeCalculator {
    fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
        //Raw height and width of image
        Log.e("++++++","svga out " + "outHeight=${options.outHeight} outWidth=${options.outWidth}")
        Log.e("++++++","svga reqWidth=$reqWidth reqHeight=$reqHeight")

        val (height: Int, width: Int) = options.run{outHeight to outWidth}
        var inSampleSize = 1
        if (LowMemoryDevice.isLowMemory) {
            inSampleSize = 2
        }

        // Zero or negative requested sizes skip scaling, so the result stays 1, or 2 on a
        // low-memory device.
        if ((height > reqHeight || width > reqWidth) && reqHeight > 0 && reqWidth > 0) {
            // For example, 4000x3000 requested at 1000x750 gives halves of 2000x1500, and the loop
            // goes 1, 2, 4 and returns 4.
            val halfHeight: Int = height / 2
            val halfWidth: Int = width / 2

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                inSampleSize *= 2
            }
        }
        return inSampleSize

    }
}
