package call

import com.galviza.audiolive.common.match.MatchCallViewModel
import com.tencent.imsdk.v2.V2TIMCallback
import app.logging.AppLogger

/**
 * Result of cancelling a ringing match call (CallService.cancelCall from the match-friends screen): once the
 * invite is cancelled the call is no longer ringing; a failure is only logged.
 */
class CancelCallCallback(private val viewModel: MatchCallViewModel) : V2TIMCallback {
    override fun onSuccess() {
        viewModel.callingState.postValue(false)
    }

    override fun onError(code: Int, desc: String?) {
        AppLogger.info("cancelCall onError code=$code desc=$desc")
    }
}
