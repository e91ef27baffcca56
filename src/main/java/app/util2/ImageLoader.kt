package app.util2

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import java.security.MessageDigest

/**
 * The app's one image helper, on Glide. Every call checks first that the view's (or the given)
 * context still belongs to a live activity, because Glide refuses loads for destroyed activities.
 * A url may be anything Glide takes as a model (String, Uri, File, resource id); a null or empty
 * one shows the error image (or the placeholder when no error image is given).
 * Views that are no ImageView get the image as their background.
 */
object ImageLoader {

    /** False for no context or one whose activity is finishing or destroyed. */
    @JvmStatic
    fun isContextValid(context: Context?): Boolean {
        if (context == null) {
            return false
        }
        val activity = findActivity(context) ?: return true
        return !activity.isFinishing && !activity.isDestroyed
    }

    @JvmStatic
    fun isContextAlive(context: Context?): Boolean = isContextValid(context)

    // ---- plain loads ----

    @JvmStatic
    fun load(view: View?, url: Any?) = display(null, url, view)

    @JvmStatic
    fun load(context: Context?, url: Any?, imageView: ImageView?) = display(context, url, imageView)

    @JvmStatic
    fun load(view: View?, url: Any?, placeholder: Int, error: Int) = display(null, url, view, placeholder, error)

    @JvmStatic
    fun load(context: Context?, url: Any?, imageView: ImageView?, placeholder: Int, error: Int) =
        display(context, url, imageView, placeholder, error)

    /** Requests the image at [width] x [height] pixels. */
    @JvmStatic
    fun load(context: Context?, url: Any?, width: Int, height: Int, imageView: ImageView?, placeholder: Int, error: Int) =
        display(context, url, imageView, placeholder, error, width = width, height = height)

    @JvmStatic
    fun loadSized(context: Context?, url: Any?, width: Int, height: Int, imageView: ImageView?, placeholder: Int, error: Int) =
        load(context, url, width, height, imageView, placeholder, error)

    @JvmStatic
    fun loadImage(view: View?, url: Any?) = display(null, url, view)

    @JvmStatic
    fun loadImage(context: Context?, url: Any?, imageView: ImageView?) = display(context, url, imageView)

    @JvmStatic
    fun loadImage(view: View?, url: Any?, placeholder: Int, error: Int) = display(null, url, view, placeholder, error)

    @JvmStatic
    fun loadImage(context: Context?, url: Any?, imageView: ImageView?, placeHolder: Int, errorRes: Int) =
        display(context, url, imageView, placeHolder, errorRes)

    @JvmStatic
    fun loadUrl(view: View?, url: Any?) = display(null, url, view)

    @JvmStatic
    fun loadInto(view: View?, url: Any?) = display(null, url, view)

    @JvmStatic
    fun displayImage(view: View?, url: Any?) = display(null, url, view)

    @JvmStatic
    fun showImageUrl(view: View?, url: Any?) = display(null, url, view)

    @JvmStatic
    fun loadIcon(view: View?, url: Any?) = display(null, url, view)

    @JvmStatic
    fun loadLabel(view: View?, url: Any?) = display(null, url, view)

    @JvmStatic
    fun loadBadge(view: View?, url: Any?) = display(null, url, view)

    /** Sets the image as the view's background (for layouts, not image views). */
    @JvmStatic
    fun loadBackground(view: View?, url: Any?) {
        if (view == null) return
        val builder = builder(null, view, url) ?: return
        builder.into(BackgroundTarget(view))
    }

    /** An empty url leaves the view INVISIBLE (keeping its space); otherwise shows and loads it. */
    @JvmStatic
    fun loadImageOrInvisible(imageView: ImageView?, url: Any?) {
        if (imageView == null) return
        if (url == null || (url is CharSequence && url.isEmpty())) {
            imageView.visibility = View.INVISIBLE
            return
        }
        imageView.visibility = View.VISIBLE
        display(null, url, imageView)
    }

    // ---- with placeholder / error image ----

    @JvmStatic
    fun loadWithPlaceholder(view: View?, url: Any?, default: Int, error: Int) = display(null, url, view, default, error)

    @JvmStatic
    fun loadWithPlaceholder(context: Context?, url: Any?, imageView: ImageView?, placeholder: Int, error: Int) =
        display(context, url, imageView, placeholder, error)

    @JvmStatic
    fun loadImageWithPlaceholder(view: View?, url: Any?, placeholder: Int, error: Int) =
        display(null, url, view, placeholder, error)

    @JvmStatic
    fun loadImageWithPlaceholder(context: Context?, url: Any?, imageView: ImageView?, placeholder: Int, error: Int) =
        display(context, url, imageView, placeholder, error)

    @JvmStatic
    fun loadImageWithPlaceholders(context: Context?, url: Any?, imageView: ImageView?, placeholder: Int, error: Int) =
        display(context, url, imageView, placeholder, error)

    @JvmStatic
    fun loadImageWithFallback(context: Context?, url: Any?, imageView: ImageView?, placeholder: Int, error: Int) =
        display(context, url, imageView, placeholder, error)

    @JvmStatic
    fun loadWithDefault(view: View?, url: Any?, placeholder: Int, error: Int) = display(null, url, view, placeholder, error)

    @JvmStatic
    fun loadWithFallback(view: View?, url: Any?, placeholder: Int, error: Int) = display(null, url, view, placeholder, error)

    @JvmStatic
    fun showImage(view: View?, url: Any?, placeholder: Int, error: Int) = display(null, url, view, placeholder, error)

    @JvmStatic
    fun loadAvatar(view: View?, url: Any?, placeholder: Int, error: Int) = display(null, url, view, placeholder, error)

    /** Crops the image to a circle. */
    @JvmStatic
    fun loadCircleImage(view: View?, url: Any?, placeholder: Int, error: Int) =
        display(null, url, view, placeholder, error, CircleCrop())

    // ---- blurred: hidden or private users, blurred headers ----

    @JvmStatic
    fun loadBlurred(context: Context?, url: Any?, imageView: ImageView?) =
        display(context, url, imageView, transform = BlurTransformation(BLUR_RADIUS))

    /** The avatar of a user who hides their profile, shown blurred. */
    @JvmStatic
    fun loadHiddenAvatar(context: Context?, url: Any?, imageView: ImageView?) = loadBlurred(context, url, imageView)

    /** A photo the other user has not made public, shown blurred. */
    @JvmStatic
    fun loadPrivateImage(context: Context?, url: Any?, imageView: ImageView?) = loadBlurred(context, url, imageView)

    /** The voice-match partner's avatar, blurred until the two talk. */
    @JvmStatic
    fun loadMatchAvatar(context: Context?, url: Any?, imageView: ImageView?) = loadBlurred(context, url, imageView)

    // ---- with a request listener ----

    @JvmStatic
    fun loadImageWithListener(context: Context?, url: Any?, imageView: ImageView?, listener: RequestListener<*>?) =
        display(context, url, imageView, listener = listener)

    @JvmStatic
    fun loadWithListener(context: Context?, url: Any?, imageView: ImageView?, listener: RequestListener<*>?) =
        display(context, url, imageView, listener = listener)

    // ---- local drawables (animated GIFs play as such) ----

    @JvmStatic
    fun loadDrawable(resId: Int, imageView: ImageView?) = display(null, resId, imageView)

    @JvmStatic
    fun loadResource(resId: Int, imageView: ImageView?) = display(null, resId, imageView)

    @JvmStatic
    fun loadRes(resId: Int, imageView: ImageView?) = display(null, resId, imageView)

    @JvmStatic
    fun loadResourceGif(resId: Int, imageView: ImageView?) = display(null, resId, imageView)

    @JvmStatic
    fun loadLocalResource(resId: Int, imageView: ImageView?) = display(null, resId, imageView)

    /** Fetches the image into Glide's caches so that a later load shows it at once. */
    @JvmStatic
    fun preload(context: Context?, url: Any?) {
        if (url == null || (url is CharSequence && url.isEmpty())) return
        val manager = manager(context, null) ?: return
        manager.load(url).preload()
    }

    // ---- the one implementation ----

    private const val BLUR_RADIUS = 25

    private fun findActivity(context: Context): Activity? {
        var c: Context? = context
        while (c is ContextWrapper) {
            if (c is Activity) return c
            c = c.baseContext
        }
        return null
    }

    private fun manager(context: Context?, view: View?): RequestManager? {
        val ctx = view?.context ?: context ?: return null
        if (!isContextValid(ctx)) {
            return null
        }
        return try {
            if (view != null) Glide.with(view) else Glide.with(ctx)
        } catch (e: IllegalArgumentException) {
            // Glide refuses a load for an activity destroyed between the check and here
            null
        }
    }

    private fun builder(context: Context?, view: View?, url: Any?): RequestBuilder<Drawable>? {
        val manager = manager(context, view) ?: return null
        val model = if (url is CharSequence) url.toString().trim().ifEmpty { null } else url
        return manager.load(model)
    }

    @Suppress("UNCHECKED_CAST")
    private fun display(
        context: Context?,
        url: Any?,
        view: View?,
        placeholder: Int = 0,
        error: Int = 0,
        transform: Transformation<Bitmap>? = null,
        width: Int = 0,
        height: Int = 0,
        listener: RequestListener<*>? = null,
    ) {
        if (view == null) return
        var builder = builder(context, view, url) ?: return
        if (placeholder != 0) builder = builder.placeholder(placeholder)
        if (error != 0) builder = builder.error(error).fallback(error)
        else if (placeholder != 0) builder = builder.fallback(placeholder)
        if (transform != null) builder = builder.transform(transform)
        if (width > 0 && height > 0) builder = builder.override(width, height)
        if (listener != null) builder = builder.listener(listener as RequestListener<Drawable>)
        if (view is ImageView) builder.into(view) else builder.into(BackgroundTarget(view))
    }

    /** Puts the loaded image in a view's background. */
    private class BackgroundTarget(view: View) : CustomViewTarget<View, Drawable>(view) {
        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            view.background = resource
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            view.background = errorDrawable
        }

        override fun onResourceCleared(placeholder: Drawable?) {
            view.background = placeholder
        }
    }

    /**
     * Box blur, three passes (close to a Gaussian), on a copy scaled down by 4 so that the blur
     * is cheap and wide.
     */
    private class BlurTransformation(private val radius: Int) : BitmapTransformation() {
        override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
            val w = (toTransform.width / SAMPLING).coerceAtLeast(1)
            val h = (toTransform.height / SAMPLING).coerceAtLeast(1)
            val small = Bitmap.createScaledBitmap(toTransform, w, h, true)
            val pixels = IntArray(w * h)
            small.getPixels(pixels, 0, w, 0, 0, w, h)
            val r = (radius / SAMPLING).coerceAtLeast(1)
            repeat(3) {
                boxBlur(pixels, w, h, r, true)
                boxBlur(pixels, w, h, r, false)
            }
            val out = if (small.isMutable && small !== toTransform) small else small.copy(Bitmap.Config.ARGB_8888, true)
            out.setPixels(pixels, 0, w, 0, 0, w, h)
            return out
        }

        private fun boxBlur(px: IntArray, w: Int, h: Int, r: Int, horizontal: Boolean) {
            val lines = if (horizontal) h else w
            val len = if (horizontal) w else h
            val line = IntArray(len)
            for (l in 0 until lines) {
                for (i in 0 until len) line[i] = px[if (horizontal) l * w + i else i * w + l]
                for (i in 0 until len) {
                    var a = 0; var red = 0; var g = 0; var b = 0
                    val from = (i - r).coerceAtLeast(0)
                    val to = (i + r).coerceAtMost(len - 1)
                    for (k in from..to) {
                        val c = line[k]
                        a += c ushr 24; red += (c shr 16) and 0xff; g += (c shr 8) and 0xff; b += c and 0xff
                    }
                    val n = to - from + 1
                    px[if (horizontal) l * w + i else i * w + l] =
                        ((a / n) shl 24) or ((red / n) shl 16) or ((g / n) shl 8) or (b / n)
                }
            }
        }

        override fun updateDiskCacheKey(messageDigest: MessageDigest) {
            messageDigest.update("app.util2.ImageLoader.Blur$radius".toByteArray())
        }

        override fun equals(other: Any?) = other is BlurTransformation && other.radius == radius

        override fun hashCode() = ID.hashCode() + radius

        companion object {
            private const val SAMPLING = 4
            private const val ID = "app.util2.ImageLoader.Blur"
        }
    }
}
