/*
 * Bottom sheet that shows one line of text, read from the "title" argument and placed into the
 * view in onViewCreated, using the shared dialog animation theme.
 */
package com.melnorix.user.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.soldaren.melnorix.R
import com.melnorix.user.databinding.FragmentBottomMenuBinding

class BottomMenuFragment : BottomSheetDialogFragment() {

    /**
     * Inflated once and returned from onCreateView, so onViewCreated sets text on the same views
     * that are on screen.
     */
    private val binding: FragmentBottomMenuBinding by lazy {
        FragmentBottomMenuBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If there are no arguments or no "title" key, this is null and the text stays empty.
        binding.menuText.text = arguments?.getString("title")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun getTheme(): Int {
        return R.style.base_dialog_anim_style
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }
}
