package event

import app.util2.RxBus
import com.galviza.audiolive.common.data.EmojiInfo

/**
 * emojiInfo emoji表情的model
 */
class EmojiEvent(val emojiKey: String?, val emojiInfo: EmojiInfo): RxBus.BusEvent()
