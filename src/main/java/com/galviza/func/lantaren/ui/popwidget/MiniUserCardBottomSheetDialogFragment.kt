package com.galviza.func.lantaren.ui.popwidget

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.util2.RxBus
import chat.ConversationRefreshEvent
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.data.ResponseEntity
import com.galviza.audiolive.common.utils.ToastUtils2
import io.reactivex.disposables.Disposable
import reactive.RequestObserver

class MiniUserCardBottomSheetDialogFragment : AppBottomSheetDialogFragment() {

    /**
     * These two models are activity-scoped, so they are shared with the host activity and outlive
     * this sheet; the card's own model below belongs to this fragment.
     */
    val roomMemberViewModel by activityViewModels<LantaRenMemberViewModel2>()
    val lantaRenViewModel by activityViewModels<LantaRenViewModel>()
    val userCardViewModel by viewModels<UserCardViewModel>()

    // On success refreshes the C2C conversation of the logged user and confirms; failures stay silent.
    val silentResultObserver = object : RequestObserver<ResponseEntity> {
        override fun onNext(responseEntity: ResponseEntity) {
            if (responseEntity.isSuccess) {
                // The conversation key is "c2c_" plus the user id, so user 42 gives "c2c_42".
                RxBus.getInstance().post(ConversationRefreshEvent(String.format("c2c_%s", logUserId)))
                ToastUtils2.showToastRes(R.string.success)
            }
        }

        override fun onComplete() {}

        override fun onError(e: Throwable) {}

        override fun onSubscribe(d: Disposable) {}
    }

    // Same as silentResultObserver, but shows the server message when the request fails.
    val resultObserver = object : RequestObserver<ResponseEntity> {
        override fun onNext(responseEntity: ResponseEntity) {
            if (responseEntity.isSuccess) {
                RxBus.getInstance().post(ConversationRefreshEvent(String.format("c2c_%s", logUserId)))
                ToastUtils2.showToastRes(R.string.success)
                return
            }
            ToastUtils2.showToast(responseEntity.message)
        }

        override fun onComplete() {}

        // Transport errors end here without a toast; only a failed response reaching onNext shows
        // its message.
        override fun onError(e: Throwable) {}

        override fun onSubscribe(d: Disposable) {}
    }
}
