/*
 * transform centre-crops to the target size, then paints the crop through a clamped shader onto a
 * pooled bitmap of the same size. It first draws one rounded rectangle, then draws plain
 * rectangles over the strips whose corners must stay square. The three flags are read at each
 * transform, and the disk cache key and equals both include them, so transforms with one radius
 * but different flags are cached apart.
 */
package glide

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/**
 * Centre-crops the image and rounds its corners by [radius] px: the top corners when roundTop,
 * the bottom ones when roundBottom, all four when roundAll.
 */
class RoundedTransform(context: Context, private val radius: Int) : BitmapTransformation() {
    var roundTop = false
    var roundBottom = false
    var roundAll = false

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight)
        // ARGB_8888 keeps the corners cut off by the rounded rectangle transparent.
        val result = pool.get(source.width, source.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        val w = source.width.toFloat()
        val h = source.height.toFloat()
        val r = radius.toFloat()
        canvas.drawRoundRect(RectF(0f, 0f, w, h), r, r, paint)
        // Square off the corners that are not to be rounded.
        if (!roundAll && !roundTop) {
            canvas.drawRect(0f, 0f, w, r, paint)
        }
        if (!roundAll && !roundBottom) {
            canvas.drawRect(0f, h - r, w, h, paint)
        }
        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("glide.RoundedTransform:$radius:$roundTop:$roundBottom:$roundAll".toByteArray())
    }

    override fun equals(other: Any?): Boolean =
        other is RoundedTransform && other.radius == radius && other.roundTop == roundTop &&
            other.roundBottom == roundBottom && other.roundAll == roundAll

    override fun hashCode(): Int = "glide.RoundedTransform:$radius".hashCode()
}
