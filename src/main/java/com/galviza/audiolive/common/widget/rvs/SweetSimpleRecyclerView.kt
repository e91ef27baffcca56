/*
 * Wraps a RecyclerView with a vertical LinearLayoutManager and a SweetSimpleAdapter, and fills it
 * through loadData. Each load reports its outcome to every registered ToggleListener, passing on
 * the replace flag: secondary for a null list, primary for an empty one and tertiary for a
 * non-empty one.
 */
package com.galviza.audiolive.common.widget.rvs

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.databinding.SweetSimpleRecyclerviewBinding
import app.ui.list.BaseViewHolderFactory
import app.ui.list.OnItemClickListener
import app.ui.list.ToggleListener

class SweetSimpleRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs), ToggleListener {

    /**
     * Each toggle forwards its flag to all callbacks in the order they were added.
     */
    override fun onPrimaryToggled(boolean: Boolean) =
        pageStateCallbacks.forEach { it.onPrimaryToggled(boolean) }

    override fun onSecondaryToggled(boolean: Boolean) =
        pageStateCallbacks.forEach { it.onSecondaryToggled(boolean) }

    override fun onTertiaryToggled(boolean: Boolean) =
        pageStateCallbacks.forEach { it.onTertiaryToggled(boolean) }

    val pageStateCallbacks = ArrayList<ToggleListener>()

    val binding: SweetSimpleRecyclerviewBinding =
        LayoutInflater.from(context)
            .inflate(R.layout.sweet_simple_recyclerview, this)
            .let(SweetSimpleRecyclerviewBinding::bind)

    val adapter: SweetSimpleAdapter = SweetSimpleAdapter(binding.rvMain)

    init {
        binding.rvMain.layoutManager = LinearLayoutManager(context)
        binding.rvMain.adapter = adapter
    }

    fun addPageStateCallback(pageStateCallback: ToggleListener) {
        pageStateCallbacks.add(pageStateCallback)
    }

    // replace = true swaps the current items for m, otherwise m is appended
    fun loadData(m: List<Any>?, replace: Boolean) {
        // This check runs before the null test, so a missing delegate throws even when m is null.
        if (adapter.delegateClass == null)
            throw IllegalArgumentException("You must set viewHolder clazz")

        if (m == null) {
            onSecondaryToggled(replace)
            return
        }

        val data = adapter.items
        if (replace) {
            data.clear()
            if (!m.isNullOrEmpty()) data.addAll(m)
            adapter.notifyDataSetChanged()
        } else {
            // The old size is where the inserted range starts: appending 5 items to 10 notifies
            // positions 10 to 14.
            val size = data.size
            if (!m.isNullOrEmpty()) {
                data.addAll(m)
                adapter.notifyItemRangeInserted(size, m.size)
            }
        }
        // m is non-null here, so an empty append leaves items untouched and reports primary with
        // false.
        if (m.isNullOrEmpty()) onPrimaryToggled(replace)
        else onTertiaryToggled(replace)
    }

    fun <T : BaseViewHolderFactory> setDelegateType(clazz: Class<T>) {
        adapter.delegateClass = clazz
    }

    fun setSweetOnClickListener(sweetOnClickListener: OnItemClickListener) {
        adapter.sweetClickListener = sweetOnClickListener
    }

    companion object {
        const val DEFAULT_VALUE: Int = 0x0
    }
}
