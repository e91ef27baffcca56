package db

import com.galviza.audiolive.common.data.EmojiInfo

/**
 * Receives a tap on an emoji of the emoji panel (EmojiFragment, its list pages and their rows).
 */
interface EmojiClickListener {
    fun onEmojiClick(instance: EmojiInfo?)
}
