/*
 * Implements the app route service, registered with ARouter at the path below, which shows sign-in
 * and task dialogs over the foreground activity. Each dialog method first reads the current
 * activity from ActivityTracker. It returns early if that activity is missing, destroyed or
 * finishing. It then builds the dialog's models from a JSON string or a network call and shows the
 * dialog on that activity's supportFragmentManager. getReportRefer maps the foreground screen to a
 * short refer string, and showRewardDialog passes that string into the result dialog through
 * ServiceLocator. Parse and display errors are caught and logged, so a bad payload shows no dialog
 * instead of crashing.
 */
package com.galviza.audiolive.fragment.task

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.JsonParser
import com.soldaren.melnorix.R
import com.melnorix.user.model.SignInV3Model
import com.melnorix.user.model.SignLuckyPotModel
import com.melnorix.user.model.SignTaskV3Model
import com.melnorix.user.sign.LuckyDrawDialogFragment
import com.melnorix.user.sign.ResultDialogFragment
import com.melnorix.user.sign.SignInDialogFragment
import com.melnorix.user.ui.activity.EmptyHolderActivity
import com.melnorix.user.viewmodel.HomepageMeViewModel
import com.galviza.audiolive.MainActivity
import com.galviza.audiolive.common.base.BaseDialogFragment
import com.galviza.audiolive.common.base.BaseEmptyActivity
import com.galviza.audiolive.common.data.ResponseEntity
import com.galviza.audiolive.common.service.AppRouteService
import com.galviza.audiolive.common.utils.ToastUtils2
import app.api2.ServiceFactory
import app.api4.UserApi
import app.logging.AppLogger
import com.galviza.audiolive.common.utils.ServiceLocator
import app.util2.JsonUtils
import lifecycle.ActivityTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@Route(path = "/app/AppRouterService")
class AppRouteServiceImpl : AppRouteService {
    override fun init(context: Context?) {
    }

    /**
     * Checks the foreground activity against an ordered chain of screens. MainActivity supplies
     * its own value, the user-center and family-list holders are matched by their router string,
     * and other screens by simple class name. Anything else, including no AppCompatActivity,
     * yields null.
     */
    override fun getReportRefer(): String? {
        val activity = ActivityTracker.getInstance().currentActivity as? AppCompatActivity
        return if (activity is MainActivity) {
            activity.getSignReportRefer()
        } else if (activity is EmptyHolderActivity && activity.routerStr == "/user/UserCenterFragment") {
            "profile"
        } else if (activity?.javaClass?.simpleName == "LantaRenActivity") {
            "chatroom"
        } else if (activity?.javaClass?.simpleName == "TUIGroupChatActivity") {
            "family_chatroom"
        } else if (activity is BaseEmptyActivity && activity.rooterStr == "/family/JoinFamilyAllFragment") {
            "family_list"
        } else if (activity?.javaClass?.simpleName == "FamilyMainActivity") {
            "family_homepage"
        } else if (activity?.javaClass?.simpleName == "TUIC2CChatActivity") {
            "message"
        } else {
            null
        }
    }

    override fun showLuckyDialog(dayIndex: Int, taskType: Int, luckyPots: String, rewardRefer: String?) {
        val currentActivity = ActivityTracker.getInstance().currentActivity
        val activity = currentActivity as? AppCompatActivity
        // A null activity also makes this comparison true. The one check therefore covers both a
        // missing and a destroyed activity, and smart-casts activity to non-null below.
        if (activity?.isDestroyed != false) return
        if (activity.isFinishing) return
        try {
            val listHistory = ArrayList<SignLuckyPotModel>()
            // luckyPots must be a JSON array of objects. A non-array or malformed string throws
            // here and is logged below, so no dialog is shown.
            val jsonAr = JsonParser.parseString(luckyPots).asJsonArray
            for (i in 0 until jsonAr.size()) {
                // Each element is re-serialised and mapped on its own, keeping array order, e.g. a
                // three-element array gives three models.
                val model: SignLuckyPotModel = JsonUtils.fromJson<SignLuckyPotModel>(
                    jsonAr.get(i).asJsonObject.toString(),
                    SignLuckyPotModel::class.java
                )
                listHistory.add(model)
            }
            // A null rewardRefer falls back to "web".
            val dialog: BaseDialogFragment = LuckyDrawDialogFragment.newInstance(listHistory, dayIndex, taskType, rewardRefer ?: "web")
            dialog.show(activity.supportFragmentManager, "lucky_draw")

        } catch (e: Exception) {
            AppLogger.errorWithTrace("AppRouteServiceImpl.showLuckyDialog", e)
        }
    }

    override fun showRewardDialog(rewardDetail: String?) {
        // 发送消息
        HomepageMeViewModel.toastLiveData.postValue(rewardDetail)
        // The payload is posted before the activity checks, so observers receive it even when no
        // dialog can be shown.
        val currentActivity = ActivityTracker.getInstance().currentActivity
        val activity = currentActivity as? AppCompatActivity
        if (activity?.isDestroyed != false) return
        if (activity.isFinishing) return
        try {
            // Expects an object with a taskRewardInfoList array. A missing list gives zero
            // iterations and leaves both models null, but the result dialog is still shown on a
            // matching screen.
            val rewardDetailJs = JsonParser.parseString(rewardDetail).asJsonObject
            val taskRewardArr = rewardDetailJs?.get("taskRewardInfoList")?.asJsonArray
            var firstResultModel : SignInV3Model? = null
            var secondResultModel : SignLuckyPotModel? = null
            for (i in 0 until (taskRewardArr?.size() ?: 0)) {
                val tempJsElement = taskRewardArr?.get(i)?.asJsonObject
                // only the first two rewards are shown
                if (i > 1) continue
                val rewardType = tempJsElement?.get("rewardType")?.asInt
                val uiType = tempJsElement?.get("rewardIcon")?.asString
                val value = tempJsElement?.get("rewardIcon")?.asString
                val rewardDesc = tempJsElement?.get("rewardDesc")?.asString
                when (i) {
                    // The first reward fills the primary model and the second fills the secondary
                    // one, e.g. with three rewards, index 2 leaves both models as set by indices 0
                    // and 1.
                    0 -> firstResultModel = SignInV3Model(null, rewardType, uiType, value, null, null, rewardDesc, null, null, null)
                    1 -> secondResultModel = SignLuckyPotModel(null, rewardType, uiType, value, null, null, rewardDesc)
                }
            }
            // 首页 家族首页 家族列表 聊天列表 直接展示弹窗
            if (activity.javaClass.simpleName == "MainActivity" ||
                (activity is EmptyHolderActivity && activity.routerStr == "/user/UserCenterFragment") ||
                activity.javaClass.simpleName == "LantaRenActivity" ||
                activity.javaClass.simpleName == "TUIGroupChatActivity" ||
                (activity is BaseEmptyActivity && activity.rooterStr == "/family/JoinFamilyAllFragment") ||
                activity.javaClass.simpleName == "FamilyMainActivity" ||
                activity.javaClass.simpleName == "TUIC2CChatActivity" ||
                activity.javaClass.simpleName == "DebugActivity") {
                val taskName = rewardDetailJs?.get("taskName")?.asString
                // The refer comes from whatever AppRouteService the locator returns, or null if
                // none is found. The last argument is the first reward's rewardType as text, or
                // null without a first reward.
                val resultDialog = ResultDialogFragment.newInstance(firstResultModel, secondResultModel, taskName, "newtask", ServiceLocator.getService(AppRouteService::class.java)?.getReportRefer(), firstResultModel?.type?.toString())
                resultDialog.show(activity.supportFragmentManager, "task_result")
            }
        } catch (e: Exception) {
            AppLogger.errorWithTrace("AppRouteServiceImpl.showRewardDialog", e)
        }
    }

    override fun showTaskDialog() {
        val currentActivity = ActivityTracker.getInstance().currentActivity
        val activity = currentActivity as? AppCompatActivity
        if (activity?.isDestroyed != false) return
        if (activity.isFinishing) return
        try {
            // The request runs in a coroutine on the main dispatcher. The outer try only guards
            // the launch itself, not the work inside it.
            GlobalScope.launch (Dispatchers.Main){
                var resp: ResponseEntity<SignTaskV3Model>? = null
                try {
                    // Any failure of this call is swallowed and leaves resp null, which falls
                    // through to the generic network-error toast.
                    resp = ServiceFactory.createApi(UserApi::class.java).getSignList()
                } catch (e: Exception) {
                }
                if (resp?.isSuccess == true) {
                    try {
                        // Rechecked because the activity captured before the request may have been
                        // closed while the request was running.
                        if (activity.isDestroyed) return@launch
                        if (activity.isFinishing) return@launch
                        val signTaskV3Model = resp.body
                        val dialog = SignInDialogFragment.newInstance(signTaskV3Model)
                        dialog.show(activity.supportFragmentManager, "")
                    } catch (e: Exception) {
                        AppLogger.errorWithTrace("AppRouteServiceImpl.SignInDialogFragment", e)
                    }
                } else {
                    // A non-success response shows its own message when present, otherwise the
                    // generic network-error string.
                    if (resp != null) {
                        if (resp.message != null) {
                            ToastUtils2.showToastText(resp.message ?: "")
                        } else {
                            ToastUtils2.showToastRes(R.string.net_work_error_try)
                        }
                    } else {
                        ToastUtils2.showToastRes(R.string.net_work_error_try)
                    }
                }
            }
        } catch (e: Exception) {

        }
    }

}
