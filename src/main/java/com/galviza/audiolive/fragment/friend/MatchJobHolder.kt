package com.galviza.audiolive.fragment.friend

import kotlinx.coroutines.Job

/**
 * Holds one coroutine job for the view model; null when none is set.
 */
class MatchJobHolder(val viewModel: MatchFriendsViewModel) {
    var job: Job? = null
}
