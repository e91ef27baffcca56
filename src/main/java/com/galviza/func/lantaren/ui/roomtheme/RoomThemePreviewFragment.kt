/*
 * Shows a room background from a url in a transparent, full-screen dialog that closes on any tap.
 * Urls ending in ".svga" play in the SVGA view; all others, including a null url, load into the
 * image view. The dialog, window settings and content are all set up in onCreateDialog.
 */
package com.galviza.func.lantaren.ui.roomtheme

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialogFragment
import app.util2.ImageLoader
import com.soldaren.melnorix.R
import com.galviza.func.lantaren.databinding.FragmentRoomThemePreviewBinding

class RoomThemePreviewFragment : AppCompatDialogFragment() {
    companion object {
        /** Argument key of the previewed background's url (RoomPopService.previewRoomTheme). */
        const val KEY_PREVIEW_URL = "param_url"
    }

    /**
     * This is null when the argument is missing, and a null url takes the image branch below.
     */
    private val previewUrl: String? by lazy { arguments?.getString(KEY_PREVIEW_URL) }
    private val binding by lazy { FragmentRoomThemePreviewBinding.inflate(layoutInflater) }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(binding.root)
        // If the dialog has no window, this block is skipped, including the outside-touch cancel
        // setting, but the content is still shown.
        dialog.window?.run {
            dialog.setCanceledOnTouchOutside(true)
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN or
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
            // A ColorDrawable with color 0 is fully transparent, so only the preview content is
            // drawn.
            setBackgroundDrawable(ColorDrawable(0))
            val layoutParams = this.attributes
            layoutParams.gravity = Gravity.CENTER
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            attributes = layoutParams
        }
        // Allowing state loss keeps a tap that comes after the state is saved from throwing.
        binding.root.setOnClickListener { dismissAllowingStateLoss() }
        val url = previewUrl
        // The check is case-sensitive, so a url ending in ".SVGA" goes to the image view.
        if (url != null && url.endsWith(".svga")) {
            binding.imageView.visibility = View.GONE
            binding.svgaView.visibility = View.VISIBLE
            binding.svgaView.setOnLoadedPlay(true)
            binding.svgaView.loadUrl(url, null)
        } else {
            binding.imageView.visibility = View.VISIBLE
            binding.svgaView.visibility = View.GONE
            // ic_default is passed as both the placeholder and the error image.
            ImageLoader.loadImage(binding.imageView.context, url, binding.imageView, R.drawable.ic_default, R.drawable.ic_default)
        }
        return dialog
    }

}
