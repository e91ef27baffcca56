/*
 * Renders a pill-shaped tag from a nullable CustomTagConfig. A null config hides the whole tag.
 * Otherwise the icon and text are shown or hidden from the config, and a left-to-right gradient
 * with a thin border becomes the root's background. After each configuration, a call posted to the
 * view's message queue lets preReBuild pick the text size once the new height is known.
 */
package com.galviza.audiolive.common.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.databinding.CustomTagBinding
import app.util2.dpToPx
import app.util2.ImageLoader.load as loadGif

/**
 * Inflates its layout in init, so binding is usable as soon as the view is constructed. The
 * two-argument constructor is the one used when inflating from XML.
 */
class CustomTagView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    val binding: CustomTagBinding

    init {
        val inflater: LayoutInflater = LayoutInflater.from(context)
        // Inflated with attachToRoot false and then added by hand, so view is the layout's own
        // root. binding.root refers to this view, and setConfig hides and styles it.
        val view: View = inflater.inflate(R.layout.custom_tag, this, false)
        addView(view)
        binding = CustomTagBinding.bind(view)
    }

    fun setConfig(config: CustomTagConfig?) {
        val binding = binding
        if (config == null) {
            binding.root.visibility = GONE
            return
        }
        binding.root.visibility = VISIBLE
        val tagIcon = binding.ivTag
        val tagText = binding.tvTag
        // Only a non-null empty tagUrl hides the icon; a null tagUrl leaves it visible.
        if (config.tagUrl?.isEmpty() == true) {
            tagIcon.visibility = GONE
        } else {
            tagIcon.visibility = VISIBLE
        }
        // The loader is called with tagUrl in every branch, including when the icon was just
        // hidden.
        loadGif(tagIcon, config.tagUrl)
        // isEmpty is true for both null and empty text. The text is also cleared so stale text
        // from an earlier config does not remain.
        if (TextUtils.isEmpty(config.text)) {
            tagText.visibility = GONE
            tagText.text = ""
        } else {
            tagText.visibility = VISIBLE
            tagText.text = config.text
        }
        // Colors that are missing or cannot be parsed fall back to transparent
        val startColor = try {
            Color.parseColor(config.startColor)
        } catch (e: Exception) {
            Color.TRANSPARENT
        }
        val endColor = try {
            Color.parseColor(config.endColor)
        } catch (e: Exception) {
            Color.TRANSPARENT
        }
        val borderColor = try {
            Color.parseColor(config.borderColor)
        } catch (e: Exception) {
            Color.TRANSPARENT
        }
        // The gradient runs from startColor at the left edge to endColor at the right.
        val bgDrawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(startColor, endColor))
        // 999 dp exceeds any tag height, and GradientDrawable limits corner radii to what its
        // bounds allow. So all eight values (x and y for each corner) give fully rounded ends.
        val radius = 999
        bgDrawable.cornerRadii = floatArrayOf(radius.dpToPx().toFloat(), radius.dpToPx().toFloat(), radius.dpToPx().toFloat(), radius.dpToPx().toFloat(), radius.dpToPx().toFloat(), radius.dpToPx().toFloat(), radius.dpToPx().toFloat(), radius.dpToPx().toFloat())
        // A zero dash width and gap give a solid stroke.
        bgDrawable.setStroke(0.2.dpToPx(), borderColor, 0f, 0f)
        val rootLayout = binding.root
        rootLayout.setBackgroundDrawable(bgDrawable)
        // Posted so it runs after the pending layout pass, when height reflects the new content.
        rootLayout.post { preReBuild(this) }
    }

    companion object {
        /** The text size for the laid-out height. */
        @JvmStatic
        fun preReBuild(view: CustomTagView) {
            // height is in pixels, so the 16 dp threshold is converted as well. For example, a tag
            // 16 dp tall gets 12 dp text, and one 15 dp tall gets 10 dp text.
            if (view.height >= 16.dpToPx()) {
                view.binding.tvTag.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12F)
            } else {
                view.binding.tvTag.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10F)
            }
        }
    }
}
