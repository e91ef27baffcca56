/*
 * Turns each MusicData into a new entity with its path (null becomes an empty string), its name
 * and the current time in milliseconds, then emits it.
 */
package com.galviza.func.lantaren.ui.room.music

import kotlinx.coroutines.flow.FlowCollector
import app.music.model.MusicData
import app.music.data.MusicEntity

class MusicDataToEntityCollector(private val downstream: FlowCollector<MusicEntity>) : FlowCollector<MusicData> {
    override suspend fun emit(value: MusicData) {
         MusicEntity().apply {
             path = value.path ?: ""
             name = value.name
             timeStamp = System.currentTimeMillis()
         }.also {
             downstream.emit(it)
         }
    }
}
