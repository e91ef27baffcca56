/*
 * Turns an EmojiInfo of type "4" into what an SVGA animation needs to show its result.
 * getSvgaFileName picks the animation asset by interactType. buildEmojiSvga fills a dynamic entity
 * whose image keys show the result. It splits the numeric result into one or three digit strings
 * and asks loadEmojiBitmap for each one, which maps a digit and an interactType to a decoded
 * drawable or null. For each type, images are set only when every bitmap it needs decodes, so a
 * partial result is never bound. The object also holds mutable flags shared through this
 * singleton.
 */
package com.galviza.audiolive.common.emoji

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.soldaren.melnorix.R
import com.opensource.svgaplayer.SVGADynamicEntity
import com.galviza.audiolive.common.data.EmojiInfo
import com.galviza.framework.base.FwApp
import java.util.Locale

object EmojiSvgaFactory {
    @JvmField
    var useLocalEmojiCache = false
    @JvmField
    var debugEmojiMode = false
    @JvmField
    var emojiResultEnabled = true
    /** The local user's interactive emoji result is on show (its seat keeps the result). */
    var isResultShowing = false
    /** The local user's emoji is still playing; another one waits until it ends. */
    var isEmojiPlaying = false

    @JvmStatic
    fun buildEmojiSvga(emojiInfo: EmojiInfo) = SVGADynamicEntity().apply {
        if (emojiInfo.type == "4") {
            when (emojiInfo.interactType) {
                // A result of 0..2 picks one of three drawables in loadEmojiBitmap, so a result of
                // 1 loads the "1" image and binds it to key_caiquan. A value outside the range
                // leaves the entity empty.
                5 -> {
                    val result = emojiInfo.result
                    if (result in 0..2) {
                        val bitmap = loadEmojiBitmap(emojiInfo.interactType, result.toString())
                        if (bitmap != null) {
                            setDynamicImage(bitmap, "key_caiquan")
                        }
                    }
                }

                // Results 1..6 map one to one onto this type's six drawables, so 0 or 7 is skipped
                // before any decode.
                4 -> {
                    val result = emojiInfo.result
                    if (result in 1..6) {
                        val bitmap = loadEmojiBitmap(emojiInfo.interactType, result.toString())
                        if (bitmap != null) {
                            setDynamicImage(bitmap, "key_shaizi")
                        }
                    }
                }

                1 -> {
                    val result = emojiInfo.result
                    // Three digits are used, the first bound to key_ball3 and the last to
                    // key_ball1: 123 gives "1"→key_ball3, "2"→key_ball2 and "3"→key_ball1.
                    // loadEmojiBitmap has images only for digits 1..6 for this type, so a result
                    // such as 105 or 178 gets a null and no ball image is set.
                    if (result in 111..999) {
                        val resultStr = result.toString()
                        val bitmap1 = loadEmojiBitmap(emojiInfo.interactType, "${resultStr[0]}")
                        val bitmap2 = loadEmojiBitmap(emojiInfo.interactType, "${resultStr[1]}")
                        val bitmap3 = loadEmojiBitmap(emojiInfo.interactType, "${resultStr[2]}")
                        // All three bitmaps must decode, otherwise none of the keys is set and the
                        // animation never shows a mix of set and unset balls.
                        if (bitmap1 != null && bitmap2 != null && bitmap3 != null) {
                            setDynamicImage(bitmap1, "key_ball3")
                            setDynamicImage(bitmap2, "key_ball2")
                            setDynamicImage(bitmap3, "key_ball1")
                        }
                    }
                }

                2 -> {
                    val result = emojiInfo.result
                    // A single digit 0..9 goes to the one image key, and all ten digits have a
                    // drawable for this type.
                    if (result in 0..9) {
                        val bitmap = loadEmojiBitmap(emojiInfo.interactType, result.toString())
                        if (bitmap != null) {
                            setDynamicImage(bitmap, "img_541")
                        }
                    }
                }

                3 -> {
                    // There is no range check here: the result is zero-padded to three digits, so
                    // 42 becomes "042" and binds "0"→"55", "4"→"33" and "2"→"66". Every digit 0..9
                    // has a drawable for this type.
                    val resultStr = String.format(Locale.US, "%03d", emojiInfo.result)
                    val bitmap1 = loadEmojiBitmap(emojiInfo.interactType, "${resultStr[0]}")
                    val bitmap2 = loadEmojiBitmap(emojiInfo.interactType, "${resultStr[1]}")
                    val bitmap3 = loadEmojiBitmap(emojiInfo.interactType, "${resultStr[2]}")
                    if (bitmap1 != null && bitmap2 != null && bitmap3 != null) {
                        setDynamicImage(bitmap1, "55")
                        setDynamicImage(bitmap2, "33")
                        setDynamicImage(bitmap3, "66")
                    }
                }

                // Each of the three calls picks on its own, so the balls can repeat. The keys are
                // the same as for interactType 1, because getSvgaFileName gives both types the
                // same animation file.
                99999 -> {
                    // No digit given: each ball gets a randomly picked placeholder image
                    val bitmap1 = loadEmojiBitmap(emojiInfo.interactType, null)
                    val bitmap2 = loadEmojiBitmap(emojiInfo.interactType, null)
                    val bitmap3 = loadEmojiBitmap(emojiInfo.interactType, null)
                    if (bitmap1 != null && bitmap2 != null && bitmap3 != null) {
                        setDynamicImage(bitmap1, "key_ball3")
                        setDynamicImage(bitmap2, "key_ball2")
                        setDynamicImage(bitmap3, "key_ball1")
                    }
                }
            }
        }
    }

    @JvmStatic
    fun loadEmojiBitmap(interactType: Int, result: String?): Bitmap? {
        // Each digit branch returns in every case, so control passes below this when only for a
        // null result or a string other than "0".."9".
        when (result) {
            "0" -> {
                when (interactType) {
                    5 -> {
                        return BitmapFactory.decodeResource(
                            FwApp.mInstance.resources,
                            R.drawable.ic_emoji_mic_stone
                        )
                    }

                    2 -> {
                        return BitmapFactory.decodeResource(
                            FwApp.mInstance.resources,
                            R.drawable.ic_emoji_lucky_cat_00
                        )
                    }

                    3 -> {
                        return BitmapFactory.decodeResource(
                            FwApp.mInstance.resources,
                            R.drawable.ic_emoji_lucky_machine_00
                        )
                    }

                    else -> return null
                }
            }

            "1" -> {
                when (interactType) {
                    5 -> {
                        return BitmapFactory.decodeResource(
                            FwApp.mInstance.resources,
                            R.drawable.ic_emoji_mic_scissor
                        )
                    }

                    4 -> {
                        return BitmapFactory.decodeResource(
                            FwApp.mInstance.resources,
                            R.drawable.ic_emoji_dice_01
                        )
                    }

                    1 -> {
                        return BitmapFactory.decodeResource(
                            FwApp.mInstance.resources,
                            R.drawable.ic_emoji_lucky_ball_1
                        )
                    }

                    2 -> {
                        return BitmapFactory.decodeResource(
                            FwApp.mInstance.getResources(),
                            R.drawable.ic_emoji_lucky_cat_01
                        )
                    }

                    3 -> {
                        return BitmapFactory.decodeResource(
                            FwApp.mInstance.getResources(),
                            R.drawable.ic_emoji_lucky_machine_01
                        )
                    }

                    else -> return null
                }
            }

            "2" -> {
                when (interactType) {
                    5 -> {
                        return BitmapFactory.decodeResource(
                            FwApp.mInstance.getResources(),
                            R.drawable.ic_emoji_mic_bu
                        )
                    }

                    4 -> {
                        return BitmapFactory.decodeResource(
                            FwApp.mInstance.resources,
                            R.drawable.ic_emoji_dice_02
                        )
                    }

                    1 -> {
                        return BitmapFactory.decodeResource(
                            FwApp.mInstance.getResources(),
                            R.drawable.ic_emoji_lucky_ball_2
                        )
                    }

                    2 -> {
                        return BitmapFactory.decodeResource(
                            FwApp.mInstance.getResources(),
                            R.drawable.ic_emoji_lucky_cat_02
                        )
                    }

                    3 -> {
                        return BitmapFactory.decodeResource(
                            FwApp.mInstance.getResources(),
                            R.drawable.ic_emoji_lucky_machine_02
                        )
                    }

                    else -> return null
                }
            }

            "3" -> {
                when (interactType) {
                    4 -> {
                        return BitmapFactory.decodeResource(
                            FwApp.mInstance.getResources(),
                            R.drawable.ic_emoji_dice_03
                        )
                    }

                    1 -> {
                        return BitmapFactory.decodeResource(
                            FwApp.mInstance.getResources(),
                            R.drawable.ic_emoji_lucky_ball_3
                        )
                    }

                    2 -> {
                        return BitmapFactory.decodeResource(
                            FwApp.mInstance.getResources(),
                            R.drawable.ic_emoji_lucky_cat_03
                        )
                    }

                    3 -> {
                        return BitmapFactory.decodeResource(
                            FwApp.mInstance.getResources(),
                            R.drawable.ic_emoji_lucky_machine_03
                        )
                    }

                    else -> return null
                }
            }

            "4" -> {
                when (interactType) {
                    4 -> {
                        return BitmapFactory.decodeResource(
                            FwApp.mInstance.getResources(),
                            R.drawable.ic_emoji_dice_04
                        )
                    }

                    1 -> {
                        return BitmapFactory.decodeResource(
                            FwApp.mInstance.getResources(),
                            R.drawable.ic_emoji_lucky_ball_4
                        )
                    }

                    2 -> {
                        return BitmapFactory.decodeResource(
                            FwApp.mInstance.getResources(),
                            R.drawable.ic_emoji_lucky_cat_04
                        )
                    }

                    3 -> {
                        return BitmapFactory.decodeResource(
                            FwApp.mInstance.getResources(),
                            R.drawable.ic_emoji_lucky_machine_04
                        )
                    }

                    else -> return null
                }
            }

            "5" -> {
                when (interactType) {
                    4 -> {
                        return BitmapFactory.decodeResource(
                            FwApp.mInstance.getResources(),
                            R.drawable.ic_emoji_dice_05
                        )
                    }

                    1 -> {
                        return BitmapFactory.decodeResource(
                            FwApp.mInstance.getResources(),
                            R.drawable.ic_emoji_lucky_ball_5
                        )
                    }

                    2 -> {
                        return BitmapFactory.decodeResource(
                            FwApp.mInstance.getResources(),
                            R.drawable.ic_emoji_lucky_cat_05
                        )
                    }

                    3 -> {
                        return BitmapFactory.decodeResource(
                            FwApp.mInstance.getResources(),
                            R.drawable.ic_emoji_lucky_machine_05
                        )
                    }

                    else -> return null
                }
            }

            "6" -> {
                when (interactType) {
                    4 -> {
                        return BitmapFactory.decodeResource(
                            FwApp.mInstance.getResources(),
                            R.drawable.ic_emoji_dice_06
                        )
                    }

                    1 -> {
                        return BitmapFactory.decodeResource(
                            FwApp.mInstance.getResources(),
                            R.drawable.ic_emoji_lucky_ball_6
                        )
                    }

                    2 -> {
                        return BitmapFactory.decodeResource(
                            FwApp.mInstance.getResources(),
                            R.drawable.ic_emoji_lucky_cat_06
                        )
                    }

                    3 -> {
                        return BitmapFactory.decodeResource(
                            FwApp.mInstance.getResources(),
                            R.drawable.ic_emoji_lucky_machine_06
                        )
                    }

                    else -> return null
                }
            }

            "7" -> {
                when (interactType) {
                    2 -> {
                        return BitmapFactory.decodeResource(
                            FwApp.mInstance.getResources(),
                            R.drawable.ic_emoji_lucky_cat_07
                        )
                    }

                    3 -> {
                        return BitmapFactory.decodeResource(
                            FwApp.mInstance.getResources(),
                            R.drawable.ic_emoji_lucky_machine_07
                        )
                    }

                    else -> return null
                }
            }

            "8" -> {
                when (interactType) {
                    2 -> {
                        return BitmapFactory.decodeResource(
                            FwApp.mInstance.getResources(),
                            R.drawable.ic_emoji_lucky_cat_08
                        )
                    }

                    3 -> {
                        return BitmapFactory.decodeResource(
                            FwApp.mInstance.getResources(),
                            R.drawable.ic_emoji_lucky_machine_08
                        )
                    }

                    else -> return null
                }
            }

            "9" -> {
                when (interactType) {
                    2 -> {
                        return BitmapFactory.decodeResource(
                            FwApp.mInstance.getResources(),
                            R.drawable.ic_emoji_lucky_cat_09
                        )
                    }

                    3 -> {
                        return BitmapFactory.decodeResource(
                            FwApp.mInstance.getResources(),
                            R.drawable.ic_emoji_lucky_machine_09
                        )
                    }

                    else -> return null
                }
            }
        }
        // This is reached only with a null or non-digit result. For 99999 one of five drawables is
        // picked with Kotlin's default random source, and every other type gets null.
        if (99999 == interactType) {
            val listOf = listOf(
                R.drawable.ic_unknown_ball_1,
                R.drawable.ic_unknown_ball_2,
                R.drawable.ic_unknown_ball_3,
                R.drawable.ic_unknown_ball_4,
                R.drawable.ic_unknown_ball_5
            )
            return BitmapFactory.decodeResource(FwApp.mInstance.resources, listOf.random())
        }
        return null
    }

    @JvmStatic
    fun getSvgaFileName(emojiInfo: EmojiInfo): String? {
        if (emojiInfo.type == "4") {
            return when (emojiInfo.interactType) {
                4 -> {
                    "dice_room_emoji.svga"
                }

                3 -> {
                    "lucky_number_machine.svga"
                }

                2 -> {
                    "lucky_cat_emoji.svga"
                }

                1, 99999 -> {
                    "lucky_ball_emoji_result.svga"
                }

                5 -> {
                    "rashambo_room_emoji.svga"
                }

                else -> {
                    null
                }
            }
        }
        return null
    }
}
