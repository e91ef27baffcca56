/*
 * Builds an animated matching backdrop with a full-size background, a centred prepare image, a
 * hidden loading image stacked over it, four star cells and eight avatar cells from an adapter.
 * One CardAnimator receives all of them: the two centre images, the avatar cells as items and the
 * star cells as blink items. Cell positions are fractions of widthSpec and heightSpec, which stay
 * zero until the first measure. onSizeChanged then re-runs layoutStars and updateAvatars, which
 * move the cells that already exist rather than creating new ones. Avatars appear only after
 * setAdapter supplies an adapter.
 */
package com.galviza.audiolive.fragment.twinkle

import android.animation.Animator
import android.content.Context
import android.database.DataSetObserver
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.utils.BitmapSampler
import app.anim.CardAnimator
import app.anim.TwinkleAdapter
import app.anim.TwinkleCellAnimatorListener

class TwinkleGroupView(
    private val context: Context,
    attrs: AttributeSet?,
    defAttr: Int
) : FrameLayout(
    context, attrs, defAttr
), Animator.AnimatorListener {

    /**
     * Hold the values built in onMeasure. Every star and avatar position is a fraction of them,
     * and both are zero until the first measure pass.
     */
    private var widthSpec: Int = 0
    private var heightSpec: Int = 0
    private var controller: CardAnimator
    /**
     * Built on the first call and reused afterwards. Null means the cells have not been created
     * yet.
     */
    private var starCells: ArrayList<TwinkleCellAnimatorListener>? = null
    private var avatarCells: ArrayList<TwinkleCellAnimatorListener>? = null
    private var mObserver: TwinkleGroupObserver? = null
    @JvmField var adapter: TwinkleAdapter? = null
    private val prepareView: ImageView
    private val loadingView: ImageView

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    // MatchFriendsFragment drives the search animation through these: the animator, the centre image and the loading image over it.
    val twinkleAnimator: CardAnimator get() = controller
    val twinkleView: ImageView get() = prepareView
    val coverView: ImageView get() = loadingView

    init {
        var params: LayoutParams

        //add bg
        val iView = ImageView(context)
        params = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        iView.layoutParams = params
        iView.scaleType = ImageView.ScaleType.CENTER_CROP
        val options = BitmapFactory.Options()
        // A sample size above one makes BitmapFactory decode a reduced bitmap, which keeps the
        // full-screen background smaller in memory.
        options.inSampleSize = BitmapSampler.calculateInSampleSize(1, iView, R.drawable.bg_track)
        val bitmap = BitmapFactory.decodeResource(iView.context?.resources,
            R.drawable.bg_track, options)
        iView.setImageDrawable(BitmapDrawable(iView.context?.resources, bitmap))
        addView(iView)

        //add the centered prepare image
        params = LayoutParams(
            resources.getDimensionPixelSize(R.dimen.twinkle_center_width),
            resources.getDimensionPixelSize(R.dimen.twinkle_center_height)
        )
        params.gravity = Gravity.CENTER
        prepareView = ImageView(context)
        prepareView.layoutParams = params
        prepareView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_star_prepare))
        addView(prepareView)

        //add the centered loading image, hidden at first
        params = LayoutParams(
            resources.getDimensionPixelSize(R.dimen.twinkle_center_width),
            resources.getDimensionPixelSize(R.dimen.twinkle_center_height)
        )
        params.gravity = Gravity.CENTER
        loadingView = ImageView(context)
        loadingView.layoutParams = params
        loadingView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_star_loading))
        // Fully transparent at start, so only the prepare image shows until something raises this
        // alpha.
        loadingView.alpha = 0f
        // Added after the prepare image, so it draws on top of it.
        addView(loadingView)

        //set animator
        controller = CardAnimator()
        controller.cardImage = prepareView
        controller.iconImage = loadingView


        //init stars and avatars
        layoutStars()
        updateAvatars()
    }


    /**
     * If avatar cells already exist, updateAvatars only re-lays them out, so a later adapter is
     * not asked for new views.
     */
    fun setAdapter(adapter: TwinkleAdapter?) {
        this.adapter = adapter
        if (adapter != null && mObserver == null) {
            mObserver = TwinkleGroupObserver()
        }

        updateAvatars()
    }

    /**
     * Does nothing without an adapter. The first call builds eight cells, passing each cell's
     * current view to getView to be reused, and hands the list to the animator. Later calls only
     * re-lay out the same cells at their own index with the current specs, then request layout.
     */
    fun updateAvatars() {
        var cell: TwinkleCellAnimatorListener
        var index: Int
        val animator: CardAnimator
        val adapter = this.adapter
        if (adapter != null) {
            if (avatarCells == null) {
                avatarCells = ArrayList()
                index = 0
                // eight avatar cells
                while (index < 8) {
                    cell = TwinkleCellAnimatorListener(TwinkleCellType.AVATAR)
                    cell.layoutCell(widthSpec, heightSpec, adapter.getView(index, cell.view, this), index, this)
                    avatarCells!!.add(cell)
                    ++index
                }

                animator = controller
                animator?.items = avatarCells

            } else {
                for (current in avatarCells!!) {
                    current.layoutCell(widthSpec, heightSpec, current.view, current.index, this)
                }
                requestLayout()
            }
        }
    }

    fun layoutStars() {
        var index: Int
        if (starCells == null) {
            starCells = ArrayList()
            index = 0
            while (index < 4) {
                starCells!!.add(createStarCell(index))
                ++index
            }

            // The animator keeps this same list, and later calls change its cells in place, so the
            // animator always sees the current positions.
            controller.blinkItems = starCells

        } else {
            for (cell in starCells!!) {
                val width = widthSpec
                val height = heightSpec
                val index2 = cell.index
                // Relayout table by index: 0 → (7/8 w, 8/9 h), 1 → (w/10, 7/8 h), 2 → (w/3, h/4),
                // 3 → (8/9 w, h/3). For indices 0 to 2 these fractions differ from those in
                // createStarCell. Division runs before multiplication, so a width of 900 gives
                // 900/8*7 = 112*7 = 784, not 787.
                if (index2 != 0) {
                    if (index2 != 1) {
                        if (index2 != 2) {
                            if (index2 == 3) {
                                cell.x = width / 9 * 8
                                cell.y = height / 3
                            }
                        } else {
                            cell.x = width / 3
                            cell.y = height / 4
                        }
                    } else {
                        cell.x = width / 10
                        cell.y = height / 8 * 7
                    }
                } else {
                    cell.x = width / 8 * 7
                    cell.y = height / 9 * 8
                }
                (cell.avatarView.layoutParams as LayoutParams).leftMargin = cell.x
                (cell.avatarView.layoutParams as LayoutParams).topMargin = cell.y
            }
            // Changing margins on the existing LayoutParams objects does not by itself start a
            // layout pass, so this call is needed.
            requestLayout()
        }
    }

    /**
     * Creates one invisible star ImageView, places it by left and top margins chosen by index,
     * adds it to this view and returns its cell. An index outside 0 to 3 leaves x and y unassigned
     * here.
     */
    private fun createStarCell(index: Int): TwinkleCellAnimatorListener {
        val animatorListener = TwinkleCellAnimatorListener(TwinkleCellType.STAR)
        val widthSpec = widthSpec
        val heightSpec = heightSpec
        val iView = ImageView(context)
        animatorListener.avatarView = iView
        // Stays hidden until its alpha is raised. Blinking is left to the animator through
        // blinkItems.
        iView.alpha = 0f
        val params = LayoutParams(
            resources.getDimensionPixelSize(R.dimen.twinkle_star),
            resources.getDimensionPixelSize(R.dimen.twinkle_star)
        )
        iView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.bg_little_star))
        animatorListener.index = index
        when (index) {
            0 -> {
                animatorListener.x = widthSpec / 8 * 7
                animatorListener.y = heightSpec / 8 * 7
            }
            1 ->{
                animatorListener.x = widthSpec / 12
                animatorListener.y = heightSpec / 6 * 5
            }
            2 -> {
                animatorListener.x = widthSpec / 3
                animatorListener.y = heightSpec / 5
            }
            3 ->{
                animatorListener.x = widthSpec / 9 * 8
                animatorListener.y = heightSpec / 3
            }
        }
        params.leftMargin = animatorListener.x
        params.topMargin = animatorListener.y
        iView.layoutParams = params
        addView(iView)
        return animatorListener
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        // Hides the whole group and pauses the animator's primarySet if it is still running, so
        // the set stops at its current point instead of being reset.
        visibility = View.INVISIBLE
        controller?.primarySet?.apply {
            if (isRunning) {
                pause()
            }
        }
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (adapter != null && mObserver == null) {
            mObserver = TwinkleGroupObserver()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (adapter != null && mObserver != null) {
            mObserver = null
        }
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Stores the parent's measure specs re-wrapped with UNSPECIFIED mode. The layout fractions
        // divide these stored ints, not getWidth or getHeight.
        this.widthSpec = MeasureSpec.makeMeasureSpec(widthMeasureSpec, MeasureSpec.UNSPECIFIED)
        this.heightSpec = MeasureSpec.makeMeasureSpec(heightMeasureSpec, MeasureSpec.UNSPECIFIED)
    }

    private inner class TwinkleGroupObserver : DataSetObserver() {

    }

    /**
     * Runs after measure, so the specs are set. Cells that already exist are moved rather than
     * rebuilt.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        layoutStars()
        updateAvatars()
        requestLayout()
    }

    /**
     * Mode 0 shows the loading star in the cover image; any other value shows the green ball.
     */
    fun setMatchMode(mode: Int) {
        loadingView?.apply {
            setImageDrawable(
                if (mode == 0) {
                    ContextCompat.getDrawable(this@TwinkleGroupView.context, R.drawable.ic_star_loading)
                } else {
                    ContextCompat.getDrawable(this@TwinkleGroupView.context, R.drawable.img_green_ball)
                }
            )
        }
    }
}
