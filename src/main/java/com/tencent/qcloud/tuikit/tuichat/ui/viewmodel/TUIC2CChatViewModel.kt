/*
 * Backs a one-to-one chat screen. Each load method starts a coroutine on viewModelScope, calls
 * ChatApi or AppApiService through ServiceFactory, and posts the body of a successful response to
 * one of the LiveData fields. Failures are either printed or swallowed. The follow-relation load
 * and the user-info load each set a flag and then call setReport, so reportShowLD turns true only
 * after both have finished. The class also builds CommonDialog pop-ups, and it writes and reads
 * corpus records in a local database on a background thread.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.viewmodel

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.widget.addTextChangedListener
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api2.AppApiService
import app.api2.ServiceFactory
import app.util2.KeyboardUtils
import com.tencent.qcloud.tuikit.tuichat.R
import com.tencent.qcloud.tuikit.tuichat.net.ChatApi
import com.tencent.qcloud.tuikit.tuichat.db.CorpusDatabase
import com.tencent.qcloud.tuikit.tuichat.db.CorpusRecBean
import com.tencent.qcloud.tuikit.tuichat.model.FollowReleationModel
import com.galviza.audiolive.common.data.IMDiamondRuleInfo
import com.galviza.audiolive.common.data.IMFastReplyMsg
import com.galviza.audiolive.common.data.IMMiniDataCard
import com.galviza.audiolive.common.data.IMReplyDeep
import com.galviza.audiolive.common.data.ResponseEntity
import com.galviza.audiolive.common.data.UserInfo
import com.galviza.audiolive.common.databinding.WidgetInputAreaBinding
import com.galviza.audiolive.common.dialog.CommonDialog
import com.galviza.audiolive.common.dialog.LoadingDialog
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.audiolive.common.utils.ThreadHelper
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.framework.base.FwApp
import kotlinx.coroutines.launch

class TUIC2CChatViewModel : ViewModel() {
    val isFriends = MutableLiveData<ResponseEntity<Boolean>>()
    val miniDynamicCardLiveData = MutableLiveData<IMMiniDataCard>()
    /**
     * Whenever a card reaches miniDynamicCardLiveData, this mediator replaces its list with that
     * card's fastReplyMsg. MediatorLiveData only observes its sources while it has an active
     * observer of its own.
     */
    val fastReplyListLivaData = MediatorLiveData<List<IMFastReplyMsg>>().apply {
        addSource(miniDynamicCardLiveData) {
            value = it.fastReplyMsg
        }
    }
    val msgSysCun = MutableLiveData<String>()
    val msgSysCoin = MutableLiveData<String>()
    val followRel = MutableLiveData<FollowReleationModel>()
    val corpusRecLiveData = MutableLiveData<List<CorpusRecBean>?>()
    val userInfoLd = MutableLiveData<UserInfo>()
    val reportShowLD = MutableLiveData<Boolean>(false)
    /**
     * Stays null until loadReplySpeedData gets a successful response.
     */
    val replySpeedListLiveData = MutableLiveData<ArrayList<IMDiamondRuleInfo>>(null)
    val replyDeepListLiveData = MutableLiveData<ArrayList<IMReplyDeep>>(null)
    /**
     * Both flags are set only inside the coroutines of followRel and getUserInfo, after their
     * request has ended. This happens even when the request failed or threw. Nothing resets them.
     */
    internal var isLoadedFollowInfo = false
    internal var isLoadedUserInfo = false
    var loadingDialog: LoadingDialog? = null

    /**
     * Whichever of the two loads finishes second triggers the post. For example, follow finishes
     * first giving (true, false), so nothing is posted; user info then finishes giving (true,
     * true), so true is posted. Any later call to either load posts true again.
     */
    internal fun setReport() {
        if (isLoadedFollowInfo && isLoadedUserInfo) {
            reportShowLD.postValue(true)
        }
    }

    /**
     * Shows a friend-request dialog with a text field. Its hint is the default greeting built from
     * the current user's nickname, or an empty name when there is no user info. Confirming sends
     * the typed or default greeting to targetUserId.
     */
    fun addFriendPop(context: Context, targetUserId: String) {
        val inputAreaBinding = WidgetInputAreaBinding.inflate(
                LayoutInflater.from(context)
        )
        val etAnnounce: EditText = inputAreaBinding.announceInput
        etAnnounce.addTextChangedListener { }
        // 设置公告内容
        val nickName = UserInfoService.getUserInfo()?.nickName ?: ""
        val message =
            FwApp.getContext().resources.getString(R.string.user_add_friends_tips, nickName)
        etAnnounce.hint = message
        var dialog: CommonDialog? = null

        val builder = CommonDialog.AlertParams()
        builder.cancelable = true
        builder.backgroundRes = 0
        builder.width = ViewGroup.LayoutParams.WRAP_CONTENT
        builder.titleGravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
        builder.context = context
        builder.title = FwApp.getContext().resources.getString(R.string.user_friend_request) ?:""
        builder.cancelable = true
        builder.customView = inputAreaBinding.root
        builder.customLayoutId = null
        builder.orientation = LinearLayout.VERTICAL
        builder.positiveText = FwApp.getContext().resources.getString(R.string.ok) ?:""
        builder.positiveListener = DialogInterface.OnClickListener { dialogInterface, _ ->
            val commonDialog = dialogInterface as CommonDialog
            // The text is looked up by view id on the dialog. If the view or its text is missing,
            // content is empty and the default greeting below is used instead.
            var content = commonDialog.findViewById<EditText>(R.id.et_announce)?.text?.toString() ?: ""
            // Fall back to the default greeting when nothing was typed
            if (content.isEmpty()) {
                val name = UserInfoService.getUserInfo()?.nickName ?: ""
                content = FwApp.getContext().resources.getString(R.string.user_add_friends_tips, name)
            }
            // On success this shows a toast. On failure it hands the error code to
            // onAddFriendResult, which can mark this view model's isFriends as true.
            UserInfoService.addFriend(targetUserId, content, {
                ToastUtils2.showToastRes(R.string.toast_sent_successfully)
            }, { code -> onAddFriendResult(this, code) })
            // The dialog is dismissed right away, without waiting for the friend request to
            // finish.
            commonDialog.dismiss()
        }
        builder.showListener = DialogInterface.OnShowListener {
            // Focus and the soft keyboard are requested 200 ms after the dialog is shown, not
            // during the show callback itself.
            etAnnounce.postDelayed( { focusAnnounceInput(inputAreaBinding) }, 200)
        }
        var mContext: Context? = null
        // builder.context was set from the non-null context parameter above, so the dialog is
        // always constructed here.
        mContext = builder.context
        if (mContext != null) {
            dialog = CommonDialog(mContext, builder.largeStyle)
            dialog.setBuilder(builder)
            dialog.setCancelable(builder.cancelable)
            dialog.setCanceledOnTouchOutside(builder.cancelable)
            dialog.setOnCancelListener(null)
            // This builder never sets dismissListener, so whatever default AlertParams holds is
            // passed on.
            dialog.setOnDismissListener(builder.dismissListener)
            if (builder.showListener != null) {
                dialog.setOnShowListener(builder.showListener)
            }
        }
        if (dialog != null) {
            // Any exception thrown by show is dropped, so a dialog that cannot be shown just does
            // not appear.
            try {
                dialog.show()
            } catch (e: Exception) {

            }
        }
    }

    /**
     * Only a successful response reaches isFriends. An unsuccessful one shows a failure toast, but
     * only when activity is non-null and not finishing. A thrown exception is printed with no
     * toast.
     */
    fun reqIsFriends(activity: Activity?, userId: String) {
        viewModelScope.launch {
            try {
                var response = ServiceFactory.createApi(ChatApi::class.java).reqIsFriends(userId)
                if (response.isSuccess) {
                    isFriends.postValue(response)
                } else {
                    if (activity != null && !activity.isFinishing()) {
                        ToastUtils2.showToastRes(R.string.getlove_me_visitingspace_add_attention_failed)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun followRel(userId: String, isAttentFollow:Boolean=true) {
        viewModelScope.launch {
            try {
                val response = ServiceFactory.createApi(ChatApi::class.java)
                    .followStatusToCanChat(userId)
                if (response.isSuccess) {
                    followRel.postValue(response.body)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // This runs after the try/catch, so a thrown exception still counts as loaded for the
            // report.
            isLoadedFollowInfo = true
            setReport()
        }
    }

    fun getSendGiftTipsStatus(resultCallback: (isShowed:Boolean) -> Unit) {
        viewModelScope.launch {
            try {
                val response = ServiceFactory.createApi(ChatApi::class.java).getIMGiftTipStatus()
                // The callback gets true only when the request succeeded and the body's isShowTips
                // is true. If the call throws, the callback is never invoked.
                resultCallback(response.isSuccess && response.body?.isShowTips == true)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun reqSysSum(userId: String) {
        viewModelScope.launch {
            try {
                val response = ServiceFactory.createApi(ChatApi::class.java).getMsgIncomeDetail(userId)
                if (response.isSuccess) {
                    // If the body is null, null is posted, so observers must handle a null
                    // message.
                    msgSysCun.postValue(response.body?.msg)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun reqSysCoin(userId: String) {
        viewModelScope.launch {
            try {
                val response = ServiceFactory.createApi(ChatApi::class.java).getMissCoinMsg(userId)
                if (response.isSuccess) {
                    msgSysCoin.postValue(response.body?.msg)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun getMiniCardAndReplyInfo(userId: String) {
        viewModelScope.launch {
            try {
                val response = ServiceFactory.createApi(ChatApi::class.java).getMiniCardInfo(userId)
                if (response.isSuccess) {
                    // Posting the card here also refreshes fastReplyListLivaData through its
                    // mediator source.
                    miniDynamicCardLiveData.postValue(response.body)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun getUserInfo(id: String) {
        viewModelScope.launch {
            try {
                val response = ServiceFactory.createApi(AppApiService::class.java).getUserInfoById(id, "chat")
                if (response.isSuccess) {
                    userInfoLd.postValue(response.body)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // As in followRel, this is set whatever the request's outcome, then setReport is
            // checked.
            isLoadedUserInfo = true
            setReport()
        }
    }

    /**
     * Shows a plain message dialog whose only button dismisses it. It is built and shown the same
     * way as the friend-request dialog, without a custom view.
     */
    fun showPop(context: Context, message: String?) {
        val builder = CommonDialog.AlertParams()
        builder.cancelable = true
        builder.backgroundRes = 0
        builder.width = ViewGroup.LayoutParams.WRAP_CONTENT
        builder.titleGravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
        builder.context = context
        builder.cancelable = true
        builder.messageText = message
        builder.orientation = LinearLayout.VERTICAL
        builder.positiveText = FwApp.getContext().resources.getString(R.string.ok) ?:""
        builder.positiveListener = DialogInterface.OnClickListener { dialog, which -> dialog?.dismiss() }

        var mContext: Context? = null
        mContext = builder.context
        var dialog: CommonDialog? = null
        if (mContext != null) {
            dialog = CommonDialog(mContext, builder.largeStyle)
            dialog.setBuilder(builder)
            dialog.setCancelable(builder.cancelable)
            dialog.setCanceledOnTouchOutside(builder.cancelable)
            dialog.setOnCancelListener(null)
            dialog.setOnDismissListener(builder.dismissListener)
            if (builder.showListener != null) {
                dialog.setOnShowListener(builder.showListener)
            }
        }
        if (dialog != null) {
            try {
                dialog.show()
            } catch (e: Exception) {

            }
        }
    }

    /**
     * Inserts one record on a background thread. It then calls checkCorpusRecCount with sender and
     * message as its two arguments, which queues a second background task. Every Throwable is
     * swallowed, so a failed insert posts nothing.
     */
    fun saveCorpusRec(sender: String?, message: String?, recver: String?) {
        ThreadHelper.postBackground {
            try {
                val dao = CorpusDatabase.getInstance(FwApp.getContext())
                    .corpusRecDao()
                dao.insert(CorpusRecBean(0, sender, message, recver, 1))
                checkCorpusRecCount(sender, message)
            } catch (e: Throwable) {
            }
        }
    }

    /**
     * If either argument is null, null is posted. Otherwise the result of queryById for the pair
     * is posted. postValue is used because this runs off the main thread, and any Throwable leaves
     * corpusRecLiveData unchanged.
     */
    fun checkCorpusRecCount(sender: String?, recver: String?) {
        ThreadHelper.postBackground {
            try {
                if (sender != null && recver != null) {
                    val dao = CorpusDatabase.getInstance(FwApp.getContext())
                        .corpusRecDao()
                    val list = dao.queryById(sender, recver)
                    corpusRecLiveData.postValue(list)
                } else {
                    corpusRecLiveData.postValue(null)
                }
            } catch (e: Throwable) {
            }
        }
    }

    /**
     * Both requests are launched as independent coroutines, so either list may arrive first, or
     * alone if the other fails.
     */
    fun loadReplySpeedAndDeepData(){
        loadReplySpeedData()
        loadReplyDeepData()
    }

    fun loadReplySpeedData(){
        viewModelScope.launch {
            try {
                val response =
                    ServiceFactory.createApi(AppApiService::class.java).getReplySpeed()
                if (response.isSuccess) {
                    replySpeedListLiveData.postValue(response.body)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun loadReplyDeepData(){
        viewModelScope.launch {
            try {
                val response =
                    ServiceFactory.createApi(AppApiService::class.java).getReplyDepth()
                if (response.isSuccess) {
                    replyDeepListLiveData.postValue(response.body)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    companion object {
        /** Focuses the friend request's greeting and raises the keyboard. */
        @JvmStatic
        fun focusAnnounceInput(inputAreaBinding: WidgetInputAreaBinding) {
            inputAreaBinding.announceInput.requestFocus()
            KeyboardUtils.showSoftInput(inputAreaBinding.announceInput)
        }

        /** A failed friend request: error code 121009 means the user already is a friend. */
        @JvmStatic
        fun onAddFriendResult(viewModel: TUIC2CChatViewModel, code: Int?) {
            if (code == 121009) {
                // The response built here has code 1 and body true. It is posted so that isFriends
                // observers receive it in the same shape as a server reply. Every other code is
                // ignored without feedback.
                val entity = ResponseEntity<Boolean>()
                entity.code = 1
                entity.body = true
                viewModel.isFriends.postValue(entity)
            }
        }

        /** Hands a loaded mini data card on to a mediator that follows it. */
        @JvmStatic
        fun forwardFastReplyCard(target: MediatorLiveData<IMMiniDataCard>, card: IMMiniDataCard) {
            // This uses setValue rather than postValue, so it must be called on the main thread.
            target.value = card
        }
    }
}
