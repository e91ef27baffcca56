package com.galviza.gift.dialog

import android.view.View
import svga2.GuidanceCallback

/** Playback of the buff-start banner: once it has played through, the banner view is hidden. */
class BuffComboBannerCallback(private val fragment: BuffComboDialogFragment) : GuidanceCallback {
    override fun onFinished() {
        if (fragment.isAdded) {
            fragment.binding.svgaBanner.visibility = View.GONE
        }
    }
}
