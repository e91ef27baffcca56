/*
 * Shows game items as pages in a ViewPager2 with a page indicator. A shared MutableLiveData
 * supplies the list, and create() hands it and a click listener to a new instance. onViewCreated
 * wires the pager and indicator, then observes the list. An empty or null list shows the
 * no-content views. A non-empty list goes through refreshVpData, which replaces the adapter's
 * items and resets the indicator. Taps reach clickListener through the adapter, after a fast-click
 * guard.
 */
package com.galviza.audiolive.common.fragment

import common.FastClickChecker
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.children
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.soldaren.melnorix.R
import com.galviza.audiolive.common.base.MultiFragment
import com.galviza.audiolive.common.databinding.FragmentGameLayoutBinding
import com.galviza.audiolive.common.network.Rp.GameItemRp
import com.galviza.audiolive.common.widget.adapter.GamePagerAdapter

import app.util2.dpToPx

open class GameFragment : MultiFragment() {
    /**
     * Set in onCreateView; onViewCreated stops early if it is still null.
     */
    private var binding: FragmentGameLayoutBinding? = null
    var clickListener: ItemClickListener? = null
    private val gameAdapter by lazy { createGameAdapter(this) }
    /**
     * A var so create() can swap in a caller's LiveData. It must be replaced before onViewCreated,
     * because only the instance present then is observed.
     */
    var listData = MutableLiveData<List<GameItemRp>>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentGameLayoutBinding.inflate(inflater).apply {
            binding = this
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = this.binding ?: return
        binding.vp.run {
            adapter = gameAdapter
            // Turns off nested scrolling on ViewPager2's internal RecyclerView child, if one is
            // found.
            children.firstOrNull { it is RecyclerView }?.let {
                (it as RecyclerView).isNestedScrollingEnabled = false
            }

            binding.invAll.apply {
                setIndicatorGap(2.dpToPx())
                setIndicatorDrawable(R.drawable.indicator_normal_8, R.drawable.indicator_white_12)
                // All indicator sizes and the gap are given in dp and converted to pixels here.
                setIndicatorSize(8.dpToPx(), 4.dpToPx(), 12.dpToPx(), 4.dpToPx())
            }
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    // Keeps the indicator's highlighted page in step with the pager's selected
                    // page.
                    binding.invAll.onPageSelected(position)
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })

        }
        // Observed with viewLifecycleOwner, so updates stop once the fragment's view is destroyed.
        listData.observe(viewLifecycleOwner) { list ->
            binding.apply {
                if (list.isNullOrEmpty()) {
                    tvTips.visibility = View.VISIBLE
                    ivNoContent.visibility = View.VISIBLE
                    llContent.visibility = View.GONE
                } else {
                    tvTips.visibility = View.GONE
                    ivNoContent.visibility = View.GONE
                    llContent.visibility = View.VISIBLE
                    refreshVpData(list)
                }
            }
        }
    }

    companion object {
        /** The game pager's adapter (the lazy initializer): a tap goes to clickListener. */
        @JvmStatic
        fun createGameAdapter(fragment: GameFragment) =
            GamePagerAdapter { item, _ ->
                // Ignore repeated fast clicks
                if (FastClickChecker.isFastClick()) return@GamePagerAdapter
                // clickListener is read at tap time, so a listener assigned later still gets taps;
                // with a null listener, taps do nothing.
                fragment.clickListener?.itemClick(item)
            }

        @JvmStatic
        fun create(listData: MutableLiveData<List<GameItemRp>>, clickListener: ItemClickListener?): GameFragment {
            // Uses the no-argument constructor and sets the fields afterwards, so the caller must
            // pass listData before the view is created.
            return GameFragment().apply {
                this.listData = listData
                this.clickListener = clickListener
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    open fun refreshVpData(list: List<GameItemRp>?) {
        list?.let {
            gameAdapter.items.clear()
            gameAdapter.items.addAll(it)
            gameAdapter.notifyDataSetChanged()
            binding?.invAll?.setPageSize(gameAdapter.itemCount)
            binding?.invAll?.notifyDataChanged()
            binding?.invAll?.onPageSelected(0)
        }
    }

    /**
     * Receives the tapped item once the fast-click guard in createGameAdapter lets the tap
     * through.
     */
    interface ItemClickListener {
        fun itemClick(item: GameItemRp)
    }
}
