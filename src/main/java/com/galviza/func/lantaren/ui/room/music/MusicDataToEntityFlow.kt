/*
 * Wraps a MusicData flow so each collector receives entities converted item by item, timestamped
 * when each item is collected.
 */
package com.galviza.func.lantaren.ui.room.music

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.music.model.MusicData
import app.music.data.MusicEntity

class MusicDataToEntityFlow(private val upstream: Flow<MusicData>) : Flow<MusicEntity> {
    override suspend fun collect(collector: FlowCollector<MusicEntity>) {
        upstream.collect(MusicDataToEntityCollector(collector))
    }
}
