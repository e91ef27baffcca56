/*
 * Load-more footer for a SmartRefreshLayout that reuses the network-state layout. It shows a
 * spinner while loading, a retry button after a failure, and nothing once a load finishes or there
 * is no more data. The layout drives it: onStateChanged reacts only to Loading, onFinish picks the
 * success or the error look, and setNoMoreData blanks the footer. The drag, animation and color
 * callbacks do nothing.
 */
package com.galviza.audiolive.common.widget.rv

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import com.soldaren.melnorix.R
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.galviza.ui_component.databinding.NetworkStateItemBinding

class SweetFooter (context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs), RefreshFooter {
  /**
   * Inflated without attaching; getView hands this root to the refresh layout, which places it.
   */
  val binding: NetworkStateItemBinding = NetworkStateItemBinding.bind(
          LayoutInflater.from(context)
                  .inflate(R.layout.network_state_item, this, false)
  )
  /**
   * Starts false and changes only through setNoMoreData.
   */
  var mNoMoreData = false //初始化状态

  override fun setNoMoreData(enabled: Boolean): Boolean {
    mNoMoreData = enabled
    // Only true changes the views; passing false leaves the footer looking as it did.
    if (mNoMoreData) {
      binding.apply {
        progressBar.visibility = View.INVISIBLE
        noMoreText.visibility = View.INVISIBLE
        retryButton.visibility = View.INVISIBLE
      }
    }
    return enabled
  }

  override fun getSpinnerStyle(): SpinnerStyle {
    // FixedFront keeps the footer fixed in front of the content instead of moving with it.
    return SpinnerStyle.FixedFront
  }

  override fun getView(): View {
    return binding.root
  }

  override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
    when (newState) {
      // Every other state is ignored, so the footer keeps the look set by onFinish or
      // setNoMoreData until the next load starts.
      RefreshState.Loading -> {
        binding.apply {
          progressBar.visibility = View.VISIBLE
          noMoreText.visibility = View.INVISIBLE
          retryButton.visibility = View.INVISIBLE
        }
      }
      else -> {}
    }
  }

  override fun onReleased(refreshLayout: RefreshLayout, height: Int, extendHeight: Int) {}

  /**
   * The returned number is the milliseconds the layout waits before closing the footer: 200 after
   * success, and 500 after a failure so the retry text stays in view longer.
   */
  override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
    if (success) {
      binding.apply {
        progressBar.visibility = View.INVISIBLE
        noMoreText.visibility = View.INVISIBLE
        retryButton.visibility = View.INVISIBLE
      }
      return 200
    } else {
      binding.apply {
        progressBar.visibility = View.INVISIBLE
        noMoreText.visibility = View.INVISIBLE
        retryButton.visibility = View.VISIBLE
        retryButton.setText(R.string.net_work_error_try)
      }
      return 500
    }
  }

  override fun onInitialized(kernel: RefreshKernel, height: Int, extendHeight: Int) {}

  override fun onMoving(
    isDragging: Boolean,
    percent: Float,
    offset: Int,
    height: Int,
    maxDragHeight: Int
  ) {
  }

  override fun isSupportHorizontalDrag(): Boolean {
    return false
  }

  override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {}

  override fun autoOpen(duration: Int, dragRate: Float, animationOnly: Boolean): Boolean {
    throw NullPointerException()
  }

  override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {}

  override fun setPrimaryColors(vararg colors: Int) {}
}
