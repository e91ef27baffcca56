/*
 * Shows a countdown as day, hour, minute and second text cells separated by separator texts, all
 * inflated from a layout into this LinearLayoutCompat. init reads styled attributes, styles the
 * separators, builds a background template and renders the initial time. Digit cells get their
 * color, size, padding and background in onSizeChanged, so they are styled after layout rather
 * than at construction. setTime splits a seconds count into fields and shows or hides the day cell
 * according to showDays.
 */
package com.galviza.audiolive.common.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.Dimension
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.res.ResourcesCompat
import app.util2.dpToPx
import com.soldaren.melnorix.R
import java.util.Locale

class CommonCountDownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0,
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    /**
     * Digit text color, taken from the same attribute index the separators read their color from.
     */
    @ColorInt
    private var textColor = Color.WHITE

    /**
     * Digit text size in pixels, applied with COMPLEX_UNIT_PX.
     */
    @Dimension
    private var textSize = 20.dpToPx()
    /**
     * Assigned from View.inflate with this as root, which returns the root itself, so the cast
     * holds and lookups search this view's children.
     */
    private lateinit var rootView: LinearLayoutCompat
    /**
     * Cells are nullable and every later use goes through ?., so a layout lacking an id simply
     * skips that cell.
     */
    private var dayText: AppCompatTextView? = null
    private var hourText: AppCompatTextView? = null
    private var minuteText: AppCompatTextView? = null
    private var secondText: AppCompatTextView? = null
    private var firstSeparator: AppCompatTextView? = null
    private var secondSeparator: AppCompatTextView? = null
    private var thirdSeparator: AppCompatTextView? = null

    // 倒计时时间，单位秒
    private var totalTime = 0L

    /**
     * Applied as padding to each digit cell, in pixels.
     */
    @Dimension
    var horizontalPadding = 0

    @Dimension
    var verticalPadding = 0

    /**
     * Minimum width and height of each digit cell in pixels; 0 leaves the cells' own minimums
     * untouched.
     */
    @Dimension
    var minSize = 0
    /**
     * Template only; each cell receives a copy from newBackground.
     */
    private var background: Drawable? = null

    // 是否显示天
    private var showDays = false

    init {
        // The numeric indexes below address the R.styleable.CommonCountDownView array, so they
        // depend on that array's order.
        val a = context.obtainStyledAttributes(attrs, R.styleable.CommonCountDownView)
        try {
            View.inflate(context, R.layout.layout_common_count_dowm_view, this)
                .also {
                    rootView = it as LinearLayoutCompat
                    dayText = rootView.findViewById(R.id.tv_days)
                    hourText = rootView.findViewById(R.id.tv_hours)
                    minuteText = rootView.findViewById(R.id.tv_minis)
                    secondText = rootView.findViewById(R.id.tv_seconds)

                    firstSeparator = rootView.findViewById(R.id.tv_separator0)
                    secondSeparator = rootView.findViewById(R.id.tv_separator1)
                    thirdSeparator = rootView.findViewById(R.id.tv_separator2)
                }
            totalTime = a.getInteger(
                0,
                0
            ).toLong()
            // Index 9 is also read for separatorColor, so digits and separators share one color
            // attribute and differ only in fallback, which is white in both cases.
            textColor = a.getColor(
                9,
                textColor
            )
            // Index 12 also feeds separatorTextSize. Without the attribute, digits use 20dp and
            // separators 14dp; with it, both get the same size, rounded to whole pixels here.
            textSize = a.getDimensionPixelSize(
                12,
                20.dpToPx()
            )
            horizontalPadding = a.getDimensionPixelSize(
                10,
                0
            )
            verticalPadding = a.getDimensionPixelSize(
                11,
                0
            )

            minSize = a.getDimensionPixelSize(
                13,
                0
            )

            showDays = a.getBoolean(
                5,
                false
            )

            // Falls back to ":" when the attribute is absent.
            val separatorText = a.getString(
                3
            ) ?: ":"

            val separatorColor = a.getColor(
                9,
                Color.WHITE
            )

            val separatorTextSize = a.getDimension(
                12,
                14.dpToPx().toFloat()
            )

            // Both separator margins are truncated to whole pixels and applied as padding on the
            // separator views.
            val separatorMarginHorizontal = a.getDimension(
                1,
                0f
            ).toInt()

            val separatorMarginVertical = a.getDimension(
                2,
                0f
            ).toInt()

            // A drawable attribute wins. Otherwise a rounded rectangle is built from a fill color
            // attribute, falling back to a color resource, and a corner radius that defaults to 0.
            background = a.getDrawable(8)
                ?: GradientDrawable().apply {
                    setColor(
                        a.getColor(
                            6,
                            ResourcesCompat.getColor(
                                resources,
                                R.color.color_d4223d,
                                null,
                            )
                        )
                    )
                    shape = GradientDrawable.RECTANGLE
                    // 设置圆角半径（单位：像素）
                    val cornerRadius = a.getDimensionPixelSize(
                        7,
                        0
                    )
                    setCornerRadius(cornerRadius.toFloat())
                }

            firstSeparator?.apply {
                text = separatorText
                setTextColor(separatorColor)
                setTextSize(TypedValue.COMPLEX_UNIT_PX, separatorTextSize)
                setPaddingRelative(
                    separatorMarginHorizontal,
                    separatorMarginVertical,
                    separatorMarginHorizontal,
                    separatorMarginVertical
                )
            }
            secondSeparator?.apply {
                text = separatorText
                setTextColor(separatorColor)
                setTextSize(TypedValue.COMPLEX_UNIT_PX, separatorTextSize)
                setPaddingRelative(
                    separatorMarginHorizontal,
                    separatorMarginVertical,
                    separatorMarginHorizontal,
                    separatorMarginVertical
                )
            }
            thirdSeparator?.apply {
                text = separatorText
                setTextColor(separatorColor)
                setTextSize(TypedValue.COMPLEX_UNIT_PX, separatorTextSize)
                setPaddingRelative(
                    separatorMarginHorizontal,
                    separatorMarginVertical,
                    separatorMarginHorizontal,
                    separatorMarginVertical
                )
            }
            // Renders the initial value with no callback; with the default 0, every cell shows
            // "00".
            setTime(totalTime)
        } catch (th: Exception) {
        } finally {
            // Runs even when a step above throws, so the TypedArray is always recycled; settings
            // after the failing step keep their defaults.
            a.recycle()
        }
    }

    /**
     * newDrawable gives a separate instance from the shared constant state, and mutate detaches
     * that state so changes to one cell leave the others alone. A drawable without constant state
     * falls back to the one shared instance.
     */
    private fun newBackground(): Drawable? =
        background?.constantState?.newDrawable(resources)?.mutate() ?: background

    /**
     * Digit styling is done here rather than in init, so it is applied again on every size change.
     * Each digit view gets its own copy of the background Drawable.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        dayText?.apply {
            setTextColor(textColor)
            // this@CommonCountDownView picks the view's pixel size, not the TextView's own
            // textSize property inside apply.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, this@CommonCountDownView.textSize.toFloat())
            setPaddingRelative(
                horizontalPadding,
                verticalPadding,
                horizontalPadding,
                verticalPadding
            )
            setBackground(newBackground())
            if (minSize > 0) {
                minHeight = minSize
                minWidth = minSize
            }
        }
        hourText?.apply {
            setTextColor(textColor)
            setTextSize(TypedValue.COMPLEX_UNIT_PX, this@CommonCountDownView.textSize.toFloat())
            setPaddingRelative(
                horizontalPadding,
                verticalPadding,
                horizontalPadding,
                verticalPadding
            )
            setBackground(newBackground())
            if (minSize > 0) {
                minHeight = minSize
                minWidth = minSize
            }
        }
        minuteText?.apply {
            setTextColor(textColor)
            setTextSize(TypedValue.COMPLEX_UNIT_PX, this@CommonCountDownView.textSize.toFloat())
            setPaddingRelative(
                horizontalPadding,
                verticalPadding,
                horizontalPadding,
                verticalPadding
            )
            setBackground(newBackground())
            if (minSize > 0) {
                minHeight = minSize
                minWidth = minSize
            }
        }
        secondText?.apply {
            setTextColor(textColor)
            setTextSize(TypedValue.COMPLEX_UNIT_PX, this@CommonCountDownView.textSize.toFloat())
            setPaddingRelative(
                horizontalPadding,
                verticalPadding,
                horizontalPadding,
                verticalPadding
            )
            setBackground(newBackground())
            if (minSize > 0) {
                minHeight = minSize
                minWidth = minSize
            }
        }
    }

    /**
     * 更新时间
     * @param totalTime 比如3692秒
     * @param callback told the time shown and whether the countdown has ended (time at or below 0)
     */
    @SuppressLint("SetTextI18n")
    fun setTime(totalTime: Long, callback: ((Long, Boolean) -> Unit)? = null) {
        // Only the day cell depends on showDays; when it is false, whole days roll into the hour
        // count.
        val isHoursShow = showDays
        var second = secondText
        var minute = minuteText
        var hour = hourText
        var daySeparator = firstSeparator
        var day = dayText

        // Zero or negative input shows "00" everywhere, including the day cell when days are
        // shown.
        if (totalTime <= 0) {
            hour?.text = "00"
            minute?.text = "00"
            second?.text = "00"
            if (isHoursShow) {
                day?.text = "00"
                day?.visibility = View.VISIBLE
                daySeparator?.visibility = View.VISIBLE
            } else {
                day?.visibility = View.GONE
                daySeparator?.visibility = View.GONE
            }
        } else {
            // Example with showDays on and 90061: days = 1, time = 3661, hours = 1, minutes = 1,
            // seconds = 1, shown as 1 and 01:01:01. With showDays off, 3692 gives hours 1, minutes
            // 1, seconds 32, and 90061 gives hours 25.
            val days = if (isHoursShow) totalTime / 60 / 60 / 24 else 0
            val time = totalTime - 24 * 60 * 60 * days
            val hours = if (isHoursShow) time / 60 / 60 % 24 else time / 60 / 60
            val minutes = time / 60 % 60
            val seconds = time % 60

            if (isHoursShow) {
                // Day count has no zero padding here, unlike the "00" shown at zero.
                day?.text = String.format(Locale.US, "%d", days)
                day?.visibility = View.VISIBLE
                daySeparator?.visibility = View.VISIBLE
            } else {
                day?.visibility = View.GONE
                daySeparator?.visibility = View.GONE
            }

            // Hours below 10 are padded to two digits, and larger values print as they are, so
            // three digits can appear when days are hidden.
            hour?.let {
                if (hours > 0) {
                    if (hours < 10) {
                        it.text = String.format(Locale.US, "%02d", hours)
                    } else {
                        it.text = String.format(Locale.US, "%d", hours)
                    }
                } else {
                    it.text = "00"
                }
            }
            minute?.text = String.format(Locale.US, "%02d", minutes)
            second?.text = String.format(Locale.US, "%02d", seconds)
        }
        // The callback receives the argument unchanged, so an input of -5 is reported as -5 even
        // though the cells read "00".
        callback?.invoke(totalTime, totalTime <= 0)
    }
}
