/*
 * Mirrors bitmaps and nine-patches horizontally, reads colors and strings from the application
 * context, formats counts as K/M/B labels, and styles TextViews with a delayed gradient or an
 * asset font.
 */
package com.galviza.audiolive.common.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.NinePatchDrawable
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.graphics.drawable.toBitmap
import com.galviza.framework.base.FwApp
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

object ViewUtils2 {
    
    fun flipBitmap(context: Context, drawable: BitmapDrawable): BitmapDrawable {
        val bitmap = drawable.bitmap
        val matrix = Matrix()
        // createBitmap moves the mirrored result back to the origin, so the output keeps the
        // source width and height; filtering is on.
        matrix.preScale(-1.0f, 1.0f, (bitmap.width).toFloat(), (bitmap.height.toFloat() / 2))
        val flipBitmap = Bitmap.createBitmap(bitmap, 0, 0,  bitmap.width, bitmap.height, matrix, true)
        return BitmapDrawable(context.resources, flipBitmap)
    }
    
    fun flipNinePatch(context: Context, drawable: NinePatchDrawable, width: Int): BitmapDrawable {
        // The nine-patch is first drawn stretched to width at its intrinsic height, so the result
        // is a plain bitmap that no longer stretches.
        val bitmap = drawable.toBitmap(width = width)
        val matrix = Matrix()
        matrix.preScale(-1.0f, 1.0f, (bitmap.width).toFloat(), (bitmap.height.toFloat() / 2))
        val flipBitmap = Bitmap.createBitmap(bitmap, 0, 0,  bitmap.width, bitmap.height, matrix, true)
        return BitmapDrawable(context.resources, flipBitmap)
    }
    
    fun getColor2(@ColorRes id: Int): Int {
        // Resolves the color without a theme, through the application context.
        return FwApp.appContext.resources.getColor(id)
    }

    /**
     * Divides by the unit and truncates to one decimal that is always shown: 1,000 gives 1.0K,
     * 1,999 gives 1.9K, 999,999 gives 999.9K and 1,250,000 gives 1.2M.
     */
    fun formatCount(count: Long): String {
        return when {
            // Negative counts also land here and print unchanged.
            count < 1000 -> String.format(Locale.US, "%d", count)
            count < 1_000_000 -> {
                val value = count / 1000.0
                val fmt = DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US)).apply {
                    roundingMode = RoundingMode.DOWN
                }
                val formatted = fmt.format(value)
                "${formatted}K"
            }
            count < 1_000_000_000 -> {
                val value = count / 1_000_000.0
                val fmt = DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US)).apply {
                    roundingMode = RoundingMode.DOWN
                }
                val formatted = fmt.format(value)
                "${formatted}M"
            }
            count >= 1_000_000_000 -> {
                val value = count / 1_000_000_000.0
                val fmt = DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US)).apply {
                    roundingMode = RoundingMode.DOWN
                }
                val formatted = fmt.format(value)
                "${formatted}B"
            }
            else -> count.toString()
        }
    }

    @JvmStatic
    fun getString2(@StringRes id: Int): String {
        return FwApp.appContext.resources.getString(id) ?: ""
    }
    
    fun setTextColorDelayed(tv: TextView, @ColorInt gradientStart: Int, @ColorInt gradientEnd: Int) {
        // White shows until the posted GradientApplier runs on the view's message queue.
        tv.setTextColor(Color.WHITE)
        tv.post(GradientApplier(tv, gradientStart, gradientEnd))
    }
    fun setCalvierFont(tv: TextView) {
        // A new Typeface is created from assets on every call.
        Typeface.createFromAsset(tv.context.assets, "font/Calvier.ttf")?.let { typeface ->
            tv.typeface = typeface
        }
    }

}
