/*
 * Adapts a MyRoomFragment method to Function1: selector 0 hands the room holder to bindUserRoom,
 * any other selector hands it to bindMyRoomInfo, and both return Unit.
 */
package com.galviza.func.lantaren.ui.room.fragment;

import com.galviza.func.lantaren.viewmodel.MyRoomViewModel;

import kotlin.jvm.functions.Function1;

public final class MyRoomInvokeFunction implements Function1 {
    public final int selector;
    public final MyRoomFragment fragment;

    public MyRoomInvokeFunction(MyRoomFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o) {
        // Both branches cast to the same RoomInfoHolder type, so the selector alone decides which
        // binding runs.
        switch (selector) {
            case 0:
                fragment.bindUserRoom((MyRoomViewModel.RoomInfoHolder) o);
                return kotlin.Unit.INSTANCE;
            default:
                fragment.bindMyRoomInfo((MyRoomViewModel.RoomInfoHolder) o);
                return kotlin.Unit.INSTANCE;
        }
    }
}
