package com.galviza.ui_component.paging3

import androidx.paging.LoadState

/**
 * State kept between emissions of asMergedLoadStates: the last LoadState given out per direction and
 * the MergedState it came from. merge works out the next pair from the local source's refresh state,
 * the source's state of the direction and the remote mediator's state of the direction, so that a
 * direction reads as loading from the start of a remote load until the local source has loaded the
 * result, and an error of either side is shown.
 */
class LoadStatesSyncer {
    var refresh: LoadState = LoadState.NotLoading(false)
    var prepend: LoadState = LoadState.NotLoading(false)
    var append: LoadState = LoadState.NotLoading(false)
    var refreshMerged: MergedState = MergedState.NOT_LOADING
    var prependMerged: MergedState = MergedState.NOT_LOADING
    var appendMerged: MergedState = MergedState.NOT_LOADING

    fun merge(
        sourceLoadState: LoadState,
        previousSourceLoadState: LoadState,
        remoteLoadState: LoadState?,
        previousMergedLoadState: MergedState
    ): Pair<LoadState, MergedState> {
        // Without a remote mediator the source's own state of the direction stands.
        if (remoteLoadState == null) {
            return previousSourceLoadState to when (previousSourceLoadState) {
                is LoadState.NotLoading -> MergedState.NOT_LOADING
                is LoadState.Loading -> MergedState.SOURCE_LOADING
                is LoadState.Error -> MergedState.SOURCE_ERROR
            }
        }
        return when (previousMergedLoadState) {
            MergedState.NOT_LOADING -> when (remoteLoadState) {
                is LoadState.Loading -> LoadState.Loading to MergedState.REMOTE_STARTED
                is LoadState.Error -> remoteLoadState to MergedState.REMOTE_ERROR
                else -> LoadState.NotLoading(remoteLoadState.endOfPaginationReached) to MergedState.NOT_LOADING
            }
            MergedState.REMOTE_STARTED -> when {
                remoteLoadState is LoadState.Error -> remoteLoadState to MergedState.REMOTE_ERROR
                sourceLoadState is LoadState.Loading -> LoadState.Loading to MergedState.SOURCE_LOADING
                else -> LoadState.Loading to MergedState.REMOTE_STARTED
            }
            MergedState.REMOTE_ERROR -> when (remoteLoadState) {
                is LoadState.Error -> remoteLoadState to MergedState.REMOTE_ERROR
                else -> LoadState.Loading to MergedState.REMOTE_STARTED
            }
            MergedState.SOURCE_LOADING -> when {
                sourceLoadState is LoadState.Error -> sourceLoadState to MergedState.SOURCE_ERROR
                remoteLoadState is LoadState.Error -> remoteLoadState to MergedState.REMOTE_ERROR
                sourceLoadState is LoadState.NotLoading ->
                    LoadState.NotLoading(remoteLoadState.endOfPaginationReached) to MergedState.NOT_LOADING
                else -> LoadState.Loading to MergedState.SOURCE_LOADING
            }
            MergedState.SOURCE_ERROR -> when (sourceLoadState) {
                is LoadState.Error -> sourceLoadState to MergedState.SOURCE_ERROR
                else -> sourceLoadState to MergedState.SOURCE_LOADING
            }
        }
    }
}
