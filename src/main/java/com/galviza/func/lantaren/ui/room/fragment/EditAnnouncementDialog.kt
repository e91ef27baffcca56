/*
 * Dialog for editing a room's announcement text. onCreate reads the RoomInfo from the arguments.
 * onCreateDialog then builds an untitled, centered dialog, caps input at maxLength characters and
 * fills in the current announcement. changeViewStatus sets the counter and the confirm button
 * state from the field's text. On confirm, the button shows loading and EditRoomViewModel is asked
 * to change the "announcement" field. Its callbacks either dismiss the dialog (onSuccess) or clear
 * the loading state (onFailed).
 */
package com.galviza.func.lantaren.ui.room.fragment

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.InputFilter
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.viewModels
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.audiolive.common.utils.ScreenUtils
import com.galviza.func.lantaren.data.RoomInfo
import com.galviza.func.lantaren.databinding.DialogEditAnnouncementBinding
import com.galviza.func.lantaren.ui.setting.viewmoel.EditRoomViewModel
import util.dpToPx

class EditAnnouncementDialog : AppCompatDialogFragment(),
    EditRoomViewModel.RoomUpdateListener {

    private val binding: DialogEditAnnouncementBinding by lazy { DialogEditAnnouncementBinding.inflate(layoutInflater) }
    /**
     * Stays null when there are no arguments or no ARG_ROOM_INFO entry. The field then starts
     * empty, and null is what goes to modifyRoomInfoWithToast.
     */
    private var roomInfo: RoomInfo? = null
    /**
     * One limit drives both the length filter and the "n/1000" counter.
     */
    private val maxLength = 1000

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // onCreate runs before onCreateDialog, so roomInfo is already set when init fills in
            // the text.
            roomInfo=it.getParcelable(ARG_ROOM_INFO)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            init(this)
        }
    }

    private fun init(dialog: Dialog) {

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(binding.root)
        dialog.window?.let { window ->
            dialog.setCanceledOnTouchOutside(true)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val lp = window.attributes
            lp.gravity = Gravity.CENTER
            // The width is the screen width minus 80dp. For example, if dpToPx(80) gives 240 on a
            // 1080-pixel screen, the dialog is 840 pixels wide.
            lp.width = ScreenUtils.getScreenWidth(context) - dpToPx(80)
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.attributes = lp
        }

        binding.etContent.run {
            filters = arrayOf(InputFilter.LengthFilter(maxLength))
            addTextChangedListener(EditAnnouncementTextWatcher(this@EditAnnouncementDialog))
            // The watcher is added before setText, so setting the initial text also triggers it.
            setText(roomInfo?.announcement ?: "")
        }

        // This explicit call makes the counter and button match the prefilled text when the dialog
        // first appears.
        changeViewStatus()
        binding.closeButton.setOnClickListener {
            dismissAllowingStateLoss()
        }
        binding.confirmButton.setOnClickListener {
            // Loading lasts until onSuccess dismisses the dialog or onFailed turns it off.
            binding.confirmButton.setLoading(true)
            editRoomViewModel.modifyRoomInfoWithToast(
                roomInfo, "announcement",
                binding.etContent.text.toString(),
                this@EditAnnouncementDialog
            )
        }
        reportShow()
    }

    fun changeViewStatus(){
        // With empty text the counter reads "0/1000" in grey and confirm is disabled, so an empty
        // announcement cannot be submitted.
        if (binding.etContent.text.isNullOrEmpty()) {
            binding.tvCount.text = "0/$maxLength"
            binding.tvCount.setTextColor(Color.parseColor("#4D333333"))
            binding.confirmButton.isEnabled = false
        } else {
            binding.tvCount.text = binding.etContent.text!!.length.toString() + "/" + maxLength
            // The counter turns red only at exactly maxLength: 999 characters shows "999/1000" in
            // grey, while 1000 shows it in red.
            val color = if (binding.etContent.text!!.length == maxLength) "#FF0000" else "#4D333333"
            binding.tvCount.setTextColor(Color.parseColor(color))
            binding.confirmButton.isEnabled = true
        }
    }

    override fun onSuccess(roomInfo: RoomInfo) {
        dismissAllowingStateLoss()
    }

    override fun onFailed() {
        binding.confirmButton.setLoading(false)
    }

    /**
     * This view model is scoped to this dialog fragment, not to the host activity.
     */
    private val editRoomViewModel by viewModels<EditRoomViewModel>()

    private fun reportShow() {
        ReportBuilder().eventName("edit_announcement_show")
                .send()
    }

    companion object {
        private const val ARG_ROOM_INFO = "ARG_ROOM_INFO"
    }
}
