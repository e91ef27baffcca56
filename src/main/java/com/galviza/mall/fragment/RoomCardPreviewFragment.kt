/*
 * Shows a room background or room frame animation in a bottom sheet, picked by the "type" argument
 * and loaded from the "content" argument.
 */
package com.galviza.mall.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.soldaren.melnorix.R
import com.galviza.mall.databinding.FragmentRoomCardPreviewBinding
import util.dpToPx

class RoomCardPreviewFragment : BottomSheetDialogFragment() {

    private val binding by lazy {
        FragmentRoomCardPreviewBinding.inflate(layoutInflater)
    }

    /**
     * Missing arguments give type 0, so the sheet falls back to the background preview.
     */
    private val type by lazy { arguments?.getInt("type") ?: 0 }

    private val content by lazy { arguments?.getString("content") ?: "" }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bottomSheetDialog = dialog as BottomSheetDialog
        // The root height and the peek height are both 254 dp, so the collapsed sheet already
        // shows all of its content.
        binding.root.updateLayoutParams {
            height = dpToPx(254)
        }
        bottomSheetDialog.behavior.apply {
            this.isFitToContents = true
            this.peekHeight = dpToPx(254)
        }
        // Type 0 plays in sweetSvgaView and type 1 in svgaView; any other type loads nothing and
        // keeps the layout's title.
        when (type) {
            0 -> {
                binding.titleText.text = getString(R.string.room_background)
                binding.sweetSvgaView.loadUrl(content, null)
            }
            1 -> {
                binding.titleText.text = getString(R.string.room_frame)
                binding.svgaView.loadUrl(content, null)
            }
        }
        binding.actionButton.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    /**
     * BottomSheetDialogFragment applies this theme when it creates the sheet's dialog.
     */
    override fun getTheme(): Int {
        return R.style.room_card_preview_style
    }
}
