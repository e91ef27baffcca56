/*
 * Shows a user's received gifts in a paged four-column grid, plus a gift-wall summary of rank,
 * gallery count and gift count. The "isMe" and "id" arguments set by newInstance feed both the
 * adapter and a view model shared with the parent fragment. The view model's paged gift flow goes
 * into the adapter, and its ranking LiveData fills the summary. An IdleEvent from RxBus reloads
 * both the list and the ranking. Tapping the honor image opens the gift wall screen through
 * runThrottledDefault, and the companion functions let Java callers reach the private members.
 */
package com.melnorix.user.ui

import com.melnorix.user.helper.forwardToCallback
import android.annotation.SuppressLint
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import androidx.paging.LoadState
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.melnorix.user.adapter.UserGiftsAdapter
import com.melnorix.user.databinding.FragmentUserCenterGiftBinding
import com.melnorix.user.viewmodel.UserCenterViewModel
import com.galviza.audiolive.common.base.MultiFragment
import com.galviza.audiolive.common.data.gift.UserGiftWallRankingDetail
import com.galviza.audiolive.common.utils.AppHelper
import com.galviza.audiolive.common.utils.runThrottledDefault
import io.reactivex.android.schedulers.AndroidSchedulers
import app.util2.RxBus
import app.util2.dpToPx
import event.IdleEvent
import kotlinx.coroutines.flow.collectLatest

@Route(path = "/user/UserCenterGiftFragment")
class UserCenterGiftFragment : MultiFragment() {
    private val binding: FragmentUserCenterGiftBinding by lazy { FragmentUserCenterGiftBinding.inflate(this.layoutInflater) }
    /**
     * Null when the fragment has no arguments bundle; getBoolean gives false when only the key is
     * missing.
     */
    val isMe: Boolean? by lazy { this.arguments?.getBoolean("isMe") }
    /**
     * Falls back to an empty string when the arguments or the "id" key are missing.
     */
    val userId: String by lazy { this.arguments?.getString("id") ?: "" }
    /**
     * Stored under the parent fragment, so sibling fragments under the same parent share one
     * instance, and the factory is only used when that store has none yet; requireParentFragment
     * throws if this fragment is not nested.
     */
    val viewModel: UserCenterViewModel by lazy {
        ViewModelProvider(this.requireParentFragment(), UserCenterViewModel.Factory(this.isMe, this.userId))
                .get(UserCenterViewModel::class.java)
    }
    private val dataAdapter: UserGiftsAdapter by lazy { UserGiftsAdapter(this.parentFragmentManager, this.userId, this.isMe) }

    companion object {
        @JvmStatic
        fun updateRankingViews(target: UserCenterGiftFragment, data: UserGiftWallRankingDetail?) = target.updateRankingViews(data)

        @JvmStatic
        fun createViewModel(target: UserCenterGiftFragment): UserCenterViewModel = target.viewModel

        @JvmStatic
        fun dispatchObserved(callback: Any?, value: Any?): Any? = forwardToCallback(callback, value)

        @JvmStatic
        fun lazyInit(target: UserCenterGiftFragment): FragmentUserCenterGiftBinding = target.binding

        /** The gift wall entry. */
        @JvmStatic
        fun onViewClicked(target: UserCenterGiftFragment, v: View) = target.onGiftWallClick(v)

        @JvmStatic
        fun provideValue(target: UserCenterGiftFragment): UserGiftsAdapter = target.dataAdapter

        @JvmStatic
        fun supplyValue(target: UserCenterGiftFragment): FragmentUserCenterGiftBinding = target.binding

        @JvmStatic
        fun onViewCreatedRefresh(target: UserCenterGiftFragment, event: IdleEvent) = target.onViewCreatedRefresh(event)

        @JvmStatic
        fun newInstance(isMe: Boolean, id: String): UserCenterGiftFragment {
            return UserCenterGiftFragment().apply {
                val bundle = Bundle()
                bundle.putBoolean("isMe", isMe)
                bundle.putString("id", id)
                this.arguments = bundle
            }
        }
    }

    /**
     * Events are delivered on the main thread because the handler refreshes the adapter.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.initView()

        addDisposable(
            RxBus.Holder.instance.toFlowable(IdleEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onViewCreatedRefresh)
        )
    }

    /**
     * The binding is lazy and kept for the fragment's lifetime, so a recreated view returns the
     * same root view object.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return this.binding.root
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        this.initAdapter()
        // Mirrors the honor image horizontally when the app language is Arabic.
        if (AppHelper.isArabic()) {
            this.binding.ivHonor.scaleX = -1F
        }
        this.binding.ivHonor.setOnClickListener(this::onGiftWallClick)
        viewModel.userGiftRank.observe(viewLifecycleOwner) {
            updateRankingViews(it)
        }
    }

    private fun initAdapter() {
        this.binding.rvGifts.layoutManager = GridLayoutManager(requireContext(), 4)
        this.binding.rvGifts.adapter = dataAdapter
        // Because the binding, and so the RecyclerView, outlives a view recreation, initAdapter
        // can run again on the same list, and this check stops a second spacing decoration from
        // being stacked.
        if (binding.rvGifts.itemDecorationCount == 0) binding.rvGifts.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, position: Int, parent: RecyclerView) {
                // Position divided by the column count gives the row, so only rows after the first
                // get a top gap; for example position 5 is row 1 and gets 8dp, while position 3 is
                // row 0 and gets none.
                if (position / 4 > 0) {
                    outRect.top = 8.dpToPx()
                }
                // Puts the 2dp gap on the start side, which is the right edge in RTL layouts.
                if (binding.rvGifts.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                    outRect.right = 2.dpToPx()
                } else {
                    outRect.left = 2.dpToPx()
                }
            }
        })

        // The empty view changes only once the refresh is no longer loading, so it does not flash
        // while the first page is being fetched.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            dataAdapter.loadStateFlow.collectLatest {
                if (it.refresh !is LoadState.Loading){
                    binding.emptyLl.visibility = if (dataAdapter.itemCount > 0) View.GONE else View.VISIBLE
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            // collectLatest cancels the previous submission when the view model emits new
            // PagingData.
            viewModel.userGifts.collectLatest {
                dataAdapter.submitData(lifecycle, it)
            }
        }
    }

    /**
     * Reloads the paged gifts and then requests a fresh ranking for the same user; apply runs on
     * the result of refresh().
     */
    private fun onViewCreatedRefresh(it: IdleEvent) = this.dataAdapter.refresh().apply {viewModel.loadUserGiftRank(userId)}

    private fun onGiftWallClick(view: View)  = runThrottledDefault(this::navigateToGiftWall, this)

    private fun navigateToGiftWall() {
        ARouter.getInstance().build("/gift/GiftWallActivity")
            .withString("userId", userId)
            .withString("refer", "profile")
            .navigation(this.context)
    }

    /**
     * Any exception from starting the honor animation is swallowed, so onResume always completes.
     */
    override fun onResume() {
        super.onResume()
        try {
            binding.ivHonor.startAnimation()
        } catch (ignored: Exception) {
        }
    }

    /**
     * A null detail, or any null field inside it, shows "1000+" for rank and "0" for both counts.
     */
    private fun updateRankingViews(data: UserGiftWallRankingDetail?) {
        binding.run {
            if (data != null) {
                numRank.text = data.rank ?: "1000+"
                numGallery.text = data.galleryNum ?: "0"
                numGift.text = data.giftNum ?: "0"
            } else {
                numRank.text = "1000+"
                numGallery.text = "0"
                numGift.text = "0"
            }
        }
    }

}
