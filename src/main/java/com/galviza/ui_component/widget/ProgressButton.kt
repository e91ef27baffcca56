/*
 * A button-like frame that swaps its label for a white spinner while loading. init inflates the
 * layout and styles the label from XML attributes. setLoading then switches spinner visibility,
 * label text, click listener and activated state together. Because loading detaches the click
 * listener, setOnClickListener keeps a copy so it can be restored. setText keeps the label in
 * label, so a change made while loading shows once loading ends.
 */
package com.galviza.ui_component.widget

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import com.soldaren.melnorix.R
import com.galviza.ui_component.databinding.ProgressButtonBinding
import app.theme.ThemeAttrs
import util.spToPx

open class ProgressButton constructor(
    context: Context, attrs: AttributeSet
) : FrameLayout(context, attrs) {

    private var loadingState: Boolean = false
    private var label: CharSequence? = null

    /** Whether the spinner shows in place of the label (setLoading). */
    val loading: Boolean
        get() = loadingState

    val isLoading: Boolean
        get() = loadingState
    private var loadingText: String? = null
    private var clickListener: OnClickListener? = null

    private val binding by lazy {
        ProgressButtonBinding.bind(
            this
        )
    }

    init {
        View.inflate(context, R.layout.progress_button, this)
        isClickable = true
        binding.progressBar.indeterminateDrawable.setColorFilter(
            Color.WHITE,
            PorterDuff.Mode.SRC_IN
        )


        val a = context.obtainStyledAttributes(attrs, ThemeAttrs.attrsHeader, 0, 0)
        label = a.getString(2)
        val textColor = a.getColorStateList(0)
        // Default size is 16sp converted to pixels, matching the COMPLEX_UNIT_PX call below.
        val textSize = a.getDimension(1, spToPx(16).toFloat())
        val textStyleBold = a.getBoolean(4, true)
        val textFont = a.getString(3)
        val style =
            if (textStyleBold) {
                Typeface.BOLD
            } else {
                Typeface.NORMAL
            }
        // text resolves to label, just read from attribute 2, so a missing attribute leaves the
        // label empty.
        binding.labelView.text = text
        try{
            // A font family name builds a new typeface in the chosen style; otherwise, or if that
            // throws, the style is applied to the label's current typeface.
            if (!textFont.isNullOrBlank()){
                binding.labelView.typeface = Typeface.create(textFont, style)
            }else{
                binding.labelView.setTypeface(binding.labelView.typeface, style)
            }
        }catch (e:Exception){
            binding.labelView.setTypeface(binding.labelView.typeface, style)
        }
        binding.labelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        if (textColor != null) {
            binding.labelView.setTextColor(textColor)
        }


        a.recycle()
    }


    fun setLoading(isLoading: Boolean) {
        // Repeating the current state does nothing, so the label and listener are not reset.
        if (loadingState == isLoading) {
            return
        }

        loadingState = isLoading
        if (loadingState) {
            binding.progressBar.visibility = VISIBLE
            binding.labelView.text = loadingText
            // The framework's setOnClickListener marks the view clickable even for null, so
            // clickable is cleared after this call, not before.
            super.setOnClickListener(null)
            isClickable = false
            isActivated = true
        } else {
            isActivated = false
            binding.progressBar.visibility = GONE
            binding.labelView.text = label
            // By the same framework rule this also makes the view clickable again.
            super.setOnClickListener(clickListener)
        }
    }

    /** A null state shows no loading. */
    fun setLoading(isLoading: Boolean?) = setLoading(isLoading == true)

    fun setLoadingText(loadingText: String?) {
        // Shown at once only while loading; otherwise it waits for the next setLoading(true).
        this.loadingText = loadingText
        if (loadingState) {
            binding.labelView.text = this.loadingText
        }
    }

    /**
     * Stored so setLoading(false) can reattach it after loading removed it.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        super.setOnClickListener(l)
        clickListener = l
    }

    fun setText(text: CharSequence?) {
        this.label = text
        if (!loadingState) {
            binding.labelView.text = text
        }
    }

    /** The label, as a property for callers that assign it. */
    var text: CharSequence?
        get() = label
        /**
         * Renamed on the JVM because the default setter name would clash with
         * setText(CharSequence?).
         */
        @JvmName("setTextValue")
        set(value) = setText(value)

    fun setTextColor(@ColorInt color:Int){
        binding.labelView.setTextColor(color)

    }

    fun setTextSizePx(textSize: Float){
        binding.labelView.setTextSize(
            TypedValue.COMPLEX_UNIT_PX, textSize
        )
    }

    fun setTextTypeface(typeface: Typeface?){
        if (typeface==null){
            return
        }
        try {
            binding.labelView.typeface = typeface
        } catch (e: Exception) {
        }
    }

    open fun setText(@StringRes textId: Int) {
        setText(resources.getString(textId))
    }
}
