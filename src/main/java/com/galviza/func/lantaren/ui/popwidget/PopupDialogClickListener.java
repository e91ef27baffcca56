/*
 * Dispatches a dialog button click to one of five actions selected by type, casting target to the
 * class that action needs. Types 0, 1 and 3 forward the dialog and button index to static confirm
 * handlers. Type 2 dismisses the dialog, sends a blacklist request for the message's sender and
 * deletes that user's C2C conversation on a successful response. Any other type, including the 4
 * set by the RoomLockClickListener constructor, opens the room lock purchase dialog and then
 * dismisses. A target whose class does not match its type throws ClassCastException.
 */
package com.galviza.func.lantaren.ui.popwidget;

import android.content.DialogInterface;

import com.galviza.audiolive.common.data.ResponseEntity;
import com.galviza.audiolive.common.helper.C2cConversationHelper;
import com.galviza.func.lantaren.ui.base.MsgEntity;
import com.galviza.func.lantaren.ui.room.LantaRenActivity;
import com.galviza.func.lantaren.ui.room.viewholder.BaseBubbleMsgViewHolder;
import com.galviza.func.lantaren.ui.room.viewholder.RoomMsgBubbleViewHolder;
import com.galviza.func.lantaren.ui.room.viewholder.SuccessResponseObserver;
import com.galviza.func.lantaren.ui.setting.RoomSettingFragment;
import com.galviza.login.fragment.EnterNumFragment;

import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import app.api2.AppApiService;
import app.api2.ServiceFactory;
import app.api2.ResponseTransformer;
import roomsetting.RoomLockClickListener;

public final class PopupDialogClickListener implements DialogInterface.OnClickListener {
    public final int type;
    /**
     * Held as Object and cast inside onClick; its class must match the one the type's branch
     * expects.
     */
    public final Object target;

    public PopupDialogClickListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.type) {
            case 0:
                MiniUserCardBottomSheetDialogFragment.onUnbanConfirm((MiniUserCardBottomSheetDialogFragment) this.target, dialogInterface, i);
                return;
            case 1:
                LantaRenActivity.onDialogConfirm107((LantaRenActivity) this.target, dialogInterface, i);
                return;
            case 2: {
                // Cast to the concrete bubble holder but used only through getMsgEntity from the
                // base type.
                BaseBubbleMsgViewHolder holder = (RoomMsgBubbleViewHolder) this.target;
                // Static reads keep both classes initialised before use.
                int viewType = RoomMsgBubbleViewHolder.VIEW_TYPE;
                // Dismissed before the request is built, so the dialog closes whatever the network
                // result.
                dialogInterface.dismiss();
                CopyOnWriteArrayList<String> cleanupUserIds = C2cConversationHelper.c2cUserIds;
                MsgEntity msgEntity = holder.getMsgEntity();
                // A null msgEntity passes a null userId to the cleanup and, below, into the
                // request map, since HashMap accepts null values. The cleanup runs once the request succeeds.
                String blockedUserId = msgEntity != null ? msgEntity.getUserId() : null;
                // The single request parameter is keyed "userId".
                HashMap<String, String> map = new HashMap<>();
                map.put("userId", blockedUserId);
                // Nothing is sent until subscribe runs. doOnNext sees each response after
                // ResponseTransformer has been applied, and it deletes the conversation for the
                // blockedUserId captured before the request.
                ServiceFactory.create(AppApiService.class).addBlacklistUser(map).compose(new ResponseTransformer<ResponseEntity<Object>>())
                        .doOnNext(response -> { if (response.isSuccess()) C2cConversationHelper.deleteC2cConversation(blockedUserId); })
                        .subscribe(new SuccessResponseObserver());
                return;
            }
            case 3:
                EnterNumFragment.onNextStepConfirm((EnterNumFragment) this.target, dialogInterface, i);
                return;
            default:
                // The purchase dialog is shown first and the confirm dialog dismissed afterwards.
                RoomLockClickListener.showPurchaseRoomLockDialog((RoomSettingFragment) this.target);
                dialogInterface.dismiss();
                return;
        }
    }

    /**
     * The listener argument is not kept; only the fragment becomes the target, and type 4 falls to
     * the default branch in onClick.
     */
    public PopupDialogClickListener(RoomLockClickListener listener, RoomSettingFragment fragment) {
        this.type = 4;
        this.target = fragment;
    }
}
