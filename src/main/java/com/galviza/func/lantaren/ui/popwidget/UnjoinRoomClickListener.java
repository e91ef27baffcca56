/*
 * A dialog button listener that, when a room ID was given, launches unJoinRoomRequest on the view
 * model's coroutine scope, passing the ID both unboxed and as the original Long. The dialog is
 * dismissed in either case, and a null ID skips the request.
 */
package com.galviza.func.lantaren.ui.popwidget;

import android.content.DialogInterface;

import androidx.lifecycle.ViewModelKt;

public final class UnjoinRoomClickListener implements DialogInterface.OnClickListener {

    public final Long roomId;
    public final ItemProfileViewModel viewModel;

    public UnjoinRoomClickListener(Long roomId, ItemProfileViewModel viewModel) {
        this.roomId = roomId;
        this.viewModel = viewModel;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (this.roomId != null) {
            long longValue = this.roomId.longValue();
            // launch returns at once, so the dialog is dismissed without waiting; the request runs
            // in viewModelScope, which cancels it when the view model is cleared.
            kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this.viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                    (scope, cont) -> this.viewModel.unJoinRoomRequest(longValue, this.roomId, cont));
        }
        dialogInterface.dismiss();
    }
}
