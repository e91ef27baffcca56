/*
 * Keeps swipes on a first child that is a banner pager with more than one page from being taken by
 * enclosing ViewPager2 containers. On touch down it turns off user input on every ViewPager2
 * ancestor and remembers each one's previous setting; on up or cancel it restores those settings.
 * During a move it asks the parents not to intercept when horizontal travel exceeds vertical
 * travel, and lets them intercept otherwise. startX and startY carry the down position to the move
 * events that follow.
 */
package com.galviza.func.lantaren.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import com.tencent.mars.xlog.Log
import com.zhpan.bannerview.BannerViewPager
import kotlin.math.abs

class TouchLayout constructor(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    var startX:Int = 0
    var startY:Int = 0

    /**
     * Input setting each ViewPager2 ancestor had before this layout disabled it; an entry lasts
     * from touch down until the matching up or cancel.
     */
    private val savedUserInputStates = HashMap<View, Boolean>()

    private fun setParentUserInput(isUserInputEnabled: Boolean) {
        var parent = parent as? View
        while(parent != null) {
          if(parent is ViewPager2) {
              parent.apply {
                  Log.i("interceptTouchEvent","setParentUserInput=${isUserInputEnabled} old=${this.isUserInputEnabled} v=${parent}")
                  if(!isUserInputEnabled) {
                      //保存当前的 用户输入
                      savedUserInputStates[parent] = this.isUserInputEnabled
                      this.isUserInputEnabled = false
                  } else {
                      if(savedUserInputStates.containsKey(parent)) {
                          this.isUserInputEnabled = savedUserInputStates[parent]!!
                          savedUserInputStates.remove(parent)
                      } else {
                          this.isUserInputEnabled = true
                      }
                  }
              }
          }
          // The walk stops at the first parent that isn't a View, which is the window's root, so
          // every View ancestor is visited.
          if(parent.parent is View) {
              parent = parent.parent as View
          } else {
              parent = null
          }
       }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if(childCount > 0) {
            val v = getChildAt(0)
            if(v is BannerViewPager<*> && (v.adapter?.itemCount ?: 0) > 1) {
                // Down and move are compared through action, while up and cancel use actionMasked.
                if(event.action == MotionEvent.ACTION_DOWN) {
                    startX = event.x.toInt()
                    startY = event.y.toInt()
                    setParentUserInput(false)
                } else if(event.action == MotionEvent.ACTION_MOVE) {
                    val gestureX = event.x.toInt()
                    val gestureY = event.y.toInt()
                    val distanceX = gestureX - startX
                    val distanceY = gestureY - startY
                    // Example: moving 40 px sideways and 10 px down keeps the parents from
                    // intercepting; 10 px sideways and 40 px down lets them intercept.
                    if(abs(distanceX) > abs(distanceY)) {
                        requestDisallowInterceptTouchEvent(true)
                    } else {
                        requestDisallowInterceptTouchEvent(false)
                    }
                } else if(event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL) {
                    setParentUserInput(true)
                }
            }
        }
        // The event always continues through normal dispatch; this method only changes how the
        // ancestors treat it.
        return super.dispatchTouchEvent(event)
    }

}
