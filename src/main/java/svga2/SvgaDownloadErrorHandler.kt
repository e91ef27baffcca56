package svga2

import com.opensource.svgaplayer.b_2
import com.opensource.svgaplayer.c
import java.net.URL

class SvgaDownloadErrorHandler(
        private val url: URL,
        parser: c,
        private val callback: b_2,
        private val alias: String)
    : (Exception) -> Unit {

    /**
     * Each failure is forwarded with the same callback and alias.
     */
    override fun invoke(e: Exception) {
        val message = "================ svga file: ${url} download fail ================"
        c.g(e, callback, alias)
    }
}
