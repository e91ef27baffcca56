/*
 * Adapts one photo URL to the preview library's thumbnail interface, and can be passed in a
 * Parcel.
 */
package com.galviza.audiolive.common.data

import android.graphics.Rect
import android.os.Parcelable
import com.previewlibrary.enitity.IThumbViewInfo
import kotlinx.parcelize.Parcelize

@Parcelize
data class PreviewPhotoData(
    val photoUrl: String
) : IThumbViewInfo,Parcelable,IKeep{

    override fun getUrl(): String = photoUrl

    override fun getVideoUrl(): String? = null

    /**
     * Always null, so no on-screen source rectangle is supplied.
     */
    override fun getBounds(): Rect? = null

    override fun isBlur(): Boolean = false
}
