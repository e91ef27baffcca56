/*
 * Acts as a stream callback that hands each received InputStream to the shared SVGAParser, which
 * decodes it under the given cache key.
 */
package com.opensource.svgaplayer

import java.io.InputStream

class SvgaStreamLoader(
        private val callback: SVGAParser.ParseCompletion,
        private val parser: c,
        private val cacheKey: String,
        private val alias: String)
    : (InputStream) -> Unit {

    override fun invoke(stream: InputStream) {
        SVGAParser.shareParser().decodeFromInputStream(stream, cacheKey, callback, false)
    }
}
