/*
 * Loads avatarGreen through Glide as a circle-cropped bitmap 66 dp square, with the default icon
 * on failure. get() blocks, so call it off the main thread.
 */
package com.galviza.func.lantaren.ui.room

import android.graphics.Bitmap
import app.util2.dpToPx
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.soldaren.melnorix.R

internal suspend fun LantaRenActivity.loadBlueBitmap(avatarGreen: String?): Bitmap {
    return Glide.with(this@loadBlueBitmap)
        .asBitmap()
        .load(avatarGreen)
        .transform(CircleCrop())
        .error(R.drawable.ic_default)
        .submit(66.dpToPx(), 66.dpToPx())
        .get()
}
