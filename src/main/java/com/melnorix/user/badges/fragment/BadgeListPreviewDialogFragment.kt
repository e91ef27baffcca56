/*
 * Shows a full-screen dialog that pages through a list of badges one at a time, with previous,
 * next and close controls. The badge list and the preview id, refer, room id and room show id
 * strings travel in the arguments Bundle built by newInstance, and are read lazily from it.
 * onCreate dismisses the dialog when the list is empty and otherwise picks the start index from
 * the preview id. onViewCreated wires the controls and calls bindBadgeDetail, and each later move
 * calls it again for the new currentIndex to report the view, load the icon and switch between the
 * old-badge layout and the rated layout.
 */
package com.melnorix.user.badges.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import com.melnorix.user.databinding.FragmentDialogBadgeListPreviewBinding
import com.tencent.mars.xlog.Log
import com.galviza.audiolive.common.data.badge.BadgeDetailData
import com.galviza.audiolive.common.data.badge.BadgeLevelDetailData
import com.galviza.audiolive.common.dialog.BaseFullScreenAppCompatDialogFragment
import com.galviza.audiolive.common.report.ReportBuilder
import app.util2.ImageLoader
import app.util2.dpToPx
import app.util2.setTextOrHide
import app.logging.AppLogger

class BadgeListPreviewDialogFragment: BaseFullScreenAppCompatDialogFragment() {

    private val binding by lazy {
        FragmentDialogBadgeListPreviewBinding.inflate(layoutInflater)
    }
    @JvmField
    val lazyBadges = lazy {
        requireArguments().getParcelableArrayList<BadgeDetailData>(ARG_BADGE_LIST) ?: arrayListOf()
    }
    private val badges by lazyBadges
    private val previewId by lazy {
        requireArguments().getString(ARG_PREVIEW_BADGE_ID)
    }
    private val refer by lazy {
        arguments?.getString(ARG_REFER)
    }
    private val roomId by lazy { requireArguments().getString(ARG_ROOM_ID) }
    private val roomShowId by lazy { requireArguments().getString(ARG_ROOM_SHOW_ID) }

    @JvmField
    var currentIndex = 0

    override fun windowDimAmount(): Float {
        return 0.6f
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no badges there is nothing to page through, so the dialog closes itself and skips
        // the index search.
        if (badges.isEmpty()) {
            dismissAllowingStateLoss()
            return
        }
        // A null or blank preview id, or one that matches no badge, leaves currentIndex at 0; with
        // duplicate ids the first match wins, e.g. ids [a, b, b] with preview b give index 1.
        previewId?.takeIf { it.isNotBlank() }?.let { id ->
            val index = badges.indexOfFirst { it.badgeId == id }
            if (index != -1) {
                currentIndex = index
            }
        }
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
        binding.firstDividerView.setOnClickListener {
            // Stops at the first badge instead of wrapping to the last.
            if (currentIndex > 0) {
                currentIndex--
                bindBadgeDetail()
            }
        }
        binding.secondDividerView.setOnClickListener {
            // Moves forward only while another badge follows; with 3 badges, a click at index 2
            // does nothing.
            if (currentIndex < badges.size - 1) {
                currentIndex++
                bindBadgeDetail()
            }
        }
        binding.thirdDividerView.setOnClickListener {
            dismissAllowingStateLoss()
        }
        bindBadgeDetail()
    }

    /** Shows the badge at currentIndex again (the arrows' step). */
    fun updatePreview() = bindBadgeDetail()

    fun bindBadgeDetail() {
        // Dims the previous control at the first badge and the next control at the last one; with
        // one badge both are 0.3, and with 3 badges at index 1 both are 1.0.
        binding.firstDividerView.alpha = if (currentIndex != 0) {
            1.0f
        } else {
            0.3f
        }
        binding.secondDividerView.alpha = if (currentIndex != badges.size - 1) {
            1.0f
        } else {
            0.3f
        }
        val data = badges.getOrNull(currentIndex) ?: return
        Log.d("motao", "BadgeListPreviewAdapter bindData data=$data")
        // A report is sent on every bind, so paging back to a badge reports it again.
        ReportBuilder()
            .eventName("social_badge_detailshow")
            .itemId(data.badgeId)
            .refer(refer)
            .extra(data.reportType)
            .extra1(roomId)
            .extra2(roomShowId)
            .send(true)
        // The level entry matching the badge's current level; it is null when levelBadges is null
        // or nothing matches, and the steps below then fall back to rating 0 and no points.
        val detailBean = data.levelBadges?.firstOrNull { it.level == data.currentLevel }
        ImageLoader.load(binding.firstIconImage, detailBean?.imgUrl)
        // 旧版勋章: 隐藏等级与特效, 只显示图标
        if (data.oldBadge) {
            // New params with all four parent constraints center the 220dp icon. Each bind builds
            // fresh params, so this replaces the below-the-name placement that a previously shown
            // rated badge set.
            val firstIconLayoutParams = ConstraintLayout.LayoutParams(
                220.dpToPx(),
                220.dpToPx()
            ).apply {
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            }
            binding.firstIconImage.layoutParams = firstIconLayoutParams
            binding.tvBadgeName.isVisible = false
            binding.secondIconImage.isVisible = false
            binding.secondLabelText.isVisible = false
            binding.firstLabelText.isVisible = false
            binding.marqueeNameText.isVisible = false
            // Effects are stopped before hiding so that animations started for the previous badge
            // do not keep running.
            binding.firstEffectView.stopAnimation()
            binding.firstEffectView.isVisible = false
            binding.secondEffectView.stopAnimation()
            binding.secondEffectView.isVisible = false
            binding.thirdEffectView.apply {
                stopAnimation()
                isVisible = false
            }
            binding.backgroundImage.isVisible = true
            // Returning here skips the rated layout, so an old badge shows no name, rating,
            // condition or points.
            return
        }
        try {
            binding.tvBadgeName.setTextOrHide(data.badgeName)
            val firstIconLayoutParams = ConstraintLayout.LayoutParams(
                220.dpToPx(),
                220.dpToPx()
            ).apply {
                // Puts the icon 50dp under the badge name and clears the bottom constraint an
                // old-badge bind may have set, so the icon no longer centers vertically.
                topMargin = 50.dpToPx()
                topToBottom = binding.tvBadgeName.id
                bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            }
            binding.firstIconImage.layoutParams = firstIconLayoutParams
            val badgeIcon = detailBean?.badgeRating ?: 0
            val ratingIconRes = BadgeLevelDetailData.iconForRating(badgeIcon)
            if (ratingIconRes != 0) {
                binding.secondIconImage.setImageResource(ratingIconRes)
                binding.secondIconImage.isVisible = true
            } else {
                binding.secondIconImage.isVisible = false
            }
            // The rating picks the effects: 4 plays all three, 3 plays first and third, 2 plays
            // only third, and any other value, including the fallback 0, plays none. Each branch
            // stops and hides the effects it does not use.
            when (badgeIcon) {
                4 -> {
                    binding.run {
                        firstEffectView.isVisible = true
                        thirdEffectView.isVisible = true
                        secondEffectView.isVisible = true
                        firstEffectView.startAnimation()
                        thirdEffectView.startAnimation()
                        secondEffectView.startAnimation()
                        // isInvisible hides the background but keeps its space, while the else
                        // branch shows it again.
                        backgroundImage.isInvisible = true
                    }
                }
                3 -> {
                    binding.run {
                        firstEffectView.isVisible = true
                        firstEffectView.startAnimation()
                        thirdEffectView.isVisible = true
                        thirdEffectView.startAnimation()
                        secondEffectView.apply {
                            stopAnimation()
                            isVisible = false
                        }
                        backgroundImage.isInvisible = true
                    }
                }
                2 -> {
                    binding.run {
                        firstEffectView.apply {
                            stopAnimation()
                            isVisible = false
                        }
                        secondEffectView.apply {
                            stopAnimation()
                            isVisible = false
                        }
                        thirdEffectView.isVisible = true
                        thirdEffectView.startAnimation()
                        backgroundImage.isInvisible = true
                    }
                }
                else -> {
                    binding.run {
                        firstEffectView.stopAnimation()
                        firstEffectView.isVisible = false
                        secondEffectView.stopAnimation()
                        secondEffectView.isVisible = false
                        thirdEffectView.stopAnimation()
                        thirdEffectView.isVisible = false
                        backgroundImage.isVisible = true
                    }
                }
            }
            if (detailBean?.condition.isNullOrBlank()) {
                binding.marqueeNameText.isVisible = false
            } else {
                binding.marqueeNameText.text = detailBean?.condition
                binding.marqueeNameText.isVisible = true
            }
            binding.secondLabelText.isVisible = true
            // Points show only when above 0; e.g. 15 shows "15", while 0 or null makes the label
            // invisible but keeps its space.
            if ((detailBean?.points ?: 0) > 0) {
                binding.firstLabelText.text = detailBean?.points?.toString()
                binding.firstLabelText.isVisible = true
            } else {
                binding.firstLabelText.isInvisible = true
            }
        } catch (e: Exception) {
            // A failure is only printed, so views updated earlier in this bind keep their new
            // state and the rest still show the previous badge.
            e.printStackTrace()
        }
    }

    companion object Launcher {
        private const val ARG_BADGE_LIST = "ARG_BADGE_LIST"
        private const val ARG_PREVIEW_BADGE_ID = "ARG_PREVIEW_BADGE_ID"
        private const val ARG_REFER = "ARG_REFER"
        private const val ARG_ROOM_ID = "ARG_ROOM_ID"
        private const val ARG_ROOM_SHOW_ID = "ARG_ROOM_SHOW_ID"

        fun showDialog(fm: FragmentManager, badges: ArrayList<BadgeDetailData>, previewId: String?, refer: String?, roomId: String? = null, roomShowId: String? = null) {
            try {
                // Errors from show, such as the IllegalStateException a FragmentManager throws
                // after its state is saved, are logged here and not passed to the caller.
                newInstance(badges, previewId, refer, roomId, roomShowId).show(fm, "BadgeListPreviewDialogFragment")
            } catch (e: Exception) {
                AppLogger.errorWithTrace("BadgeListPreviewDialogFragment show error", e)
            }
        }

        fun newInstance(badges: ArrayList<BadgeDetailData>, previewId: String?, refer: String?, roomId: String? = null, roomShowId: String? = null): BadgeListPreviewDialogFragment {
            val args = Bundle()
            // These keys must match the ones the lazy readers above use, and null strings are
            // stored and read back as null.
            args.putParcelableArrayList(ARG_BADGE_LIST, badges)
            args.putString(ARG_PREVIEW_BADGE_ID, previewId)
            args.putString(ARG_REFER, refer)
            args.putString(ARG_ROOM_ID, roomId)
            args.putString(ARG_ROOM_SHOW_ID, roomShowId)
            val fragment = BadgeListPreviewDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }

}
