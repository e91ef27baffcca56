/*
 * Shows the seed result dialog for a NewbieSeedResult read under the same key string as the seed
 * dialog's model_key. As there, onCreate dismisses without reporting when the model is missing,
 * and onDestroy passes the fragment to the shared HandlerChain instance. The view loads the gift
 * image and text. Confirm opens the model's jumpUrl through the UI bus service, reports an event
 * and dismisses, while close only dismisses.
 */
package com.galviza.func.lantaren.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.galviza.audiolive.common.base.BaseDialogFragment
import com.galviza.audiolive.common.utils.AppHelper
import com.galviza.audiolive.common.utils.EventTracker
import com.galviza.func.lantaren.data.NewbieSeedResult
import com.galviza.func.lantaren.databinding.DialogFragmentSeedResultBinding

import app.chain2.ChainTrigger
import app.chain3.HandlerChain
import app.util2.ImageLoader

class NewbieSeedResultDialogFragment : BaseDialogFragment() {
    companion object {
        @JvmStatic fun lazyInit(f: NewbieSeedResultDialogFragment) = f.model
        @JvmStatic fun onCloseClick(f: NewbieSeedResultDialogFragment, v: View?) = f.dismissAllowingStateLoss()
    }

    val binding: DialogFragmentSeedResultBinding by lazy {
        DialogFragmentSeedResultBinding.inflate(layoutInflater)
    }

    /**
     * Because the key is shared, an argument holding the other dialog's NewbieSeedModel fails this
     * as? cast and yields null.
     */
    val model by lazy {
        (arguments?.getSerializable("NEWBIE_SEED_MODEL") as? NewbieSeedResult)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (model == null) {
            dismissAllowingStateLoss()
            return
        }
        EventTracker.reportEventWithDefaults("magicbean_gift")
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

        ImageLoader.loadImage(binding.ivRight, model?.giftUrl)
        binding.tvText.text = model?.context

        binding.tvConfirm.setOnClickListener {
            // If getUIBusService returns null, the safe call skips opening the link, but the event
            // is still reported and the dialog still dismissed.
            val ui = AppHelper.getUIBusService()
            ui?.openUri(model?.jumpUrl, null)

            EventTracker.reportEventWithDefaults("magicbean_getgift")
            dismissAllowingStateLoss()
        }
        binding.ivClose.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }
}
