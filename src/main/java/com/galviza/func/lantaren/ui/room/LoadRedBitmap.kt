/*
 * Loads avatarRed through Glide as a circle-cropped bitmap requested at 66 by 66 pixels, with the
 * default icon on failure; get() blocks until done.
 */
package com.galviza.func.lantaren.ui.room

import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.soldaren.melnorix.R

internal suspend fun LantaRenActivity.loadRedBitmap(avatarRed: String?): Bitmap {
    return Glide.with(this@loadRedBitmap)
        .asBitmap()
        .load(avatarRed)
        .transform(CircleCrop())
        .error(R.drawable.ic_default)
        .submit(66, 66)
        .get()
}
