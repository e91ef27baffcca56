/*
 * Captures the generic type List<MusicData> for Gson at runtime.
 */
package com.galviza.func.lantaren.ui.room.music

import com.google.gson.reflect.TypeToken
import app.music.model.MusicData

class MusicListTypeToken : TypeToken<List<MusicData>>() {}
