/*
 * Helpers that open room-related dialogs from a FragmentActivity or FragmentManager. joinRoom
 * builds a confirmation dialog and hands its confirm button a JoinRoomClickListener that carries
 * the room, callback, activity and label. showMiniUserCard opens a bottom-sheet card for one user.
 */
package com.galviza.func.lantaren.ui.utils

import android.content.DialogInterface
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.Gravity
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.util2.dpToPx
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.dialog.CommonDialog
import com.galviza.framework.base.FwApp
import com.galviza.func.lantaren.ui.popwidget.MiniUserCardBottomSheetDialogFragment

object MiniCardUtils {
    fun joinRoom(
            roomId: Long?,
            context: FragmentActivity?,
            coinPrice: Int?,
            label: String? = null,
            success: (() -> Unit)? = null,
    ) {
        // With no activity, nothing is shown and success is never called.
        if (context != null) {
            val builder = CommonDialog.Builder(context)
            builder.params.apply {
                this.cancelable = true
                this.backgroundRes = 0
                this.width = WindowManager.LayoutParams.WRAP_CONTENT
                this.titleGravity = Gravity.CENTER
                this.title = FwApp.instance.resources.getString(R.string.pop_join) ?: ""
                this.messageText = FwApp.instance.resources.getString(R.string.pop_join_tips) ?: ""
                this.customView = null
                this.customLayoutId = R.layout.ll_join_permission
                this.orientation = Configuration.ORIENTATION_UNDEFINED
                // A null or zero price shows the free-join label. Any other price, such as 50,
                // shows the formatted price text after a 16dp coin icon.
                val positiveText = if (coinPrice != null && coinPrice != 0) {
                    val priceText = FwApp.instance.resources.getString(R.string.pop_join_for_num, coinPrice)
                    // The leading spaces leave room for the coin icon
                    SpannableString("  $priceText").apply {
                        val drawable: Drawable =
                                context.resources.getDrawable(R.drawable.ic_coin_42)
                        drawable.setBounds(0, 0, 16.dpToPx(), 16.dpToPx())
                        // The span covers only index 0 to 1, the first of the two leading spaces,
                        // so the icon replaces that space and the second space keeps a gap before
                        // the text.
                        this.setSpan(ImageSpan(drawable, ImageSpan.ALIGN_CENTER), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                } else {
                    FwApp.instance.resources.getString(R.string.pop_join_for_free) ?: ""
                }
                this.positiveListener = JoinRoomClickListener(roomId, success, context, label)
                this.positiveText = positiveText
            }
            try {
                builder.show()
            } catch (e: Exception) {
            }
        }
    }

    fun showMiniUserCard(
            userId: String?,
            model: String? = null,
            pageSource: String? = null,
            manager: FragmentManager?,
            authority: Boolean = false,
            manageEnable: Boolean = false,
            showInvite: Boolean = false,
    ) {
        // A null user id returns before any dialog is created.
        userId ?: return
        try {
            // The last argument is null here, and exceptions thrown while creating or showing the
            // sheet are printed and not rethrown.
            MiniUserCardBottomSheetDialogFragment.newInstance(
                    userId,
                    model,
                    pageSource,
                    authority,
                    manageEnable,
                    showInvite,
                    null
            ).let { it.show(manager!!, "") }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
