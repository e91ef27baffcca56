/*
 * Wraps an entity flow so collectors receive only entities whose non-empty path names an existing
 * file.
 */
package com.galviza.func.lantaren.ui.room.music

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.music.data.MusicEntity

class ExistingEntityFlow(private val upstream: Flow<MusicEntity>) : Flow<MusicEntity> {
    override suspend fun collect(collector: FlowCollector<MusicEntity>) {
        upstream.collect(ExistingEntityCollector(collector))
    }
}
