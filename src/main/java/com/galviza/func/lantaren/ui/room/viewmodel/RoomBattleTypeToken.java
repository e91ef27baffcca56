package com.galviza.func.lantaren.ui.room.viewmodel;

import com.google.gson.reflect.TypeToken;

public final class RoomBattleTypeToken extends TypeToken {
}
