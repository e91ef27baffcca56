/*
 * Routes a dialog button click to one of five actions chosen by caseIndex, so one listener class
 * serves several dialogs. Cases 0 to 2 pass the target, the argument, the dialog and the clicked
 * button to a static handler on the matching fragment. Case 3 closes a web view and broadcasts an
 * event. Every other index hands room info to the room settings view model. The type and meaning
 * of target and argument depend wholly on caseIndex.
 */
package com.galviza.func.lantaren.ui.room.fragment;

import android.content.DialogInterface;
import android.webkit.WebView;

import com.netease.plugin.webcontainer.activities.JsWebView;
import com.galviza.audiolive.common.network.Rp.GameItemRp;
import com.galviza.func.lantaren.data.RoomInfo;
import com.galviza.func.lantaren.ui.setting.RoomSettingFragment;
import com.galviza.wallet.api.DiamondList;
import com.galviza.wallet.fragment.DiamondsFragment;
import com.galviza.wallet.fragment.RedDiamondsFragment;

import app.util2.RxBus;
import event.RoomSystemEvent;

import java.io.Serializable;

/* Shared dialog button listener; caseIndex picks which dialog's action runs. */
public final class RoomDialogClickListener implements DialogInterface.OnClickListener {

    /**
     * Fixed at construction; any value other than 0 to 3 falls into the default branch.
     */
    public final int caseIndex;

    public final Serializable target;

    public final Object argument;

    /**
     * Callers must pass a target and argument whose types match the casts of the chosen case,
     * otherwise onClick throws ClassCastException on the first click.
     */
    public RoomDialogClickListener(int caseIndex, Serializable serializable, Object obj) {
        this.caseIndex = caseIndex;
        this.target = serializable;
        this.argument = obj;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.caseIndex) {
            case 0:
                MelsaLorCenterItemsFragment.showAlertDialog$lambda4((MelsaLorCenterItemsFragment) this.target, (GameItemRp) this.argument, dialogInterface, which);
                return;
            case 1:
                DiamondsFragment.goConfirm$lambda2$lambda1((DiamondsFragment) this.target, (DiamondList.DiamondExchange) this.argument, dialogInterface, which);
                return;
            case 2:
                RedDiamondsFragment.goConfirm$lambda11((RedDiamondsFragment) this.target, (DiamondList.DiamondExchange) this.argument, dialogInterface, which);
                return;
            case 3:
                // In this case the target is the text carried by the RoomSystemEvent, and the
                // argument is a web view that must be a JsWebView for the close call below.
                String str = (String) this.target;
                WebView webView = (WebView) this.argument;
                dialogInterface.dismiss();
                RxBus.Holder.INSTANCE.post(new RoomSystemEvent(str));
                ((JsWebView) webView).onClose();
                return;
            default:
                RoomSettingFragment roomSettingFragment = (RoomSettingFragment) this.target;
                RoomInfo roomInfo = (RoomInfo) this.argument;
                // In the default case (an admin confirming the lock) the room's lock is toggled
                // before the dialog is dismissed.
                roomSettingFragment.getViewModel().adminModifyRoomInfo(roomInfo);
                dialogInterface.dismiss();
                return;
        }
    }
}
