/*
 * Shows a full-screen dialog that asks whether to leave a room or stay, and reports the choice
 * through an ExitListener the caller assigns. onCreateDialog sets up a transparent full-screen
 * window, then initView finds the views and fills the background. On low-end devices the
 * background is a flat color. On other devices the activity content is captured, blurred and
 * darkened off the main thread, then shown bottom-aligned.
 */
package com.galviza.func.lantaren.ui.room.fragment

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.lifecycleScope
import gradient.Factory
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.base.BaseDialogFragment
import com.galviza.audiolive.common.utils.DeviceLevel
import com.galviza.audiolive.common.widget.SvgaView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ExitRoomDialogFragment : BaseDialogFragment() {

    /**
     * Set by the caller before the user taps. It is read on every tap and cleared in onDestroy, so
     * taps after destruction do nothing.
     */
    var onClickListener: ExitListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The content view must be set before initView runs, or its findViewById calls find
        // nothing.
        dialog.setContentView(R.layout.fragment_exit_room)
        val window = dialog.window
        if (window != null) {
            dialog.setCanceledOnTouchOutside(true)
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING or WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
            // A transparent window with MATCH_PARENT size lets the layout and its background image
            // cover the whole screen.
            window.setBackgroundDrawable(ColorDrawable(0))
            val params = window.attributes
            params.gravity = Gravity.CENTER
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            window.attributes = params
        }
        initView(dialog)
        return dialog
    }

    private fun initView(dialog: Dialog) {
        // The !! calls throw if the layout lacks one of these ids.
        val tvExit = dialog.findViewById<View>(R.id.iv_exit)!!
        val tvKeep = dialog.findViewById<View>(R.id.iv_keep)!!
        val tvBg = dialog.findViewById<View>(R.id.iv_bg) as AppCompatImageView
        val tvRoot = dialog.findViewById<View>(R.id.view_root)!!
        // Low-end devices get a flat color, which skips the capture and blur work entirely.
        if (DeviceLevel.isLowEndDevice()) {
            tvBg.setBackgroundColor(resources.getColor(R.color.color_00_50))
        } else {
            // Capture the activity content at half size, blur and dim it in the background, then show it behind the dialog
            lifecycleScope.launch {
                val content = requireActivity().findViewById<View>(android.R.id.content)!!
                val scale: Float = 0.5f
                // Halving the size matches the 0.5 canvas scale. For example, 1080x2340 content
                // draws into a 540x1170 bitmap.
                val width = (content.measuredWidth / 2)
                val height = (content.measuredHeight / 2)
                val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444)
                val canvas = Canvas(bitmap)
                // The canvas hash is held only while content.draw runs and is reset to 0 right
                // after.
                SvgaView.lastCanvasHash = canvas.hashCode()
                canvas.scale(scale, scale)
                content.draw(canvas)
                SvgaView.lastCanvasHash = 0
                // The blur and darkening run on the IO dispatcher to keep the main thread free.
                launch(Dispatchers.IO) {
                    val blurBitmap = Factory.blur(bitmap)
                    val blurCanvas = Canvas(blurBitmap)
                    blurCanvas.drawColor(Color.parseColor("#80000000"))
                    launch(Dispatchers.Main) {
                        // Posting waits for layout, so tvBg width and height are real sizes rather
                        // than zero.
                        tvBg.post {
                            val viewWidth = tvBg.width
                            val viewHeight = tvBg.height
                            val matrix = Matrix()
                            val bitmapWidth = blurBitmap.width.toFloat()
                            val bitmapHeight = blurBitmap.height.toFloat()
                            // This scales the bitmap to fill the view's width, then shifts it up
                            // by any extra height so it is bottom-aligned. For example, a 540-wide
                            // bitmap in a 1080-wide view gets scale 2, and a height of 1170
                            // becomes 2340. In a 2200-high view it moves up 140 and the top is
                            // cropped.
                            val scale = viewWidth / bitmapWidth
                            matrix.setScale(scale, scale, 0f, 0f)
                            matrix.postTranslate(0f, -(bitmapHeight * scale - viewHeight))
                            tvBg.imageMatrix = matrix
                            tvBg.setImageBitmap(blurBitmap)
                        }
                    }
                }
            }
        }

        tvExit.setOnClickListener {
            onClickListener?.onExit()
        }
        // The Keep tap goes through the static onKeepClick, which calls onKeep on the current
        // listener.
        tvKeep.setOnClickListener { onKeepClick(this@ExitRoomDialogFragment, it) }
        tvRoot.setOnClickListener {
            // Any exception from dismiss is caught and ignored, so tapping the backdrop never
            // crashes.
            try {
                dismiss()
            } catch (e: Exception) {
            }
        }
    }

    companion object {
        /** Keep: stays in the room. */
        @JvmStatic
        fun onKeepClick(target: ExitRoomDialogFragment, v: View?) = with(target) {
            onClickListener?.onKeep()
        }

        @JvmStatic
        fun newInstance(): ExitRoomDialogFragment {
            return ExitRoomDialogFragment()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        onClickListener = null
    }

    /**
     * Exactly one method is called per button tap: onExit for the exit view and onKeep for the
     * keep view.
     */
    interface ExitListener {
        fun onExit()
        fun onKeep()
    }
}
