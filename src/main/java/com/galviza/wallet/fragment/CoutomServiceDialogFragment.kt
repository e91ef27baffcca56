/*
 * Shows a bottom-sheet dialog whose button enters a room, taking the room id from a jump URL that
 * comes from the arguments or from a built-in default. onCreate reads refer and the URL, and it
 * must run before the click handler reads jumpUrl. onViewCreated wires the button and reports a
 * show event. If the sheet is dismissed while hasClicked is false, it reports a back event and
 * resets the current user's pay confirm step to 0 in that user's preferences. Each event goes
 * through trackEvent and is tagged with refer.
 */
package com.galviza.wallet.fragment

import app.router.ServiceRouter
import com.galviza.audiolive.common.service.EnterRoomService
import util.put
import app.util2.SpKv
import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.wallet.databinding.CoutomServiceDialogBinding

@Route(path = "/wallet/CoutomServiceDialogFragment")
class CoutomServiceDialogFragment : BottomSheetDialogFragment() {

    lateinit var binding: CoutomServiceDialogBinding

    private var refer: String? = null

    /**
     * This class never sets it; callers set it to true to suppress the dismiss handling.
     */
    var hasClicked = false

    /**
     * Assigned in onCreate; reading it before then throws, because it is lateinit.
     */
    lateinit var jumpUrl: String

    fun trackEvent(eventName: String) {
        ReportBuilder()
            .eventName(eventName)
            .refer(refer)
            .send()
    }

    /**
     * Behaves exactly like trackEvent under a second name.
     */
    fun reportClick(eventName: String) = trackEvent(eventName)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.TransparentBottomSheetDialogTheme)
        refer = arguments?.getString("refer")
        jumpUrl = arguments?.getString("JumpUrl") ?: "melnorix://melnorix/LantaRen/LantaRenActivity?room_id=002&from=GpIllustrate"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            CoutomServiceDialogBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Once hasClicked is true, the back-tracking event and the preference reset are
        // skipped.
        if (hasClicked) return
        trackEvent("google_recharge_dialog_five_back")

        val userInfo = UserInfoService.getUserInfo()
        // Uses an empty uid when getUserInfo returns null or the user has no userId.
        val uid: String = (userInfo?.userId ?: "").toString()
        // per-user preferences: reset the pay confirm step
        val sp = SpKv.getInstance("${uid}USER_INFO_SP")
        // Writes 0 under the pay_confirm_dialog_step key in the per-user store.
        sp.putInt2(0, "pay_confirm_dialog_step", false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btn.setOnClickListener {
            // The room comes from the room_id in the jump URL; "002" matches the default URL.
            val roomId = Uri.parse(jumpUrl).getQueryParameter("room_id") ?: "002"
            // toLong throws NumberFormatException when room_id is not numeric; if no
            // EnterRoomService is found, the click does nothing.
            ServiceRouter.findService(EnterRoomService::class.java)?.enterRoom(requireActivity(), roomId.toLong())
        }
        trackEvent("google_recharge_dialog_five_show")

    }

    /**
     * Returns false instead of propagating the exception when show fails, for example after the
     * manager has saved its state.
     */
    fun showSafe(manager: FragmentManager, tag: String?): Boolean {
        try {
            super.show(manager, "coutom_service")
            return true
        } catch (e: Exception) {
            return false
        }
    }

}
