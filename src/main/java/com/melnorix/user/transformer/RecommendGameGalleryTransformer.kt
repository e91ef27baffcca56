/*
 * Scales each ViewPager2 page by its offset from the centred page, so the current page is full
 * size and the pages around it shrink step by step. Pages more than three positions away are
 * hidden. The light image shows only on a page sitting exactly at position 0.
 */
package com.melnorix.user.transformer

import android.view.View
import android.widget.ImageView
import androidx.viewpager2.widget.ViewPager2
import com.soldaren.melnorix.R
import app.util2.dpToPx

class RecommendGameGalleryTransformer : ViewPager2.PageTransformer {

    init {
        16.dpToPx()
    }

    override fun transformPage(page: View, position: Float) {
        // Pages are recycled, and the else branch may have set a page to GONE earlier, so every
        // call restores visibility first.
        page.visibility = View.VISIBLE
        val light = page.findViewById<ImageView>(R.id.iv_light)
        // Hidden by default; only the centred branch shows it again.
        light?.visibility = View.INVISIBLE
        when {
            position < -2 && position >= -3 -> {
                page.scaleX = 0.73f
                page.scaleY = 0.73f
            }

            position < -1 && position >= -2 -> {
                // Grows linearly from 0.73 at -2 to 0.82 at -1; for example, -1.5 gives 0.73 +
                // 0.09 × 0.5 = 0.775.
                val scale = 0.73f + 0.09f * (position + 2)
                page.scaleX = scale
                page.scaleY = scale

            }

            position < 0 && position >= -1 -> {
                // Grows from 0.82 at -1 to 1.0 at 0; for example, -0.5 gives 0.91.
                val scale = 0.82f + 0.18f * (position + 1)
                page.scaleX = scale
                page.scaleY = scale
            }

            position >= 0 && position < 1 -> {
                // Mirrors the left side; for example, 0.25 gives 0.82 + 0.18 × 0.75 = 0.955.
                val scale = 0.82f + 0.18f * (1 - position)
                page.scaleX = scale
                page.scaleY = scale
                // Exact float equality, so the light shows only once the page has settled, not
                // during a swipe.
                if (position == 0f) {
                    light?.visibility = View.VISIBLE
                }
            }

            position >= 1 && position < 2 -> {
                val scale = 0.73f + 0.09f * (2 - position)
                page.scaleX = scale
                page.scaleY = scale
            }

            position >= 2 && position < 3 -> {
                page.scaleX = 0.73f
                page.scaleY = 0.73f
            }

            else -> {
                // Covers positions below -3 or at 3 and above.
                page.visibility = View.GONE
            }
        }
    }
}
