package com.galviza.gift.data

/**
 * Lucky-gift settings from the remote config (ConfigResponseHandler fills them from the
 * "lucky.gift.*" keys); BuffComboDialogFragment counts down from comboValidity and waits
 * comboEndCountDown seconds after a buff combo ends before moving on to the next slot.
 */
object LuckyGiftConfig {
    /** "lucky.gift.large.font.coin": the coin amount from which a win is shown in large font. */
    @JvmField
    var largeFontCoin: Long = 0L

    /** "lucky.gift.buff.combo.end.count.down": seconds shown after a buff combo ends. */
    @JvmField
    var comboEndCountDown: Int = 3

    /** "lucky.gift.buff.combo.validity": seconds a buff combo stays open; its countdown starts here. */
    @JvmField
    var comboValidity: Int = 10
}
