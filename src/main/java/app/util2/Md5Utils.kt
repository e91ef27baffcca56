package app.util2

import java.security.MessageDigest

/** MD5 of text, as the login and password-change requests send passwords. */
object Md5Utils {

    /** Lower-case hex MD5 of the UTF-8 bytes of [text]; empty text gives the MD5 of "". */
    @JvmStatic
    fun md5(text: String?): String {
        val digest = MessageDigest.getInstance("MD5").digest((text ?: "").toByteArray(Charsets.UTF_8))
        val sb = StringBuilder(digest.size * 2)
        for (b in digest) {
            val v = b.toInt() and 0xff
            if (v < 0x10) sb.append('0')
            sb.append(Integer.toHexString(v))
        }
        return sb.toString()
    }
}
