/*
 * Shows one gift gallery for a user: its name, up to nine reward tiles and a grid of gifts that
 * can be sent. The user id, gallery id and gallery name come from intent extras and are read
 * lazily. onCreate inflates the layout, sets up the grid and calls loadData, which fetches the
 * detail on the lifecycle coroutine scope and passes the response body, or null on any exception,
 * to onDataUpdate. onDataUpdate switches between the error view and the content, and hands the
 * reward tiles to setRewardsData and bindRewards. An IdleEvent on the RxBus reloads the page after
 * 2000 ms, and tapping a gift opens a send dialog found through ServiceRouter.
 */
package com.galviza.gift

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.base.BaseActivity
import com.galviza.audiolive.common.data.gift.GiftGalleryDetail
import com.galviza.audiolive.common.data.gift.GiftGalleryRewardData
import com.galviza.audiolive.common.service.TitledGiftSendDialogService
import com.galviza.audiolive.common.utils.AppHelper
import com.galviza.audiolive.common.utils.StatusBarUtils
import com.galviza.audiolive.common.utils.runThrottled
import com.galviza.gift.databinding.FragmentGiftGalleryDetailBinding
import com.galviza.gift.databinding.LayoutGiftGalleryRewardItemBinding
import com.galviza.gift.fragment.GiftWithTitledAdapter
import app.api2.AppApiService
import app.api2.ServiceFactory
import app.router.ServiceRouter
import app.util2.ImageLoader
import app.util2.RxBus
import util.dpToPx
import event.IdleEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Registers the screen under this ARouter path, so it can be opened by route as well as through
 * the companion's start.
 */
@Route(path = "/gift/GiftGalleryDetailActivity")
class GiftGalleryDetailActivity : BaseActivity() {

    /**
     * Shared by the GridLayoutManager and the item decoration, so the decoration's first-row check
     * matches the real column count.
     */
    private val spanCount = 3
    /**
     * Applied only below the first row, so the top row sits flush with the grid's top edge.
     */
    private val topOffset = dpToPx(8)
    /**
     * Goes on the left in left-to-right layouts and on the right when isRtl is true.
     */
    private val startOffset = dpToPx(11)

    private val binding by lazy {
        FragmentGiftGalleryDetailBinding.inflate(
            layoutInflater
        )
    }

    private val userId: String? by lazy {
        intent?.getStringExtra("userId")
    }

    private val galleryId by lazy {
        // Falls back to -1 when the extra is missing or the intent is null, and that value is
        // still sent to the API.
        intent?.getLongExtra("galleryId", -1L) ?: -1L
    }

    private val galleryName by lazy {
        intent?.getStringExtra("galleryName")
    }

    private val isRtl: Boolean by lazy {
        AppHelper.isArabic()
    }

    /**
     * Each gift tap in the grid hands its id to onGiftClick.
     */
    private val adapter by lazy {
        GiftWithTitledAdapter(
            false,
            2,
        ) {
            onGiftClick(it)
        }
    }

    override fun getPageName(): String {
        return "GiftGalleryDetailPage"
    }

    /**
     * May be null when the caller passed no gallery name.
     */
    override fun getLabel(): String? {
        return galleryName
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        StatusBarUtils.setTranslucentStatusBar(this, binding.statusBar)
        initView()
        loadData()
        // The subscription is handed to addDisposable, and each IdleEvent is observed on the main
        // thread before it triggers a delayed reload.
        addDisposable(
            RxBus.Holder.instance.toFlowable(IdleEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    loadData(2000)
                }
        )
    }

    private fun initView() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.errorViews.retryButton.setOnClickListener {
            loadData()
        }
        binding.rvGifts.adapter = adapter
        binding.rvGifts.layoutManager = GridLayoutManager(this, spanCount)
        // With no item animator, each submitList refresh replaces cells without change animations.
        binding.rvGifts.itemAnimator = null
        binding.rvGifts.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State,
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // With three columns, positions 0 to 2 form the first row and get no top offset. A
                // view without an adapter position reports -1, which also falls below spanCount.
                val index = parent.getChildAdapterPosition(view)
                if (index >= spanCount) {
                    outRect.top = topOffset
                }
                // Every cell gets the start gap, including the first column. For example, position
                // 4 gets both the top offset and the start offset.
                if (isRtl) {
                    outRect.right = startOffset
                } else {
                    outRect.left = startOffset
                }
            }
        })
    }

    /**
     * With the default of 0 the request starts at once. The coroutine runs on lifecycleScope, so a
     * pending delay or request is cancelled when the activity is destroyed.
     */
    private fun loadData(delayTime: Long = 0L) {
        lifecycleScope.launch {
            if (delayTime > 0) {
                delay(delayTime)
            }
            // Any exception is turned into null, and a null body is treated the same way, so both
            // end in the error state.
            val data = try {
                ServiceFactory.createApi(AppApiService::class.java)
                    .getGiftGalleryDetail(userId, galleryId)
            } catch (e: Exception) {
                null
            }
            onDataUpdate(data?.body)
        }
    }

    private fun onDataUpdate(data: GiftGalleryDetail?) {
        // The error state hides all content and clears the title. Its retry button calls loadData
        // again.
        if (null == data) {
            binding.errorViews.root.isVisible = true
            binding.wordRewards.isVisible = false
            binding.tvRewardDesc.isVisible = false
            binding.llGifts.isVisible = false
            binding.rewardsGroup1.isVisible = false
            binding.rewardsGroup2.isVisible = false
            binding.rewardsGroup3.isVisible = false
            binding.tvGalleryName.text = ""
            return
        }
        binding.errorViews.root.isVisible = false
        binding.wordRewards.isVisible = true
        binding.tvRewardDesc.isVisible = true
        binding.tvGalleryName.text = data.name

        // Rewards are laid out before the gift list becomes visible.
        setRewardsData(data.rewards)

        binding.llGifts.isVisible = true
        binding.tvGiftsDesc.text = data.description
        adapter.submitList(data.gifts)
    }

    private fun setRewardsData(rewards: List<GiftGalleryRewardData>?) {
        // An empty or null list hides the first two reward rows.
        if (rewards.isNullOrEmpty()) {
            binding.rewardsGroup1.isVisible = false
            binding.rewardsGroup2.isVisible = false
            return
        }
        binding.rewardsGroup1.isVisible = true
        // Rows hold three slots each. For example, five rewards show rows 1 and 2, hide row 3,
        // fill slots 1 to 5 and hide slots 6 to 9.
        binding.rewardsGroup2.isVisible = rewards.size > 3
        binding.rewardsGroup3.isVisible = rewards.size > 6
        val rewardBindingArray = arrayOf(
            binding.reward1,
            binding.reward2,
            binding.reward3,
            binding.reward4,
            binding.reward5,
            binding.reward6,
            binding.reward7,
            binding.reward8,
            binding.reward9,
        )
        // With four rewards, the first row shows rewards one and two in slots 2 and 3, and the
        // second row shows rewards three and four in slots 4 and 5.
        if (rewards.size == 4) {
            // With exactly four rewards the first slot stays empty and the rewards shift by one
            var index = 0
            rewardBindingArray.forEach { rewardBinding ->
                if (index == 0) {
                    bindRewards(rewardBinding, null)
                } else {
                    bindRewards(rewardBinding, rewards.getOrNull(index - 1))
                }
                index++
            }
            return
        }
        // Slots past the end of the list get null and are hidden. Rewards beyond the ninth have no
        // slot and are not shown.
        rewardBindingArray.forEachIndexed { index, rewardBinding ->
            bindRewards(rewardBinding, rewards.getOrNull(index))
        }
    }

    private fun bindRewards(
        layoutItemBinding: LayoutGiftGalleryRewardItemBinding,
        rewardData: GiftGalleryRewardData?,
    ) {
        // A null reward hides its whole tile instead of leaving a blank card.
        if (null == rewardData) {
            layoutItemBinding.root.isVisible = false
            return
        }
        layoutItemBinding.root.isVisible = true
        // The same default drawable serves as both the placeholder and the error image.
        ImageLoader.load(
            layoutItemBinding.ivReward,
            rewardData.url,
            R.drawable.ic_default_gift_gallery_reward,
            R.drawable.ic_default_gift_gallery_reward
        )
        layoutItemBinding.tvReward.text = rewardData.name
    }

    /** A tapped gift, as the shared callback hands it on: opens its send dialog. */
    internal fun onSendGift(giftId: Long?) = onGiftClick(giftId!!)

    private fun onGiftClick(giftId: Long) {
        // Taps are wrapped in runThrottled with a 500 ms window. If no TitledGiftSendDialogService
        // is found, the safe call shows nothing.
        runThrottled(this, 500L) {
            ServiceRouter.findService(TitledGiftSendDialogService::class.java)
                ?.showDialog(supportFragmentManager, userId, giftId, "giftGallery")
        }
    }

    companion object {

        @JvmStatic
        fun start(
            context: Context,
            userId: String?,
            galleryId: Long,
            galleryName: String?,
        ) {
            // The extras set here are read back under the same keys by the lazy userId, galleryId
            // and galleryName properties.
            val intent = Intent(context, GiftGalleryDetailActivity::class.java)
                .putExtra("userId", userId)
                .putExtra("galleryId", galleryId)
                .putExtra("galleryName", galleryName)
            context.startActivity(intent)
        }

        /** The gift wall's gallery item opens this page; the same as [start]. */
        @JvmStatic
        fun launch(context: Context, userId: String?, galleryId: Long, galleryName: String?) =
            start(context, userId, galleryId, galleryName)

        /**
         * Inflates a fresh binding, separate from the one the activity sets as its content view.
         */
        @JvmStatic
        fun createBinding(a: GiftGalleryDetailActivity): FragmentGiftGalleryDetailBinding =
            FragmentGiftGalleryDetailBinding.inflate(a.layoutInflater)

        @JvmStatic
        fun readUserId(a: GiftGalleryDetailActivity): String? = a.intent?.getStringExtra("userId")

        /**
         * Uses the same -1 fallback as the lazy galleryId property.
         */
        @JvmStatic
        fun readGalleryId(a: GiftGalleryDetailActivity): Long = a.intent?.getLongExtra("galleryId", -1L) ?: -1L

        /**
         * Builds a new adapter with the same arguments and click routing as the activity's lazy
         * adapter, not the instance attached to the grid.
         */
        @JvmStatic
        fun buildAdapter(a: GiftGalleryDetailActivity): GiftWithTitledAdapter =
            GiftWithTitledAdapter(false, 2) { a.onGiftClick(it) }

        /**
         * The clicked view is ignored, and the activity simply finishes.
         */
        @JvmStatic
        fun finishOnClick(a: GiftGalleryDetailActivity, v: View?) = a.finish()

        /** The error page's retry reloads at once. */
        @JvmStatic
        fun reloadOnClick(a: GiftGalleryDetailActivity, v: View?) = a.loadData()

        /** An idle event reloads the page after two seconds. */
        @JvmStatic
        fun onOutOfGiftEvent(a: GiftGalleryDetailActivity, event: IdleEvent?) = a.loadData(2000)
    }
}
