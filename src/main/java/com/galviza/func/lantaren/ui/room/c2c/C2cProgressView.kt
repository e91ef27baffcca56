/*
 * Shows a horizontal progress bar with time labels for a timed session. updateTime turns elapsed
 * and total seconds into a fraction, and setProgress clamps it to 0..1. setProgress then sizes the
 * fill view to that fraction of the track's measured width and moves a guideline to the same
 * percent. The layout is inflated lazily but added in init, so the binding exists before the first
 * setProgress. The label area switches from the time frame to the heart frame once elapsed time
 * reaches the capped total.
 */
package com.galviza.func.lantaren.ui.room.c2c

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.galviza.func.lantaren.databinding.Layout1v1ProgressBinding
import kotlin.jvm.internal.Ref.FloatRef
import kotlin.math.min

class C2cProgressView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private val bindingLazy = lazy {
        Layout1v1ProgressBinding.inflate(LayoutInflater.from(context))
    }

    private val binding
        get() = bindingLazy.value

    init {
        addView(binding.root)
        setProgress(INITIAL_PROGRESS)
    }

    /**
     * Sizing is posted to the track view so that it runs after layout, when measuredWidth is
     * known; read earlier, it would still be 0.
     */
    private fun setProgress(progress: Float) {
        var mProgress = FloatRef()
        mProgress.element = progress
        if (progress < 0.0f) {
            mProgress.element = 0.0f
        }
        if (progress > 1.0f) {
            mProgress.element = 1.0f
        }

        binding.pb1v1Time.post {
            val parms = binding.pb1v1Progress.layoutParams
            parms.width = (binding.pb1v1Time.measuredWidth * mProgress.element).toInt()
            binding.pb1v1Progress.layoutParams = parms

            binding.pb1v1Space.setGuidelinePercent(mProgress.element)
        }
    }

    fun updateTime(time: Long, all: Long) {
        // A non-positive total resets to an empty bar and "0s".
        if (all <= 0L) {
            setProgress(0.0f)
            binding.pb1v1LeftTime.setText("0s")
            binding.pb1v1RightTime.setText("0s")
            binding.flTime.setVisibility(View.VISIBLE)
            binding.flTimeHeart.setVisibility(View.GONE)
            return
        }
        // The total is capped at 180, so time 90 with all 600 gives 90/180 = 0.5, and time 200
        // gives 1.11, which setProgress clamps to 1.
        val min = min(all, 180L)
        setProgress(time * 1.0f / min)

        // Above 3600 seconds both labels read "1h+"; otherwise they show the raw count of seconds.
        val at1h = time > 3600
        binding.pb1v1LeftTime.setText(if (at1h) "1h+" else "${time}s")
        binding.pb1v1RightTime.setText(if (!at1h) "${time}s" else "1h+")

        // With all 600 the cap is 180, so time 179 keeps the time frame, while time 180 or more
        // swaps to the heart frame.
        binding.flTime.setVisibility(if (time < min(all, 180L)) View.VISIBLE else View.GONE)
        binding.flTimeHeart.setVisibility(if (time < min(all, 180L)) View.GONE else View.VISIBLE)
    }

    companion object {
        private const val INITIAL_PROGRESS = 0.0f
    }
}
