package com.galviza.func.lantaren.ui.room.music

import java.io.File
import kotlinx.coroutines.flow.FlowCollector
import app.music.data.MusicEntity

// Passes on only entities whose file is present on disk
class ExistingEntityCollector(private val downstream: FlowCollector<MusicEntity>) :
    FlowCollector<MusicEntity> {
    override suspend fun emit(value: MusicEntity) {
        // Empty paths are dropped before any disk check. Others cost one existence check each.
        value.path.takeIf { it.isNotEmpty() }?.takeIf { File(it).exists() }?.also {
            downstream.emit(value)
        }
    }
}
