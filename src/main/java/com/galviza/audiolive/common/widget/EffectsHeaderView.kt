/*
 * Shows a header image with an optional effect frame (borderView) around it, sized so the frame
 * overhangs the header on every side. Each size, stroke and image property pushes its value
 * straight into the inflated binding as it is set, and setRootViewLp resizes this view itself
 * around the given size. The constructor reads two attribute sets, then passes the layout's URL to
 * playEffect, which shows the frame only for a URL that parses and otherwise falls back to the
 * stroked header. setEffectStyle, setEffects and setEffectsUrl all lead into playEffect.
 */
package com.galviza.audiolive.common.widget

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import app.util2.ImageLoader
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.data.HeaderEffectsTextStyle
import com.galviza.audiolive.common.databinding.EffectsHeaderViewBinding
import java.net.URL
import kotlin.math.ceil

class EffectsHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0) : FrameLayout(
    context,
    attrs,
    defStyleAttr,
    0) {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Last URL given to playEffect; passing the same value again, null included, is ignored.
     */
    private var url: String? = ""
    /**
     * addView in init forces this, and attachToParent is false so that addView decides where
     * rootLayout goes.
     */
    val binding: EffectsHeaderViewBinding by lazy {
        EffectsHeaderViewBinding.inflate(LayoutInflater.from(context), this, false)
    }
    private var placeholderRes: Int = 0
    var headerUrlWithBlur: String? = ""
        set(value) {
            field = value
            ImageLoader.loadBlurred(context, headerUrlWithBlur, binding.ivHeader)
        }

    /**
     * Both size setters also resize this view through setRootViewLp, so whichever of eWidth and
     * eHeight is set last decides the outer size; init sets eWidth last.
     */
    var eWidth:Int = 0
        set(value) {
            field = value
            setRootViewLp(value)
            binding.rootLayout.layoutParams.apply {
                width = value
                height = eHeight
            }
        }

    var eHeight:Int = 0
        set(value) {
            field = value
            setRootViewLp(value)
            binding.rootLayout.layoutParams.apply {
                width = eWidth
                height = value
            }

            // A height of 100 gives a 144 by 144 frame, the same outer size setRootViewLp gives
            // this view.
            binding.borderView.layoutParams.apply {
                this.width = ceil(value*1.44).toInt()
                this.height = ceil(value*1.44).toInt()
            }
        }

    var strokeWidth:Float = 0f
        set(value) {
            field = value
            binding.ivHeader.setBorderWidth(value.toInt())
        }

    var headerUrl:String? = ""
        @JvmName("setHeaderUrlValue") set(value) {
            field = value
            ImageLoader.loadWithPlaceholder(
                context,
                headerUrl,
                binding.ivHeader,
                R.drawable.ic_default, R.drawable.ic_default
            )
        }

    /**
     * With size 100 this view becomes 144 by 144 with start and top margins of -22, so the 44
     * extra pixels split as 22 on each side once the margins pull the view back.
     */
    private fun setRootViewLp(size:Int){

        // layoutParams are this view's own, and are null until it is given some.
        if (layoutParams != null){
            layoutParams.apply {
                this.width = ceil(size*1.44).toInt()
                this.height = ceil(size*1.44).toInt()
            }
            if (layoutParams is MarginLayoutParams){
                ( layoutParams as MarginLayoutParams).apply {
                    this.marginStart = -ceil(size*0.22).toInt()
                    this.topMargin = -ceil(size*0.22).toInt()
                }
            }else{
                // Params without margins are copied into MarginLayoutParams so the negative
                // offsets can apply; the copy keeps the width and height set just above.
                layoutParams = ViewGroup.MarginLayoutParams(layoutParams).apply {
                    this.topMargin = -ceil(size*0.22).toInt()
                    this.marginStart = -ceil(size*0.22).toInt()
                }
            }
        }else{
            // Params made here can be replaced by the inflater or the parent after construction,
            // which is why init applies the sizing again in a posted call.
            layoutParams = ViewGroup.MarginLayoutParams(ceil(size*1.44).toInt(), ceil(size*1.44).toInt()).apply {
                this.marginStart = -ceil(size*0.22).toInt()
                this.topMargin = -ceil(size*0.22).toInt()
            }
        }
    }

    var strokeColor:Int? = null
        set(value) {
            field = value
            value?.let {
                binding.ivHeader.setBorderColor(value)
            }
        }

    init {
        clipChildren = false
        // The posted call runs once the view is attached and its real layoutParams are set, so the
        // sizing lands on those.
        post {
            setRootViewLp(eWidth)
        }
        addView(binding.rootLayout)

        binding.borderView.clearsAfterDetached = false
        val typedArray = context.obtainStyledAttributes(
            attrs, R.styleable.familyHeaderAttrs, defStyleAttr, DEFAULT_FLAG)
        try {
            // Indexes into R.styleable.familyHeaderAttrs. Missing attributes give a
            // transparent, zero-width stroke.
            strokeColor = typedArray.getColor(
                R.styleable.familyHeaderAttrs_strokeColor,
                Color.TRANSPARENT
            )
            strokeWidth = typedArray.getDimension(
                R.styleable.familyHeaderAttrs_strokeWidth,
                0f
            )
        } finally {
            typedArray.recycle()
        }
        val params = context.obtainStyledAttributes(
            attrs, R.styleable.effectsHeaderAttrs, defStyleAttr, DEFAULT_FLAG)
        try {
            eHeight = params.getLayoutDimension(R.styleable.effectsHeaderAttrs_android_layout_height, ViewGroup.LayoutParams.WRAP_CONTENT)
            eWidth = params.getLayoutDimension(R.styleable.effectsHeaderAttrs_android_layout_width, ViewGroup.LayoutParams.WRAP_CONTENT)
            val attrUrl = params.getString(R.styleable.effectsHeaderAttrs_useUrl).toString()
            placeholderRes = params.getInt(R.styleable.effectsHeaderAttrs_placeholder, DEFAULT_FLAG)
            if (headerUrl.isNullOrEmpty()){
                binding.ivHeader.setImageResource(placeholderRes)
            }
            // This runs after eWidth and eHeight are read, so a URL that parses gets the layout's
            // size for the frame.
            playEffect(null, attrUrl, null, null)
        } finally {
            params.recycle()
        }
    }

    fun playEffect(fontSize:Int?, url:String?, content:String?, fontColor:String?) {
        // TextUtils.equals treats two nulls as equal, so a call with an unchanged URL does
        // nothing, even if the text style differs.
        if (!TextUtils.equals(this.url, url)) {
            this.url = url
            binding.borderView.setOnLoadedPlay(true)
            var imageUrl: URL? = null
            // Any string that java.net.URL rejects, null and empty included, counts as no effect.
            try {
                imageUrl = URL(this.url)
            } catch (ignored: Exception) {
            }
            // With no effect, the header stroke is restored and the frame is cleared and hidden.
            // With an effect, the stroke is set to 0 so the frame takes its place.
            binding.borderView.visibility = if (imageUrl == null) {
                binding.ivHeader.setBorderWidth(strokeWidth.toInt())
                binding.borderView.clear()
                GONE
            } else {
                // Sizes of 0 or below, such as the -2 of WRAP_CONTENT, leave the frame's own size
                // unchanged.
                if (eWidth > 0 && eHeight > 0) {
                    binding.borderView.setFrameWidth(eWidth)
                    binding.borderView.setFrameHeight(eHeight)
                }
                SvgaView.loadWithParams(binding.borderView, eWidth, fontSize, this.url, content, fontColor)
                binding.ivHeader.setBorderWidth(0)
                View.VISIBLE
            }
        }
    }

    fun setEffectStyle(url:String?, style: HeaderEffectsTextStyle?) {
        if (style == null) {
            playEffect(null, url, null, null)
            return
        }
        playEffect(style.fontSize, url, style.content, style.fontColor)
    }

    /** Kotlin callers call this as a method, so the property's setter sits under another JVM name. */
    fun setHeaderUrl(url: String?) { headerUrl = url }

    fun setEffects(url: String?, style: HeaderEffectsTextStyle?) = setEffectStyle(url, style)

    fun setEffectsUrl(url: String?) = playEffect(null, url, null, null)

    fun getCircleImageView(): ImageView = binding.ivHeader

    fun getOverHeaderImage(): ImageView = binding.ivOverHeader

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
