/*
 * Bottom sheet menu with a title taken from the "title" argument and rows that callers add one at
 * a time. Rows are inflated into the sheet's root view, and that needs an attached fragment, so
 * callers can check isAttached or set onAttachCallback to add options at the right moment. The
 * attached flag is set in onAttach and again in onViewCreated, and cleared in onDetach.
 */
package com.galviza.audiolive.common.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.databinding.FragmentCommonBottomMenuBinding
import com.galviza.audiolive.common.databinding.LayoutCommonMenuOptionBinding
import app.util2.dpToPx

class BottomCommonMenuFragment: BottomSheetDialogFragment() {
    private val binding by lazy {
        FragmentCommonBottomMenuBinding.inflate(layoutInflater)
    }

    override fun getTheme(): Int = R.style.base_dialog_anim_style

    private var attached: Boolean = false

    /** True from onAttach on, so options can be added now. */
    val isAttached: Boolean get() = attached

    override fun onAttach(context: Context) {
        super.onAttach(context)
        attached = true
        onAttachCallback?.invoke()
    }

    /**
     * Invoked on every onAttach, not just the first, and its return value is ignored.
     */
    var onAttachCallback: ((() -> Any?)?)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        attached = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing "title" argument gives null, which shows as empty text.
        binding.menuText.text = arguments?.getString("title")
        attached = true
    }

    fun addMenuOption(@DrawableRes iconRes: Int, text: String?, onClickListener: View.OnClickListener){
        // layoutInflater needs the fragment attached to a host, which is what isAttached and
        // onAttachCallback let callers wait for.
        val layoutMenuItemBinding = LayoutCommonMenuOptionBinding.inflate(layoutInflater,null,false)
        // Each option is full width and 60 dp tall, stacked in the order
        // added.
        binding.root.addView(layoutMenuItemBinding.root, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 60.dpToPx()))
        // The whole row is the click target, not just the icon or the text.
        layoutMenuItemBinding.root.setOnClickListener(onClickListener)
        layoutMenuItemBinding.iv.setImageResource(iconRes)
        layoutMenuItemBinding.tv.text = text
    }


}
