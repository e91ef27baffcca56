/*
 * Shows one tab of a headline gift ranking, with typeIndex choosing this week or last week and
 * giftId passed on to the rank request. The ViewModel is shared through the activity, so sibling
 * tabs use one instance. Once the view exists, initViews sets up the list and countdown, and then
 * initData requests data and observes the LiveData for that tab.
 */
package com.galviza.gift.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.galviza.audiolive.common.base.BaseFragment
import com.galviza.gift.adapter.HeadlineGiftRankListAdapter
import com.galviza.gift.data.HeadlineGiftRankModel
import com.galviza.gift.databinding.FragmentSubHeadlineGiftRankBinding

class HeadlineGiftRankSubFragment : BaseFragment() {
    companion object {
        // TYPE 状态
        const val HEADLINE_GIFT_RANK_THIS_WEEK = 1 // 本周TAB
        const val HEADLINE_GIFT_RANK_LAST_WEEK = 2 // 上周TAB

        /**
         * These static helpers forward to the fragment and are called from the observers in
         * initData.
         */
        @JvmStatic
        fun replaceRankDataLegacy(f: HeadlineGiftRankSubFragment, list: List<*>): Any? = f.onRankData(list)

        @JvmStatic
        fun setCountDownTime(f: HeadlineGiftRankSubFragment, time: Long?): Any? = f.binding.countDownTime.setTime(time!!)
    }

    /**
     * Assigned in onCreateView; if it is read before that, it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentSubHeadlineGiftRankBinding

    private val typeIndex by lazy {
        // This is read once, on first use. With no arguments, the default is this week. If the
        // Bundle lacks the key, getInt gives 0, which takes the last-week branch.
        arguments?.getInt("typeIndex") ?: HEADLINE_GIFT_RANK_THIS_WEEK
    }

    private val giftId by lazy {
        arguments?.getString("giftId")
    }

    private val viewModel: HeadlineGiftRankViewModel by activityViewModels()

    /**
     * The adapter is built on first use and takes the ViewModel's current and last gift ids as
     * they are at that moment.
     */
    private val mAdapter by lazy {
        HeadlineGiftRankListAdapter(viewModel.currentGiftId, viewModel.lastGiftId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentSubHeadlineGiftRankBinding.inflate(
            inflater, container, false
        ).apply {
            binding = this
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initData()
    }

    private fun initViews() {
        binding.listRank.adapter = mAdapter
        binding.listRank.layoutManager = LinearLayoutManager(context)
        // The countdown shows zero until countDownLiveData emits a value.
        binding.countDownTime.setTime(0)
        if (typeIndex == HEADLINE_GIFT_RANK_THIS_WEEK) {
            binding.countDownTime.visibility = View.VISIBLE
        } else {
            // Unlike GONE, INVISIBLE still takes up space in the layout.
            binding.countDownTime.visibility = View.INVISIBLE
        }
    }

    private fun initData() {
        // This request is sent each time the view is created, not only the first time.
        viewModel.getRankData(typeIndex, giftId)

        if (typeIndex == HEADLINE_GIFT_RANK_THIS_WEEK) {
            // Bound to the view lifecycle so observers drop when the view is destroyed while the
            // fragment lives on.
            // A null emission throws here, as it does for the countdown and last-week list.
            viewModel.currentRankList.observe(viewLifecycleOwner, Observer { onRankData(it!!) })
            viewModel.countDownLiveData.observe(viewLifecycleOwner, Observer { setCountDownTime(this, it) })
        } else {
            viewModel.lastWeekRankList.observe(viewLifecycleOwner, Observer { replaceRankDataLegacy(this, it!!) })
        }
    }

    /** The rank rows, as the shared callback hands them on: they replace the shown ones. */
    @Suppress("UNCHECKED_CAST")
    internal fun onRankData(list: List<*>) {
        // Clearing and then adding replaces every row, so an empty list leaves the list blank;
        // notifyDataSetChanged then redraws all rows.
        mAdapter.items.apply {
            clear()
            addAll(list as List<HeadlineGiftRankModel>)
        }
        mAdapter.notifyDataSetChanged()
    }


}
