/*
 * Shows a bottom sheet menu with an optional title and a list of tappable options added at
 * runtime. The binding is inflated lazily, so addOption and onCreateView share one view tree
 * whichever of them runs first. onAttachListener fires from onAttach, once the fragment has a
 * host. The attached flag is true from onAttach until onDetach.
 */
package com.galviza.audiolive.common.widget

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import util.dpToPx
import app.util2.setTextOrHide
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.databinding.BottomMenuBinding
import com.galviza.audiolive.common.databinding.LayoutOptionBinding

class MenuFragment : BottomSheetDialogFragment() {
    var onAttachListener : (() -> Unit)? = null

    /**
     * Inflated on first access with the fragment's layoutInflater, which needs the fragment
     * attached to a host.
     */
    private val bindingLazy=lazy{
        BottomMenuBinding.inflate(layoutInflater)
    }
    override fun getTheme() = R.style.base_dialog_anim_style

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return bindingLazy.value.root
    }

    var attached = false
    override fun onAttach(context: Context) {
        super.onAttach(context)
        attached = true
        onAttachListener?.invoke()
    }

    override fun onDetach() {
        super.onDetach()
        attached = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = bindingLazy.value.title
        title.setTextOrHide(arguments?.getString("title"))
        attached = true
    }

    /**
     * Each call appends one full-width row, 60 dp tall, below the views already in the root, and
     * gives it its own click listener.
     */
    fun addOption(text: String?, listener: View.OnClickListener) {
        val optionBinding: LayoutOptionBinding =
            LayoutOptionBinding.inflate(layoutInflater, null, false)
        bindingLazy.value.root.addView(
            optionBinding.root,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                dpToPx(60)
            )
        )
        optionBinding.root.setOnClickListener(listener)
        optionBinding.tv.text = text
    }
}
