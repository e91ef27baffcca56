/*
 * Fills the four follow counts (visitors, following, followers, friends, in that list order) of
 * two row layouts and wires each row's tap to a callback. bindFollowInfo picks text styles from
 * type, rejects any list whose size is not 4, clamps negatives in place, and gives each row one
 * listener built from the callback and a fixed code. setData serves a different layout, tolerates
 * short lists and nulls, and hands the row index itself to the callback.
 */
package com.melnorix.user.helper

import app.click.dispatch.ActionClickListener
import app.click.dispatch.MemberClickListener
import android.annotation.SuppressLint
import android.view.View
import android.widget.LinearLayout
import com.soldaren.melnorix.R
import com.melnorix.user.databinding.LayoutItemFollowInfoBinding
import com.melnorix.user.databinding.LayoutItemUserFollowInfoBinding
import app.dispatch2.ClickDispatcher
import app.clicklisteners.NavigationClickHandler

class FollowInfoBinder {

    @SuppressLint("UseCompatLoadingForDrawables", "SetTextI18n")
    fun bindFollowInfo(
        rootView: View,
        countList: ArrayList<Number>,
        type: Int,
        callback: (Int) -> Unit
    ) {
        val binding = LayoutItemFollowInfoBinding.bind(rootView)
        val tvVisitorsNum = binding.tvVisitorsNum
        val tvFollowingNum = binding.tvFollowingNum
        val tvFollowsNum = binding.tvFollowsNum
        val tvFriendsNum = binding.tvFriendsNum
        val rootLayout = binding.rootLayout

        val titleStyleRes: Int
        val numStyleRes: Int
        // Type 2 also draws a dark-mode divider between the row's children, and type 3 uses the
        // smaller styles. Any other value, including 0 or 1, gets the default pair.
        when (type) {
            2 -> {
                titleStyleRes = R.style.n14_3_dp
                numStyleRes = R.style.bt18_7_3_dp
                rootLayout.dividerDrawable =
                    rootView.context.getDrawable(R.drawable.ll_divider_middle_dark_mode)
                rootLayout.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            }

            3 -> {
                titleStyleRes = R.style.n12_9_dp
                numStyleRes = R.style.bt16_3_dp
            }

            else -> {
                titleStyleRes = R.style.n14_f_7_dp
                numStyleRes = R.style.bt18_f_dp
            }
        }
        // This check runs only after the styles are chosen. With type 2 the divider is therefore
        // already set when a list of any size but 4 returns here, and the texts and listeners keep
        // their previous state.
        if (countList.size != 4) {
            return
        }
        // Writes 0 back into the caller's list, so the caller sees the clamped values afterwards;
        // for example [12, -1, 3, 0] becomes [12, 0, 3, 0].
        for (index in countList.indices) {
            if (countList[index].toInt() < 0) {
                countList[index] = 0
            }
        }
        tvFriendsNum.setTextAppearance(rootView.context, numStyleRes)
        tvFollowsNum.setTextAppearance(rootView.context, numStyleRes)
        tvFollowingNum.setTextAppearance(rootView.context, numStyleRes)
        tvVisitorsNum.setTextAppearance(rootView.context, numStyleRes)
        binding.tvFollowing.setTextAppearance(rootView.context, titleStyleRes)
        binding.tvVisitors.setTextAppearance(rootView.context, titleStyleRes)
        binding.tvFriends.setTextAppearance(rootView.context, titleStyleRes)
        binding.tvFollowers.setTextAppearance(rootView.context, titleStyleRes)
        // toInt drops any fraction, so a count of 3.9 shows as 3.
        tvVisitorsNum.text = countList[0].toInt().toString()
        tvFollowingNum.text = countList[1].toInt().toString()
        tvFollowsNum.text = countList[2].toInt().toString()
        tvFriendsNum.text = countList[3].toInt().toString()

        // Each row's listener is built from the same callback plus a fixed code: visitors 5,
        // following 9, followers 7, friends 6.
        binding.rlVisitors.setOnClickListener(ClickDispatcher(callback, 5))
        binding.rlFollowing.setOnClickListener(ActionClickListener(callback, 9))
        binding.rlFollows.setOnClickListener(MemberClickListener(callback, 7))
        binding.rlFriends.setOnClickListener(NavigationClickHandler(callback, 6))
    }

    /**
     * The profile page's counts (visitors, following, followers, friends) on its own row layout
     * (layout_item_user_follow_info); a tap passes the tab index 0-3, negative counts show 0.
     */
    fun setData(rootView: View, countList: List<Number?>, callback: (Int) -> Unit) {
        val binding = LayoutItemUserFollowInfoBinding.bind(rootView)
        // Missing or null entries show 0 through getOrNull and the elvis, so [7, null] gives 7, 0,
        // 0, 0. Entries past the fourth are ignored, and the list itself is never changed.
        listOf(binding.visitorsNum, binding.followingNum, binding.followsNum, binding.friendsNum)
            .forEachIndexed { i, tv -> tv.text = maxOf(countList.getOrNull(i)?.toInt() ?: 0, 0).toString() }
        listOf(binding.visitorsLayout, binding.followingLayout, binding.followsLayout, binding.friendsLayout)
            .forEachIndexed { i, row -> row.setOnClickListener { callback(i) } }
    }
}
