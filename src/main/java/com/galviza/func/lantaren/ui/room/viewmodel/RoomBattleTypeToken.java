/*
 * Gson TypeToken subclass that captures List<Object> as a generic type for JSON deserialization.
 */
package com.galviza.func.lantaren.ui.room.viewmodel;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class RoomBattleTypeToken extends TypeToken<List<Object>> {
}
