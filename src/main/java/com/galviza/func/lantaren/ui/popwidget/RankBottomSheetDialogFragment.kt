/*
 * Shows a room's ranking web page in a bottom sheet that takes 80% of the screen height.
 * onViewCreated builds the URL from the RoomInfo argument through ConfigHolder.rankingUrlFunction,
 * adds refer when one was given, and loads the result into a child WebViewFragment. A QuitEvent
 * posted on the bus closes the sheet. The companion's static methods expose the lazy arguments and
 * the handlers to dispatcher classes.
 */
package com.galviza.func.lantaren.ui.popwidget

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.util2.RxBus
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.config.ConfigHolder
import com.galviza.audiolive.common.fragment.WebViewFragment
import com.galviza.audiolive.common.utils.ScreenUtils
import com.galviza.func.lantaren.data.RoomInfo
import com.galviza.func.lantaren.databinding.FragmentRankDialogBinding
import event.QuitEvent
import app.logging.AppLogger

/**
 * Unlike the mini card, this sheet reads its room from the arguments rather than from a view
 * model.
 */
class RankBottomSheetDialogFragment : BaseBottomSheetBottomSheetDialogFragment() {

    private val binding by lazy {
        FragmentRankDialogBinding.inflate(layoutInflater)
    }

    /**
     * Null when no room was passed; onViewCreated then adds no page, and the sheet stays empty.
     */
    val roomInfo by lazy {
        arguments?.getParcelable<RoomInfo>(
            EXTRA_ROOM_INFO
        )
    }
    /**
     * Falls back to 0 when the fragment has no arguments at all.
     */
    val roomSystemId by lazy {
        arguments?.getLong(
            "roomSystemId"
        ) ?: 0L
    }
    /**
     * An empty value means no refer parameter is added to the ranking URL.
     */
    val refer by lazy {
        arguments?.getString("refer") ?: ""
    }

    /**
     * For example, a full-screen height of 2000px gives a sheet 1600px tall.
     */
    override fun getHeight(): Int {
        val height = (ScreenUtils.getFullScreenHeight(requireContext()) * 0.8).toInt()
        return height
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The bus subscription is handed to addDisposable, and its error handler drops errors, so
        // a failing stream does not surface as an unhandled Rx error.
        addDisposable(
            RxBus.getInstance()
                .toFlowable(QuitEvent::class.java)
                .subscribe({ dismissAllowingStateLoss() }, { })
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (roomInfo != null) {
            try {
                // A value that is not a String fails the cast and ends in the catch block below.
                val rankUrl =
                    ConfigHolder.rankingUrlFunction(roomInfo?.roomSystemId.toString(), roomInfo?.type) as String
                // For example, refer "room" turns a rankUrl of U into U&refer=room.
                val url = if (refer.isNotEmpty()) {
                   "$rankUrl&refer=$refer"
                } else {
                    rankUrl
                }
                // commitAllowingStateLoss lets the web page be added even if the host state has
                // already been saved.
                childFragmentManager.beginTransaction().add(
                    R.id.fl_container,
                    WebViewFragment.create(
                        url,
                        null
                    )
                ).commitAllowingStateLoss()
            }catch (e:Exception){
                // The error is logged with its trace, and the sheet stays open with no page.
                AppLogger.errorWithTrace("RankBottomSheetDialogFragment",e)
            }
        }

        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(true)
    }

    companion object {
        /** The room (lazy value), for the shared value supplier. */
        @JvmStatic
        fun readRoomInfo(target: RankBottomSheetDialogFragment): Any? = target.roomInfo

        /** Hands the value on to the screen's handler, for the shared callback dispatcher. */
        @JvmStatic
        fun invokeListener(callback: (Any?) -> Any?, value: Any?) = callback(value)
        /**
         * Bundle key for the RoomInfo that the lazy roomInfo reads back.
         */
        const val EXTRA_ROOM_INFO = "roomInfo"

        // Static forms of the screen's inline lambdas, called by the dispatcher classes.
        @JvmStatic fun readRoomSystemId(f: RankBottomSheetDialogFragment) = f.roomSystemId
        /**
         * Returns the lazy refer value, which is empty when no refer argument was passed.
         */
        @JvmStatic fun readRefer(f: RankBottomSheetDialogFragment) = f.refer
        @JvmStatic fun dismissOnEvent(f: RankBottomSheetDialogFragment, event: QuitEvent) = f.dismissAllowingStateLoss()
        // The QuitEvent subscription's error handler ignores the error.
        @JvmStatic fun ignoreError(error: Throwable) {}
        // Forwards an Rx event to the screen's handler wrapped as a function (the dispatcher classes).
        @JvmStatic fun invokeCallback(callback: (Any?) -> Any?, value: Any?) = callback(value)
    }
}
