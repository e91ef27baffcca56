/*
 * Gives each of the card's four corners its own radius, read in pixels from the rcv_ attributes.
 * It does this by clipping the canvas to a rounded path in onDraw rather than through CardView's
 * own rounding.
 */
package com.galviza.audiolive.common.widget

import com.soldaren.melnorix.R
import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Region
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import androidx.cardview.widget.CardView

class RadiusCardView : CardView {

    var topLeftRadius:Float = 0f
    var topRightRadius:Float = 0f
    var bottomRightRadius:Float = 0f
    var bottomLeftRadius:Float = 0f

    constructor(context: Context, attrs:AttributeSet?):this(context, attrs, 0)
    constructor(context: Context, attrs:AttributeSet?, defStyle:Int):super(context,attrs,defStyle){
        // CardView's uniform corner radius is zeroed so that only the per-corner clip path shapes
        // the corners.
        setRadius(0f)
        attrs?.let{
            val ta = context.obtainStyledAttributes(attrs, R.styleable.RadiusCardView)
            // Styleable indices are 0 bottom-left, 1 bottom-right, 2 top-left, 3 top-right, and
            // they must match the order in R.styleable.RadiusCardView.
            topLeftRadius = ta.getDimension(R.styleable.RadiusCardView_rcv_topLeftRadius,0f)
            topRightRadius = ta.getDimension(R.styleable.RadiusCardView_rcv_topRightRadius,0f)
            bottomRightRadius = ta.getDimension(R.styleable.RadiusCardView_rcv_bottomRightRadius,0f)
            bottomLeftRadius = ta.getDimension(R.styleable.RadiusCardView_rcv_bottomLeftRadius,0f)
            ta.recycle()
        }
        // An empty ColorDrawable is transparent and replaces the card's own background.
        background = ColorDrawable()
    }

    private fun getRectF(): RectF{
        val rec = Rect()
        // The drawing rect is in the view's scrolled coordinates; a 100×60 view with no scroll
        // gives (0, 0, 100, 60).
        getDrawingRect(rec)
        return RectF(rec)
    }

    override fun onDraw(canvas: Canvas) {
        val path = Path()
        // Radii are given as x,y pairs per corner, in the order top-left, top-right, bottom-right,
        // bottom-left. A 0 pair leaves that corner square.
        path.addRoundRect(getRectF(),
            floatArrayOf(
                topLeftRadius, topLeftRadius,
                topRightRadius, topRightRadius,
                bottomRightRadius, bottomRightRadius,
                bottomLeftRadius, bottomLeftRadius,
            ),
            Path.Direction.CW
        )
        // The clip is set before super.onDraw, so everything the card paints there is cut to the
        // rounded shape.
        canvas.clipPath(path, Region.Op.INTERSECT)
        super.onDraw(canvas)
    }
}
