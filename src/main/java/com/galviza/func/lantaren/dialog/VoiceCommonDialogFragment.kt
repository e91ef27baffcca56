/*
 * Confirmation dialog for ending a battle connection. onCreate reads battleId from the arguments.
 * Confirming asks the activity-scoped room view model to end that battle and then closes the
 * dialog. Cancel and the close icon only dismiss. onCreate sets a titleless style before the
 * dialog exists, and onStart then makes the dialog cancel on outside taps and clears its window
 * background.
 */
package com.galviza.func.lantaren.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.galviza.audiolive.common.utils.runThrottled
import com.galviza.func.lantaren.ui.room.viewmodel.LantaRenViewModel
import com.galviza.func.lantaren.databinding.DialogFragmentVoiceCommonBinding

class VoiceCommonDialogFragment : DialogFragment() {

    /**
     * Null when there are no arguments or the key is absent. It is passed unchanged to
     * battleConnectionEnd.
     */
    var battleId: String? = null
    /**
     * Inflated on first access, in onCreateView, with the fragment's layoutInflater, and kept for
     * the fragment's lifetime.
     */
    private val binding by lazy {
        DialogFragmentVoiceCommonBinding.inflate(layoutInflater)
    }

    /**
     * The room's view model, shared with the room screen; confirming ends the battle connection
     * through it.
     */
    val contentLazy: Lazy<LantaRenViewModel> = activityViewModels<LantaRenViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Theme 0 keeps the default dialog theme. This has to run before the dialog is created,
        // which is why it sits in onCreate.
        setStyle(STYLE_NO_TITLE, 0)
        arguments?.let {
            battleId = it.getString("battleId")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.setCanceledOnTouchOutside(true)
        // A transparent window lets only the layout's own background show.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.cancelTv.setOnClickListener {
            dismiss()
        }
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        // Repeated taps within 500 ms send one request; the dialog closes after it is sent.
        binding.confirmTv.setOnClickListener {
            runThrottled(this, 500L) {
                contentLazy.value.battleConnectionEnd(battleId)
                // Unlike the cancel paths, this uses dismissAllowingStateLoss, so it does not
                // throw if the state was already saved when the throttled block runs.
                dismissAllowingStateLoss()
            }
        }
    }

}
