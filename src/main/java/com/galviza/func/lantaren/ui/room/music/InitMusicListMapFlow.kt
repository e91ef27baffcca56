/*
 * Turns a MusicEntity flow into a MusicData flow. Each collect re-collects the source through a
 * new MusicDataMapCollector that wraps the downstream collector.
 */
package com.galviza.func.lantaren.ui.room.music

import app.music.data.MusicEntity
import app.music.model.MusicData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class InitMusicListMapFlow(
    private val source: Flow<MusicEntity>
) : Flow<MusicData> {
    override suspend fun collect(collector: FlowCollector<MusicData>) {
        source.collect(MusicDataMapCollector(collector))
    }
}
