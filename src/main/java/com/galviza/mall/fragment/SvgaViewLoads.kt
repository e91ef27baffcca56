package com.galviza.mall.fragment

import com.galviza.audiolive.common.widget.SvgaView
import com.opensource.svgaplayer.SVGAParser

/** Loads [assetsNameOrUrl] into the view; [callback] hears the decoded movie or the failure. */
fun SvgaView.loadUrl(assetsNameOrUrl: String?, callback: SVGAParser.ParseCompletion) {
    loadUrl(assetsNameOrUrl) { item ->
        if (item != null) callback.onComplete(item) else callback.onError()
    }
}

/** Loads [url] into the view with no one to tell. */
fun SvgaView.loadUrl(url: String?) {
    loadUrl(url, null)
}
