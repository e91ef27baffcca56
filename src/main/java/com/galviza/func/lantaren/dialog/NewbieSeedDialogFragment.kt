/*
 * Shows a seed dialog built from a NewbieSeedModel passed as a serializable argument under
 * model_key. onCreate checks the model first, so a missing model dismisses the dialog and skips
 * the show event. Otherwise the view shows the model's context text, confirm dismisses and then
 * reports a click event, and close only dismisses. On destroy the fragment passes itself to the
 * shared HandlerChain instance, and the companion functions expose the binding and both click
 * paths as static calls.
 */
package com.galviza.func.lantaren.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.galviza.audiolive.common.base.BaseDialogFragment
import com.galviza.audiolive.common.utils.EventTracker
import com.galviza.func.lantaren.data.NewbieSeedModel
import com.galviza.func.lantaren.databinding.DialogFragmentSeedBinding

import app.chain2.ChainTrigger
import app.chain3.HandlerChain

class NewbieSeedDialogFragment : BaseDialogFragment() {

    companion object {
        /** The binding (first lazy value), for the shared value supplier. */
        @JvmStatic
        fun provideLazyValue(target: NewbieSeedDialogFragment): Any? = target.binding

        const val model_key = "NEWBIE_SEED_MODEL"

        /**
         * The companion can reach the private onConfirmClick, so this static path runs the same
         * dismiss-and-report steps as the confirm button.
         */
        @JvmStatic fun onViewClick(f: NewbieSeedDialogFragment, v: View?) = f.onConfirmClick()

        /** The close button. */
        @JvmStatic fun handleClick(f: NewbieSeedDialogFragment, v: View?) = f.dismissAllowingStateLoss()
    }

    val binding: DialogFragmentSeedBinding by lazy {
        DialogFragmentSeedBinding.inflate(layoutInflater)
    }

    /**
     * The as? cast turns both a missing argument and a value of another type into null rather than
     * throwing.
     */
    val model by lazy {
        (arguments?.getSerializable(model_key) as? NewbieSeedModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The return skips the show event, so it is only reported for a dialog that has a model.
        if (model == null) {
            dismissAllowingStateLoss()
            return
        }
        EventTracker.reportEventWithDefaults("magicbean_show")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        (HandlerChain.getInstance() as ChainTrigger).onContextMenuShown(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The safe call leaves the text null if the view is still created after a null model.
        binding.tvText.text = model?.context

        binding.ivClose.setOnClickListener { handleClick(this, it) }
        binding.tvConfirm.setOnClickListener { onConfirmClick() }
    }

    private fun onConfirmClick() {
        dismissAllowingStateLoss()

        EventTracker.reportEventWithDefaults("magicbean_click")
    }
}
