/*
 * Single-argument function that routes its argument to one of two static GameBottomFragment
 * handlers, picked by the type fixed at construction, and returns whatever that handler returns.
 */
package com.galviza.func.lantaren.ui.room;

import com.galviza.audiolive.common.data.game.GameCenterTaskShow;
import com.galviza.func.lantaren.api.model.rp.RoomEntranceRp;

import kotlin.jvm.functions.Function1;

public final class GameBottomCallback implements Function1 {
    public final int type;
    public final GameBottomFragment fragment;

    public GameBottomCallback(GameBottomFragment gameBottomFragment, int type) {
        this.type = type;
        this.fragment = gameBottomFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        GameBottomFragment gameBottomFragment = this.fragment;
        // Type 0 casts the argument to GameCenterTaskShow, while every other type value casts it
        // to RoomEntranceRp, so an argument of the wrong class throws ClassCastException.
        switch (this.type) {
            case 0:
                return GameBottomFragment.initListener$lambda$38(gameBottomFragment, (GameCenterTaskShow) obj);
            default:
                return GameBottomFragment.applyGameEntries$lambda$797(gameBottomFragment, (RoomEntranceRp) obj);
        }
    }
}
