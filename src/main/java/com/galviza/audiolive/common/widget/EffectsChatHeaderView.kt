/*
 * Hosts an animated header effect in an inner effectsView, whose frame size comes from the
 * layout_width and layout_height given in XML. showEffects acts only when the URL changes. If the
 * new URL parses, it passes font size, text and color on to SvgaView.loadWithParams; otherwise it
 * clears and hides the effect view. showStyledEffects unpacks a HeaderEffectsTextStyle into the
 * same call. Children may draw outside this view's bounds because clipChildren is off.
 */
package com.galviza.audiolive.common.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.data.HeaderEffectsTextStyle
import com.galviza.audiolive.common.databinding.EffectsChatHeaderViewBinding
import java.net.URL

class EffectsChatHeaderView : FrameLayout {

    /**
     * Holds the last URL passed to showEffects. It is recorded before parsing, so a repeat of an
     * unparseable URL is also skipped. Because the initial value is empty, a first call with an
     * empty URL does nothing.
     */
    private var currentUrl: String? = ""
    /**
     * Inflated without a parent on first access; the constructor then adds its root to this view.
     */
    val binding: EffectsChatHeaderViewBinding by lazy {
        EffectsChatHeaderViewBinding.inflate(
            LayoutInflater.from(context)
        )
    }
    /**
     * Pixel sizes read from the layout attributes, or the negative MATCH_PARENT/WRAP_CONTENT
     * constants. Only pairs where both values are positive are forwarded as frame sizes.
     */
    var eHeight = 0
    var eWidth = 0

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr,
        0
    ) {
        clipChildren = false
        // Posted so it runs after construction, once addView has given the root its params. 20 ×
        // 3.8 gives a fixed 76 px square, in raw pixels rather than dp.
        post {
            binding.root.layoutParams?.run {
                this.width = (EFFECTS_HEADER_NORMAL_HEIGHT * 3.8).toInt()
                this.height = (EFFECTS_HEADER_NORMAL_HEIGHT * 3.8).toInt()
            }
        }
        addView(binding.root)
        binding.effectsView.setClearsAfterDetached(false)
        // getLayoutDimension returns WRAP_CONTENT when an attribute is absent. The TypedArray is
        // recycled in finally even if a read throws.
        val a = context.obtainStyledAttributes(
            attrs,
            R.styleable.effectsHeaderAttrs,
            defStyleAttr,
            0
        )
        try {
            eHeight =
                a.getLayoutDimension(R.styleable.effectsHeaderAttrs_android_layout_height, ViewGroup.LayoutParams.WRAP_CONTENT)
            eWidth = a.getLayoutDimension(R.styleable.effectsHeaderAttrs_android_layout_width, ViewGroup.LayoutParams.WRAP_CONTENT)
        } finally {
            a.recycle()
        }
    }

    fun showEffects(
        fontSize: Int?,
        url: String?,
        text: String?,
        color: String?
    ) {
        // TextUtils.equals treats two nulls as equal, so repeated null calls also return here.
        if (TextUtils.equals(currentUrl, url)) {
            return
        }
        currentUrl = url
        binding.effectsView.setOnLoadedPlay(true)

        // A null or malformed URL throws and becomes null, which selects the clear-and-hide
        // branch.
        val tempUrl = try {
            URL(currentUrl)
        } catch (e: Exception) {
            null
        }

        binding.effectsView.isVisible = when {
            tempUrl != null -> {
                if (eWidth > 0 && eHeight > 0) {
                    binding.effectsView.setFrameWidth(eWidth)
                    binding.effectsView.setFrameHeight(eHeight)
                }
                // width is this view's current width, which is 0 until the view has been laid out.
                SvgaView.loadWithParams(
                    binding.effectsView,
                    width,
                    fontSize,
                    currentUrl,
                    text,
                    color
                )
                true
            }
            else -> {
                binding.effectsView.clear()
                false
            }
        }
    }

    fun showStyledEffects(url: String?, effectsTextStyle: HeaderEffectsTextStyle?) {
        if (effectsTextStyle == null) {
            // Without a style only the URL is passed, so the effect gets no text, font size or
            // color.
            showEffects(null, url, null, null)
        } else {
            showEffects(effectsTextStyle.fontSize, url, effectsTextStyle.content, effectsTextStyle.fontColor)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    companion object {
        private const val EFFECTS_HEADER_NORMAL_HEIGHT = 20
        const val DEFAULT_FLAG = 0
    }
}
