/*
 * Shows one cell of a gift grid. setData fills the cell from a Gift: the icon or the coloured
 * nickname, tag images, currency icon and price or a free label, name, quantity badge, validity
 * row and top-gift badge. setTopGiftView runs last inside setData, so its top-gift rules override
 * the badge and tag visibility set earlier. setCount and setRemainingTime can update the badge and
 * the countdown text on their own after that. onMeasure sizes each cell to a quarter of the
 * offered width, and setSelected plays a short scale pulse when a cell becomes selected.
 */
package com.galviza.gift.widght

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.util2.ImageLoader
import app.util2.dpToPx
import app.util2.setTextOrHide
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.audiolive.common.utils.loadImageOrHide
import com.galviza.audiolive.common.utils.loadImageOrPlaceholder
import com.galviza.audiolive.common.widget.LightTextViewV2
import com.galviza.audiolive.common.widget.SvgaView
import com.galviza.gift.data.Gift
import com.galviza.gift.databinding.ViewGiftBinding
import java.util.Formatter
import java.util.Locale

class GiftView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    lateinit var binding: ViewGiftBinding

    init {
        // Inflating with this as root attaches the layout's children to the view itself, which is
        // what lets bind(this) find them; binding has to be set here before any setter touches it.
        LayoutInflater.from(context).inflate(R.layout.view_gift, this)
        // 逐个查找子View，缺少时抛出异常并带上缺失的ID
        binding = ViewGiftBinding.bind(this)
        // Adds 4dp of horizontal padding and DEFAULT_VALUE (0) at the top and bottom.
        setPadding(4.dpToPx(), DEFAULT_VALUE, 4.dpToPx(), DEFAULT_VALUE)
    }

    /**
     * Shared by every setRemainingTime call. Formatter appends into this builder, so the builder
     * is emptied before each format and the result is read back through toString.
     */
    private val formatBuilder = StringBuilder()
    private val timeFormatter = Formatter(formatBuilder, Locale.US)

    /**
     * Any negative time hides the countdown and clears its text. Otherwise milliseconds are
     * rounded to whole seconds and shown as h:mm:ss, or as mm:ss when under an hour.
     */
    fun setRemainingTime(remainingTime: Long) {
        val timeView = binding.time
        timeView.visibility = if (remainingTime < 0) GONE else VISIBLE
        if (remainingTime < 0) {
            timeView.text = ""
            return
        }
        val t = if (remainingTime == -1L) {
            0L
        } else {
            remainingTime
        }
        // Adding 500 rounds to the nearest second. For example, 3,725,400 ms gives 3725 s, which
        // splits into 1 h, 2 min and 5 s and shows as "1:02:05". 65,499 ms gives 65 s and shows as
        // "01:05".
        val totalSeconds = (t + 500) / 1000
        val seconds = totalSeconds % 60
        val minutes = totalSeconds / 60 % 60
        val hours = totalSeconds / 3600
        formatBuilder.setLength(0)
        val str = if (hours > 0) {
            timeFormatter.format("%d:%02d:%02d", hours, minutes, seconds)
        } else {
            timeFormatter.format("%02d:%02d", minutes, seconds)
        }.toString()
        timeView.text = str
    }

    /**
     * Keeps the parent's measure mode but passes a quarter of the size, so an offer of 1080px
     * measures the cell as 270px wide.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val newWidthSpec =
            MeasureSpec.makeMeasureSpec(width / 4, widthMode)//宽度取给定宽度的四分之一
        super.onMeasure(newWidthSpec, heightMeasureSpec)
    }


    @SuppressLint("SetTextI18n")
    fun setCount(gift: Gift) {
        if (gift.currency == 5) {
            binding.freeCount.text = "x${gift.quantity}"
        } else if (gift.type == 0 && gift.giftAndEquipment?.type == 0 && gift.quantity > 1) {
            binding.freeCount.visibility = View.VISIBLE
            binding.freeCount.text = "x${gift.quantity}"
        } else if (gift.type == 0 && gift.giftAndEquipment?.type == 1 && (gift.giftAndEquipment?.total ?: 0) > 1) {
            binding.freeCount.visibility = View.VISIBLE
            binding.freeCount.text = "x${gift.giftAndEquipment?.total}"
        } else {
            binding.freeCount.visibility = View.GONE
        }
    }

    fun setData(gift: Gift) {
        // The nickname starts hidden, so only the colour-name case below shows it.
        binding.nickname.visibility = GONE
        gift.url?.let {
            binding.imageView.visibility = View.VISIBLE
            binding.imageView.loadImageOrPlaceholder(
                it,
                R.drawable.ic_default_transparent,
                R.drawable.ic_default_transparent
            )
        }
        // An equipment of type 1 that has a colorName swaps the icon for the current user's
        // nickname, styled with that colour config.
        gift.giftAndEquipment?.let { equipment ->
            equipment.colorName?.let { colorName ->
                if (equipment.type == 1) {
                    binding.imageView.visibility = GONE
                    binding.nickname.visibility = View.VISIBLE
                    binding.nickname.text = UserInfoService.getUserInfo()?.nickName
                    binding.nickname.setConfig(colorName)
                }
            }
        }
        //设置标签
        binding.tip1.loadImageOrHide(gift.tips?.getOrNull(0)?.tipUrl, 0, 0)
        // getOrNull gives null when there are fewer than two tips, and loadImageOrHide then hides
        // that tag.
        binding.tip2.loadImageOrHide(gift.tips?.getOrNull(1)?.tipUrl, 0, 0)
        val price = binding.price
        val currency = binding.currency
        val name = binding.name
        val freeName = binding.freeName
        val lastTime = binding.ivLastTime
        val tvLastTime = binding.tvLastTime
        val freeCount = binding.freeCount
        // Currencies 1 to 4 each have an icon. Any other value passes resource id 0, which clears
        // the image.
        val drawableRes = when (gift.currency) {
            1 -> R.drawable.ic_coin_14
            2 -> R.drawable.icon_diamonds
            3 -> R.drawable.icon_game_coin
            4 -> R.drawable.ic_red_diamond
            else -> 0
        }
        currency.setImageResource(drawableRes)
        price.text = gift.getPriceText()
        when {
            // The validity row appears only for type-0 gifts that have an unActivityTime, and the
            // clock icon is shown only when getValidityTime returns a value.
            gift.type == 0 && !TextUtils.isEmpty(gift.giftAndEquipment?.unActivityTime) -> {

                tvLastTime.setTextOrHide(gift.getValidityTime())
                lastTime.visibility = if (gift.getValidityTime() != null) View.VISIBLE else View.GONE

            }

            else -> {
                tvLastTime.visibility = View.GONE
                lastTime.visibility = View.GONE
            }
        }
        // The badge is reset first. Only the currency-5 branch below and the quantity rule further
        // down turn it back on.
        freeCount.visibility = View.GONE
        // Currency 5 shows the free label plus the quantity. A type-0 gift whose userGiftValue is
        // 0 or missing shows only the free label. Everything else shows the currency icon and
        // price.
        if (gift.currency == 5) {
            currency.visibility = View.GONE
            price.visibility = View.GONE
            freeName.visibility = View.VISIBLE
            freeName.setText(R.string.free)
            freeCount.visibility = View.VISIBLE
            freeCount.text = "x${gift.quantity}"
        } else if (gift.type == 0 && (gift.giftAndEquipment?.userGiftValue ?: 0L) == 0L) {
            //标识免费礼物
            currency.visibility = View.GONE
            price.visibility = View.GONE
            freeName.visibility = View.VISIBLE
            freeName.setText(R.string.free)
        } else {
            currency.visibility = View.VISIBLE
            price.visibility = View.VISIBLE
            freeName.visibility = View.GONE
        }

        // With an empty displayName, the name view keeps whatever text and visibility it already
        // had.
        if (!TextUtils.isEmpty(gift.displayName)) {
            name.text = gift.displayName
            name.visibility = View.VISIBLE
        }
        // Same rule as the second branch of setCount: a type-0 gift with equipment type 0 and a
        // quantity above 1 shows its count.
        if (gift.type == 0 && gift.giftAndEquipment?.type == 0 && gift.quantity > 1) {
            freeCount.visibility = View.VISIBLE
            freeCount.text = "x${gift.quantity}"
        }

        // Runs last because a top gift must hide the badge and tags that were set above.
        setTopGiftView(gift)
    }

    override fun setSelected(selected: Boolean) {
        // changed is read before super, because super.setSelected updates isSelected.
        val changed = isSelected != selected
        super.setSelected(selected)
        if (changed && selected) {
            // Only a change to selected animates: the scale goes 1 → 1.2 → 1 over 500 ms with
            // overshoot. Deselecting gives no animation.
            val animator = ValueAnimator.ofFloat(1f, 1.2f, 1f)
            animator.duration = 500
            animator.interpolator = OvershootInterpolator()
            animator.addUpdateListener {
                val scale = it.animatedValue as Float
                scaleX = scale
                scaleY = scale
            }
            animator.start()
        }

    }

    private fun setTopGiftView(gift: Gift) {
        val tip1 = binding.tip1
        val tip2 = binding.tip2
        val topGiftBg = binding.topGiftBg
        // A top gift hides the quantity badge and both tags and shows the badge background.
        if (gift.topGift) {
            val freeCount = binding.freeCount
            freeCount.visibility = GONE
            tip1.visibility = GONE
            tip2.visibility = GONE
            topGiftBg.visibility = VISIBLE
            val topOccupyWinnerInfo = gift.topOccupyWinnerInfo
            // Only when the winner has both a userId and a headAvatar does the badge become a
            // 16×16dp golden border around the loaded avatar.
            if (topOccupyWinnerInfo?.userId != null && topOccupyWinnerInfo.headAvatar != null) {
                val giftTopAvatar = binding.giftTopAvatar
                giftTopAvatar.visibility = VISIBLE
                topGiftBg.layoutParams = topGiftBg.layoutParams.apply {
                    width = 16.dpToPx()
                    height = 16.dpToPx()
                }
                topGiftBg.setBackgroundResource(R.drawable.gradient_border_golden)
                giftTopAvatar.visibility = VISIBLE
                ImageLoader.load(
                    context, topOccupyWinnerInfo.headAvatar, giftTopAvatar,
                    R.drawable.ic_default, R.drawable.ic_default
                )
            } else {
                // Without winner data, the badge becomes a 14×12dp crown drawable and the avatar
                // is hidden.
                topGiftBg.layoutParams = topGiftBg.layoutParams.apply {
                    width = 14.dpToPx()
                    height = 12.dpToPx()
                }
                topGiftBg.setBackgroundResource(R.drawable.top_gift_king)
                val giftTopAvatar = binding.giftTopAvatar
                giftTopAvatar.visibility = GONE

            }
        } else {
            // Non-top gifts keep the tip views setData loaded (hidden without a URL) and get the
            // top badge hidden.
            topGiftBg.visibility = GONE

        }
    }


    companion object {
        /**
         * Used as the top and bottom padding set in init.
         */
        const val DEFAULT_VALUE = 0
    }
}
