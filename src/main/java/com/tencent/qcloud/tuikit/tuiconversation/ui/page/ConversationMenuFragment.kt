/*
 * Shows a bottom-sheet menu of actions for one conversation. newInstance packs the flags into the
 * fragment arguments and sets a click listener; onViewCreated reads the flags through lazy
 * properties, picks which rows are visible and wires each row. Every handled row calls one
 * ClickListener method, if a listener is set, and then dismisses the sheet, so the caller learns
 * the choice only through that callback.
 */
package com.tencent.qcloud.tuikit.tuiconversation.ui.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.tencent.qcloud.tuikit.tuiconversation.R
import com.tencent.qcloud.tuikit.tuiconversation.databinding.FragmentConversationMenuBinding
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.audiolive.common.utils.runThrottledDefault

class ConversationMenuFragment : BottomSheetDialogFragment() {

    /**
     * Inflated once on first access, which happens in onCreateView; the lazy then hands back the
     * same binding for the fragment's lifetime.
     */
    private val binding: FragmentConversationMenuBinding by lazy {
        FragmentConversationMenuBinding.inflate(
            layoutInflater
        )
    }

    /**
     * Set only by newInstance; each use goes through ?., so with no listener a row tap just closes
     * the menu.
     */
    private var listener: ClickListener? = null

    /**
     * The key string must match the literal used in newInstance; missing arguments give null,
     * hence the ?: false at each use.
     */
    private val isShield by lazy { arguments?.getBoolean(
        "bundle_chat_is_shield",false) }

    /**
     * Read with == true at its use, so null or absent arguments count as not a group and both
     * shield rows are hidden.
     */
    private val isGroup by lazy { arguments?.getBoolean(
        "bundle_chat_is_group",false) }

    private val name by lazy { arguments?.getString(ARG_PARAM_NAME) }

    private val showRead by lazy { arguments?.getBoolean(ARG_SHOW_READ, true) }

    private val isPined by lazy { arguments?.getBoolean(ARG_IS_PINED) }

    override fun getTheme(): Int = R.style.conversation_menu_dialog_style

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.itemDelete.setOnClickListener {
            listener?.onDeleteClick()
            // dismissAllowingStateLoss closes the sheet even after the host has saved its state,
            // where plain dismiss would throw.
            dismissAllowingStateLoss()
        }
        // The read row is hidden on every open, so no row here calls onReadClick.
        binding.itemRead.isVisible = false
        val userInfo = UserInfoService.getUserInfo()
        // Example: no user info or vipLevel 0 gives 0 >= 0, which is true, so the else branch
        // shows the pin rows; only a negative level takes the if branch.
        val vipLevel = (userInfo?.vipLevel ?: 0) >= 0
        if(!vipLevel){
            binding.itemPin.isVisible = false
            binding.itemUnpin.isVisible = false
        }else{
            // Exactly one of pin and unpin is shown: with isPined false or null pin is visible,
            // with true unpin is.
            binding.itemPin.isVisible = !(isPined ?: false)
            binding.itemPin.setOnClickListener { onTopViewClick(this, it) }
            binding.itemUnpin.isVisible = isPined ?: false
            binding.itemUnpin.setOnClickListener { onViewClicked(this, it) }
            if(isGroup == true){
                binding.itemShield.isVisible = !(isShield ?: false)
                binding.itemUnshield.isVisible = isShield ?: false
                binding.itemShield.setOnClickListener {
                    // Unlike the pin rows, shield and unshield run their callback and dismissal
                    // inside runThrottledDefault, given this fragment.
                    runThrottledDefault({
                        listener?.onShieldClick()
                        dismissAllowingStateLoss()
                    }, this@ConversationMenuFragment)
                }
                binding.itemUnshield.setOnClickListener {
                    runThrottledDefault({
                        listener?.onUnShieldClick()
                        dismissAllowingStateLoss()
                    }, this@ConversationMenuFragment)
                }
            }else{
                binding.itemShield.isVisible = false
                binding.itemUnshield.isVisible = false
            }
        }
        // The cancel row routes through onClearHistoryMsgClick, which only dismisses and never
        // calls the listener.
        binding.cancelTv.setOnClickListener { onClearHistoryMsgClick(this, it) }
    }

    /**
     * Implemented by the caller of newInstance; each method matches one menu row.
     */
    interface ClickListener {
        fun onReadClick()
        fun onPinClick()
        fun onUnPinClick()
        fun onDeleteClick()
        fun onShieldClick()
        fun onUnShieldClick()
    }

    companion object {
        /** The pin-to-top item: calls back and closes the menu. */
        @JvmStatic
        fun onTopViewClick(fragment: ConversationMenuFragment, v: View?) {
            fragment.listener?.onPinClick()
            fragment.dismissAllowingStateLoss()
        }

        /** The unpin item: calls back and closes the menu. */
        @JvmStatic
        fun onViewClicked(fragment: ConversationMenuFragment, v: View?) {
            fragment.listener?.onUnPinClick()
            fragment.dismissAllowingStateLoss()
        }

        /** Whether the conversation is pinned (from the arguments). */
        @JvmStatic
        fun readPinedArgument(fragment: ConversationMenuFragment): Any? = fragment.isPined

        /** First lazy value of the screen (its binding), for the shared initializer dispatcher. */
        @JvmStatic
        fun lazyInit(target: ConversationMenuFragment): Any? = target.binding

        /** The cancel row only closes the menu. */
        @JvmStatic
        fun onClearHistoryMsgClick(fragment: ConversationMenuFragment, view: View?) = fragment.dismissAllowingStateLoss()

        /** The pin item: pins the conversation, then closes the menu. */
        @JvmStatic
        fun onPinViewClick(fragment: ConversationMenuFragment, view: View?) {
            fragment.listener?.onPinClick()
            fragment.dismissAllowingStateLoss()
        }

        /** The delete item: deletes the conversation, then closes the menu. */
        @JvmStatic
        fun onDeleteViewClick(fragment: ConversationMenuFragment, view: View?) {
            fragment.listener?.onDeleteClick()
            fragment.dismissAllowingStateLoss()
        }


        private const val TAG = "ConversationMenuFragment"

        private const val ARG_PARAM_NAME = "ARG_PARAM_NAME"
        private const val ARG_SHOW_READ = "ARG_SHOW_READ"
        private const val ARG_IS_PINED = "ARG_IS_PINED"

        /**
         * Flags and name go into the arguments bundle that the lazy properties read; the listener
         * is assigned to the field directly, not through the bundle.
         */
        @JvmStatic
        fun newInstance(isGroup: Boolean,isShield:Boolean,
                        name: String?, showRead: Boolean, isPined: Boolean,
                        listener: ClickListener?) =
            ConversationMenuFragment().apply {
                val args = Bundle().apply {
                    putBoolean("bundle_chat_is_shield",isShield)
                    putBoolean("bundle_chat_is_group",isGroup)
                    putString(ARG_PARAM_NAME, name)
                    putBoolean(ARG_SHOW_READ, showRead)
                    putBoolean(ARG_IS_PINED, isPined)
                }
                this.arguments = args
                this.listener = listener
            }
    }
}
