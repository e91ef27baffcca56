package com.galviza.audiolive.fragment.friend

import androidx.lifecycle.viewModelScope
import app.api.MatchApi
import app.api2.ServiceFactory
import com.galviza.audiolive.common.utils.netReq
import com.galviza.audiolive.fragment.friend.MatchFriendsFragment.Companion.STATUS
import com.galviza.audiolive.fragment.model.FindingResModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Keeps the retry count, starting at zero, and the job for the retry.
 */
class MatchRetryHolder(val viewModel: MatchFriendsViewModel) {
    var retryCount = 0

    var job: Job? = null

    /**
     * Asks for a text-chat partner, sending how many text matches this screen has tried, and
     * hands the result to the view model; a failure ends the search with the server's code as
     * error mode.
     */
    fun startFinding(model: FindingReqModel) {
        if (viewModel.findResValue.value?.first == STATUS.FINDING) return
        job?.cancel()
        retryCount++
        job = viewModel.viewModelScope.launch {
            netReq<FindingResModel>({
                ServiceFactory.createApi(MatchApi::class.java).getTextMatch(retryCount)
            }) {
                onSuccess = { viewModel.onFindResult(it) }
                onError = { code, _, body -> viewModel.callError(body, code) }
            }
        }
    }
}
