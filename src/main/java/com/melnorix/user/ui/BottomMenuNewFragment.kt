/*
 * Bottom sheet whose option tiles are built at runtime. Each addPhotoOption call inflates a tile
 * with an icon, text and click listener, then appends it to the content layout in call order. The
 * attached flag follows the fragment's attachment, and attachCallback lets a caller wait for
 * onAttach before adding options. Tapping menuText dismisses the sheet.
 */
package com.melnorix.user.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.soldaren.melnorix.R
import com.melnorix.user.databinding.FragmentBottomMenuNewBinding
import com.melnorix.user.databinding.LayoutPhotoOptionNewBinding
import app.util2.dpToPx

class BottomMenuNewFragment : BottomSheetDialogFragment() {

    val binding: FragmentBottomMenuNewBinding by lazy {
        FragmentBottomMenuNewBinding.inflate(layoutInflater)
    }

    /**
     * Set to true in onAttach and onViewCreated, and to false in onDetach.
     */
    var attached = false

    var attachCallback: PhotoEditInvoker? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        attached = true
        // Runs after attached is set, so the callback already sees true.
        attachCallback?.invoke()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        attached = true
    }

    override fun onDetach() {
        super.onDetach()
        attached = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding.menuText.setOnClickListener { dismiss() }

        return binding.root
    }

    /**
     * Uses layoutInflater and the lazy binding, so it should run once the fragment is attached,
     * for example from attachCallback.
     */
    fun addPhotoOption(
        @DrawableRes icon: Int, text: String?, clickListener: View.OnClickListener
    ) {
        // Inflated with a null parent and not attached, so the size comes from the layout params
        // given to addView below.
        val photoOption = layoutInflater.inflate(R.layout.layout_photo_option_new, null, false)
        val clContent = LayoutPhotoOptionNewBinding.bind(photoOption)
        // Each tile is a fixed 92 by 145 dp, converted to pixels.
        binding.contentLayout.addView(
            clContent.root, ViewGroup.LayoutParams(92.dpToPx(), 145.dpToPx())
        )
        clContent.root.setOnClickListener(clickListener)
        clContent.iv.setImageResource(icon)
        clContent.tv.text = text
    }

    override fun getTheme(): Int {
        return R.style.base_dialog_anim_style
    }

}
