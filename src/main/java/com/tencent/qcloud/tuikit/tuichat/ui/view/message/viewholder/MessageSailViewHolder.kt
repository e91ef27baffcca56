/*
 * Renders a custom chat message carrying sail info as a text bubble with a help button, choosing
 * the Arabic or default text by app language. Each bind hides the button for messages the current
 * user sent, then puts the button into one of three states: already helped, expired or active. An
 * active tap reports an event, sends a help request on the main dispatcher, and shows a thanks
 * dialog on success or a toast on failure. After either outcome it re-runs the state check so the
 * button matches the newest reply record. The request and its result callbacks are bundled in a
 * NetReqDsl and dispatched inline.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder

import android.util.Log
import android.view.View
import app.api2.AppApiService
import app.api2.ServiceFactory
import app.router.ServiceRouter
import com.tencent.qcloud.tuikit.tuichat.R
import com.tencent.qcloud.tuikit.tuichat.bean.MessageInfo
import com.tencent.qcloud.tuikit.tuichat.databinding.MsgSailInviteItemBinding
import com.galviza.audiolive.common.data.ResponseEntity
import com.galviza.audiolive.common.data.SailThanksModel
import com.galviza.audiolive.common.data.custommsg.SailInfo
import com.galviza.audiolive.common.service.SailRouteService
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.audiolive.common.utils.AppHelper
import com.galviza.audiolive.common.utils.EventTracker
import com.galviza.audiolive.common.utils.NetReqDsl
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.framework.base.FwApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class MessageSailViewHolder(itemView: View) : MessageContentHolder(itemView) {
    /**
     * Set in initVariableViews, which must run before layoutVariableViews, or the lateinit access
     * throws.
     */
    lateinit var binding: MsgSailInviteItemBinding

    override fun getVariableLayout(): Int {
        return R.layout.msg_sail_invite_item
    }

    override fun initVariableViews() {
        // The !! throws if the inflated layout has no msg_content view.
        binding = MsgSailInviteItemBinding.bind(itemView.findViewById(R.id.msg_content)!!)
    }

    override fun layoutVariableViews(msg: MessageInfo?, position: Int) {
        binding.tvContent.text = ""
        binding.tvContent.text = getMsg(msg)


        // Removes any background from the message frame for every message, including those without
        // sail info.
        msgContentFrame.background = null
        // Without sail info the help button's visibility, text and listener are left as they were.
        msg?.customRoomMessage?.sailInfo?.let { sail ->
            if (msg.fromUser == UserInfoService.getUserInfo()?.userId) {
                binding.tvHelp.visibility = View.GONE
            } else {
                binding.tvHelp.visibility = View.VISIBLE
            }
            refreshBtn(position, msg, sail)
        }

    }

    private fun getMsg(msg: MessageInfo?): CharSequence? {
        // Only the exact code "ar" selects msgAr, and a null msgAr is returned as is, with no
        // fallback to msg.
        if ("ar" == AppHelper.getLanguage2()) {
            return msg?.customRoomMessage?.msgAr
        }
        return msg?.customRoomMessage?.msg
    }

    /**
     * An existing help reply wins over expiry. Expiry has a 5000 ms grace period: with
     * expireTimeStamp 1,000,000 the button stays active through 1,005,000 and shows expired from
     * 1,005,001.
     */
    fun refreshBtn(position: Int, messageInfo: MessageInfo, sail: SailInfo) {
        var curTime = System.currentTimeMillis()
        // A non-null result means a SAIL_HELP_CHANGE reply for this message id and game id is
        // already in the adapter, so the user has helped.
        var curReplyItem = mAdapter.findReplyInfo(
            position, messageInfo.id, "SAIL_HELP_CHANGE", sail.gameId
        )
        if (curReplyItem != null) {
            //已帮助过
            binding.tvHelp.background = FwApp.instance.resources.getDrawable(R.drawable.bg_33_5_999)
            binding.tvHelp.setTextColor(FwApp.instance.resources.getColor(R.color.color_33_40))
            binding.tvHelp.setText(R.string.ngame_sail_helped)

            // 点击不做处理
            binding.tvHelp.setOnClickListener {
            }
        } else if (curTime > sail.expireTimeStamp + 5000) {
            //已过期
            binding.tvHelp.background = FwApp.instance.resources.getDrawable(R.drawable.bg_33_5_999)
            binding.tvHelp.setTextColor(FwApp.instance.resources.getColor(R.color.color_33_40))
            binding.tvHelp.setText(R.string.ngame_expired)

            // 点击不做处理
            binding.tvHelp.setOnClickListener { ignoreRefreshClickB(it) }
        } else {
            binding.tvHelp.background = FwApp.instance.resources.getDrawable(R.drawable.bg_tt_bt_common)
            binding.tvHelp.setTextColor(FwApp.instance.resources.getColor(R.color.white))
            binding.tvHelp.setText(R.string.ngame_sail_help)

            // Every call replaces the listener, so a tap always acts on the state set by the
            // latest refresh.
            binding.tvHelp.setOnClickListener {
                EventTracker.reportEvent("sail_click_help_im", null, null, messageInfo.fromUser)
                // The coroutine runs in GlobalScope on the main dispatcher, so its callbacks may
                // touch the views directly.
                GlobalScope.launch(Dispatchers.Main) {
                    val dsl = NetReqDsl<SailThanksModel>().apply {
                        request = {
                            val service = ServiceFactory.createApi(AppApiService::class.java)
                            val map = mapOf(
                                "toUserId" to messageInfo.fromUser,
                                "messageId" to messageInfo.msgId,
                            )
                            service.helpSail(map)
                        }
                        // The recheck is posted on the root view to run 500 ms later, and any
                        // exception it throws is swallowed.
                        onSuccess = {
                            //弹框
                            ServiceRouter.findService(SailRouteService::class.java)
                                ?.showThanksDialog(it)
                            binding.root.postDelayed({
                                //回调刷新按钮
                                try {
                                    refreshBtn(position, messageInfo, sail)
                                } catch (exc: Exception) {
                                }
                            }, 500)
                        }
                        // The refresh usually lands back in the active state, unless a reply
                        // record has appeared or expiry has passed.
                        onError = { _, msg, _ ->
                            //提示失败并刷新按钮
                            ToastUtils2.showToastText(msg)
                            refreshBtn(position, messageInfo, sail)
                        }
                    }

                    // 发起请求，按结果分发到成功/失败回调，最后执行结束回调
                    var entity: ResponseEntity<SailThanksModel>?
                    var error: Exception? = null
                    // Any exception from the request is logged, leaving entity null and error set
                    // for the dispatch below.
                    try {
                        entity = dsl.request?.invoke()
                    } catch (e: Exception) {
                        error = e
                        Log.e("netReq", e.message ?: "")
                        e.printStackTrace()
                        entity = null
                    }
                    try {
                        // A successful response passes its body to onSuccess, and a failed one
                        // passes its own code and message. With no response, code -1 means no
                        // exception was thrown and -2 means one was; both use the generic network
                        // error string.
                        if (entity != null && entity.isSuccess()) {
                            dsl.onSuccess?.invoke(entity.body)
                        } else if (entity != null) {
                            dsl.onError(entity.code, entity.message ?: "", entity.body)
                        } else if (error == null) {
                            dsl.onError(
                                -1,
                                FwApp.instance.resources.getString(com.soldaren.melnorix.R.string.net_work_error_try) ?: "",
                                null
                            )
                        } else {
                            dsl.onError(
                                -2,
                                FwApp.instance.resources.getString(com.soldaren.melnorix.R.string.net_work_error_try) ?: "",
                                null
                            )
                        }
                        // onComplete also runs in the catch below, so it runs once even if a
                        // callback throws.
                        dsl.onComplete?.invoke(entity)
                    } catch (e: Exception) {
                        Log.e("netOperation", e.message ?: "")
                        dsl.onComplete?.invoke(entity)
                    }
                }
            }
        }
    }


    companion object {
        /** Taps that only need to be consumed. */
        @JvmStatic
        fun handleActionClick(view: View?) {
        }

        /** The expired sail's help button takes taps and does nothing. */
        @JvmStatic
        fun ignoreRefreshClickB(view: View?) {
        }
    }
}
