package com.galviza.audiolive.common.widget.rv

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.refresh.b_2
import app.refresh.d_2
import app.refresh.e
import com.soldaren.melnorix.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.galviza.ui_component.databinding.NetworkStateItemBinding

/**
 * The inflated layout is not attached to this FrameLayout; getView hands out binding.root instead.
 */
class SweetFooter (context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs), b_2 {
  val binding: NetworkStateItemBinding = NetworkStateItemBinding.bind(
          LayoutInflater.from(context)
                  .inflate(R.layout.network_state_item, this, false)
  )
  /**
   * Starts false and changes only through b.
   */
  var mNoMoreData = false //初始化状态

  /**
   * Stores the flag. Only true hides all three views; false leaves them as they are. Returns the
   * flag unchanged.
   */
  override fun b(enabled: Boolean): Boolean {
    mNoMoreData = enabled
    if (mNoMoreData) {
      binding.apply {
        progressBar.visibility = View.INVISIBLE
        noMoreText.visibility = View.INVISIBLE
        retryButton.visibility = View.INVISIBLE
      }
    }
    return enabled
  }

  override fun getSpinnerStyle(): d9.b_2 {
    return d9.b_2.d
  }

  override fun getView(): View {
    return binding.root
  }

  /**
   * Only Loading changes the views, showing the spinner alone. Every other state keeps the last
   * visibility.
   */
  override fun e(refreshLayout: SmartRefreshLayout, oldState: RefreshState, newState: RefreshState) {
    when (newState) {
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

  override fun a(refreshLayout: SmartRefreshLayout, height: Int, extendHeight: Int) {}

  /**
   * Success hides everything. Failure shows only the retry button with the network error text.
   */
  override fun c(refreshLayout: e, success: Boolean): Int {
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

  override fun d(kernel: d_2, height: Int, extendHeight: Int) {}

  override fun h(
    isDragging: Boolean,
    percent: Float,
    offset: Int,
    height: Int,
    maxDragHeight: Int
  ) {
  }

  override fun g(): Boolean {
    return false
  }

  override fun f(percentX: Float, offsetX: Int, offsetMax: Int) {}

  override fun i(duration: Int): Boolean {
    throw NullPointerException()
  }

  override fun j(refreshLayout: e, height: Int, maxDragHeight: Int) {}

  override fun setPrimaryColors(vararg colors: Int) {}
}
