/*
 * Moves a text view vertically during an animation by scaling offset with the animated value; e.g.
 * offset 40 and value 0.5 give translationY 20.
 */
package app.display

import android.animation.ValueAnimator
import android.widget.TextView

class TipTranslateListener(private val textView: TextView, val offset: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The animator must produce Float values, otherwise this cast throws.
        val value = animation.animatedValue as Float
        val scaleY = offset * value
        textView.translationY = scaleY
    }
}
