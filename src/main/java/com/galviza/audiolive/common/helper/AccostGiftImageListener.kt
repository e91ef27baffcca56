/*
 * Turns a finished Glide image load into the trigger for the accost gift dialog. When the image is
 * ready, AccostGiftDialog is shown with the image URL rather than the drawable being put in the
 * target. A failed load shows nothing.
 */
package com.galviza.audiolive.common.helper

import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.galviza.audiolive.common.data.AccostInfo
import com.galviza.audiolive.common.dialog.AccostGiftDialog

class AccostGiftImageListener(
    private val accostInfo: AccostInfo,
    private val fragmentManager: FragmentManager
) : RequestListener<Drawable> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        // Returning false lets Glide carry on with its usual failure handling for the target.
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        try {
            AccostGiftDialog().apply {
                arguments = Bundle().also {
                    it.putString("extra_data", accostInfo.imgUrl)
                }
            }.showAllowingStateLoss(fragmentManager, null)
        } catch (_: Exception) {
        }
        // Returning true tells Glide the resource is handled, so the target never receives the
        // drawable; true is returned even when showing the dialog threw and the exception was
        // swallowed.
        return true
    }

}
