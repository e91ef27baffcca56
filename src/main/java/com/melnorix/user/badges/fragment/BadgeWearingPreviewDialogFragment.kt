/*
 * Shows a full-screen dialog that lists a user's unlocked badges grouped by rating, highest rating
 * first, with the total, the points and the rank at the top. `show` puts the response, the refer
 * value and the visited user's id into the fragment arguments, and `onCreate` dismisses the dialog
 * when the response is missing. `onViewCreated` groups the badges by rating and flattens them into
 * a title row followed by that rating's badge rows. It hands the rows to a two-column grid, where
 * the span lookup and `BadgeWearingItemDecoration` both rely on view type 0 meaning a title row.
 * Tapping a badge passes its id to the badge preview service, and tapping the divider closes the
 * dialog.
 */
package com.melnorix.user.badges.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager

import app.logging.AppLogger

import com.melnorix.user.badges.adapter.BadgeWearingPreviewAdapter
import com.melnorix.user.databinding.FragmentDialogBadgeWearingPreviewBinding
import com.melnorix.user.model.RatingOrBadgeSimpleData
import com.galviza.audiolive.common.data.badge.AllUnlockBadgeResponse
import com.galviza.audiolive.common.data.badge.BadgeDetailData
import com.galviza.audiolive.common.data.badge.BadgeSimpleData
import com.galviza.audiolive.common.dialog.BaseFullScreenAppCompatDialogFragment

import java.util.TreeMap

class BadgeWearingPreviewDialogFragment : BaseFullScreenAppCompatDialogFragment() {

    /**
     * Inflated with no parent on first access. `onCreateView` returns its root, so every later
     * `binding` access reads the same views.
     */
    private val binding by lazy {
        FragmentDialogBadgeWearingPreviewBinding.inflate(
            LayoutInflater.from(
                requireContext()
            )
        )
    }

    /** 数据 */
    val badgeResponse by lazy { arguments?.getParcelable<AllUnlockBadgeResponse?>("ARG_WEARING_BADGE") }
    /**
     * Not used here except to pass it through to `onBadgeClick`, together with `visitUserId`.
     */
    private val referType by lazy { arguments?.getString("ARG_REFER") }
    private val visitUserId by lazy { arguments?.getString("ARG_VISIT_USER_ID") }

    private val itemDecoration = BadgeWearingItemDecoration()

    /**
     * Flat row list. The span lookup indexes it by adapter position, so it must keep the same
     * order as the list given to the adapter.
     */
    private val badgeItems = ArrayList<RatingOrBadgeSimpleData>()

    private var isFirst = true

    /** Set once the badge detail reports back (a success also closes this preview). */
    var resultReceived = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Returns before `isCancelable` is set, since the dialog is dismissed anyway.
        if (badgeResponse == null) {
            dismissAllowingStateLoss()
            return
        }
        isCancelable = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): android.view.View {
        return binding.rootLayout
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The `reverseOrder()` comparator makes iteration go from the highest rating down. For
        // example, ratings 1, 3, 3, 2 come out as keys 3, 2, 1.
        val map: TreeMap<Int, ArrayList<BadgeSimpleData>> = TreeMap<Int, ArrayList<BadgeSimpleData>>(reverseOrder())

        // Within one rating, badges keep the order they have in the response.
        badgeResponse?.badgeList?.forEach { badge ->
            if (map.keys.contains(badge.badgeRating)) {
                map[badge.badgeRating]?.add(badge)
            } else {
                map[badge.badgeRating] = arrayListOf(badge)
            }
        }

        // type 0 is a rating title row, type 1 a badge of that rating
        if (map.isNotEmpty()) {
            // For keys 3 → [a, b] and 1 → [c], this builds the rows title(3), a, b, title(1), c,
            // which have types 0, 1, 1, 0, 1.
            map.forEach {
                badgeItems.add(RatingOrBadgeSimpleData(0, it.key, null))
                badgeItems.addAll(it.value.map { data: BadgeSimpleData ->
                    RatingOrBadgeSimpleData(1, it.key, data)
                })
            }
        }
        // Any exception thrown while wiring the views is caught here, so the dialog still shows
        // with whatever was set before the failure.
        runCatching {
            binding.dividerView.setOnClickListener {
                onCloseClick()
            }
            binding.effectView.setOnClickListener {
                if (isFirst) {
                    isFirst = false
                }
            }

            badgeResponse?.let {
                binding.firstGradientText.text = it.total.toString()
                binding.secondGradientText.text = it.badgePoints.toString()
                // A rank of 0 or less shows blank, 57 shows "57" and 150 shows "100+".
                binding.thirdGradientText.text = if (it.rank > 0) {
                    if (it.rank > 100) "100+" else it.rank.toString()
                } else ""
                // Rows carry their badge id in the view tag; rating rows have no listener.
                val adapter = BadgeWearingPreviewAdapter(android.view.View.OnClickListener { v ->
                    onBadgeClick(v.tag as? String)
                })
                val layoutManager = GridLayoutManager(requireContext(), 2)
                binding.badgeList.let { rv ->
                    rv.layoutManager = layoutManager
                    // Title rows take both columns. A position outside `badgeItems` falls back to
                    // a single column instead of throwing.
                    layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                        override fun getSpanSize(position: Int): Int {
                            try {
                                if (badgeItems[position].type == 0) return 2
                            } catch (e: Exception) {
                            }
                            return 1
                        }
                    }
                    rv.addItemDecoration(itemDecoration)
                    rv.adapter = adapter
                    // Passes the same `badgeItems` instance that the span lookup reads.
                    adapter.submitList(badgeItems)
                }
            }
            // Mirrors the effect view horizontally for right-to-left layouts.
            if (resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                binding.effectView.scaleX = -1f
            }
        }
        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun windowDimAmount(): Float {
        return 0.6f
    }

    /** Closes the preview. */
    fun onCloseClick() = dismissAllowingStateLoss()

    companion object Launcher {

        // Any failure while building or showing the dialog is logged, not thrown to the caller.
        fun show(fragmentManager: FragmentManager, wearingBadge: AllUnlockBadgeResponse, refer: String?, visitUserId: String?) {
            try {
                Bundle().apply {
                    putParcelable("ARG_WEARING_BADGE", wearingBadge)
                    putString("ARG_REFER", refer)
                    putString("ARG_VISIT_USER_ID", visitUserId)
                }.let {
                    BadgeWearingPreviewDialogFragment().apply {
                        arguments = it
                    }.show(fragmentManager, "BadgeWearingPreviewDialogFragment")
                }
            } catch (e: Exception) {
                AppLogger.errorWithTrace("BadgeWearingPreviewDialogFragment show error", e)
            }
        }
    }

    /** Opens the detail of a worn badge as the visited user holds it, with this list's refer. */
    private fun onBadgeClick(badgeId: String?) {
        // Blank or missing tags, such as on title rows, are ignored.
        if (badgeId.isNullOrEmpty()) return
        // Previews just the tapped badge: the id is passed both as the badge to open and as a
        // one-item list. The completion callback does nothing.
        com.melnorix.user.badges.BadgePreviewServiceImpl()
            .previewProfileUnlockBadges(parentFragmentManager, visitUserId, badgeId, listOf(badgeId), referType) { }
    }
}
