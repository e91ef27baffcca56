/*
 * Shows a full-screen card recommending a room, filled from roomInfo when the dialog is created,
 * and it cannot be cancelled by outside touch or back press. Both buttons dismiss it, and the
 * shift-room button first sets the shared recommendShown flag. Every dismiss, from the buttons or
 * any caller, then passes this dialog to HandlerChain's onContextMenuShown.
 */
package com.galviza.audiolive.common.dialog

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.click.dispatch.UserTagBinder
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.databinding.DialogRecRoomV2Binding
import app.data.model.RoomRecommend
import app.chain3.HandlerChain

class RecRoomDialog(context: AppCompatActivity, ) : Dialog(context, R.style.FullScreenDialogTheme) {
    private val mainHandler = Handler(Looper.getMainLooper())
    private val binding = lazy { DialogRecRoomV2Binding.inflate(layoutInflater) }
    var roomInfo: RoomRecommend? = null
    /**
     * Nullable and defaulting to "recommend"; nothing in this class reads it.
     */
    var source: String? = "recommend"

    init {
        setCanceledOnTouchOutside(false)
        setCancelable(false)
    }

    /**
     * super.dismiss runs first, so HandlerChain is notified after the dialog has started closing.
     */
    override fun dismiss() {
        super.dismiss()
        HandlerChain.getInstance().onContextMenuShown(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.value.apply {
            setContentView(root)
            UserTagBinder.bindTagsWithFlags(
                sfl,
                roomInfo?.levelUrl,
                roomInfo?.vipUrl,
                roomInfo?.aristocratUrl,
                roomInfo?.familyTag,
                roomInfo?.userNewUrl,
                "",
            )
            // Gender arrives as text and is parsed with toIntOrNull, so non-numeric text becomes
            // null; a missing age becomes 0.
            UserTagBinder.applyAgeGender(userAge, roomInfo?.gender?.toIntOrNull(), roomInfo?.age ?: 0)
            tvNameDlg.text = roomInfo?.nickName
            roomEffectHeaderRecRoomDlg.setHeaderUrl(roomInfo?.headAvatar)
            roomEffectHeaderRecRoomDlg.setEffects(
                roomInfo?.effectsUrl,
                roomInfo?.contentStyle
            )
            tvGuide.text = roomInfo?.guide
            ivShiftRoom.setOnClickListener {
                // The flag is set before dismiss, so it is already true when HandlerChain is
                // notified.
                recommendShown = true
                dismiss()
            }
            ivClose.setOnClickListener {
                dismiss()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        window?.apply {
            attributes.dimAmount = 0.0f
            setBackgroundDrawable(
                ColorDrawable(
                    context.resources.getColor(com.soldaren.melnorix.R.color.transparent)
                )
            )
        }
    }

    /**
     * Empty so the back key cannot close the card.
     */
    override fun onBackPressed() {

    }

    companion object {
        /**
         * This is a companion field, so it is shared by every RecRoomDialog instance rather than
         * held per dialog.
         */
        var recommendShown = false
    }
}
