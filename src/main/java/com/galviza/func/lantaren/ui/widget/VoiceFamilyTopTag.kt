/*
 * Shows a pill-shaped family tag. The constructor inflates the layout into this frame, and
 * setConfig hides the tag for null. Otherwise it shows the icon and paints a left-to-right
 * gradient background with a border from the tag's color strings.
 */
package com.galviza.func.lantaren.ui.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.soldaren.melnorix.R
import com.galviza.func.lantaren.data.FamilyTag
import com.galviza.func.lantaren.databinding.VoiceFamilyTopTagBinding
import app.util2.ImageLoader
import app.util2.dpToPx

class VoiceFamilyTopTag(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    val binding: VoiceFamilyTopTagBinding

    init {
        // Inflated without attaching, then added by hand, so the binding wraps that child and not
        // this frame.
        val view = LayoutInflater.from(context).inflate(R.layout.voice_family_top_tag,
            this, false)
        addView(view)

        binding = bindView(view)
    }

    private fun bindView(targetView: View) = VoiceFamilyTopTagBinding.bind(targetView)

    fun setConfig(tag: FamilyTag?) {
        if(tag == null) {
            binding.root.isVisible = false
            return
        }

        binding.root.isVisible = true

        // only an empty url hides the icon, a missing one keeps it shown
        binding.ivTag.isVisible = tag.tagUrl?.isEmpty() != true
        ImageLoader.loadImage(binding.ivTag, tag.tagUrl)


        // A null or unparsable color string falls back to 0, which is fully transparent.
        val startColor = try {
            Color.parseColor(tag.startColor)
        } catch (e: Exception) {
            0
        }
        val endColor = try {
            Color.parseColor(tag.endColor)
        } catch (e: Exception) {
            0
        }
        val borderColor = try {
            Color.parseColor(tag.borderColor)
        } catch (e: Exception) {
            0
        }
        val d = GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(
                startColor,
                endColor
            )
        ).apply {
            // All eight corner values use 999dp, so the pill gets fully round ends at any usual
            // height.
            setCornerRadii(FloatArray(8) { 999.dpToPx().toFloat() })
            // A 1dp border whose dash width and gap of 0 make a solid line.
            setStroke(1.dpToPx(), borderColor, 0F, 0F)
        }
        binding.bgFl.setBackgroundDrawable(d)
    }

}
