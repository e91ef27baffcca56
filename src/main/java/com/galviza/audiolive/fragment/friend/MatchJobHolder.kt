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
 * Holds one coroutine job for the view model; null when none is set.
 */
class MatchJobHolder(val viewModel: MatchFriendsViewModel) {
    var job: Job? = null

    /**
     * Asks the server for a partner of the model's type (ludo or party) and hands the result to
     * the view model; a failed request ends the search with the server's code as error mode. A
     * search already running is left alone.
     */
    fun startFinding(model: FindingReqModel) {
        if (viewModel.findResValue.value?.first == STATUS.FINDING) return
        job?.cancel()
        job = viewModel.viewModelScope.launch {
            netReq<FindingResModel>({
                ServiceFactory.createApi(MatchApi::class.java).startMatch(model.typeMode)
            }) {
                onSuccess = { viewModel.onFindResult(it) }
                onError = { code, _, body -> viewModel.callError(body, code) }
            }
        }
    }
}
