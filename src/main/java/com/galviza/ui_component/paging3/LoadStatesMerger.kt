/*
 * Turns a flow of combined Paging load states into a flow of plain LoadStates. Each emission's
 * source and mediator states for refresh, prepend and append go through LoadStatesSyncer.merge.
 * The syncer keeps the last merged LoadState and MergedState for each direction between emissions,
 * so each result depends on earlier events as well as the current one.
 */
package com.galviza.ui_component.paging3

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.LoadStates
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.runningFold

fun Flow<CombinedLoadStates>.asMergedLoadStates(): Flow<LoadStates> {
    // Created once per call and outside the flow, so every collection of the returned flow reads
    // and writes this same instance.
    val syncRemoteState = LoadStatesSyncer()
    // Start with not loading everywhere; this is also the first value emitted by runningFold
    syncRemoteState.refresh = LoadState.NotLoading(false)
    syncRemoteState.prepend = LoadState.NotLoading(false)
    syncRemoteState.append = LoadState.NotLoading(false)
    syncRemoteState.refreshMerged = MergedState.NOT_LOADING
    syncRemoteState.prependMerged = MergedState.NOT_LOADING
    syncRemoteState.appendMerged = MergedState.NOT_LOADING

    // Built from the fields just reset, so the first value downstream is NotLoading(false) for all
    // three directions, before any upstream event.
    val eventGenerationInitialValue = LoadStates(
        refresh = syncRemoteState.refresh,
        prepend = syncRemoteState.prepend,
        append = syncRemoteState.append
    )

    // The accumulator is ignored because state between events lives in syncRemoteState; each event
    // writes all six fields, then builds a new LoadStates from them.
    return runningFold(eventGenerationInitialValue) { _, combinedLoadStates ->
        val (r, r2) = syncRemoteState.merge(
            sourceLoadState = combinedLoadStates.source.refresh,
            previousSourceLoadState = combinedLoadStates.source.refresh,
            remoteLoadState = combinedLoadStates.mediator?.refresh,
            previousMergedLoadState = syncRemoteState.refreshMerged
        )
        syncRemoteState.refresh = r
        syncRemoteState.refreshMerged = r2

        // Prepend and append also pass the current source refresh state as sourceLoadState, with
        // their own direction's source state as previousSourceLoadState; without a mediator,
        // remoteLoadState is null.
        val (p, p2) = syncRemoteState.merge(
            sourceLoadState = combinedLoadStates.source.refresh,
            previousSourceLoadState = combinedLoadStates.source.prepend,
            remoteLoadState = combinedLoadStates.mediator?.prepend,
            previousMergedLoadState = syncRemoteState.prependMerged
        )
        syncRemoteState.prepend = p
        syncRemoteState.prependMerged = p2

        val (a, a2) = syncRemoteState.merge(
            sourceLoadState = combinedLoadStates.source.refresh,
            previousSourceLoadState = combinedLoadStates.source.append,
            remoteLoadState = combinedLoadStates.mediator?.append,
            previousMergedLoadState = syncRemoteState.appendMerged
        )
        syncRemoteState.append = a
        syncRemoteState.appendMerged = a2

        LoadStates(
            refresh = syncRemoteState.refresh,
            prepend = syncRemoteState.prepend,
            append = syncRemoteState.append
        )
    }
}
