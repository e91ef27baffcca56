package svga2

import com.opensource.svgaplayer.b_2
import com.opensource.svgaplayer.c
import java.io.InputStream

/**
 * Every stream goes to the same parser with the same cacheKey, callback and alias.
 */
class SvgaStreamLoader(
        private val callback: b_2,
        private val parser: c,
        private val cacheKey: String,
        private val alias: String)
    : (InputStream) -> Unit {

    override fun invoke(stream: InputStream) {
        parser.d(stream, cacheKey, callback, false, alias, null, null)
    }
}
