/*
 * Full-screen dialog offering two room-lock purchases. On view creation it asks the view model to
 * load the purchase configuration. Each lock option, with its buy button, appears only once that
 * option's config emits; options 1 and 2 map to purchase types 1 and 2. Purchases pass the roomId
 * and jump flag that show() put in the arguments. The loading state drives a progress bar and an
 * isSubmitting flag that blocks repeat purchases while a request is running. The dialog closes on
 * an outside tap or when the view model reports the config unavailable.
 */
package com.galviza.func.lantaren.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.dialog.BaseFullScreenAppCompatDialogFragment
import com.galviza.func.lantaren.databinding.DialogSurePurchaseRoomLockBinding
import com.galviza.func.lantaren.viewmodel.PurchaseRoomLockViewModel

class PurchaseRoomLockDialogFragment : BaseFullScreenAppCompatDialogFragment() {

    private val viewModel by viewModels<PurchaseRoomLockViewModel>()

    private val roomId by lazy {
        // This is null only when the fragment has no arguments. If arguments exist but lack the
        // key, Bundle.getLong returns 0.
        arguments?.getLong("roomId")
    }

    private val isJumpToPasswordPage by lazy {
        // Defaults to false when the arguments or the key are missing.
        arguments?.getBoolean("isJumpToPasswordPage") ?: false
    }

    internal lateinit var binding: DialogSurePurchaseRoomLockBinding
    /**
     * Set only by the loadingState observer. It is read in purchaseRoom to drop clicks.
     */
    internal var isSubmitting = false

    companion object {
        /**
         * Any throwable raised while building or showing is caught and discarded.
         */
        fun show(fm: FragmentManager, roomId: Long, isJumpToPasswordPage: Boolean) {
            try {
                val bundle = Bundle().apply {
                    putLong("roomId", roomId)
                    putBoolean("isJumpToPasswordPage", isJumpToPasswordPage)
                }
                PurchaseRoomLockDialogFragment().run {
                    this.arguments = bundle
                    show(fm, "PurchaseRoomLockDialog")
                }
            } catch (e: Throwable) {
            }
        }
    }

    /**
     * The window behind the dialog is dimmed to half.
     */
    override fun windowDimAmount(): Float = 0.5f

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView =
            inflater.inflate(R.layout.dialog_sure_purchase_room_lock, container, false)
        binding = DialogSurePurchaseRoomLockBinding.bind(rootView)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // INVISIBLE rather than GONE keeps the space of these views, so the layout does not shift
        // when the options appear.
        binding.tvTitle.visibility = View.INVISIBLE
        binding.llLock1.visibility = View.INVISIBLE
        binding.llLock2.visibility = View.INVISIBLE
        viewModel.loadPurchaseConfig()
        viewModel.lockRoomConfig.observe(viewLifecycleOwner) {
            binding.llLock1.visibility = View.VISIBLE
            // Each emission sets the listener again. The emitted value itself is never read.
            binding.btnLock1.setOnClickListener { purchaseRoom(1) }
        }
        viewModel.passwordRoomConfig.observe(viewLifecycleOwner) {
            binding.llLock2.visibility = View.VISIBLE
            binding.btnLock2.setOnClickListener { purchaseRoom(2) }
        }
        viewModel.loadingState.observe(viewLifecycleOwner) { loadingState ->
            // 0 marks a request in flight, 2 its end.
            isSubmitting = loadingState == 0
            binding.progressBar.visibility = if (isSubmitting) View.VISIBLE else View.GONE
        }

        // 点外部取消
        binding.root.setOnClickListener { dismissAllowingStateLoss() }

        // 阻止底部点击触发dismiss
        binding.dialogLlRoot.setOnClickListener {}

        viewModel.configUnavailable.observe(viewLifecycleOwner) {
            // Only an explicit true closes the dialog; false and null leave it open.
            if (it == true) {
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Runs through the same isSubmitting and roomId checks as the buttons do.
     */
    internal fun onPurchaseClick(type: Int) = purchaseRoom(type)

    /**
     * Returns silently while a request is running or when there are no arguments. isConfirmer is
     * the option number, 1 or 2.
     */
    private fun purchaseRoom(isConfirmer: Int) {
        if (isSubmitting) {
            return
        }
        roomId?.let {
            viewModel.purchaseRoomLock(it, isConfirmer, isJumpToPasswordPage)
        }
    }
}
