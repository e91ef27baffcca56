/*
 * Shows a bottom sheet of actions for a tapped group member. navigation puts the member's role
 * model and the chat id into the arguments and sets the callback directly on the instance.
 * onViewCreated shows the role-change rows that fit both roles and attaches this fragment as the
 * click listener for every row. onClick passes the tapped view id and the member's otherId to the
 * callback, then dismisses the sheet.
 */
package com.tencent.qcloud.tuikit.tuichat.dialog

import common.FastClickChecker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.tencent.qcloud.tuikit.tuichat.R
import com.tencent.qcloud.tuikit.tuichat.databinding.ChatFragmentGroupUserIcOptionMenuBinding
import com.tencent.qcloud.tuikit.tuichat.ui.model.FamilyUserRoleModel
import com.tencent.qcloud.tuikit.tuichat.ui.viewmodel.TUIGroupChatViewModel

class MenuChatGroupUserIconOptionFragment : BottomSheetDialogFragment(), View.OnClickListener {

    var optionClickCallback: OptionClickCallback? = null

    private val familyUserRoleModel by lazy {
        // The non-null cast throws if the fragment was created without this argument, so instances
        // must come from navigation.
        arguments?.getSerializable("bundle_family_role_model") as FamilyUserRoleModel
    }

    private val chatId: String? by lazy {
        arguments?.getString("chatId")
    }

    /**
     * Inflated on first access in onCreateView; later accesses reuse the same binding.
     */
    private val binding: ChatFragmentGroupUserIcOptionMenuBinding by lazy {
        ChatFragmentGroupUserIcOptionMenuBinding.inflate(layoutInflater)
    }

    private val activityViewModel by activityViewModels<TUIGroupChatViewModel>()

    override fun getTheme(): Int {
        return R.style.conversation_menu_dialog_style
    }

    override fun onClick(v: View?) {
        // Rapid repeat taps are dropped, so the callback fires at most once per accepted tap.
        if (FastClickChecker.isFastClick()) return
        optionClickCallback?.onOptionClick(v?.id, familyUserRoleModel.otherId)
        // Allowing state loss stops the dismiss from throwing when the tap arrives after the state
        // has been saved.
        this.dismissAllowingStateLoss()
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
        familyUserRoleModel?.let {
            // Role options are shown only when the current user's role is 3
            if (it.myFamilyRole == 3) {
                // For example, if otherFamilyRole is 1, the sheet offers "set as co-captain" and
                // "cancel admin"; if it is 2, "set as admin" and "cancel co-captain"; any other
                // value offers both "set as" rows. Each text row is shown together with its
                // matching v view, and rows not set here keep their layout visibility.
                when (it.otherFamilyRole) {
                    1 -> {
                        binding.tvSetAsCoCaptain.visibility = View.VISIBLE
                        binding.vSetAsCoCaptain.visibility = View.VISIBLE
                        binding.tvCancelAdmin.visibility = View.VISIBLE
                        binding.vCancelAdmin.visibility = View.VISIBLE
                    }
                    2 -> {
                        binding.tvSetAsAdmin.visibility = View.VISIBLE
                        binding.vSetAsAdmin.visibility = View.VISIBLE
                        binding.tvCancelCoCaptain.visibility = View.VISIBLE
                        binding.vCancelCoCaptain.visibility = View.VISIBLE
                    }
                    else -> {
                        binding.tvSetAsAdmin.visibility = View.VISIBLE
                        binding.vSetAsAdmin.visibility = View.VISIBLE
                        binding.tvSetAsCoCaptain.visibility = View.VISIBLE
                        binding.vSetAsCoCaptain.visibility = View.VISIBLE
                    }
                }
            }
        }
        // All six rows get the same listener, even hidden ones; onClick tells them apart only by
        // view id.
        binding.tvDetail.setOnClickListener(this)
        binding.tvRemove.setOnClickListener(this)
        binding.tvSetAsCoCaptain.setOnClickListener(this)
        binding.tvSetAsAdmin.setOnClickListener(this)
        binding.tvCancelCoCaptain.setOnClickListener(this)
        binding.tvCancelAdmin.setOnClickListener(this)
    }

    interface OptionClickCallback {
        fun onOptionClick(id: Int?, userId: String)
    }

    companion object {
        /** The family role model of the tapped member (lazy value). */
        @JvmStatic
        fun readFamilyUserRoleModel(fragment: MenuChatGroupUserIconOptionFragment): Any? = fragment.familyUserRoleModel

        /**
         * Gives outside code access to chatId, which this class itself never reads.
         */
        @JvmStatic
        fun readChatId(fragment: MenuChatGroupUserIconOptionFragment) = fragment.chatId


        /**
         * The bundle keys must match the ones the lazy properties read, or those reads return
         * null.
         */
        @JvmStatic
        fun navigation(
            chatId: String,
            familyUserRoleModel: FamilyUserRoleModel,
            callBack: OptionClickCallback?
        ): MenuChatGroupUserIconOptionFragment {
            val fragment = MenuChatGroupUserIconOptionFragment()
            fragment.optionClickCallback = callBack
            val bundle = Bundle()
            bundle.putSerializable("bundle_family_role_model", familyUserRoleModel)
            bundle.putString("chatId", chatId)
            fragment.arguments = bundle
            return fragment
        }
    }
}
