/*
 * Adapter behind SweetRefreshRecyclerView. It holds the item list, maps each item to a view type,
 * and builds holders by instantiating the ViewHolderFactory class registered for that type. The
 * owning view fills the items and sends the notify calls itself, and each holder gets a reference
 * back to that view.
 */
package com.galviza.audiolive.common.widget.rv

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.util.concurrent.ConcurrentHashMap
import ui.callback.Factory
import ui.callback.ItemClickListener
import ui.callback.ViewHolderFactory

class SweetSimpleAdapter(private val recyclerView: SweetRefreshRecyclerView) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  val items = ArrayList<Any>()
  val delegateTypes: ConcurrentHashMap<Int, Class<*>> = ConcurrentHashMap()
  var onClickListener: ItemClickListener? = null

  override fun getItemCount(): Int {
    return items.size
  }

  override fun getItemViewType(position: Int): Int {
    val item = items.getOrNull(position)
    // Factory items choose their own type, such as -1 for NoMoreItem; every other item uses 0, the
    // default row type.
    return if (item is Factory) {
      item.type
    } else {
      0
    }
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    if (holder is SweetSimpleViewHolder<*>) {
      (holder as SweetSimpleViewHolder<Any?>).bind(items.getOrNull(position), position, onClickListener)
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val clazz = delegateTypes[viewType]
    // The registered class needs a no-argument constructor and must extend ViewHolderFactory; a
    // type with no registered class throws here.
    val body = clazz!!.newInstance()
    return (body as ViewHolderFactory<Any>).createViewHolder(parent)
            .apply {
              this.recyclerView = this@SweetSimpleAdapter.recyclerView
            }
  }

  fun removeItem(item: Any?) {
    val data = items
    val index = data.indexOf(item)
    if (index >= 0) {
      data.removeAt(index)
      notifyItemRemoved(index)
    }
    val listSize = data.size
    val noMoreSize = data.filterIsInstance<FooterNoMoreViewHolderDelegate.NoMoreItem>().size
    val dataListSize = listSize - noMoreSize
  }
}
