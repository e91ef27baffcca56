/*
 * A Kotlin Function1 that casts its argument and hands it, with the stored fragment, to a static
 * handler of MiniUserCardBottomSheetDialogFragment. kind 0 passes a List to onSeatsChanged, 1
 * passes a QuitEvent to dismissOnEvent, and any other kind passes a Boolean to onUnbanResult.
 * Every branch then returns Unit.INSTANCE, which is what Kotlin expects from a Unit-returning
 * function.
 */
package com.galviza.func.lantaren.ui.popwidget;

import event.QuitEvent;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class MiniUserCardListCallback implements Function1 {

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {

        switch (kind) {
            case 0:
                MiniUserCardBottomSheetDialogFragment.onSeatsChanged(fragment, (List) obj); return kotlin.Unit.INSTANCE;
            case 1:
                MiniUserCardBottomSheetDialogFragment.dismissOnEvent(fragment, (QuitEvent) obj); return kotlin.Unit.INSTANCE;
            default:
                MiniUserCardBottomSheetDialogFragment.onUnbanResult(fragment, (Boolean) obj); return kotlin.Unit.INSTANCE;
        }

    }

    public final MiniUserCardBottomSheetDialogFragment fragment;

    public final int kind;

    public MiniUserCardListCallback(MiniUserCardBottomSheetDialogFragment miniUserCardBottomSheetDialogFragment, int kind) {
        this.kind = kind;
        this.fragment = miniUserCardBottomSheetDialogFragment;
    }
}
