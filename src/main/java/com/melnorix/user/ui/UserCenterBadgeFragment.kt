/*
 * Shows a user's received badges along with their badge points and rank, reading both from a
 * UserCenterViewModel that is shared through the parent fragment. newInstance stores isMe and the
 * user id in the arguments, and lazy properties read them back to build the view-model factory.
 * onViewCreated connects two LiveData observers, one to the badge list and one to the points
 * panel. The adapter is given this fragment, and onClick handles badge taps. The isUpdating flag
 * allows one badge preview at a time: onClick sets it and the preview's callback clears it through
 * resetClickLock.
 */
package com.melnorix.user.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.melnorix.user.badges.adapter.UserBadgeReceivedAdapter
import com.melnorix.user.databinding.FragmentUserCenterBadgeBinding
import com.melnorix.user.viewmodel.UserCenterViewModel
import com.galviza.audiolive.common.base.MultiFragment
import com.galviza.audiolive.common.data.badge.BadgeOrTitleWearingResponse
import com.galviza.audiolive.common.data.badge.BadgeSimpleData
import com.galviza.audiolive.common.service.BadgePreviewService
import com.galviza.audiolive.common.utils.runThrottledDefault
import app.logging.AppLogger
import app.router.ServiceRouter
import lifecycle.ActivityTracker

class UserCenterBadgeFragment : MultiFragment(), View.OnClickListener {
    private val binding: FragmentUserCenterBadgeBinding by lazy {
        FragmentUserCenterBadgeBinding.inflate(
            layoutInflater
        )
    }

    /**
     * Null only when no arguments were set; a missing key reads as false.
     */
    val isMe: Boolean? by lazy {
        arguments?.getBoolean("isMe")
    }

    /**
     * Empty when the arguments or the id are missing, including when newInstance was given a null
     * userId.
     */
    val userId: String by lazy {
        arguments?.getString("id") ?: ""
    }

    private val adapter: UserBadgeReceivedAdapter by lazy {
        UserBadgeReceivedAdapter(1, this)
    }

    companion object {
        @JvmStatic
        fun lazyAdapter(target: UserCenterBadgeFragment): UserBadgeReceivedAdapter = target.adapter

        @JvmStatic
        fun lazyIsMe(target: UserCenterBadgeFragment): Boolean? = target.isMe

        @JvmStatic
        fun lazyViewModel(target: UserCenterBadgeFragment): UserCenterViewModel = target.viewModel

        /**
         * Keeps only the BadgeSimpleData elements of an untyped list before passing it on.
         */
        @JvmStatic
        fun onBadgesChanged(target: UserCenterBadgeFragment, list: List<*>) =
            target.onBadgesChanged(list.filterIsInstance<BadgeSimpleData>())

        @JvmStatic
        fun provideValue(target: UserCenterBadgeFragment): Any? = target.binding

        @JvmStatic
        fun onHonorClick(target: UserCenterBadgeFragment, v: View?) = target.onHonorClick(v)

        @JvmStatic
        fun supplyValue(target: UserCenterBadgeFragment): Any? = target.binding


        @JvmStatic
        fun newInstance(isMe: Boolean, userId: String?): UserCenterBadgeFragment {
            val fragment = UserCenterBadgeFragment()
            val bundle = Bundle()
            bundle.putBoolean("isMe", isMe)
            bundle.putString("id", userId)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Scoped to the parent fragment, so siblings under the same parent share one instance.
     * requireParentFragment throws if this fragment is not nested. The factory's isMe and userId
     * only take effect for whichever caller creates the instance first.
     */
    private val viewModel: UserCenterViewModel by lazy {
        val parent = requireParentFragment()
        ViewModelProvider(parent, UserCenterViewModel.Factory(isMe, userId)).get(
            UserCenterViewModel::class.java
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvBadges.adapter = adapter
        // Both observers are bound to the view lifecycle, so they stop with the view rather than
        // with the fragment.
        viewModel.badgeList.observe(viewLifecycleOwner, this::onBadgesChanged)
        viewModel.badgesAndTitles.observe(viewLifecycleOwner, this::onPointsChanged)
        binding.ivHonor.setOnClickListener(this::onHonorClick)
    }

    private fun onBadgesChanged(badgeList: List<BadgeSimpleData>?) {
        // The adapter is only updated for a non-empty list, so after an empty update it still
        // holds the previous items, hidden.
        if (badgeList.isNullOrEmpty()) {
            binding.emptyLl.visibility = View.VISIBLE
            binding.rvBadges.visibility = View.GONE
        } else {
            binding.emptyLl.visibility = View.GONE
            binding.rvBadges.visibility = View.VISIBLE
            adapter.submitList(badgeList)
        }
    }

    private fun onPointsChanged(badgesAndTitles: BadgeOrTitleWearingResponse?) {
        if (badgesAndTitles == null) {
            binding.numPoints.text = "0"
            binding.numRank.text = ""
        } else {
            binding.numPoints.text = badgesAndTitles.badgePoints.toString()
            // Ranks above 100 are capped in the text: 101 shows as 100+, while 100 shows as 100.
            binding.numRank.text =
                if (badgesAndTitles.rank > 100) "100+" else badgesAndTitles.rank.toString()
        }
    }

    private fun onHonorClick(view: View?) {
        runThrottledDefault(
            this::navigateToHonor,
            this
        )
    }

    private fun navigateToHonor() {
        // Opens a shared host activity route and names the fragment to show in the routerStr
        // extra.
        ARouter.getInstance()
            .build("/common/BaseEmptyActivity")
            .withString("routerStr", "/user/UserBadgesHonorFragment")
            .withString("statusBar", "false")
            .navigation(context)
    }

    private fun resetClickLock(lock: Boolean) {
        // Posts false whatever value the preview callback passes, which reopens the check in
        // onClick.
        val data = false
        viewModel.isUpdating.postValue(data)
    }

    override fun onClick(v: View?) {
        try {
            // isUpdating guards against opening the preview twice while one is showing
            if (viewModel.isUpdating.value == false) {
                viewModel.isUpdating.postValue(true)
                // The cast throws if the current activity is not a FragmentActivity. That is
                // caught and logged below.
                // The tapped badge's id is in the view's tag; its detail is fetched for the preview.
                ServiceRouter.findService(BadgePreviewService::class.java)?.previewReceivedBadgeDetail(
                    (ActivityTracker.getInstance().currentActivity as FragmentActivity).supportFragmentManager,
                    v?.tag?.toString(),
                    true
                ) {
                    resetClickLock(it)
                }
            }
        } catch (ex: Exception) {
            val msg = "UserBadgeReceiveViewHolder itemView click error"
            AppLogger.errorWithTrace(msg, ex)
        }
    }
}
