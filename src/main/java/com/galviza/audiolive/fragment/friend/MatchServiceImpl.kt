/*
 * Turns a request to match into navigation, gated by the match type. For text, it asks the server
 * whether the user may match and opens either the match screen or a paid chat ranking. For voice
 * types, it stops on an active call and asks through a dialog while in a room. Any other case
 * opens the match screen through donEnterMatchFriendsFragment. The isloading flag refuses re-entry
 * until the current path finishes.
 */
package com.galviza.audiolive.fragment.friend

import android.content.DialogInterface
import android.content.Context
import android.os.Bundle
import app.api.MatchApi
import com.alibaba.android.arouter.facade.annotation.Route
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.dialog.CommonDialog
import com.galviza.audiolive.common.service.CallService
import com.galviza.audiolive.common.service.MatchService
import com.galviza.audiolive.common.service.RoomService
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.audiolive.common.utils.netReq
import com.galviza.audiolive.fragment.model.TextForeCheck
import com.galviza.framework.base.FwApp
import event.FinishEvent
import app.util2.RxBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import lifecycle.ActivityTracker
import router.RouteNavigator
import app.api2.ServiceFactory
import app.router.ServiceRouter

@Route(path = "/app/MatchService")
class MatchServiceImpl : MatchService {

    override fun init(context: Context?) {

    }

    override fun startMatch(type: String, context: Context?, refer: String) {
        // A call made while a text check is still pending is dropped. The voice and direct paths
        // clear the flag before they return.
        if (isloading) {
            return
        }
        isloading = true
        if (type == "text") {
            // The request runs on GlobalScope, so it is not tied to any screen. Its callbacks run
            // on the main dispatcher, where navigation happens.
            GlobalScope.launch(Dispatchers.Main) {
                netReq<TextForeCheck>({
                    ServiceFactory.createApi(MatchApi::class.java).getTextCheck()
                }) {
                    onSuccess = {
                        if (it?.isAuth == true) {
                            var bundle = Bundle()
                            bundle.putString("type", type)
                            bundle.putString("refer", refer)
                            RouteNavigator.getInstance()
                            RouteNavigator.build("/user/EmptyHolderActivity").with(bundle)
                                .withString("routerStr", "/friends/MatchFriendsFragment")
                                .withString("statusBar", false.toString()).navigation()
                        } else {
                            var bundle = Bundle()
                            bundle.putString("from", "freetimes")
                            RouteNavigator.getInstance()
                            RouteNavigator.build("/user/EmptyHolderActivity").with(bundle)
                                .withString("routerStr", "/message/PaidChatAnchorRankFragment")
                                .withString("statusBar", false.toString()).navigation()
                        }
                    }
                    // This is the only place the text path clears isloading, so until the request
                    // completes every later startMatch call is ignored.
                    onComplete = {
                        isloading = false
                    }
                }
            }
            return
        }
        if (type == "voice" || type == "voice_pay") {
            val callService = ServiceRouter.findService(CallService::class.java)
            if (callService?.isInChatting() == true) {
                isloading = false
                ToastUtils2.showToastText(FwApp.instance.getString(R.string.match_line_busy))
                return
            }
            val roomService = ServiceRouter.findService(RoomService::class.java)
            // In a room the match does not start at once. The dialog's continue button enters the
            // match screen, and its stop button only closes the dialog.
            if (roomService?.isInLantaRen() == true) {
                isloading = false
                val activity = ActivityTracker.getInstance().currentActivity
                // With no live activity there is nowhere to show the dialog, so the call ends with
                // no feedback. isloading is already cleared here.
                if (activity == null || activity.isFinishing) {
                    return
                }
                val builder = CommonDialog.Builder(activity)
                builder.setMessage(R.string.match_when_in_room_title)
                builder.setPositiveButton(
                    R.string.match_when_in_room_continue
                ) { dialog, which ->
                    dialog.dismiss()
                    donEnterMatchFriendsFragment(type, refer)
                }
                builder.setNegativeButton(R.string.match_when_in_room_stop) { dialog, which -> dismissDialog(dialog, which) }
                builder.show()
                return
            }
        }

        // This is reached by voice types with no call or room conflict, and by any type other than
        // text, voice or voice_pay.
        isloading = false
        donEnterMatchFriendsFragment(type, refer)
    }

    private fun donEnterMatchFriendsFragment(type: String, refer: String) {
        // The direct path and the dialog's continue button both come here, so every entry to the
        // match screen posts FinishEvent first.
        RxBus.getInstance().post(FinishEvent());
        var bundle = Bundle()
        bundle.putString("type", type)
        bundle.putString("refer", refer)
        RouteNavigator.getInstance()
        RouteNavigator.build("/user/EmptyHolderActivity").with(bundle)
            .withString("routerStr", "/friends/MatchFriendsFragment")
            .withString("statusBar", false.toString()).navigation()
    }

    /**
     * This flag is read and written by startMatch and by the text request's onComplete callback.
     */
    private var isloading: Boolean = false

    companion object {
        /** The in-room warning's stop: closes it. */
        @JvmStatic
        fun dismissDialog(dialog: DialogInterface, which: Int) = dialog.dismiss()
    }
}
