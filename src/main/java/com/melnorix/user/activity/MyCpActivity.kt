/*
 * Shows the user's CP list as a horizontal row inside the screen provided by MyCpBaseActivity,
 * backed by MyCpViewModel. initView inflates the list layout into cpListContainer and attaches the
 * adapter. initData then observes cpSlots and submits every new list to that adapter. The
 * adapter's three item callbacks open either the CP invite search or the user centre page, each
 * guarded by FastClickChecker. The disband menu is offered only when some CP or confidant slot
 * holds a user.
 */
package com.melnorix.user.activity

import router.RouteNavigator
import common.FastClickChecker
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.soldaren.melnorix.R
import com.melnorix.user.adapter.CpOrConfidantAdapter
import com.melnorix.user.databinding.LayoutItemCpOrConfidantListBinding
import com.melnorix.user.model.IntimacyRankItem
import com.melnorix.user.ui.activity.CpInviteSearchActivity
import com.melnorix.user.ui.activity.MyCpBaseActivity
import com.melnorix.user.viewmodel.MyCpBaseViewModel
import com.melnorix.user.viewmodel.MyCpViewModel

@Route(path = "/user/MyCpActivity")
open class MyCpActivity : MyCpBaseActivity() {

    /**
     * This is the instance handed to the base class through getMyCpBaseViewModel, so both classes
     * read the same state.
     */
    val viewModel: MyCpViewModel by viewModels()
    /**
     * Built on first access, which happens in initView or initData, whichever runs first.
     */
    private val cpAdapter by lazy { createCpAdapter(this) }
    private var cpListBinding: LayoutItemCpOrConfidantListBinding? = null

    override fun getMyCpBaseViewModel(): MyCpBaseViewModel = viewModel

    /**
     * Returns true if a current CP exists or either slot list has at least one entry with a
     * non-empty userId. For example, a list of two entries whose userId values are both empty
     * counts as false.
     */
    override fun shouldShowDisbandMenu(): Boolean {
        val hasCurrentCp = viewModel.cpSlot.value != null
        val hasCpList = !viewModel.cpSlots?.value.isNullOrEmpty() &&
            viewModel.cpSlots?.value?.any { !TextUtils.isEmpty(it.userId) } == true
        val hasConfidantList = !viewModel.confidantSlots.value.isNullOrEmpty() &&
            viewModel.confidantSlots.value?.any { !TextUtils.isEmpty(it.userId) } == true
        return hasCurrentCp || hasCpList || hasConfidantList
    }

    override fun initView() {
        super.initView()
        binding.cpListContainer.visibility = View.VISIBLE
        // Inflated with attachToRoot set to false and then added by hand, so the root is added to
        // the container exactly once.
        cpListBinding = LayoutItemCpOrConfidantListBinding.inflate(LayoutInflater.from(baseContext), binding.cpListContainer, false).also { listBinding ->
            binding.cpListContainer.addView(listBinding.root)
            listBinding.bindCpVisuals()
            listBinding.rvList.apply {
                layoutManager = LinearLayoutManager(baseContext, RecyclerView.HORIZONTAL, false)
                adapter = cpAdapter
            }
        }
    }

    /**
     * Applies the CP-specific background, icons and title to the list layout.
     */
    private fun LayoutItemCpOrConfidantListBinding.bindCpVisuals() {
        ivListBg.setBackgroundResource(R.drawable.user_bg_cp_list_container)
        ivHeart.setImageResource(R.drawable.user_ic_heart_cp)
        ivStar.setImageResource(R.drawable.user_ic_star_cp)
        tvTitle.setText(R.string.cp)
    }

    override fun initData() {
        super.initData()
        // Each emission replaces the adapter's whole list; observing with this ties updates to the
        // activity's lifecycle.
        viewModel.cpSlots.observe(this, Observer { items ->
            cpAdapter.submitList(items)
        })
    }

    companion object {
        @JvmStatic
        fun submitCpList(target: MyCpActivity, items: List<*>) {
            // Entries that are not IntimacyRankItem are dropped. For example, a list holding two
            // rank items and one string submits two items.
            target.cpAdapter.submitList(items.filterIsInstance<IntimacyRankItem>())
        }

        @JvmStatic
        fun createCpAdapter(activity: MyCpActivity): CpOrConfidantAdapter {
            // Passes 0 plus three (item, position) callbacks, in this order: invite search,
            // profile, and alternate profile.
            return CpOrConfidantAdapter(
                0,
                { item, position -> openCpInviteSearch(activity, item, position) },
                { item, position -> openUserProfile(activity, item, position) },
                { item, position -> openUserProfileAlt(activity, item, position) },
            )
        }

        @JvmStatic
        private fun openUserProfile(activity: MyCpActivity, item: IntimacyRankItem, position: Int) {
            // Navigation is skipped whenever FastClickChecker.isFastClick() returns true.
            if (FastClickChecker.isFastClick()) return
            // Opens the user centre through the holder activity route, passing the tapped item's
            // userId and a statusBar value of "false".
            RouteNavigator.build("/user/EmptyHolderActivity").withString("routerStr", "/user/UserCenterFragment").withString("statusBar", "false").withString("userId", item.userId).navigation(activity)
        }

        @JvmStatic
        private fun openUserProfileAlt(activity: MyCpActivity, item: IntimacyRankItem, position: Int) {
            if (FastClickChecker.isFastClick()) return
            RouteNavigator.build("/user/EmptyHolderActivity").withString("routerStr", "/user/UserCenterFragment").withString("statusBar", "false").withString("userId", item.userId).navigation(activity)
        }

        @JvmStatic
        fun openCpInviteSearch(activity: MyCpActivity, item: IntimacyRankItem, position: Int) {
            if (FastClickChecker.isFastClick()) return
            // Starts the invite search with the fixed values 0 and "intimacy", whichever item was
            // tapped.
            CpInviteSearchActivity.start(activity, 0, "intimacy")
        }
    }
}
