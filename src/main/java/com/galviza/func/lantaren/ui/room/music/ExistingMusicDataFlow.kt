/*
 * Wraps a MusicData flow so collectors receive only items whose non-null, non-empty path names an
 * existing file.
 */
package com.galviza.func.lantaren.ui.room.music

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.music.model.MusicData

class ExistingMusicDataFlow(private val upstream: Flow<MusicData>) : Flow<MusicData> {
    override suspend fun collect(collector: FlowCollector<MusicData>) {
        upstream.collect(ExistingMusicDataCollector(collector))
    }
}
