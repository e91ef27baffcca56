@file:JvmName("ViewExtensionsKt")

package com.galviza.audiolive.common.utils

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.annotation.MainThread
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.soldaren.melnorix.R
import app.util2.ImageLoader
import java.lang.reflect.InvocationTargetException
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

fun View.mirrorIfRtl() {
    // Never resets scaleX to 1, so a recycled view keeps any earlier mirroring.
    if (AppHelper.isArabic()) {
        scaleX = -1f
    }
}

@MainThread
fun ImageView.loadImageOrPlaceholder(data: String?, @DrawableRes placeholderResId: Int, @DrawableRes errorResId: Int) {
    // Calls made off the main thread are silently ignored.
    if (Looper.myLooper() != Looper.getMainLooper()) {
        return
    }
    if (data.isNullOrEmpty()) {
        setImageResource(placeholderResId)
        return
    }
    if (!ImageLoader.isContextValid(context)) {
        return
    }
    Glide.with(this).load(NameHolder(data)).placeholder(placeholderResId).error(errorResId).into(this)
}

fun ImageView.loadImage(data: String?, placeholderResId: Int = R.drawable.ic_default, errorResId: Int = R.drawable.ic_default) {
    if (data.isNullOrEmpty()) {
        setImageResource(placeholderResId)
        return
    }
    ImageLoader.load(this.context, data, this, placeholderResId, errorResId)
}


/**
 * GONE frees the layout space, whereas loadImageOrInvisible keeps it.
 */
fun ImageView.loadImageOrHide(data: String?, placeholderResId: Int, errorResId: Int) {
    if (data.isNullOrEmpty()) {
        visibility = View.GONE
        return
    }
    visibility = View.VISIBLE
    ImageLoader.load(this.context, data, this, placeholderResId, errorResId)
}

fun ImageView.loadImageOrInvisible(data: String?) {
    if (data.isNullOrEmpty()) {
        visibility = View.INVISIBLE
        return
    }
    visibility = View.VISIBLE
    ImageLoader.load(this.context, data, this, R.drawable.ic_default, R.drawable.ic_default)
}

fun Number?.formatNumber(): String {
    if (this == null) {
        return "0"
    }
    // US grouping with at most two decimals: 1234567.891 → "1,234,567.89", 5 → "5".
    var mDecimalFormat = DecimalFormat("#,###,###,###.##", DecimalFormatSymbols.getInstance(Locale.US))
    return mDecimalFormat.format(this)
}

/** Two digits with a leading zero below ten: 5 → "05", 42 → "42". */
fun Int.padTwoDigits(): String = if (this in 0..9) "0$this" else toString()

/** [dip] in pixels for this context. */
fun android.content.Context.floatDipToPx(dip: Float): Int = ScreenUtils.floatDipToPx(this, dip)

/** A user name cut to 8 characters plus "..." when longer; null gives "". */
fun truncateText(text: String?): String {
    if (text == null) return ""
    return if (text.length > 8) text.substring(0, 8) + "..." else text
}

fun AnimatorSet.enableAnimatorDurationScale() {
    childAnimations.forEach { animator ->
        if (animator is ValueAnimator) {
            try {
                // Reflective call of setDurationScale(1) for each ValueAnimator child. Failures
                // are only printed.
                ValueAnimator::class.java.getMethod("setDurationScale", java.lang.Float.TYPE)
                    .invoke(animator, 1)
            } catch (e: NoSuchMethodException) {
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            } catch (e: InvocationTargetException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}


// Runs the action at most once per interval for receivers with the same hash code
fun Any.runThrottled(intervalMs: Long, action: () -> Any?) {
    // Keyed by hashCode, so receivers with equal hashes share one throttle. The first call always
    // runs because the stored time starts at 0.
    val key = this.hashCode()
    val now = System.currentTimeMillis()
    val last = LongValueCache.longCache[key] ?: 0L

    if (now - last > intervalMs) {
        action()
        // Stamped only after action returns. If it throws, the next call runs again.
        LongValueCache.longCache[key] = now
    }
}

fun Any.runThrottledDefault(action: () -> Unit) {
    // 500 ms window.
    this.runThrottled(500L, action)
}

/** [runThrottled] in the (receiver, interval, action) form its Java-shaped callers use. */
@JvmName("runThrottledFor")
fun runThrottled(target: Any, intervalMs: Long, action: () -> Any?) {
    target.runThrottled(intervalMs) { action() }
}

/** [runThrottledDefault] in the (action, receiver) form its callers use: 500 ms per receiver. */
fun runThrottledDefault(action: () -> Any?, target: Any) {
    target.runThrottled(500L) { action() }
}

/** Same throttle as [runThrottled]: a click block runs at most once per [intervalMs] for this receiver. */
fun Any.throttleClick(intervalMs: Long = 500L, action: () -> Unit) {
    this.runThrottled(intervalMs, action)
}

/** [loadImageDefault] in the call form that takes the image first. */
fun loadImageDefault(view: ImageView, url: String?, radius: Int) = view.loadImageDefault(url, radius)

/**
 * Loads [url] into the image with the default placeholder, corners rounded by [radius] dp (0 keeps
 * them square). A [placeholderResId] of 0 shows no placeholder.
 */
fun ImageView.loadImageDefault(url: String?, radius: Int = 0, @DrawableRes placeholderResId: Int = R.drawable.ic_default) {
    if (url.isNullOrEmpty()) {
        if (placeholderResId != 0) setImageResource(placeholderResId) else setImageDrawable(null)
        return
    }
    if (!ImageLoader.isContextValid(context)) {
        return
    }
    var request = Glide.with(this).load(NameHolder(url))
    if (placeholderResId != 0) {
        request = request.placeholder(placeholderResId).error(placeholderResId)
    }
    if (radius > 0) {
        val px = (radius * resources.displayMetrics.density + 0.5f).toInt()
        request = request.transform(CenterCrop(), RoundedCorners(px))
    }
    request.into(this)
}

/** Runs [action] only while [fragment] is attached to its activity, so late clicks are dropped. */
fun runWithCheck(action: () -> Unit, fragment: Fragment) {
    if (fragment.isAdded && !fragment.isDetached && fragment.activity != null) {
        action()
    }
}

/** Same as [runWithCheck]. */
fun runWithFragment(action: () -> Unit, fragment: Fragment) {
    runWithCheck(action, fragment)
}

/** Runs [action] on the main thread after [delayMs] if [fragment] is still attached then. */
fun runDelayed(fragment: Fragment, delayMs: Long, action: () -> Unit) {
    Handler(Looper.getMainLooper()).postDelayed({ runWithCheck(action, fragment) }, delayMs)
}
