package com.galviza.wallet.fragment

import com.galviza.audiolive.common.widget.SvgaView

/** Parses the SVGA asset [asset] and plays it on this view once it is ready. */
fun SvgaView.loadAndPlay(asset: String) {
    SvgaView.parseSvgaPath(this, asset)
}
