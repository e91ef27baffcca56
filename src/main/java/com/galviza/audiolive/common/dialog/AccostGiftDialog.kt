/*
 * Shows an image, given by the "extra_data" argument, in a full-screen, transparent, undimmed
 * dialog that closes itself. onCreate stores the argument before onCreateDialog builds the window
 * and loads the image into the binding. onCreateView then schedules the dismissal.
 * DismissAnimationListener is another way to close it: it dismisses when an attached animation
 * ends.
 */
package com.galviza.audiolive.common.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.animation.Animation
import com.galviza.audiolive.common.databinding.DialogAccostGiftAnimaBinding
import com.galviza.audiolive.common.utils.ThreadHelper
import app.util2.ImageLoader

class AccostGiftDialog:BaseAppCompatDialogFragment() {

    /**
     * Image source handed to ImageLoader; it stays null when there are no arguments or no
     * "extra_data" key.
     */
    private var extraData:String? =null
    /**
     * The Lazy itself is public, so other code can use the same binding instance; the layout is
     * inflated on the first read of binding, which here happens in onCreateDialog.
     */
    @JvmField
    val bindingLazy = lazy { DialogAccostGiftAnimaBinding.inflate(layoutInflater) }
    private val binding by bindingLazy


    class DismissAnimationListener(private val dialog:AccostGiftDialog):Animation.AnimationListener{
        override fun onAnimationStart(animation: Animation?) {

        }

        /**
         * Closing allows state loss, so this does not throw if the host has already saved its
         * state.
         */
        override fun onAnimationEnd(animation: Animation?) {
            dialog.dismissAllowingStateLoss()
        }

        override fun onAnimationRepeat(animation: Animation?) {

        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            extraData = it.getString("extra_data")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(binding.root)
        val window = dialog.window
        if (window != null){
            dialog.setCanceledOnTouchOutside(true)

            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val layoutParams = window.attributes
            layoutParams.gravity = Gravity.CENTER
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
            window.attributes = layoutParams
            // A dim of 0 together with the transparent MATCH_PARENT window leaves only the gift
            // image visible over the screen behind.
            window.setDimAmount(0.0f)
        }
        // extraData is already set here because onCreate runs before onCreateDialog.
        ImageLoader.loadImage(binding.giftImage,extraData)
        return dialog
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Each view creation posts a dismissal to the main thread 300 ms later, so the dialog
        // lasts about that long unless it is touched outside first.
        ThreadHelper.postMainDelayed(300){
            dismissAllowingStateLoss()
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }
}
