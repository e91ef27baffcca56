/*
 * Joins a SmartRefreshLayout and a RecyclerView into a pull-to-refresh, load-more list fed by a
 * SweetBaseViewModel. Pull and load-more gestures call the view model's loadData, and its posted
 * lists reach setData through two LiveData observers. setData replaces or appends adapter items,
 * adds one NoMoreItem when a load-more comes back empty, closes the layout's spinner and tells
 * registered listeners. setDelegateType must run before data arrives, and the view model must be
 * set once the view has a lifecycle owner.
 */
package com.galviza.audiolive.common.widget.rv

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.soldaren.melnorix.R
import com.scwang.smart.refresh.header.MaterialHeader
import com.galviza.audiolive.common.databinding.SweetRefreshRecyclerviewBinding
import kotlin.jvm.internal.FunctionAdapter
import ui.callback.ItemClickListener
import ui.callback.RefreshStateListener

class SweetRefreshRecyclerView(context: Context, attrs: AttributeSet?) :
  FrameLayout(context, attrs), RefreshStateListener {

  var viewModel: SweetBaseViewModel? = null
    /**
     * A null value is ignored. Observers are removed from the old model first, so one list never
     * reaches setData twice. They are attached only if the view already sits under a lifecycle
     * owner; otherwise the new model is stored but not observed.
     */
    @JvmName("setViewModelValue") set(value) {
      if (value != null) {
        field?.refreshData?.removeObserver(refreshObserver)
        field?.loadMoreData?.removeObserver(loadMoreObserver)
        field = value
        findViewTreeLifecycleOwner()?.also {
          value.refreshData.observe(it, refreshObserver)
          value.loadMoreData.observe(it, loadMoreObserver)
        }
      }
    }
  /**
   * Each observer is built once and kept, so removeObserver finds the same instance when the model
   * changes.
   */
  private val refreshObserver = FunctionObserver { data -> setData(data as List<Any>?, true) }
  private val loadMoreObserver = FunctionObserver { data -> setData(data as List<Any>?, false) }
  private val pageStateCallbacks = ArrayList<RefreshStateListener>()
  val binding: SweetRefreshRecyclerviewBinding = SweetRefreshRecyclerviewBinding.bind(
    LayoutInflater.from(context)
      .inflate(R.layout.sweet_refresh_recyclerview, this)
  )
  val adapter: SweetSimpleAdapter = SweetSimpleAdapter(this)
  /**
   * Starts at 1, is reset to 1 by onRefresh and goes up by one for each non-null list set, so
   * after a refresh result it reads 2.
   */
  var pageIndex: Int = 1

  init {
    // view type -1 is the "no more data" footer item
    adapter.delegateTypes[-1] = FooterNoMoreViewHolderDelegate::class.java
    //header
    val header = MaterialHeader(context, null)
    header.setColorSchemeColors(Color.BLACK)
    binding.srl.setRefreshHeader(header)
    //footer
    binding.srl.setRefreshFooter(SweetFooter(context, null))

    // A pull first closes any running load-more, then starts again from page one.
    binding.srl.setOnRefreshListener { refresh ->
      finishLoadMore()
      onRefresh()
    }
    binding.srl.setOnLoadMoreListener {
      viewModel?.loadData(isRefresh = false)
    }
    binding.rvMain.apply {
      layoutManager = LinearLayoutManager(context)
      adapter = this@SweetRefreshRecyclerView.adapter
    }
  }

  companion object {
    private const val DEFAULT_VIEW_TYPE = 0
  }

  override fun onLoadingChanged(isRefresh: Boolean) {
    pageStateCallbacks.forEach {
      it.onLoadingChanged(isRefresh)
    }
  }

  override fun onEmptyChanged(isRefresh: Boolean) {
    pageStateCallbacks.forEach {
      it.onEmptyChanged(isRefresh)
    }
  }

  override fun onErrorChanged(isRefresh: Boolean) {
    pageStateCallbacks.forEach {
      it.onErrorChanged(isRefresh)
    }
  }

  override fun onItemUpdated(position: Int, item: Any?) {
    viewModel?.loadData(item, false)
    pageStateCallbacks.forEach {
      it.onItemUpdated(position, item)
    }
  }

  fun addPageStateCallback(pageStateCallback: RefreshStateListener) {
    pageStateCallbacks.add(pageStateCallback)
  }

  /** Any list, as the dispatchers hand it on. */
  @Suppress("UNCHECKED_CAST")
  @JvmName("setAnyData")
  fun setData(list: List<*>?, isRefresh: Boolean) = setData(list as List<Any>?, isRefresh)

  fun setData(items: List<Any>?, isRefresh: Boolean) {
    val delegateTypes = adapter.delegateTypes
    val data = adapter.items
    // Type -1 is registered in init, so more than one entry means setDelegateType has also
    // supplied the ordinary row type.
    if (delegateTypes.size > 1) {
      // A null list counts as a failed load: listeners hear of it and the spinner closes as
      // unsuccessful, with the items left untouched.
      if (items == null) {
        onEmptyChanged(isRefresh)
        if (isRefresh) {
          binding.srl.finishRefresh(0, false, null)
        } else {
          binding.srl.finishLoadMore(false)
        }
        return
      }
      pageIndex++
      if (isRefresh) {
        data.clear()
        if (items.isNotEmpty()) {
          data.addAll(items)
        }
        adapter.notifyDataSetChanged()
      } else {
        // Example: 10 items plus 5 new ones give an insert over positions 10 to 14 only, so the
        // existing rows are not rebound.
        val positionStart = data.size
        if (items.isNotEmpty()) {
          data.addAll(items)
          adapter.notifyItemRangeInserted(positionStart, items.size)
        }
      }
      if (isRefresh) {
        binding.srl.finishRefresh(true)
      } else if (items.isEmpty()) {
        // Keeps a second footer out when load-more keeps coming back empty: with 10 items, the
        // NoMoreItem goes in at position 10, and only once.
        if (data.lastOrNull() !is FooterNoMoreViewHolderDelegate.NoMoreItem) {
          val noMore = arrayListOf(FooterNoMoreViewHolderDelegate.NoMoreItem())
          val positionStart = data.size
          if (noMore.isNotEmpty()) {
            data.addAll(noMore)
            adapter.notifyItemRangeInserted(positionStart, noMore.size)
          }
        }
        binding.srl.finishLoadMoreWithNoMoreData()
      } else {
        binding.srl.finishLoadMore(true)
      }
      if (items.isEmpty()) {
        onLoadingChanged(isRefresh)
      } else {
        onErrorChanged(isRefresh)
      }

    } else {
      throw IllegalArgumentException("You must set viewHolder clazz")
    }
  }

  fun finishLoadMore() {
    binding.srl.finishLoadMore()
  }

  fun refreshItem(item: Any?) {
    val data = adapter.items
    val index = data.indexOf(item)
    if (index >= 0) {
      adapter.notifyItemChanged(index)
    }
  }

  fun removeItem(item: Any?) {
    val data = adapter.items
    val index = data.indexOf(item)
    if (index >= 0) {
      data.removeAt(index)
      adapter.notifyItemRemoved(index)
      // Rebinds the rows after the removed one so their bound positions match again; with 5 items
      // and index 1 removed, positions 1 to 3 rebind.
      adapter.notifyItemRangeChanged(index, data.size - index)
    }
    val listSize = data.size
    // NoMoreItem rows are not counted, so a list that holds only the footer counts as empty.
    val noMoreSize = data.filterIsInstance<FooterNoMoreViewHolderDelegate.NoMoreItem>().size
    val dataListSize = listSize - noMoreSize
    if (dataListSize == 0) {
      binding.srl.finishLoadMore()
    }
  }

  override fun onRefresh() {
    pageIndex = 1
    viewModel?.loadData(isRefresh = true)
    pageStateCallbacks.forEach {
      it.onRefresh()
    }
  }

  /** Callers call this as a method, so the property's setter sits under another JVM name. */
  fun setViewModel(model: SweetBaseViewModel?) { viewModel = model }

  fun setDelegateType(clazz: Class<*>) {
    // The adapter gives every non-Factory item view type 0, so this class builds every ordinary
    // row.
    adapter.delegateTypes[DEFAULT_VIEW_TYPE] = clazz
  }

  fun setEnableRefresh(enable: Boolean) {
    binding.srl.setEnableRefresh(enable)
  }

  fun setEnableLoadMore(enable: Boolean) {
    binding.srl.setEnableLoadMore(enable)
  }

  fun setSweetOnClickListener(sweetOnClickListener: ItemClickListener) {
    adapter.onClickListener = sweetOnClickListener
  }

  /**
   * Equality and hash go through the wrapped function, so two observers over the same lambda count
   * as equal, which is how LiveData's removeObserver finds them.
   */
  class FunctionObserver(private val function: (Any?)->Unit): Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(t: Any?) {
      function.invoke(t)
    }

    override fun equals(other: Any?): Boolean {
      return (other is Observer<*> && other is FunctionAdapter) &&
              getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode() = getFunctionDelegate().hashCode()
  }
}
