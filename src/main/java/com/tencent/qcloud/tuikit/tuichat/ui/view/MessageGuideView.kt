/*
 * A horizontal banner that shows one guide tip at a time from a queue of notification, follow and
 * beginner-task guides. The companion builders assemble that queue and pass it to setTaskList.
 * onNextTask then takes items off the front and shows each through updateView. The go button
 * reports a "go" event and routes by guide type. The close button stores today's dismissal time
 * under the prefix plus the type, removes every queued guide of that type, reports "close" and
 * moves on to the next guide. guideTipViewShouldShow reads those stored times, so a dismissed type
 * stays hidden until the date changes.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view

import android.text.format.DateUtils
import com.galviza.audiolive.common.utils.runThrottled
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import app.api2.AppApiService
import app.api2.ServiceFactory
import app.util2.SpKv
import app.util2.dpToPx
import com.tencent.qcloud.tuikit.tuichat.R
import com.tencent.qcloud.tuikit.tuichat.model.MessageTaskGuideModel
import com.galviza.audiolive.common.data.BeginnerTaskData
import com.galviza.audiolive.common.utils.AppHelper
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.audiolive.common.utils.PermissionUtils2
import com.galviza.framework.base.FwApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MessageGuideView : LinearLayout {
    /**
     * Only read by the notification branch of dispatchGuideAction, which needs a fragment with an
     * attached activity to open settings; while it is null that tap does nothing.
     */
    var ownerFragment: Fragment? = null
    var parentPage: String? = null
    var followActionListener: View.OnClickListener? = null
    /**
     * A queue consumed from the front; setTaskList keeps the caller's list object, so removeAt(0)
     * changes that caller's list.
     */
    private var guideModelList: MutableList<MessageTaskGuideModel>? = null
    /**
     * Set only when a non-null model is displayed; both button handlers read it to know which
     * guide was acted on.
     */
    private var currentModel: MessageTaskGuideModel? = null
    private var tvContent: AppCompatTextView? = null
    private var btnConfirm: AppCompatTextView? = null
    private var btnClose: AppCompatImageView? = null

    constructor(context: Context?) : this(context, null)

    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * The shorter constructors chain here, so initView runs on every construction path.
     */
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    private fun initView() {
        orientation = HORIZONTAL
        setPaddingRelative(13.dpToPx(), 8.dpToPx(), 15.dpToPx(), 8.dpToPx())
        // Default background; updateView replaces it when a model supplies guideBackgroundColor.
        setBackgroundColor(android.graphics.Color.parseColor("#F2E4EBFF"))
        inflate(context, R.layout.layout_message_guide_view, this)
        tvContent = findViewById(R.id.tv_content)
        btnConfirm = findViewById(R.id.btn_confirm)
        btnClose = findViewById(R.id.btn_close)
        btnConfirm?.apply {
            setText(R.string.word_go)
            // Does nothing while no guide has been shown yet; repeat taps within 500 ms are
            // dropped by runThrottled.
            setOnClickListener { v ->
                val guide = this@MessageGuideView.currentModel ?: return@setOnClickListener
                // 500ms 内的重复点击不处理
                this@MessageGuideView.runThrottled(500L) {
                    dispatchGuideAction(guide, this@MessageGuideView, v)
                }
            }
        }

        btnClose?.setOnClickListener {
            onCloseClick(this, it)
        }
    }

    /**
     * Shows the head of the queue and removes it. For example, [A, B] shows A and leaves [B]. A
     * null or empty queue hides the view, and any exception from the removal also hides it through
     * updateView(null).
     */
    private fun onNextTask() {
        val list = guideModelList
        if (list.isNullOrEmpty()) {
            visibility = View.GONE
            return
        }
        updateView(try {
            list.removeAt(0)
        } catch (e: Exception) {
            null
        })
    }

    /**
     * Passing null or an empty list hides the banner straight away.
     */
    fun setTaskList(list: MutableList<MessageTaskGuideModel>?) {
        guideModelList = list
        onNextTask()
    }

    /**
     * closeResource and guideBackgroundColor are applied only when non-null, so a model without
     * them keeps the previous icon and color.
     */
    fun updateView(model: MessageTaskGuideModel?) {
        if (model == null) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
            currentModel = model
            tvContent?.text = model.guideContent
            model.closeResource?.let { btnClose?.setImageResource(it) }
            model.guideBackgroundColor?.let { setBackgroundColor(it) }
        }

    }

    companion object {
        private const val TYPE_GUIDE_NOTIFICATION = 1
        private const val TYPE_GUIDE_FOLLOW = 2
        private const val TYPE_GUIDE_USER_TASK = 3
        /**
         * The full preference key is this prefix plus the guide type, e.g. type 2 uses
         * "last_time_guide_tip_2".
         */
        const val SP_LAST_TIME_GUIDE_SHOW_PRX = "last_time_guide_tip_"

        /** Ignoring the guide is closing it. */
        @JvmStatic
        fun onIgnoreClick(view: MessageGuideView, v: View) = onCloseClick(view, v)

        /**
         * Stores the current time so that guideTipViewShouldShow returns false for this type for
         * the rest of the day.
         */
        fun onCloseClick(view: MessageGuideView, v: View) {
            val guide = view.currentModel
            guide?.let {
                SpKv.getInstance("sp_init")
                    .putLong2(System.currentTimeMillis(), "$SP_LAST_TIME_GUIDE_SHOW_PRX${it.type}", false)
                // Removes every queued guide of the closed type, not just the shown one. For
                // example, closing a user-task guide with [userTask, userTask] still queued leaves
                // an empty list, so the view hides.
                view.guideModelList = view.guideModelList?.filterNot { m -> m.type == it.type }?.toMutableList()
                ReportBuilder()
                    .eventName("msg_inform_click")
                    .itemId(getReportItemId(it))
                    .refer(view.parentPage)
                    .actionParam("close")
                    .send(true)
            }
            // Runs even when no guide was showing, which hides the view if the queue is empty.
            view.onNextTask()
        }

        /**
         * Maps a guide to the item id used in reports. Type 3 is split further by taskType, e.g.
         * TYPE_UPLOAD_BIO gives "5"; any unmatched type or task gives null.
         */
        fun getReportItemId(model: MessageTaskGuideModel) = when (model.type) {
            TYPE_GUIDE_NOTIFICATION -> "1"
            TYPE_GUIDE_FOLLOW -> "2"
            TYPE_GUIDE_USER_TASK -> {
                when (model.taskType) {
                    BeginnerTaskData.TYPE_UPLOAD_AVATAR -> "3"
                    BeginnerTaskData.TYPE_UPLOAD_ALBUM -> "4"
                    BeginnerTaskData.TYPE_UPLOAD_BIO -> "5"
                    else -> null
                }
            }

            // 开启通知任务
            9 -> "1"
            else -> null
        }

        /**
         * The "go" report is sent before routing, so it is recorded even when the chosen branch
         * does nothing.
         */
        private fun dispatchGuideAction(guide: MessageTaskGuideModel, view: MessageGuideView, v: View) {
            ReportBuilder()
                .eventName("msg_inform_click")
                .itemId(getReportItemId(guide))
                .refer(view.parentPage)
                .actionParam("go")
                .send(true)
            when (guide.type) {
                TYPE_GUIDE_NOTIFICATION -> {
                    view.ownerFragment?.apply {
                        activity?.apply {
                            PermissionUtils2.openNotificationSettings(this, view.ownerFragment)
                        }
                    }
                }

                TYPE_GUIDE_FOLLOW -> {
                    // The clicked button is passed on as the view argument.
                    view.followActionListener?.onClick(v)
                }

                else -> {
                    // Types other than notification and follow open taskLink through the UI bus
                    // service; a blank or null link is ignored.
                    if (guide.taskLink.isNullOrBlank().not()) {
                        AppHelper.getUIBusService()?.openUri(guide.taskLink, null)
                    }
                }
            }
        }

        /**
         * 判断引导是否可显示，依据上次关闭该类型引导的时间
         */
        fun guideTipViewShouldShow(type: Int?): Boolean {
            if (type == null) {
                return false
            }
            // A key that was never written reads as 0L, which is not today, so a never-dismissed
            // type shows. Any read failure hides the guide.
            return try {
                val key = "$SP_LAST_TIME_GUIDE_SHOW_PRX${type}"
                val lastShowTime = SpKv.getInstance("sp_init")
                    .prefs.getLong(key, 0L)
                DateUtils.isToday(lastShowTime).not()
            } catch (e: Exception) {
                false
            }
        }

        @JvmStatic
        fun refreshGuideView(
            view: MessageGuideView?,
            taskList: List<BeginnerTaskData>?,
            showFollowGuide: Boolean
        ) {
            if (view == null) {
                return
            }
            // The list is built on an IO coroutine; setTaskList is switched back to Main at the
            // end because it touches views. Any exception is only printed and leaves the view
            // unchanged.
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    view.parentPage = "chat_detail"
                    var enableNotificationTask: BeginnerTaskData? = null
                    val guideList = ArrayList<MessageTaskGuideModel>()
                    // The notification-permission task is held aside for special handling. Other
                    // tasks become user-task guides only if that type was not dismissed today and
                    // showTaskGuideTip() allows it.
                    taskList?.forEach {
                        // 9: 开启通知任务
                        if (it.taskType == BeginnerTaskData.TYPE_ENABLE_NOTIFICATION_PERMISSION) {
                            enableNotificationTask = it
                        } else if (guideTipViewShouldShow(TYPE_GUIDE_USER_TASK)) {
                            if (it.showTaskGuideTip()) {
                                guideList.add(
                                    MessageTaskGuideModel(
                                        type = TYPE_GUIDE_USER_TASK,
                                        taskType = it.taskType,
                                        guideContent = it.taskContent,
                                        rewardNum = it.taskRewards?.firstOrNull()?.rewardNum ?: 0,
                                        rewordIcon = it.taskRewards?.firstOrNull()?.rewardIcon,
                                        taskLink = it.taskUrl
                                    )
                                )
                            }
                        }
                    }
                    // Sorted by ascending taskType; the size check alone is enough to skip
                    // one-element lists.
                    if (guideList.isNotEmpty() && guideList.size > 1) {
                        guideList.sortBy { m -> m.taskType }
                    }
                    // Notification goes at index 0 and follow right after it, so the final order
                    // is notification, follow, then the sorted user tasks, each present only if
                    // allowed.
                    var insertIndex = 0
                    // With permission already granted, an unfinished task (status 0) is reported
                    // to the server and no notification guide is added; failures of that call are
                    // ignored.
                    if (PermissionUtils2.isNotificationEnabled()) {
                        enableNotificationTask?.let {
                            // 0: 任务未完成
                            if (it.taskStatus == 0) {
                                try {
                                    ServiceFactory.createApi(AppApiService::class.java).enableBeginnerTaskNotification()
                                } catch (e: Exception) {
                                }
                            }
                        }
                    } else if (guideTipViewShouldShow(TYPE_GUIDE_NOTIFICATION)) {
                        // An unfinished task shows the reward amount from its first reward. A
                        // finished task, or no task at all, shows the plain tip.
                        val guide = enableNotificationTask?.let {
                            val content = if (it.taskStatus == 0) {
                                FwApp.instance.resources.getString(
                                    R.string.notification_open_task_tips,
                                    it.taskRewards?.firstOrNull()?.rewardNum?.toString()
                                )
                            } else {
                                FwApp.instance.resources.getString(R.string.notification_open_tips) ?: ""
                            }
                            MessageTaskGuideModel(type = TYPE_GUIDE_NOTIFICATION, guideContent = content)
                        }
                            ?: MessageTaskGuideModel(
                                type = TYPE_GUIDE_NOTIFICATION,
                                guideContent = FwApp.instance.resources.getString(R.string.notification_open_tips) ?: ""
                            )
                        guideList.add(insertIndex, guide)
                        insertIndex++
                    }
                    // The follow guide also needs the caller's showFollowGuide flag.
                    if (showFollowGuide && guideTipViewShouldShow(TYPE_GUIDE_FOLLOW)) {
                        guideList.add(
                            insertIndex,
                            MessageTaskGuideModel(
                                type = TYPE_GUIDE_FOLLOW,
                                guideContent = FwApp.instance.resources.getString(R.string.chat_free_title) ?: ""
                            )
                        )
                    }
                    withContext(Dispatchers.Main) {
                        view.setTaskList(guideList)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        /**
         * Unlike refreshGuideView, this runs synchronously on the calling thread; only the server
         * call goes to IO. It also sets ownerFragment, which the notification go action needs.
         */
        fun refreshGuideViewOnlyNotification(view: MessageGuideView?, fragment: Fragment?, taskList: List<BeginnerTaskData>?) {
            if (view == null) {
                return
            }
            view.ownerFragment = fragment
            view.parentPage = "chat_list"
            // runCatching swallows any failure, leaving the view as it was.
            runCatching {
                val notificationTask = taskList?.firstOrNull { it.taskType == BeginnerTaskData.TYPE_ENABLE_NOTIFICATION_PERMISSION }
                if (PermissionUtils2.isNotificationEnabled()) {
                    if (notificationTask != null) {
                        if (notificationTask.taskStatus == 0) {
                            CoroutineScope(Dispatchers.IO).launch {
                                try {
                                    ServiceFactory.createApi(AppApiService::class.java).enableBeginnerTaskNotification()
                                } catch (e: Exception) {
                                }
                            }
                        }
                    }
                    // When permission is granted the banner is always hidden, whatever the task
                    // status.
                    view.setTaskList(null)
                } else if (guideTipViewShouldShow(TYPE_GUIDE_NOTIFICATION)) {
                    val guide = notificationTask?.let {
                        val content = if (it.taskStatus == 0) {
                            FwApp.instance.resources.getString(
                                R.string.notification_open_task_tips,
                                it.taskRewards?.firstOrNull()?.rewardNum?.toString()
                            )
                        } else {
                            FwApp.instance.resources.getString(R.string.notification_open_tips) ?: ""
                        }
                        MessageTaskGuideModel(type = TYPE_GUIDE_NOTIFICATION, guideContent = content)
                    } ?: MessageTaskGuideModel(
                        type = TYPE_GUIDE_NOTIFICATION,
                        guideContent = FwApp.instance.resources.getString(R.string.notification_open_tips) ?: ""
                    )
                    view.setTaskList(mutableListOf(guide))
                }
            }
        }
    }
}
