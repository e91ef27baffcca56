/*
 * Builds a darkened, blurred snapshot of the activity's content and shows it in icon1.
 * initBackground draws the content at half size on the given scope, blurBackground blurs and
 * darkens it on the IO dispatcher, and applyBlurredBackground sets it on icon1 from the main
 * thread.
 */
package com.melnorix.user.badges

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.view.View

import gradient.Factory as GradientBlur

import com.galviza.audiolive.common.widget.SvgaView

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun UserBadgeDialogFragment.initBackground(scope: CoroutineScope) {
    scope.launch {
        val content = requireActivity().findViewById<View>(android.R.id.content)!!
        // A zero measured width or height makes createBitmap throw.
        val bitmap = Bitmap.createBitmap(
            content.measuredWidth / 2,
            content.measuredHeight / 2,
            Bitmap.Config.ARGB_4444
        )
        val canvas = Canvas(bitmap)
        // Tag the snapshot canvas for SvgaView while the content is drawn into it
        SvgaView.lastCanvasHash = canvas.hashCode()
        // Halving the scale makes the full content fit the half-size bitmap.
        canvas.scale(
            1f / 2f,
            1f / 2f
        )
        content.draw(canvas)
        SvgaView.lastCanvasHash = 0
        launch(Dispatchers.IO) {
            blurBackground(this, bitmap)
        }
    }
}

private fun UserBadgeDialogFragment.blurBackground(scope: CoroutineScope, bitmap: Bitmap) {
    val newBitmap = GradientBlur.blur(bitmap)
    val canvas = Canvas(newBitmap)
    canvas.drawColor(Color.parseColor("#80000000"))
    scope.launch(Dispatchers.Main) {
        binding.icon1.post {
            applyBlurredBackground(newBitmap)
        }
    }
}

private fun UserBadgeDialogFragment.applyBlurredBackground(bitmap: Bitmap) {
    val width = binding.icon1.width
    val height = binding.icon1.height
    val imageView = binding.icon1
    val matrix = Matrix()
    val newWidth = bitmap.width.toFloat()
    val newHeight = bitmap.height.toFloat()
    // Fits the bitmap to icon1's width and shifts it up so its bottom meets the view's bottom;
    // e.g. a 540x960 bitmap in a 1080x1800 view gives scale 2 and dy 960*2-1800 = 120.
    val scale = width.toFloat() / newWidth
    matrix.setScale(scale, scale,
        0f, 0f
    )
    val dy = newHeight * scale - height
    matrix.postTranslate(0f, -dy)
    imageView.imageMatrix = matrix
    binding.icon1.setImageBitmap(bitmap)
}
