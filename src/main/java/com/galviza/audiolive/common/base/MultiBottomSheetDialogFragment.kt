/*
 * Bottom sheet dialog fragment that opens fully expanded at the screen's pixel height, anchored to
 * the bottom of the window. onCreate arms a first-show flag that onStart clears, so later starts
 * use the exit window animation. onStart also finds the design_bottom_sheet frame and keeps it
 * together with its BottomSheetBehavior. resetHeight and applyStartHeight then use both, along
 * with the root view saved in onViewCreated, to shrink the sheet to its content's measured height.
 */
package com.galviza.audiolive.common.base

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.soldaren.melnorix.R
import android.widget.FrameLayout

open class MultiBottomSheetDialogFragment : BaseBottomSheetDialogFragment()  {

    var rootView: View? = null
    /**
     * Screen height in pixels, read from resources on every access.
     */
    val height: Int
        get() = resources.displayMetrics.heightPixels
    var bottomSheet: FrameLayout? = null
    var behavior: BottomSheetBehavior<FrameLayout>? = null
    private var isFirstShow = false
    override fun getTheme(): Int {
        return R.style.base_dialog_anim_style
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isFirstShow = true
    }

    override fun onStart() {
        // Only a BottomSheetDialog is configured; anything else only runs super.onStart.
        val dialog = dialog as? BottomSheetDialog
        if (dialog == null) {
            super.onStart()
            return
        }
        // Only starts after the first one, such as returning to the dialog, switch the window to
        // outAnimation.
        if (!isFirstShow) {
            dialog.window?.setWindowAnimations(R.style.outAnimation)
        }
        isFirstShow = false
        super.onStart()
        bottomSheet =
            dialog.delegate.findViewById(R.id.design_bottom_sheet) as FrameLayout?
        dialog.show()
        if (bottomSheet != null) {
            val params = bottomSheet!!.layoutParams as CoordinatorLayout.LayoutParams
            bottomSheet!!.layoutParams = params
            behavior = BottomSheetBehavior.from(
                (bottomSheet)!!
            )
            // Clears the background of the view's direct parent, so only the fragment's own layout
            // paints one.
            if (rootView != null && rootView!!.parent != null) {
                (rootView!!.parent as View).background = ColorDrawable(Color.TRANSPARENT)
            }
            if (height == ViewGroup.LayoutParams.WRAP_CONTENT) {
                // 布局完成后按内容实际高度设置
                bottomSheet!!.post { applyStartHeight(this, params) }
            } else {
                // Sheet height and peek both equal the screen height, e.g. 2340 on a
                // 2340-pixel-tall display, so the sheet fills the screen.
                params.height = height
                behavior!!.peekHeight = height
            }
            behavior!!.state = BottomSheetBehavior.STATE_EXPANDED
        }
        val window = dialog.window
        window!!.setGravity(Gravity.BOTTOM)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Saved for onStart's background change and for the height methods, which read its
        // measured height.
        rootView = view
        super.onViewCreated(view, savedInstanceState)
    }

    fun resetHeight() {
        // Does nothing until onStart has found the sheet and the view exists.
        if (bottomSheet != null && rootView != null) {
            val params = bottomSheet!!.layoutParams as CoordinatorLayout.LayoutParams
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            rootView!!.requestLayout()
            // 重新布局后按内容实际高度设置
            bottomSheet!!.post { applyStartHeight(this, params) }
        }
    }

    companion object {
        /** The height posts' body: peek and height follow the content's measured height. */
        @JvmStatic
        fun applyStartHeight(sheet: MultiBottomSheetDialogFragment, params: CoordinatorLayout.LayoutParams) {
            // behavior is assumed set; onStart assigns it whenever it finds the sheet, which is
            // the only case in which resetHeight posts this call.
            if (sheet.rootView != null) {
                sheet.behavior!!.peekHeight = sheet.rootView!!.measuredHeight
                params.height = sheet.rootView!!.measuredHeight
            }
        }
    }

}
