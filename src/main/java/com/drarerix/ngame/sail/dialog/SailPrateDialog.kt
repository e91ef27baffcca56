/*
 * A dialog fragment that shows the content text of a SailDialogModel from its arguments and closes
 * when tv_ok is tapped. Its binding is built lazily through createBinding and the companion's
 * lazyInit, so it is inflated once.
 */
package com.drarerix.ngame.sail.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.drarerix.ngame.databinding.NgameDialogPrateBinding
import com.drarerix.ngame.sail.ui.model.SailDialogModel
import com.galviza.audiolive.common.base.BaseDialogFragment
import app.util2.setTextOrHide

class SailPrateDialog : BaseDialogFragment() {

    val binding: NgameDialogPrateBinding by lazy { createBinding() }

    internal fun createBinding() = lazyInit(this)

    internal fun onCloseClick(view: View?) = dismissAllowingStateLoss()

    /**
     * Null when there are no arguments or the value is not a SailDialogModel. No dismiss follows,
     * and null content is handed to setTextOrHide.
     */
    val model: SailDialogModel? by lazy {
        val ret = arguments?.getSerializable(KEY_MODEL)
        if (ret is SailDialogModel) {
            ret
        } else {
            null
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.contentText.setTextOrHide(model?.content)

        binding.tvOk.setOnClickListener { onCloseClick(it) }
    }

    companion object {
        /** The binding's lazy initializer, for the shared dispatchers. */
        @JvmStatic
        fun lazyInit(dialog: SailPrateDialog) = NgameDialogPrateBinding.inflate(dialog.layoutInflater)

        /**
         * This is the same key string as in SailPickDialog, but each dialog checks for its own
         * model type.
         */
        const val KEY_MODEL = "KEY_MODEL"
    }
}
