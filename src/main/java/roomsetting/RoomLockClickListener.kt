/*
 * Handles taps on the room-lock setting in RoomSettingFragment. Each click logs an analytics event
 * and then branches on lock permission, current lock state, isAllowLockRoom and ownership. The
 * result is one of five things: a no-permission alert, a direct unlock by the owner, a confirm
 * dialog for a non-owner, navigation to the password page, or a purchase dialog. Dialog
 * confirmations go to separate listener classes, and both purchase dialogs share the companion
 * helper that opens the purchase sheet.
 */
package roomsetting

import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.dialog.CommonDialog
import com.galviza.audiolive.common.utils.EventTracker
import com.galviza.func.actcenter.ui.DialogClickListener
import com.galviza.func.lantaren.dialog.PurchaseRoomLockDialogFragment
import com.galviza.func.lantaren.ui.room.fragment.RoomDialogClickListener
import com.galviza.func.lantaren.ui.setting.RoomSettingFragment
import com.galviza.func.lantaren.ui.setting.viewmoel.EditRoomViewModel
import app.util2.dpToPx

/**
 * Holds the fragment for its whole lifetime; click handling calls requireContext, which throws if
 * the fragment is no longer attached.
 */
class RoomLockClickListener(
    private val fragment: RoomSettingFragment
) : View.OnClickListener {

    companion object {

        /**
         * Opens the purchase sheet in the fragment's child fragment manager and tells it whether
         * the current user owns the room.
         */
        @JvmStatic
        fun showPurchaseRoomLockDialog(fragment: RoomSettingFragment) {
            fragment.roomInfo.let {
                // let is called without ?. so it may be null here; the elvis return exits silently
                // when either the room or its roomSystemId is missing.
                val roomSystemId = it?.roomSystemId ?: return
                PurchaseRoomLockDialogFragment.show(
                    fragment.childFragmentManager,
                    roomSystemId.toLong(),
                    fragment.roomInfo?.isOwner() == true
                )
            }
        }
    }

    override fun onClick(v: View?) {
        val fragment = this.fragment
        // With no room info there is nothing to decide, so the click is ignored.
        val roomInfo = fragment.roomInfo ?: return

        // The event is logged before any check, so clicks from users without lock permission are
        // counted too.
        EventTracker.reportEventWithDefaults(
            "room_setting_lock_click",
            roomInfo.roomSystemId.toString(),
            roomInfo.getRole()
        )
        if (!roomInfo.isPermissionLockRoom) {
            val dialog = CommonDialog.Builder(fragment.requireContext()).apply {
                this.setMessage(R.string.lockroom_no_permission_alert)
                this.setPositiveButton(R.string.confirm) { d, which ->
                    d.dismiss()
                }
                // The alert is not cancelable, so only the confirm button closes it.
                params.cancelable = false
            }
            dialog.show()
            return
        }

        // 判断锁房状态
        if (roomInfo.isLock()) {
            fragment.roomInfo?.let {
                // 如果是房主，直接解锁房间
                if (it.isOwner()) {
                    // The owner unlocks directly through the view model by setting
                    // enterRoomPermission to 1; RoomEditCallback ignores success and failure, so
                    // this listener does not react to the outcome.
                    fragment.viewModel.modifyRoomInfoWithToast(it, "enterRoomPermission", 1, RoomEditCallback())
                    return
                }
                // 如果不是房主，提示管理员是否需要解锁
                val dialog = CommonDialog.Builder(fragment.requireContext()).apply {
                    params.title = null
                    this.setMessage(R.string.admin_unlock_room_alert)
                    // Confirming passes the unlock to RoomUnlockClickListener along with the
                    // fragment and this room.
                    this.setPositiveButton(R.string.confirm, RoomUnlockClickListener(fragment, it))
                    this.setNegativeButton(R.string.cancel) { d, which ->
                        d.dismiss()
                    }
                }
                dialog.show()
            }
        } else {
            // 如果是房主且该房间支持付款锁房，跳转到锁房页面
            fragment.roomInfo?.let {
                if (it.isAllowLockRoom) {
                    // 如果是房主，跳转到锁房页面
                    if (it.isOwner()) {
                        // Opens the route-hosting activity with the password fragment route; the
                        // room info is passed as a Parcelable under ARG_ROOM_INFO inside the
                        // childBundle extra.
                        ARouter.getInstance()
                            .build("/common/BaseEmptyActivity")
                            .withString("routerStr", "/LantaRen/RoomPasswordFragment")
                            .withBundle("childBundle", Bundle().apply { putParcelable("ARG_ROOM_INFO", fragment.roomInfo) })
                            .navigation(fragment.context)
                    } else {
                        // 如果是管理员，询问是否需要锁房
                        val dialog = CommonDialog.Builder(fragment.requireContext()).apply {
                            params.title = null
                            this.setMessage(R.string.admin_lock_room_alert)
                            // Confirming passes the lock to RoomDialogClickListener along with the
                            // fragment and this room.
                            this.setPositiveButton(R.string.confirm, RoomDialogClickListener(4, fragment, it))
                            this.setNegativeButton(R.string.cancel) { d, w ->
                                d.dismiss()
                            }
                        }
                        dialog.show()
                    }
                } else {
                    // Both variants use the same custom layout, start gravity, transparent
                    // background and cancelable setting. The owner gets become_aristocracy as the
                    // positive button and purchase as the negative one; everyone else gets
                    // purchase as the positive button and a plain cancel.
                    val builder = if (it.isOwner()) {
                        CommonDialog.Builder(fragment.requireContext()).apply {
                            params.layoutRes = R.layout.dialog_purchase_lock_room
                            this.setTitle(R.string.lock_room)
                            this.setMessage(R.string.room_owner_lock_room_tip)
                            params.gravity = Gravity.START
                            this.setPositiveButton(R.string.become_aristocracy, DialogClickListener(3))
                            // This negative button opens the purchase sheet instead of dismissing
                            // the dialog.
                            this.setNegativeButton(R.string.purchase_room_lock) { d, which ->
                                showPurchaseRoomLockDialog(fragment)
                            }
                            params.transparentBackground = true
                            params.cancelable = true
                        }
                    } else {
                        CommonDialog.Builder(fragment.requireContext()).apply {
                            params.layoutRes = R.layout.dialog_purchase_lock_room
                            this.setTitle(R.string.lock_room)
                            this.setMessage(R.string.purchase_room_lock_tip)
                            params.gravity = Gravity.START
                            this.setPositiveButton(R.string.purchase_room_lock) { d, which ->
                                showPurchaseRoomLockDialog(fragment)
                            }
                            this.setNegativeButton(R.string.cancel) { d, which ->
                                d.dismiss()
                            }
                            params.transparentBackground = true
                            params.cancelable = true
                        }
                    }
                    // If create returns null, nothing is shown.
                    val dialog = builder.create() ?: return
                    // Any exception thrown by show is swallowed, and the styling below still runs.
                    runCatching { dialog.show() }
                    // Sets the message to 14 dp text with 4 dp of extra line spacing and a
                    // multiplier of 1.
                    dialog.getMessageView()?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                    dialog.getMessageView()?.setLineSpacing(4.dpToPx().toFloat(), 1f)
                    dialog.getPositiveButton()?.apply {
                        // Assigning the changed params back goes through setLayoutParams, which
                        // requests a layout pass so the 40 dp height takes effect.
                        layoutParams = layoutParams?.apply {
                            height = 40.dpToPx()
                        }
                    }
                    dialog.getNegativeButton()?.apply {
                        layoutParams = layoutParams?.apply {
                            height = 40.dpToPx()
                        }
                    }
                }
            }
        }
    }
}
