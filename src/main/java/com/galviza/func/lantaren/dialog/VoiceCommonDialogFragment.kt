package com.galviza.func.lantaren.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.galviza.func.lantaren.databinding.DialogFragmentVoiceCommonBinding

class VoiceCommonDialogFragment : DialogFragment() {

    /**
     * Any value set before onCreate is overwritten when arguments exist. It becomes null if the
     * "battleId" key is absent.
     */
    var battleId: String? = null
    /**
     * Inflated once on first access. Later onCreateView calls return the same root view.
     */
    private val binding by lazy {
        DialogFragmentVoiceCommonBinding.inflate(layoutInflater)
    }

    /**
     * Only a GoLiveAct here makes the title and message taps do anything.
     */
    private val content: Any? by lazy {
        arguments?.getSerializable("params")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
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
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs the action, if there is one, without dismissing. Any other content is ignored.
        binding.titleText.setOnClickListener {
            content.let {
                if (it is GoLiveAct) {
                    it.action?.invoke()
                }
            }
        }

        binding.messageText.setOnClickListener {
            content.let {
                if (it is GoLiveAct) {
                    it.action?.invoke()
                }
            }
        }

        binding.iconImage.setOnClickListener {
            dismiss()
        }
    }

}
