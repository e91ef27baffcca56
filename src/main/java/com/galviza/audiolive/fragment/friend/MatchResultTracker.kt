/*
 * Starts voice-match requests and reports each outcome as a match_result event before the view
 * model gets it. startFinding stores the start time, mode and match tag in fields, and both
 * callbacks call reportMatchResult, which reads them back, so each event describes the latest
 * start.
 */
package com.galviza.audiolive.fragment.friend

import com.galviza.audiolive.common.utils.EventTracker
import com.galviza.audiolive.fragment.model.FindingResModel
import androidx.lifecycle.viewModelScope
import app.api.MatchApi
import app.api2.ServiceFactory
import com.galviza.audiolive.common.utils.netReq
import com.galviza.audiolive.fragment.friend.MatchFriendsFragment.Companion.STATUS
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.dispatch2.AppUtils2

/**
 * 匹配结果跟踪
 */
class MatchResultTracker(val viewModel: MatchFriendsViewModel) {
    /**
     * Never reset here, so the count sent to startVoiceMatch keeps rising over this tracker's
     * life, e.g. 3 on the third start.
     */
    var status = 0
    var startTime: Long = 0

    var isVoiceMatch = false

    var job: Job? = null

    var matchMode = -1

    /**
     * Copied from matchTag at start, so extra3 keeps the launch's tag while itemId reads matchTag
     * again at report time.
     */
    var referSource: String? = null

    /**
     * Starts a voice match of the model's type (free or paid): the tracker times it from now, the
     * result is reported as match_result and handed to the view model; a failure ends the search
     * with the server's code as error mode. status counts the voice matches started.
     */
    fun startFinding(model: FindingReqModel) {
        if (viewModel.findResValue.value?.first == STATUS.FINDING) return
        // Only FINDING blocks a new start; in any other state an earlier request is cancelled
        // before job is replaced.
        job?.cancel()
        isVoiceMatch = true
        startTime = System.currentTimeMillis()
        matchMode = model.typeMode
        referSource = viewModel.matchTag
        status++
        job = viewModel.viewModelScope.launch {
            netReq<FindingResModel>({
                ServiceFactory.createApi(MatchApi::class.java)
                    .startVoiceMatch(status, model.continueMatch, model.typeMode, null)
            }) {
                onSuccess = {
                    reportMatchResult(true, it, null)
                    viewModel.onFindResult(it)
                }
                onError = { code, message, body ->
                    reportMatchResult(false, body, message)
                    viewModel.callError(body, code)
                }
            }
        }
    }

    fun reportMatchResult(isSuccess: Boolean, findingResModel: FindingResModel?, errMsg: String?) {
        var resultStr = errMsg
        if (isSuccess) {
            resultStr = "success"
        } else {
            // On failure a non-blank message becomes the label. Only a blank message with a body
            // maps errorMode, e.g. errorMode 32 gives nobody. With no body the label stays the
            // null or blank message.
            if (resultStr.isNullOrBlank() && findingResModel != null) {
                resultStr = when (findingResModel.errorMode) {
                    31 -> "free_match_used_up"
                    32 -> "nobody"
                    33 -> "coins_insufficient"
                    else -> AppUtils2.concatIntString(findingResModel.errorMode, "code:")
                }
            }
        }

        // extra is the elapsed millis since the start, e.g. started at 1000 and reported at 4500
        // gives 3500. extra2 is user for identity 0 and anchor for identity 1.
        EventTracker.reportEventWithDefaults(
            "match_result",
            itemId = viewModel.matchTag,
            refer = "voice",
            actionParam = matchMode
                .let {
                    // Mode 3 sends 1 and mode 9 sends 0. Any other mode, including the initial -1,
                    // leaves actionParam null.
                    if (it == 3)
                        "1"
                    else if (it == 9)
                        "0"
                    else null
                },
            label = resultStr,
            extra = (System.currentTimeMillis() - startTime).toString(),
            extra1 = findingResModel?.matchUserId,
            extra2 =
            if (findingResModel?.matchUserIdentity == 0)
                "user"
            else if (findingResModel?.matchUserIdentity == 1)
                "anchor"
            else null,
            extra3 = referSource,
            immediate = true,
        )
    }
}
