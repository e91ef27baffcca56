/*
 * Manages lucky packets in a room: it shows how many packets are still unclicked, auto-opens a
 * packet dialog, and checks whether a packet can be sent before opening the setup sheet. The owner
 * must set roomId, activity, lpViewModel, active3Helper and bindings on this shared object before
 * calling it. Each request runs in a GlobalScope coroutine on Dispatchers.Main, so results can
 * update views directly. refresh writes the count into every binding and retries through
 * retryRefresh when the request throws. popCount and allowAutoPop decide whether showPacketDialog
 * may pop a dialog.
 */
package com.galviza.func.lantaren.ui.popwidget.packet.helper

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.FragmentManager
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.data.ResponseEntity
import com.galviza.audiolive.common.dialog.CommonDialog
import com.galviza.audiolive.common.dialog.packet.api.data.LuckyPacketCheckData
import com.galviza.audiolive.common.dialog.packet.api.data.LuckyPacketData
import com.galviza.audiolive.common.utils.NetReqDsl
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.framework.base.FwApp
import com.galviza.func.lantaren.databinding.WidgetLuckyPacketBinding
import com.galviza.func.lantaren.ui.helper.Active3Helper
import com.galviza.func.lantaren.ui.popwidget.packet.LuckyPacketBottomSheetDialogFragment
import com.galviza.func.lantaren.ui.popwidget.packet.LuckyPacketDialogFragment
import com.galviza.func.lantaren.ui.popwidget.packet.viewmodel.LuckyPacketViewModel
import com.galviza.func.lantaren.ui.room.LantaRenActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import luckypacket.LuckyPacketApi
import app.api2.ServiceFactory
import redpacket.RedPacketApi

class LuckyPacketHelper {

    /**
     * The auto-pop runs only while this is 0.
     */
    var popCount = 0
    var active3Helper: Active3Helper? = null
    var lpViewModel: LuckyPacketViewModel? = null
    var activity: LantaRenActivity? = null
    var response: ResponseEntity<List<Any>>? = null
    var retryCount = 0
    /**
     * On each successful refresh, every binding's tvCount gets the same count text.
     */
    val bindings = ArrayList<WidgetLuckyPacketBinding>()
    /**
     * While this is null or empty, autoPopPkgPush and showAutoPop do nothing; refresh still sends
     * it.
     */
    var roomId: String? = ""
    /**
     * Cleared after an auto-pop attempt that does not throw, so later pops are skipped unless it
     * is set back to true.
     */
    var allowAutoPop = true

    fun autoPopPkgPush(suppFragmentManager: FragmentManager, luckyPacketId: String?) {
        // Both ids are needed for getRedPkgInfo, so a missing one ends the call before any
        // request.
        if (roomId.isNullOrEmpty() || luckyPacketId.isNullOrEmpty()) {
            return
        }
        GlobalScope.launch(Dispatchers.Main) {
            val dsl = NetReqDsl<LuckyPacketData>()
            dsl.request = {
                ServiceFactory.createApi(LuckyPacketApi::class.java).getRedPkgInfo(roomId, luckyPacketId)
            }
            dsl.onSuccess = { showPacketDialog(it, suppFragmentManager, "push") }

            // run the request, then hand the result to the matching callback
            var entity: ResponseEntity<LuckyPacketData>? = null
            var error: Exception? = null
            try {
                val request = dsl.request
                entity = if (request != null) request() else null
            } catch (e: Exception) {
                error = e
                Log.e("netReq", e.message ?: "")
                e.printStackTrace()
                entity = null
            }
            // An exception thrown by a callback, such as showing the dialog, is logged here, and
            // onComplete still gets the entity.
            try {
                if (entity != null && entity.isSuccess) {
                    dsl.onSuccess?.invoke(entity.body)
                } else if (entity != null) {
                    dsl.onError(entity.code, entity.message ?: "", entity.body)
                } else if (error == null) {
                    dsl.onError(
                        -1,
                        FwApp.instance.resources.getString(R.string.net_work_error_try) ?: "",
                        null
                    )
                } else {
                    dsl.onError(
                        -2,
                        FwApp.instance.resources.getString(R.string.net_work_error_try) ?: "",
                        null
                    )
                }
                dsl.onComplete?.invoke(entity)
            } catch (e: Exception) {
                Log.e("netOperation", e.message ?: "")
                dsl.onComplete?.invoke(entity)
            }
        }
    }

    fun luckyPacketCheck() {
        // Passed to popLpSetting, which stores it as the string "0" under "index".
        val index = 0
        GlobalScope.launch(Dispatchers.Main) {
            // A thrown request becomes null, which leads to the toast branch below.
            val response: ResponseEntity<LuckyPacketCheckData>? = try {
                ServiceFactory.createApi(RedPacketApi::class.java).checkSendPackage()
            } catch (e: Exception) {
                null
            }
            if (response != null && response.isSuccess && response.body != null) {
                val checkData = response.body
                // When success is true, the config sheet opens, but only if both lpViewModel and
                // activity are set; otherwise the call ends silently.
                if (checkData?.success == true) {
                    val viewModel = lpViewModel
                    if (viewModel != null) {
                        val roomActivity = activity
                        if (roomActivity != null) {
                            popLpSetting(viewModel, roomId, roomActivity, index)
                        }
                    }
                    return@launch
                }
                val title = response.body?.title
                val message = response.body?.content
                // A dialog appears only when both title and content are non-empty; otherwise
                // nothing is shown, not even a toast.
                if (title?.isNotEmpty() == true && message?.isNotEmpty() == true) {
                    activity?.let { activity ->
                        val builder = CommonDialog.Builder(activity)
                        builder.params.apply {
                            cancelable = true
                            backgroundRes = 0
                            width = ViewGroup.LayoutParams.WRAP_CONTENT
                            titleGravity = Gravity.CENTER
                            this.title = response.body?.title
                            showClose = true
                            closeTint = Color.WHITE
                            messageText = response.body?.content
                            orientation = LinearLayout.VERTICAL
                            positiveText = FwApp.instance.resources.getString(R.string.user_ok) ?: ""
                            positiveListener =
                                DialogInterface.OnClickListener { dialogInterface, _ -> dialogInterface.dismiss() }
                        }
                        // A failure to show the dialog is swallowed, so it cannot crash the
                        // coroutine.
                        try {
                            builder.show()
                        } catch (e: Exception) {
                        }
                    }
                }
                return@launch
            }
            // Reached for a null response, a non-success reply or a null body; the server message
            // is preferred over the generic network text.
            val message = response?.message
            if (!message.isNullOrEmpty()) {
                ToastUtils2.retryShowToast(message)
            } else {
                ToastUtils2.retryShowToast(R.string.net_work_error_try)
            }
        }
    }

    fun showAutoPop(
        red: LuckyPacketData?,
        suppFragmentManager: FragmentManager
    ) {
        if (!roomId.isNullOrEmpty())
        {
            // The count is refreshed while the dialog opens; the empty "from" tells it apart from
            // the "push" path.
            refresh()
            showPacketDialog(red, suppFragmentManager,"")
        }
    }

    /** A packet was claimed (CoreFragmentHolder on RxBus): the unclicked count is fetched again. */
    fun onEventReceived() = refresh()

    /**
     * 刷新
     */
    fun refresh() {
        GlobalScope.launch(Dispatchers.Main) {
            var response: ResponseEntity<List<Any>>? = null
            try {
                response = ServiceFactory.createApi(LuckyPacketApi::class.java)
                    .getUnClickRedInfo(roomId)
            } catch (e: Exception) {
            }
            // Stored even when null, so the field always holds the latest attempt.
            this@LuckyPacketHelper.response = response

            if (response != null && response.isSuccess) {
                retryCount = 0

                val list = response.body
                if ((list?.size
                        ?: 0) > 0
                ) {
                    // A non-empty list calls select(2); an empty or null list calls deselect(2).
                    active3Helper?.select(2)
                } else {
                    active3Helper?.deselect(2)
                }
                val size = list?.size ?: 0
                var content: String
                // The badge holds at most one character: 12 packets show "N", and 3 show "3".
                if (size >= 10) {
                    content = "N"
                } else {
                    content = "$size"
                }
                for (binding in bindings) {
                    binding.tvCount.text = content
                }
            } else {
                // Only a thrown request (null response) is retried; a non-success reply is left as
                // it is.
                if (response == null) retryRefresh()
            }

        }
    }

    /**
     * Retries only follow a thrown request (a null response), not a non-success reply. With
     * retryCount at 0..3 a retry still runs, so one failure leads to at most four more attempts,
     * each 1 s apart. The counter is raised here and reset after a successful refresh.
     */
    private suspend fun retryRefresh() {
        if (retryCount > 3) return

        // Only the first retry in a streak shows a toast, so repeated failures do not stack
        // messages.
        if (retryCount == 0) ToastUtils2.retryShowToast(
            R.string.fetch_redpacket_list_failed
        )

        retryCount += 1
        // This suspends without blocking the main thread; refresh then starts a new coroutine
        // rather than recursing on the stack.
        delay(1000)
        refresh()
    }

    fun showPacketDialog(
        red: LuckyPacketData?,
        suppFragmentManager: FragmentManager,
        from: String
    )
    {
        // Both gates must pass: popCount at 0, and no earlier auto-pop has finished.
        if (popCount == 0 && allowAutoPop) {
            val dialog = LuckyPacketDialogFragment()
            val bundle = Bundle()
            // Keys read by the dialog: "redInfo" holds the packet (null is allowed), "autoPop" is
            // always true, and "from" is the caller's tag.
            bundle.also { bundle.putSerializable("redInfo", red) }
            bundle.also { bundle.putBoolean("autoPop", true) }
            bundle.also { bundle.putString("from", from) }
            dialog.arguments = bundle
            // The result is false even when activity is null or finishing and nothing was shown;
            // it is true only if show threw, so a later call can try again.
            allowAutoPop = try {
                if (activity != null && activity?.isFinishing != true) {
                    dialog.show(suppFragmentManager, "redTag")
                }
                false
            } catch (e: java.lang.Exception) {
                true
            }

        }
    }

    companion object {
        /**
         * Loads the packet config for roomId, puts it into the view model and opens the bottom
         * sheet on the given tab index; a failed load shows a toast instead.
         */
        fun popLpSetting(lpViewModel: LuckyPacketViewModel, roomId: String?, activity: LantaRenActivity, index: Int) {
            GlobalScope.launch(Dispatchers.Main) {

                val entity = try {
                    ServiceFactory.createApi(RedPacketApi::class.java).getRedPackageConfig(roomId, null)
                } catch (e: Exception) {
                    null
                }
                if (entity != null && entity.isSuccess) {
                    val dialog=LuckyPacketBottomSheetDialogFragment()
                    // The sheet reads its config from the view model, so this must be filled
                    // before the sheet is shown.
                    lpViewModel.configData.value=entity.body
                    lpViewModel.title = roomId.orEmpty() // the sheet's send tab reads the room id from title
                    val bundle = Bundle()
                    // The index is stored as a String, so the sheet must read it back with
                    // getString.
                    bundle.putString("index",index.toString())
                    dialog.arguments = bundle
                    // Swallows show failures, such as a commit after the activity state was saved.
                    try {
                        dialog.show(activity.supportFragmentManager, "lp")
                    } catch (e: Exception) {
                    }
                }else{
                    // Uses the same fallback as luckyPacketCheck: the server message when present,
                    // otherwise the generic network error.
                    val message = entity?.message
                    if(!message.isNullOrEmpty()){
                        ToastUtils2.retryShowToast(message)
                    }else{
                        ToastUtils2.retryShowToast(R.string.net_work_error_try)
                    }
                }
            }
        }
    }
}
