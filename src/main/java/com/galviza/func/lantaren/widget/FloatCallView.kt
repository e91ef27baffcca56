/*
 * A frame that holds the inflated call layout, whose avatar image setData fills from the call
 * data.
 */
package com.galviza.func.lantaren.widget

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.util2.ImageLoader
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.data.CallMaterData
import com.galviza.func.lantaren.databinding.LayoutFloatCallBinding

class FloatCallView(context: Context) : FrameLayout(context) {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    val binding by lazy { LayoutFloatCallBinding.inflate(LayoutInflater.from(context), this, false) }

    init {
        // Inflated without attaching, so it is added here once as the only child.
        addView(binding.root)
    }

    fun setData(data: CallMaterData?) {
        // Null data passes a null avatar address, and both drawable arguments use the same default
        // image.
        ImageLoader.loadImage(binding.avatar, data?.headAvatar, R.drawable.ic_default, R.drawable.ic_default)
    }
}
