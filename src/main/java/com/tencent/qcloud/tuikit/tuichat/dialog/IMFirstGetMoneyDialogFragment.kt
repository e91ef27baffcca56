/*
 * Pops up a dialog that shows a diamond amount over whichever activity is currently in front.
 * showDialog serializes the model into the arguments under "obj", and the lazy obj property
 * deserializes it when the view is built. The dialog closes when OK is tapped, or on its own after
 * ten seconds.
 */
package com.tencent.qcloud.tuikit.tuichat.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.tencent.qcloud.tuikit.tuichat.databinding.LayoutFirstGetMoneyDialogFragmentBinding
import com.galviza.audiolive.common.base.BaseDialogFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import lifecycle.ActivityTracker
import java.io.Serializable

class IMFirstGetMoneyDialogFragment : BaseDialogFragment() {
    companion object {
        /** The view binding (the lazy initializer, for the shared dispatchers). */
        @JvmStatic
        fun inflateBinding(fragment: IMFirstGetMoneyDialogFragment) =
            LayoutFirstGetMoneyDialogFragmentBinding.inflate(fragment.layoutInflater)

        fun showDialog(
            upgrade: IMRPModel,
        ) {
            // If there is no current activity, or it is not a FragmentActivity, the call does
            // nothing and no dialog appears.
            ActivityTracker.getInstance().currentActivity?.let {

                if (it is FragmentActivity) {
                    val fragment = IMFirstGetMoneyDialogFragment()
                    val bundle = Bundle().apply {
                        putSerializable("obj", upgrade)
                    }
                    fragment.arguments = bundle
                    // Create and show the dialog.
                    val ft: FragmentManager = it.supportFragmentManager
                    // The dialog is added under the tag "package".
                    fragment.showSafe(ft, "package")
                }
            }
        }
    }

    val binding: LayoutFirstGetMoneyDialogFragmentBinding by lazy {
        LayoutFirstGetMoneyDialogFragmentBinding.inflate(layoutInflater)
    }

    val obj: IMRPModel? by lazy {
        // This is null when the key is missing or holds another type. A null amount then leaves
        // the coin text empty.
        arguments?.getSerializable("obj") as? IMRPModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvCoins.text = obj?.diamond
        binding.tvOk.setOnClickListener {
            dismissAllowingStateLoss()
        }

        // The fragment's lifecycleScope cancels this coroutine once the fragment is destroyed. An
        // earlier tap on OK therefore stops the 10000 ms (ten-second) timer before it fires.
        lifecycleScope.launch {
            delay(10000)
            dismissAllowingStateLoss()
        }
    }

    /**
     * It must be Serializable so that putSerializable can store it in the arguments Bundle.
     * diamond defaults to an empty string.
     */
    class IMRPModel(var diamond: String = "") : Serializable

}
