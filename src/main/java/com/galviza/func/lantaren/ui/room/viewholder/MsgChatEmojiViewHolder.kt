/*
 * Renders an emoji chat bubble, either as an animation loaded from a URL, a static image loaded
 * from a URL, or, for interactive emojis, a result bitmap composed locally on a canvas.
 * createContentView builds the binding once, and bind then resets both views and picks one path
 * from the model's EmojiInfo. For interactive emojis, loadEmojiBitmap chooses a layout by
 * interactType and draws digit or ball bitmaps from EmojiSvgaFactory onto a fresh or copied
 * background. The attach and detach hooks resume and pause the animation view so that it only
 * plays while the holder is on screen.
 */
package com.galviza.func.lantaren.ui.room.viewholder

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Rect
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import app.util2.ImageLoader
import util.dp
import com.soldaren.melnorix.R
import com.tencent.mars.xlog.Log
import com.galviza.audiolive.common.data.EmojiInfo
import com.galviza.audiolive.common.emoji.EmojiSvgaFactory
import com.galviza.audiolive.common.widget.SvgaView
import com.galviza.framework.base.FwApp
import com.galviza.func.lantaren.databinding.RoomMsgChatEmojiBinding
import com.galviza.func.lantaren.ui.base.MsgEntity

class MsgChatEmojiViewHolder(
    val parentGroup: ViewGroup,
    isSelfBubble: Boolean,
) : BaseBubbleMsgViewHolder(parentGroup, isSelfBubble) {

    lateinit var binding: RoomMsgChatEmojiBinding

    override fun createContentView(): View {
        val root = LayoutInflater.from(context)
            .inflate(R.layout.room_msg_chat_emoji, parentGroup, false)
        // missingId tracks the view currently being looked up, so the exception names the first
        // required child that is absent: iv_pic is checked first, then svga_view.
        var missingId = R.id.iv_pic
        val iconImage = ViewBindings.findChildViewById<AppCompatImageView>(root, R.id.iv_pic)
        if (iconImage != null) {
            missingId = R.id.svga_view
            val animView = ViewBindings.findChildViewById<SvgaView>(root, R.id.svga_view)
            if (animView != null) {
                binding = RoomMsgChatEmojiBinding(
                    root as FrameLayout,
                    iconImage,
                    animView
                )
                return binding.root
            }
        }
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun bind(model: MsgEntity) {
        super.bind(model)

        binding.apply {
            // Both views are hidden first because the holder is reused, so a model without emoji
            // info leaves nothing visible from an earlier message.
            animView.isVisible = false
            iconImage.isVisible = false

            val emoji = model.emojiInfo ?: return@apply
            // Type "4" interactive emojis never reach the URL branches below: they show a locally
            // composed result or nothing.
            if (emoji.type == "4"
                && EmojiInfo.isInteractEmoji(emoji)
            ) {
                // This return leaves bind itself, not just the apply block, so an unrevealed
                // result keeps both views hidden.
                if (!emoji.showResult) {
                    return
                }
                // A null bitmap, such as an unknown interactType or a missing digit image, leaves
                // the icon hidden.
                val bitmap = loadEmojiBitmap(emoji)
                bitmap?.let {
                    iconImage.isVisible = true
                    iconImage.setImageBitmap(bitmap)
                }
                return
            }

            // dynamicUrl takes priority over url. The animation starts by itself once loading
            // finishes.
            if (!TextUtils.isEmpty(emoji.dynamicUrl)) {
                animView.setOnLoadedPlay(true)
                animView.loadUrl(emoji.dynamicUrl, null)
                animView.isVisible = true
            } else {
                // If url is null, the icon is still made visible but ImageLoader is not called for
                // it.
                emoji.url?.apply {
                    ImageLoader.loadImage(
                        iconImage.context,
                        this,
                        iconImage,
                        R.drawable.ic_default,
                        R.drawable.ic_default
                    )
                }
                iconImage.isVisible = true
            }
        }
    }

    /**
     * Returns a bitmap for the emoji's interactType and result, or null when the type is not 1 to
     * 5, the result is out of range, or a required piece cannot be loaded. Types 1 to 3 compose
     * several bitmaps, while types 4 and 5 return EmojiSvgaFactory's bitmap for the result
     * unchanged.
     */
    private fun loadEmojiBitmap(emoji: EmojiInfo): Bitmap? {
        return when (emoji.interactType) {
            1 -> {
                // Three balls laid out as a triangle on a canvas twice the ball width
                if (emoji.result == -1) {
                    val balls = arrayListOf(
                        R.drawable.ic_unknown_ball_1,
                        R.drawable.ic_unknown_ball_2,
                        R.drawable.ic_unknown_ball_3,
                        R.drawable.ic_unknown_ball_4,
                        R.drawable.ic_unknown_ball_5
                    )

                    val bitmap1 = BitmapFactory.decodeResource(
                        FwApp.appContext.resources, balls.random()
                    )
                    // The canvas size comes from the first ball's width alone. With width 40, the
                    // canvas is 80x80, the top ball sits at x 20, and the lower two sit at (0, 40)
                    // and (40, 40).
                    val width = bitmap1.width

                    val bitmapFinal = Bitmap.createBitmap(
                        width * 2, width * 2, Bitmap.Config.ARGB_8888
                    )

                    Canvas(bitmapFinal).apply {
                        drawBitmap(bitmap1, width / 2f, 0f, null)
                        drawBitmap(
                            BitmapFactory.decodeResource(
                                FwApp.appContext.resources, balls.random()
                            ), 0f, width.toFloat(), null
                        )
                        drawBitmap(
                            BitmapFactory.decodeResource(
                                FwApp.appContext.resources, balls.random()
                            ), width.toFloat(), width.toFloat(), null
                        )
                    }
                    bitmapFinal
                } else {
                    // Only the first three characters of the result are used, one per ball. For
                    // example, 362 loads images keyed "3", "6" and "2".
                    val resultStr = emoji.result.toString()
                    val bitmap1 = EmojiSvgaFactory.loadEmojiBitmap(
                        emoji.interactType, resultStr[0].toString()
                    )
                    val bitmap2 = EmojiSvgaFactory.loadEmojiBitmap(
                        emoji.interactType, resultStr[1].toString()
                    )
                    val bitmap3 = EmojiSvgaFactory.loadEmojiBitmap(
                        emoji.interactType, resultStr[2].toString()
                    )
                    // If any ball image is missing, no partial triangle is drawn.
                    if (bitmap1 == null || bitmap2 == null || bitmap3 == null) {
                        return null
                    }
                    val width = bitmap1.width
                    val bitmapFinal = Bitmap.createBitmap(
                        width * 2, width * 2, Bitmap.Config.ARGB_8888
                    )
                    Canvas(bitmapFinal).apply {
                        drawBitmap(bitmap1, width / 2f, 0f, null)
                        drawBitmap(bitmap2, 0f, width.toFloat(), null)
                        drawBitmap(bitmap3, width.toFloat(), width.toFloat(), null)
                    }
                    bitmapFinal
                }
            }
            2 -> {
                // Only a single digit, 0 to 9, is drawn onto this background.
                if (emoji.result !in 0..9) return null
                val bitmapCat =
                    EmojiSvgaFactory.loadEmojiBitmap(emoji.interactType, emoji.result.toString())
                val backgroundBitmap =
                    BitmapFactory.decodeResource(FwApp.appContext.resources, R.drawable.ic_emoji_lucky_cat_empty)
                        .copy(Bitmap.Config.ARGB_8888, true)
                val canvas = Canvas(backgroundBitmap)
                val width = backgroundBitmap.width
                val height = backgroundBitmap.height
                Log.d("jdoe" ,"backgroundBitmap width=$width height=$height")
                bitmapCat?.let {
                    // The digit is first scaled to 10x12 dp and then stretched into the
                    // destination rectangle. With a 96x96 background, that rectangle is (58, 62)
                    // to (78, 86).
                    canvas.drawBitmap(
                        Bitmap.createScaledBitmap(it, 10.dp, 12.dp, false),
                        null,
                        Rect(
                            (width * 0.60416667f).toInt(),
                            (height * 0.64583333f).toInt(),
                            (width * 0.8125f).toInt(),
                            (height * 0.8958333333333333f).toInt()
                        ),
                        null
                    )
                }

                backgroundBitmap
            }
            3 -> {
                // The result must fit in three digits. Each digit is drawn into its own slot.
                if (emoji.result !in 0..999) return null

                val backgroundBitmap =
                    BitmapFactory.decodeResource(FwApp.appContext.resources, R.drawable.ic_emoji_lucky_machine_empty)
                        .copy(Bitmap.Config.ARGB_8888, true)
                val width = backgroundBitmap.width
                val height = backgroundBitmap.height
                // For a result of 507, the digits are 5, 0 and 7. A result below 100 shows a
                // leading 0 in the first slot.
                val valueHundreds = emoji.result / 100
                val bitmap1 =
                    EmojiSvgaFactory.loadEmojiBitmap(emoji.interactType, valueHundreds.toString())
                val valueTens = (emoji.result % 100) / 10
                val bitmap2 =
                    EmojiSvgaFactory.loadEmojiBitmap(emoji.interactType, valueTens.toString())
                val valueOnes = (emoji.result % 100) % 10
                val bitmap3 =
                    EmojiSvgaFactory.loadEmojiBitmap(emoji.interactType, valueOnes.toString())

                Canvas(backgroundBitmap).apply {

                    // Digit slots, relative to a 240x144 background
                    val rect1 = Rect(
                        (width * (35f/240f)).toInt(),
                        (height * (60f/144f)).toInt(),
                        (width * (85f/240f)).toInt(),
                        (height * (102f/144f)).toInt()
                    )

                    val rect2 = Rect(
                        (width * (95f/240f)).toInt(),
                        (height * (60f/144f)).toInt(),
                        (width * (145f/240f)).toInt(),
                        (height * (102f/144f)).toInt()
                    )

                    val rect3 = Rect(
                        (width * (155f/240f)).toInt(),
                        (height * (60f/144f)).toInt(),
                        (width * (205f/240f)).toInt(),
                        (height * (102f/144f)).toInt()
                    )

                    // A missing digit bitmap leaves only its slot empty. The other digits are
                    // still drawn and the background is still returned.
                    bitmap1?.let {
                        drawBitmap(it, null, rect1, null)
                    }

                    bitmap2?.let {
                        drawBitmap(it, null, rect2, null)
                    }

                    bitmap3?.let {
                        drawBitmap(it, null, rect3, null)
                    }

                }
                backgroundBitmap
            }
            4 -> {
                val bitmap = EmojiSvgaFactory.loadEmojiBitmap(
                    emoji.interactType,
                    emoji.result.toString()
                )
                bitmap
            }
            5 -> {
                val bitmap = EmojiSvgaFactory.loadEmojiBitmap(
                    emoji.interactType,
                    emoji.result.toString()
                )
                bitmap
            }
            else -> {
                null
            }
        }
    }

    override fun onViewAttachedToWindow() {
        // Animation resumes on attach only if a video has already loaded and is not playing, so it
        // is not restarted from scratch.
        binding.animView.run { if (videoItem != null && !isAnimating) startAnimation() }
    }

    override fun onViewDetachedFromWindow() {
        // Pausing on detach stops off-screen bubbles from animating.
        binding.animView.pauseAnimation()
    }
}
