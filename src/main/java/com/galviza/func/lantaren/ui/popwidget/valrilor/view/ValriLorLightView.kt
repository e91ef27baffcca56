/*
 * Shows a ring of twelve lamp images around a central child view and owns two endlessly repeating
 * integer animators whose update handlers are given this view. The constructor inflates the layout
 * into this view first, because the binding and every lamp's circle constraint refer to the centre
 * child. startAnimation runs the slow animator. The window attach and detach callbacks pause
 * whichever animators were started and restart them on return.
 */
package com.galviza.func.lantaren.ui.popwidget.valrilor.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.dialog.PanLightComboAnimator
import com.galviza.audiolive.common.helper.AnimatorUpdateHandler
import com.galviza.audiolive.common.utils.ScreenUtils
import com.galviza.func.lantaren.databinding.ValrilorLightCircleBinding
import java.util.ArrayList

class ValriLorLightView : ConstraintLayout {

    val imgList = ArrayList<ImageView>(12)
    val drawableLight: Drawable?
    val drawableDef:Drawable?
    val drawableLightDouble:Drawable?
    val binding:ValrilorLightCircleBinding
    val slowAnim: ValueAnimator
    val quickAnim: ValueAnimator
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        drawableLight = AppCompatResources.getDrawable(context,R.drawable.ic_lucky_pan_light)
        drawableDef = AppCompatResources.getDrawable(context,R.drawable.ic_lucky_pan_default)
        drawableLightDouble = AppCompatResources.getDrawable(context,R.drawable.ic_lucky_pan_light_double)
        LayoutInflater.from(context).inflate(R.layout.valrilor_light_circle, this)
        // The layout was inflated into this view, so the centre child is searched for among its
        // own children; if it is absent, construction fails here rather than later.
        val centerView = ViewBindings.findChildViewById<View>(this, R.id.v_center)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.v_center)
            )
        binding = ValrilorLightCircleBinding(this, centerView)

        // 12 lights placed around the center view, 30 degrees apart
        for (i in 0 until 12) {
            val target = ImageView(context)
            imgList.add(target)
            target.setImageResource(R.drawable.ic_lucky_pan_default)
            val rotaion = i * 30.0f
            target.rotation =rotaion
            val params: LayoutParams =
                LayoutParams(
                    ScreenUtils.dipToPx(context, 35), ScreenUtils.dipToPx(context, 35)
                )
            // Circle angles in ConstraintLayout run clockwise from the top, so lamp 0 sits
            // straight above v_center, and the matching rotation turns each image to face outward.
            params.circleConstraint = R.id.v_center
            params.circleAngle = rotaion
            params.circleRadius =  ScreenUtils.dipToPx(context, 152)
            addView(target, params)
        }

        // Values 0..6 over 6000 ms, so one step per second, looping forever.
        slowAnim = ValueAnimator.ofInt(0, 6).apply {
            this.interpolator = LinearInterpolator()
            this.repeatCount = ValueAnimator.INFINITE
            this.duration = 3000* 2L
            this.addUpdateListener(AnimatorUpdateHandler(this@ValriLorLightView, 1))
        }
        // Values 0..12 over 2000 ms, linear and repeating without end.
        quickAnim = ValueAnimator.ofInt(0, 12)
            .apply {
                this.interpolator = LinearInterpolator()
                this.repeatCount = ValueAnimator.INFINITE
                this.duration = 400* 5L
                this.addUpdateListener(PanLightComboAnimator(this@ValriLorLightView, 1))
            }
    }

    fun startAnimation() {
        // Stops the quick animator so that only the slow one is started from here.
        quickAnim.cancel()
        slowAnim.start()
    }

    private var restartSlowOnAttach = false
    private var restartQuickOnAttach = false

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (restartSlowOnAttach) slowAnim.start()
        if (restartQuickOnAttach) quickAnim.start()
        // Cleared after use so that a later attach with no detach in between restarts nothing.
        restartSlowOnAttach = false
        restartQuickOnAttach = false
    }

    override fun onDetachedFromWindow() {
        // isStarted is read before cancel, which resets it; both animators repeat forever, so
        // without cancelling they would keep updating a view that has left the window.
        restartSlowOnAttach = slowAnim.isStarted
        restartQuickOnAttach = quickAnim.isStarted
        slowAnim.cancel()
        quickAnim.cancel()
        super.onDetachedFromWindow()
    }
}
