/*
 * Shows one badge's detail in a full-screen dialog. Depending on the refer argument, it lets the
 * user wear or remove the badge, or open its activity page. Old badges (`oldBadge`) get a reduced
 * layout with a single image. Other badges get a level list preselected at the current level, plus
 * an optional merge label. `updateActionButton` picks which of two text views acts as the button
 * and sets its text. `onClick` checks the wear limit against the counts held in
 * `CommonBadgeWearFragment`, posts a `TitleSelectEvent` on `RxBus` and dismisses. `onDismiss`
 * sends a page_end event with the time the dialog was open.
 */
package com.melnorix.user.badges.fragment

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.MutableLiveData

import com.soldaren.melnorix.R
import com.netease.tech.uibus.UIBusService
import com.melnorix.user.badges.adapter.BadgeDetailPreviewLevelAdapter
import com.melnorix.user.badges.adapter.BadgeLevelItemDecoration
import com.melnorix.user.databinding.FragmentDialogBadgeDetailPreviewBinding
import com.tencent.mars.xlog.Log
import com.galviza.audiolive.common.data.badge.BadgeDetailData
import com.galviza.audiolive.common.data.badge.BadgeLevelDetailData
import com.galviza.audiolive.common.dialog.BaseFullScreenAppCompatDialogFragment
import com.galviza.audiolive.common.utils.ServiceLocator
import com.galviza.audiolive.common.utils.ToastUtils2

import app.analytics3.EventTracker
import event.TitleSelectEvent
import app.logging.AppLogger
import app.util2.ImageLoader
import app.util2.RxBus

class SingleBadgeDetailPreviewDialogFragment :
    BaseFullScreenAppCompatDialogFragment(),
    View.OnClickListener, BadgeDetailPreviewLevelAdapter.LevelSelectListener {

    /** 数据 */
    val badgeDetail by lazy { arguments?.getParcelable<BadgeDetailData?>("ARG_BADGE_DETAIL") }

    /**
     * Only "REFER_BADGE_WEARING" and "REFER_BADGE_WALL" lead to an action. Any other value, null
     * included, makes `updateActionButton` dismiss the dialog.
     */
    private val referType by lazy { arguments?.getString("ARG_REFER") }
    /**
     * Taken when the fragment instance is built. `onDismiss` reports the milliseconds since this
     * moment.
     */
    private val openTime = System.currentTimeMillis()

    // personal badges (position 0) allow ten worn, room badges five
    private val wearLimit by lazy { if (badgeDetail?.position == 0) 10 else 5 }

    /**
     * Receives each level the adapter reports as selected. Because `postValue` is used, the value
     * reaches observers on the main thread.
     */
    private val levelSelection = MutableLiveData<BadgeLevelDetailData>()

    val binding by lazy {
        FragmentDialogBadgeDetailPreviewBinding.inflate(
            LayoutInflater.from(
                requireContext()
            )
        )
    }

    private val levelAdapter: BadgeDetailPreviewLevelAdapter = BadgeDetailPreviewLevelAdapter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Dismisses without returning. The view code below still guards every use with
        // `badgeDetail?.let`.
        if (badgeDetail == null) {
            Log.e(AppLogger.tag, "BadgeDetailPreviewDialogFragment arg badgeDetail is null")
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun getTheme(): Int = R.style.DialogBadgeDetailPreviewStyle

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.rootLayout

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        levelSelection.observe(viewLifecycleOwner) {
        }
        // Tapping the backdrop closes the dialog only for the wearing refer.
        binding.rootLayout.setOnClickListener {
            if (referType == "REFER_BADGE_WEARING") {
                dismissAllowingStateLoss()
            }
        }
        // This listener takes the clicks inside the info panel, so they don't reach the root's
        // close listener.
        binding.infoLayout.setOnClickListener {
            // nothing to do
        }
        badgeDetail?.let { badge ->
            Log.d("dev_alex", "SingleBadgeDetailPreviewDialogFragment badgeDetail=$badge")
            binding.apply {
                // Old badges show only the image of their last level. The level list, effects and
                // labels are hidden, and `onViewCreated` returns early.
                if (badge.oldBadge) {
                    badgeDetail?.let { detail ->
                        ImageLoader.loadImage(binding.closeImage, detail.levelBadges?.lastOrNull()?.imgUrl)
                        binding.apply {
                            multiGradientNameText.visibility = View.GONE
                            // This call may dismiss the dialog when the refer value is not
                            // recognised.
                            updateActionButton()
                            badgeList.visibility = View.GONE
                            firstLabelText.visibility = View.GONE
                            marqueeTitleText.visibility = View.GONE
                            shareImage.visibility = View.GONE
                            firstGroup.visibility = View.GONE
                            secondGroup.visibility = View.GONE
                            gradientTitleText.visibility = View.GONE
                            badgeEffectView.stopAnimation()
                            badgeEffectView.visibility = View.GONE
                            previewEffectView.stopAnimation()
                            previewEffectView.visibility = View.GONE
                            wearingEffectView.stopAnimation()
                            wearingEffectView.visibility = View.GONE
                            badgeIconImage.visibility = View.VISIBLE
                        }
                        return
                    }
                } else {
                    multiGradientNameText.text = badge.badgeName ?: ""
                    updateActionButton()
                    // Stable ids must be set before the adapter is attached to the RecyclerView.
                    levelAdapter.setHasStableIds(true)
                    badgeList.addItemDecoration(BadgeLevelItemDecoration())
                    badgeList.adapter = levelAdapter
                    badge.levelBadges?.let { levelList ->
                        with(levelAdapter) {
                            levels.clear()
                            levels.addAll(levelList)
                            notifyDataSetChanged()
                            // Starts at the first level, then moves to any level that matches
                            // `currentLevel`. For levels [1, 2, 3] with current level 2, index 1
                            // is selected and scrolled to. If no level matches, index 0 stays
                            // selected; if several match, the last one wins.
                            selectLevel(0)
                            levelList.forEachIndexed { index, item ->
                                if (item.level == badge.currentLevel) {
                                    selectLevel(index)
                                    badgeList.scrollToPosition(index)
                                }
                            }
                        }
                    }
                    // The merge label shows only for merged badges with non-blank merge text. In
                    // every other case it is hidden.
                    if (badge.merged && !badge.mergeData.isNullOrBlank()) {
                        firstLabelText.text = badge.mergeData
                        firstLabelText.visibility = View.VISIBLE
                        return
                    }
                    firstLabelText.visibility = View.GONE
                }
            }
        }
    }

    private fun updateActionButton() {
        badgeDetail?.let { badge ->
            val actionBtn: AppCompatTextView = if (badge.oldBadge) {
                binding.apply {
                    badgeNameText.visibility = View.GONE
                }
                binding.badgeDescText
            } else {
                binding.apply {
                    badgeDescText.visibility = View.GONE
                }
                binding.badgeNameText
            }
            actionBtn.setOnClickListener(this)
            when {
                referType == "REFER_BADGE_WEARING" -> {
                    // Both states use the same background, and only the text changes between
                    // "remove" and "wear".
                    if (badge.wear) {
                        actionBtn.setBackgroundResource(R.drawable.bg_8236ef_57b6ff)
                        actionBtn.setText(R.string.badge_remove)
                    } else {
                        actionBtn.setBackgroundResource(R.drawable.bg_8236ef_57b6ff)
                        actionBtn.setText(R.string.badge_wear)
                    }
                    actionBtn.visibility = View.VISIBLE
                }
                referType == "REFER_BADGE_WALL" -> {
                    // The activity button appears only for type 30 badges that have a non-blank
                    // activity URL.
                    if (badge.type == 30 && !badge.activityUrl.isNullOrBlank()) {
                        actionBtn.visibility = View.VISIBLE
                        actionBtn.setText(R.string.badge_view_activity)
                    } else {
                        actionBtn.visibility = View.GONE
                    }
                }
                else -> {
                    // Any other refer value hides the button and closes the dialog.
                    actionBtn.visibility = View.GONE
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    override fun onLevelSelected(data: BadgeLevelDetailData) {
        // 主动发送一个值，这样会通知已注册的观察者
        levelSelection.postValue(data)
    }

    override fun onClick(v: android.view.View?) {
        // Only clicks from views with the id `btn_action` or `btn_action_old` are handled.
        if (v?.id == R.id.btn_action || v?.id == R.id.btn_action_old) {
            if (referType == "REFER_BADGE_WEARING" && badgeDetail != null) {
                val badge = badgeDetail!!
                // Position 0 checks the personal wearing count. Any other position checks the room
                // count.
                val totalCount = if (badge.position != 0) {
                    CommonBadgeWearFragment.totalRoomWearingCount
                } else {
                    CommonBadgeWearFragment.totalPersonalWearingCount
                }
                val wear = !badge.wear
                // The limit blocks only putting a badge on. With 10 personal badges worn, wearing
                // another one is refused with a toast, but removing one always goes through.
                if (wear && totalCount >= wearLimit) {
                    ToastUtils2.showToastRes(
                        if (badgeDetail?.position == 0)
                            R.string.badge_wear_up_ten
                        else R.string.badge_wear_up_five
                    )
                    return
                }
                // Posts the target state, shows a toast and closes the dialog. The worn counts are
                // not changed here.
                RxBus.getDefault().post(TitleSelectEvent(badge.badgeId, wear))
                ToastUtils2.showToastRes(if (wear) R.string.badge_wear_success_toast else R.string.badge_remove_success_toast)
                dismissAllowingStateLoss()
            } else if (referType == "REFER_BADGE_WALL" && badgeDetail != null) {
                // 打开活动页面
                badgeDetail?.activityUrl?.let { url ->
                    ServiceLocator.getService(UIBusService::class.java)?.openUri(url, null)
                }
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // `duration_s` carries the milliseconds that have passed since `openTime`.
        val map = hashMapOf<String, Any?>(
            "refer" to "BadgeDetailPage",
            "label" to "",
            "duration_s" to (System.currentTimeMillis() - openTime)
        )
        EventTracker.trackMap("page_end", map)
    }
}
