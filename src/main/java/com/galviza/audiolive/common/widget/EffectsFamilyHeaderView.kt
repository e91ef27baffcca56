/*
 * Shows a circular avatar (ivHeader) with one of two borders: its own stroke, or an animated frame
 * drawn by borderView when effectsUrl parses as a URL. Property setters do the work. strokeWidth
 * and strokeColor style the avatar border, effectsUrl switches between the two border modes, and
 * headerUrl and headerUrlWithBlur load the avatar. eHeight and eWidth resize this view and its
 * children through setRootViewLp. The constructor reads the stroke attributes before the sizing
 * and URL attributes, so effectsUrl sees the final strokeWidth. A call posted from the constructor
 * later resizes this view as if the header were 20 pixels high.
 */
package com.galviza.audiolive.common.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.isVisible
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.databinding.EffectsHeaderViewBinding
import java.net.URL
import kotlin.math.ceil
import app.util2.ImageLoader.loadBlurred as blur
import app.util2.ImageLoader.loadImage

class EffectsFamilyHeaderView : FrameLayout {

    val binding: EffectsHeaderViewBinding by lazy {
        EffectsHeaderViewBinding.inflate(
            LayoutInflater.from(context)
        )
    }
    /**
     * Kept so effectsUrl can restore the avatar border after hiding it; toInt drops any fraction.
     */
    var strokeWidth: Float = 0F
        set(value) {
            field = value
            binding.ivHeader.setBorderWidth(value.toInt())
        }
    /**
     * Setting null leaves the current border color unchanged but still stores null.
     */
    var strokeColor: Int? = null
        set(value) {
            value?.let { binding.ivHeader.setBorderColor(it) }
            field = value
        }

    /**
     * Ignored when the value is unchanged. A valid URL replaces the avatar's stroke with the
     * animated frame by setting the border width to 0. Any other value restores strokeWidth and
     * clears and hides borderView. The frame size is set only when both eWidth and eHeight are
     * positive.
     */
    var effectsUrl: String? = ""
        set(value) {
            if (TextUtils.equals(field, value)) {
                return
            }
            field = value
            binding.borderView.setOnLoadedPlay(true)
            val tempUrl = try {
                URL(value)
            } catch (e: Exception) {
                null
            }
            if (tempUrl != null) {
                if (eWidth > 0 && eHeight > 0) {
                    binding.borderView.setFrameWidth(eWidth)
                    binding.borderView.setFrameHeight(eHeight)
                }
                binding.borderView.loadUrl(value, null)
                binding.ivHeader.setBorderWidth(0)
                binding.borderView.isVisible = true
            } else {
                binding.ivHeader.setBorderWidth(strokeWidth.toInt())
                binding.borderView.clear()
                binding.borderView.isVisible = false
            }
        }

    /**
     * Every assignment reloads the image, even with the same value; ic_default is passed for both
     * resource arguments.
     */
    var headerUrl: String? = ""
        set(value) {
            field = value
            loadImage(context, value, binding.ivHeader, R.drawable.ic_default, R.drawable.ic_default)
        }

    var headerUrlWithBlur: String? = ""
        set(value) {
            field = value
            blur(context, value, binding.ivHeader)
        }

    private var placeholderRes = 0

    /**
     * setRootViewLp runs first with the height. Then binding.root gets this height with eWidth,
     * and borderView gets a square of ceil(value × 1.4); for example, 40 gives a 56-pixel frame.
     * Whichever of eHeight or eWidth is set last decides this view's own size.
     */
    var eHeight = 0
        set(value) {
            field = value
            setRootViewLp(value)
            // binding.root.layoutParams exists only after addView, which the constructor runs
            // before these setters are used.
            binding.root.layoutParams.let {
                it.height = value
                it.width = eWidth
            }
            binding.borderView.layoutParams.let {
                it.height = ceil(value * 1.4).toInt()
                it.width = ceil(value * 1.4).toInt()
            }
        }
    var eWidth: Int = 0
        set(value) {
            // Also resizes this view from the width, replacing the size eHeight set. borderView is
            // left untouched here.
            field = value
            setRootViewLp(value)
            binding.root.layoutParams.let {
                it.height = eHeight
                it.width = value
            }
        }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr,
        0
    ) {
        clipChildren = false
        // Runs after construction, so it replaces the size derived from eHeight and eWidth with
        // the i = 20 result.
        post {
            setRootViewLp(EFFECTS_HEADER_NORMAL_HEIGHT)
        }
        // Must come before the attribute reads, because the eHeight and eWidth setters write to
        // binding.root.layoutParams.
        addView(binding.root)
        binding.borderView.setClearsAfterDetached(false)
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.familyHeaderAttrs,
            defStyleAttr,
            0
        )
        try {
            // The color defaults to 0, so the setter always receives a non-null value here.
            strokeColor = typedArray.getColor(R.styleable.familyHeaderAttrs_strokeColor, 0)
            strokeWidth =
                typedArray.getDimension(R.styleable.familyHeaderAttrs_strokeWidth, 0f)
        } finally {
            typedArray.recycle()
        }
        val a = context.obtainStyledAttributes(
            attrs,
            R.styleable.effectsHeaderAttrs,
            defStyleAttr,
            0
        )
        try {
            // Absent layout sizes default to -2 (WRAP_CONTENT). Through setRootViewLp, -2 gives
            // ceil(-2.8) = -2, which is still WRAP_CONTENT, with margins of 0.
            eHeight =
                a.getLayoutDimension(R.styleable.effectsHeaderAttrs_android_layout_height, -2)
            eWidth = a.getLayoutDimension(R.styleable.effectsHeaderAttrs_android_layout_width, -2)
            // A missing attribute makes getString return null, and toString turns that into the
            // text "null". That text fails to parse as a URL, so the stroke border mode is chosen.
            effectsUrl = a.getString(R.styleable.effectsHeaderAttrs_useUrl).toString()
            placeholderRes = a.getInt(R.styleable.effectsHeaderAttrs_placeholder, 0)
        } finally {
            a.recycle()
        }
        // headerUrl still holds its initial empty value at this point. So during construction the
        // placeholder resource is always applied.
        if (headerUrl.isNullOrEmpty()) {
            binding.ivHeader.setImageResource(placeholderRes)
        }
    }

    /**
     * Returns the avatar view itself, so changes made through it bypass the property setters.
     */
    fun getCircleImageView(): ImageView = binding.ivHeader

    /**
     * This header view is sized, not binding.root or the topmost view. It becomes a square of i ×
     * 1.4 with negative start and top margins of i × 0.22. For example, i = 20 gives a size of 28
     * and margins of -5.
     */
    private fun setRootViewLp(i: Int) {
        val rootView = this
        // Handles three cases. Existing MarginLayoutParams are edited in place. Other params are
        // copied into new MarginLayoutParams that keep their width and height. Missing params are
        // created from scratch.
        if (rootView.layoutParams != null) {
            rootView.layoutParams.width = ceil(i * 1.4).toInt()
            rootView.layoutParams.height = ceil(i * 1.4).toInt()
            if (rootView.layoutParams is MarginLayoutParams) {
                //计算边框描边图用里面的头像直径多出来的一半，获得左上角和顶部的margin
                (rootView.layoutParams as MarginLayoutParams).marginStart =
                    -ceil(i * 0.22).toInt()
                (rootView.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
                    -ceil(i * 0.22).toInt()
            } else {
                val mp = MarginLayoutParams(rootView.layoutParams)
                mp.topMargin = -ceil(i * 0.22).toInt()
                mp.marginStart =
                    -ceil(i * 0.22).toInt()
                rootView.layoutParams = mp
            }
        } else {
            rootView.layoutParams =
                MarginLayoutParams(ceil(i * 1.4).toInt(), ceil(i * 1.4).toInt())
            (rootView.layoutParams as MarginLayoutParams).marginStart =
                -ceil(i * 0.22).toInt()
            (rootView.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
                -ceil(i * 0.22).toInt()
        }
    }

    fun getOverHeaderImage(): ImageView {
        return binding.ivOverHeader
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    companion object {
        private const val EFFECTS_HEADER_NORMAL_HEIGHT = 20
        const val DEFAULT_FLAG = 0
    }
}
