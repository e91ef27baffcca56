package com.galviza.audiolive.fragment.friend

import kotlinx.coroutines.Job

/**
 * Keeps the retry count, starting at zero, and the job for the retry.
 */
class MatchRetryHolder(val viewModel: MatchFriendsViewModel) {
    var retryCount = 0

    var job: Job? = null
}
