/*
 * Lets a grid item be dragged. A 1.2× bitmap snapshot of the item floats in a separate window that
 * follows the finger, while the real cell is hidden. If the adapter implements DragGridListener,
 * it decides which positions may move, may supply the view to snapshot, and is told when a drag
 * starts and ends. onTouchEvent stores raw coordinates on DOWN and starts a drag on a MOVE over an
 * item; startDrag can also be called directly. Each later MOVE shifts the overlay by the finger's
 * delta. UP or CANCEL removes the overlay, shows the cell again and reports the from and to
 * positions. The overlay's tag records whether it is attached to the window manager.
 */
package com.galviza.ui_component.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PixelFormat
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.GridView
import android.widget.ImageView
import android.widget.ListAdapter

import androidx.core.view.drawToBitmap

import drag.DragGridListener

class DragGridView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : GridView(context, attrs, defStyleAttr) {
    /**
     * Raw screen Y of the last handled event, updated on every MOVE so each step computes a delta
     * from the previous one.
     */
    var downY = 0
    private var dragImageView: ImageView // 被拖动的item的快照图片
    var downX =
        0 // DOWN情况下所记录的坐标，因为DragImageView是跟着一起跑的，所以在MOVE中要不断的剪掉本View上次的位移，在这里需要做一个记录
    private var windowManager: WindowManager // android窗口管理器,用以添加、移除DragImageView
    private var dragLayoutParams: WindowManager.LayoutParams? =
        null // Layout参数，用于DragImageView
    var dragOffsetX =
        0 // MOVE时相对上一次坐标的X偏移量

    var dragOffsetY =
        0 // MOVE时相对上一次坐标的Y偏移量
    var dragPosition =
        0 // 被拖动item的位置，在UP时用来还原该item的可见
    /**
     * Size factor for the floating window, for example a 100×80 item gives a 120×96 overlay.
     */
    private val scale = 1.2 // 拖动的时候，拖动item的效果图（快照）的大小和原显示的item的大小的比例
    var isDrag = false
    private var listener: DragGridListener? = null
    /**
     * normalTag marks the overlay as currently added to the window manager, and dragTag marks it
     * as not added.
     */
    private val normalTag = 1
    private val dragTag = 2

    init {
        dragImageView = ImageView(context)
        dragImageView.tag = dragTag //setNormal状态
        windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // 状态栏高度
        statusBarHeight
    }

    /**
     * Looks up the platform status_bar_height dimension by name, and returns 0 if the resource is
     * not found.
     */
    private val statusBarHeight: Int
        @SuppressLint("InternalInsetResource", "DiscouragedApi")
        get() {
            val resourceId =
                resources.getIdentifier("status_bar_height", "dimen", "android")
            if (resourceId > 0) {
                return resources.getDimensionPixelSize(resourceId)
            }
            return 0
        }

    override fun setAdapter(adapter: ListAdapter?) {
        // Only an adapter implementing DragGridListener becomes the listener. Without one, canDrag
        // is never true and no drag starts.
        if (adapter is DragGridListener) {
            listener = adapter as DragGridListener?
        }
        super.setAdapter(adapter)
    }

    fun startDrag(position: Int, view: View) {
        // A null listener gives null, not true, so dragging is refused.
        if (listener?.canDrag(position) == true) {
            // 再次检查是否是允许拖动的
            val itemView = view
            // 获取快照
            try {
                dragPosition = position
                listener?.startMove(itemView)
                val left = itemView.left
                val top = itemView.top
                // The listener may return a different view to snapshot, and the item itself is
                // used otherwise. drawToBitmap throws for a view not laid out yet, and the catch
                // below absorbs that.
                val item = listener?.getDragView(itemView) ?: itemView
                val bitmap =
                    item.drawToBitmap()
                // 存在图片，创建并显示DragImageView
                dragLayoutParams = WindowManager.LayoutParams()
                dragLayoutParams?.gravity = Gravity.TOP or Gravity.LEFT
                dragLayoutParams?.width = (item.width * scale).toInt()
                dragLayoutParams?.height = (item.height * scale).toInt()
                // Centres the overlay on the last touch point. For example, downX 300 with width
                // 120 gives x 240. The TOP|LEFT gravity makes x and y offsets from the top-left
                // corner.
                dragLayoutParams?.x = downX - dragLayoutParams!!.width / 2
                dragLayoutParams?.y = downY - dragLayoutParams!!.height / 2

                // NOT_TOUCHABLE lets touches pass through the overlay, so the grid keeps receiving
                // the MOVE events that drive it.
                dragLayoutParams?.flags = (WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        or WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                        or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
                dragLayoutParams?.format = PixelFormat.TRANSLUCENT
                dragLayoutParams?.windowAnimations = 0

                // An earlier overlay still attached is removed first, because adding a view that
                // is already added makes WindowManager throw.
                if (dragImageView.tag == normalTag) {
                    windowManager.removeView(dragImageView)
                    dragImageView.tag = dragTag //setNormal状态
                }

                dragImageView.setImageBitmap(bitmap)

                windowManager.addView(dragImageView, dragLayoutParams)
                dragImageView.tag = normalTag

                isDrag = true
                // Hides the real cell so only the floating copy is seen. dragPosition lets UP make
                // it visible again.
                view.visibility = View.INVISIBLE
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        if (ev == null) return super.onTouchEvent(ev)
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                // Raw screen coordinates are used because the overlay is its own window placed in
                // screen space.
                downX = ev.rawX.toInt()
                downY = ev.rawY.toInt()
            }

            MotionEvent.ACTION_MOVE -> {
                // 当dragImageView已存在，跟随坐标显示在新的坐标
                val x = ev.rawX.toInt()
                val y = ev.rawY.toInt()
                try {
                    if (isDrag) {
                        // The delta is taken from the previous event, for example from 300 to 310
                        // adds 10 to the overlay x.
                        dragOffsetX = x - downX
                        dragOffsetY = y - downY
                        dragLayoutParams!!.x += dragOffsetX
                        dragLayoutParams!!.y += dragOffsetY
                        windowManager.updateViewLayout(dragImageView, dragLayoutParams)
                    } else {
                        // 当底层不在拖动中，需要重新启动拖动
                        // 判断当前x，y的坐标，落在了哪个item之上，如果是-1，则不可能是拖动开始
                        val childPosition = pointToPosition(ev.x.toInt(), ev.y.toInt())
                        // getChildAt indexes only visible children, hence the subtraction of
                        // firstVisiblePosition.
                        if (childPosition != INVALID_POSITION) {
                            val view = getChildAt(childPosition - firstVisiblePosition)
                            // 开始拖动这个item
                            startDrag(childPosition, view)
                        }
                    }
                } catch (ex: java.lang.Exception) {
                }
                // Rebase on each MOVE so the next offset is incremental and not cumulative.
                downX = x
                downY = y
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (isDrag) { // 在外层做了判断，此处的isDrag，一定是mobile过的，否则就没有进行过listener.startMove()
                    // Uses view-local coordinates, unlike the raw ones used to move the overlay.
                    val moveToPosition = pointToPosition(ev.x.toInt(), ev.y.toInt())
                    if (dragImageView.tag == normalTag) {
                        windowManager.removeView(dragImageView)
                        dragImageView.tag = dragTag //setNormal状态
                    }
                    // 还原item的可见
                    val targetView = getChildAt(dragPosition - firstVisiblePosition)
                    // The original cell may have scrolled off screen, and then getChildAt returns
                    // null.
                    targetView?.visibility = View.VISIBLE
                    // 目标没有找到但位置在控件之内，则把目标设置为上一次的位置
                    if (moveToPosition == INVALID_POSITION) {
                        val x = ev.x.toInt()
                        val y = ev.y.toInt()
                        val xUcan = (x < this.x || x > this.x + width)
                        val yUcan = (y < this.y || y > this.y + height)
                        // Released inside the grid but not over an item, such as in a gap, reports
                        // the same position twice, meaning no move. Released outside the grid
                        // reports INVALID_POSITION (-1), so the listener must handle -1.
                        if (x in 0..width && y in 0..height) {
                            listener?.endMove(dragPosition, dragPosition)
                        } else {
                            listener?.endMove(dragPosition, moveToPosition)
                        }
                    } else {
                        listener?.endMove(dragPosition, moveToPosition)
                    }
                }
                // Cleared on every UP or CANCEL so the next gesture starts a new drag.
                isDrag = false
            }
        }

        // The grid always passes events to super, so normal scrolling and clicks still run.
        return super.onTouchEvent(ev)
    }

}
