package com.galviza.gift.dialog

import android.view.View
import com.opensource.svgaplayer.SVGACallback

/** Playback of the buff-start banner: once it has played through, the banner view is hidden. */
class BuffComboBannerCallback(private val fragment: BuffComboDialogFragment) : SVGACallback {
    override fun onFinished() {
        if (fragment.isAdded) {
            fragment.binding.svgaBanner.visibility = View.GONE
        }
    }
}
