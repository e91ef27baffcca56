/*
 * Drives the newbie-task float ball. requestData fetches a NewbieModel from RoomService2, and on
 * success bindModel writes it into the floating view held by NewbieTaskHolder: a title, one gift
 * tab per task, and a content text with an action button. Button handlers choose their path from
 * isFinished and the current task's taskStatus, and they share the isShowing flag to ignore
 * repeated taps. Two RxBus subscriptions start when an instance is built. A DetailEvent triggers a
 * refetch, while an EmptyResult hides the ball, disposes both subscriptions and clears the holder.
 * cachedModel lives in the companion, so it outlasts any single helper.
 */
package com.galviza.func.lantaren.ui.newbie.helper

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.api3.RoomService2
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.config.AppUrls
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.framework.base.FwApp
import com.galviza.func.lantaren.databinding.FloatBallLayoutGiftBinding
import com.galviza.func.lantaren.databinding.FloatBallLayoutNewbieBinding
import com.galviza.func.lantaren.ui.newbie.NewbieModel
import com.galviza.ui_component.widget.CircleImageView
import app.data.EmptyResult
import event.ChatTipEvent
import event.DetailEvent
import app.newbie.NewbieTaskHolder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.subscribers.LambdaSubscriber
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.api2.ServiceFactory
import app.util2.AccountState
import app.router.ServiceRouter
import com.blankj.utilcode.util.ActivityUtils
import com.galviza.audiolive.common.service.EnterRoomService
import com.galviza.audiolive.common.utils.AppHelper
import app.util2.ImageLoader
import app.util2.RxBus
import app.util2.SpKv

/**
 * The bus subscriptions are property initializers, so they are live from construction until the
 * EmptyResult handler or a reward claim disposes them.
 */
class NewbieTaskViewHelper {

    companion object {
        /**
         * Static forms of requestData with taskId and taskStatus left at their defaults (the
         * dispatchers pass the default mask as the last argument).
         */
        @JvmStatic
        fun refresh(helper: NewbieTaskViewHelper, action: (() -> Unit)?, defaults: Int) = helper.requestData(action = action)
        /**
         * Wraps an action that returns any value into a Unit lambda so it fits requestData's
         * action type; the returned value is dropped.
         */
        @JvmStatic
        fun dispatch(helper: NewbieTaskViewHelper, action: (() -> Any?)?, defaults: Int) =
            helper.requestData(action = action?.let { a -> { a(); Unit } })

        /**
         * Holds the last model that was bound. requestData hides the ball after a failed fetch
         * only while this is still null. Once a model has been shown, a later network error leaves
         * the old panel in place.
         */
        var cachedModel: NewbieModel? = null

        /**
         * Does nothing unless NewbieTaskHolder has a builder, a manager and a floating view
         * containing cl_base. Every view lookup below goes through that chain.
         */
        fun bindModel(helper: NewbieTaskViewHelper, model: NewbieModel): Unit = with(helper) {
            // Uses ic_default both as the placeholder and as the error image.
            fun CircleImageView.loadPrizeImg(url: String?) {
                ImageLoader.load(
                    this.context,
                    url,
                    this,
                    R.drawable.ic_default,
                    R.drawable.ic_default
                )
            }

            // Fills one gift tab. The selected tab shows the click image with white count text.
            // Any other tab shows the init image while its task is undone (status -1), or the
            // complete image otherwise, with grey text.
            fun FloatBallLayoutGiftBinding.updateData(
                context: Context,
                tab: NewbieModel.Task2?,
                selectedStep: Boolean
            ) {
                ImageLoader.preload(context, tab?.taskClickUrl)

                ImageLoader.preload(context, tab?.taskCompleteUrl)

                ImageLoader.preload(context, tab?.taskClickUrl)

                tvStep.text = tab?.taskNumber

                tvNum.text = tab?.prizeCount

                if (selectedStep) {
                    ivGift.loadPrizeImg(tab?.taskClickUrl)
                    tvNum.setTextColor(Color.parseColor("#FFFFFF"))
                } else {
                    ivGift.loadPrizeImg(
                        if (tab?.taskStatus == -1) tab.taskInitUrl else tab?.taskCompleteUrl
                    )
                    tvNum.setTextColor(Color.parseColor("#8B8B8B"))
                }
            }

            // Binds only the cl_base container, so the title, content, button and tab container
            // all come from that subtree.
            NewbieTaskHolder.builder?.floatingViewManager?.floatingView?.view?.findViewById<View>(R.id.cl_base)?.let { containerView ->
                val binding = FloatBallLayoutNewbieBinding.bind(containerView)
                val content = binding.tvContent
                val button = binding.btnNext
                val title = binding.tvTitle
                // The progress is formatted as (step/total); for example, taskStep 2 and
                // totalCount 5 give (2/5).
                title.text = FwApp.application.resources.getString(
                    R.string.newbie_guide_title, "(${model.taskStep}/${model.totalCount})"
                )
                // 礼物标签
                val giftList = model.taskList
                // taskStep is 1-based, so step 1 selects tab index 0. A step of 0 or below gives a
                // negative index, and then no tab is drawn as selected.
                val selectedTabIndex = model.taskStep - 1

                // 为了提升性能，我们可以重用已经创建的View
                val giftBindings = helper.giftBindings
                // Rebuilds the container from scratch on each call: all children are removed, then
                // one row is added per task in list order, reusing the binding at the same index
                // when one exists.
                fun updateTabs() {
                    NewbieTaskHolder.builder?.floatingViewManager?.floatingView?.view?.findViewById<View>(R.id.cl_base)?.let { floatView ->
                        val binding = FloatBallLayoutNewbieBinding.bind(floatView)
                        binding.flContainer.removeAllViews() // 清空所有View
                        // 更新或创建礼物标签
                        giftList?.forEachIndexed { index, info ->
                            val tabBinding = giftBindings.getOrNull(index) ?: run {
                                // Inflates with attachToRoot false, so the row joins the container
                                // only through the addView call below.
                                val view = LayoutInflater.from(binding.flContainer.context)
                                    .inflate(R.layout.float_ball_layout_gift, binding.flContainer, false)
                                FloatBallLayoutGiftBinding.bind(view).also {
                                    giftBindings.add(it)
                                }
                            }
                            // 确保从旧父布局移除
                            if (tabBinding.root.parent != null) {
                                (tabBinding.root.parent as? ViewGroup)?.removeView(tabBinding.root)
                            }
                            binding.flContainer.addView(tabBinding.root) // 添加到新父布局
                            // With taskStep 2, index 1 is drawn selected. Index 0 with status 0
                            // shows its complete image, and index 2 with status -1 shows its init
                            // image.
                            tabBinding.updateData(binding.root.context, info, index == selectedTabIndex)
                            // A tapped task runs its action and folds the card.
                            if (info != null) tabBinding.root.setOnClickListener(NewbieActionClickListener(info, binding, 1))
                        }
                    }
                }

                updateTabs()

                // Uses the same 1-based step as the tabs. This is null when the step falls outside
                // the list or the list is null, and then neither branch below changes the content
                // or the button.
                val currentTask = giftList?.getOrNull(model.taskStep - 1)

                // In finished mode the panel follows the current task: status 0 offers the reward
                // claim, and status -1 runs the task's jump link.
                if (helper.isFinished) {
                    // Clears any listener left from an earlier bind, so a status other than 0 or
                    // -1 leaves the button inert.
                    button.setOnClickListener { }

                    if (currentTask?.taskStatus == 0) {
                        content.text = currentTask.taskCompleteInfo
                        button.text = currentTask.buttonComplete
                        button.setOnClickListener {
                            // 领取奖励
                            currentTask?.run {
                                // 这里有个弹框
                                val action: () -> Unit = {
                                    if (isShowing) {
                                        // Only the first call after the dialog opens reaches the
                                        // server, with the task id and status 0. The callback runs
                                        // as soon as the request ends, whether or not it
                                        // succeeded, because requestData invokes the action before
                                        // checking the response. The callback then disposes both
                                        // subscriptions and clears builderField.
                                        isShowing = false
                                        helper.requestData(currentTask.taskId, 0) {
                                            if (helper.taskSubscription.isDisposed.not()) {
                                                helper.taskSubscription.dispose()
                                            }
                                            if (!helper.userSubscription.isDisposed) {
                                                helper.userSubscription.dispose()
                                            }
                                            NewbieTaskHolder.builderField = null
                                        }

                                    }
                                }
                                // Set before the dialog opens so a second tap cannot open another
                                // one. joinRoomIfNeed resets it when no activity can host the
                                // dialog.
                                isShowing = true
                                helper.joinRoomIfNeed {
                                    // The trailing block is the dialog's second callback. With a
                                    // roomId, it enters that room and then claims. Without one, it
                                    // offers the reward over the float window.
                                    NewbieTaskRewardDialog(taskId, taskStatus, currentTask?.prizeName, action) {
                                        // 直接弹带语音房跳过
                                        val toRoomId = model.roomId
                                        if (!toRoomId.isNullOrEmpty()) {
                                            // Leaves if the claim has already run, since the
                                            // action itself checks and clears isShowing.
                                            if (!isShowing) {
                                                return@NewbieTaskRewardDialog
                                            }
                                            isShowing = true
                                            // The claim runs even when the roomId is not a number,
                                            // because enterRoom always calls its callback.
                                            enterRoom(toRoomId) {
                                                action()
                                            }
                                        } else {
                                            val manager = NewbieTaskHolder.builder?.floatingViewManager
                                            // The manager's shown flag tells the float-window
                                            // dialog whether the ball is currently visible.
                                            NewbieTaskRewardDialog.onFloatWindow(
                                                taskId,
                                                taskStatus,
                                                currentTask?.prizeName,
                                                manager?.shown == true,
                                                click = action,
                                            ) {
                                                // 切到分离模式
                                                manager?.detachToApplication()

                                                // This claim differs from the action's: builderField
                                                // is cleared at once rather than in the request
                                                // callback. The ball is then hidden and both the
                                                // manager and the builder are dropped, while the
                                                // request callback still disposes the subscriptions
                                                // later.
                                                if (isShowing) {
                                                    isShowing = false
                                                    helper.requestData(currentTask.taskId, 0) {
                                                        if (helper.taskSubscription.isDisposed.not()) {
                                                            helper.taskSubscription.dispose()
                                                        }
                                                        if (!helper.userSubscription.isDisposed) {
                                                            helper.userSubscription.dispose()
                                                        }
                                                    }
                                                    NewbieTaskHolder.builderField = null

                                                    try {
                                                        NewbieTaskHolder.builder?.floatingViewManager?.hide()
                                                        NewbieTaskHolder.builder?.floatingViewManager = null
                                                        NewbieTaskHolder.builder = null
                                                    } catch (ignore: Exception) {
                                                    }
                                                }
                                            }
                                        }
                                    }.apply {
                                        onDismiss = {
                                        }
                                        show()
                                    }
                                }
                            }
                        }
                    } else if (currentTask?.taskStatus == -1) {
                        content.text = currentTask.taskInfo
                        button.text = currentTask.button
                        button.setOnClickListener Back@{
                            currentTask?.run {
                                // The status is checked again at tap time because the task object
                                // could have been changed after the listener was set.
                                if (taskStatus == -1) {
                                    // isShowing is cleared only by the EmptyResult handler, so
                                    // after one jump further taps do nothing until that event
                                    // arrives.
                                    if (isShowing) {
                                        return@Back
                                    }
                                    isShowing = true
                                    handleBtnClick(buttonJumpAction, previousUrl) {
                                        if (binding.btnNext.text != this@run.button) {
                                            binding.btnNext.text = this@run.button
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // Before the run counts as finished, the panel shows the first task. When that
                    // task already has status 1, model.initTask is shown instead; if that is null,
                    // the texts and listener stay as they were.
                    var firstTask = model.taskList?.getOrNull(0)
                    if (firstTask?.taskStatus == 1) {
                        firstTask = model.initTask
                    }

                    firstTask?.run {
                        content.text = taskInfo
                        button.text = this.button
                        button.setOnClickListener {
                            if (taskStatus == -1) {
                                if (isShowing) {
                                    return@setOnClickListener
                                }
                                isShowing = true
                                handleBtnClick(buttonJumpAction, previousUrl) {
                                    if (binding.btnNext.text != this@run.button) {
                                        binding.btnNext.text = this@run.button
                                    }
                                }
                            }
                        }
                    }

                }
            }
        }
    }

    /**
     * A guard shared by every click path and by both bus handlers. It is set when a dialog or jump
     * starts and cleared by the claim, by the EmptyResult handler, or when no activity can host
     * the reward dialog.
     */
    private var isShowing = false

    /** True while the float ball's task panel is shown. */
    val isActive: Boolean
        get() = isShowing

    /** Set by MainActivity once it has wired the ball's listeners and pulse animation to this helper. */
    var isInitialized = false

    /**
     * Selects between the current-task panel and the first-task panel in bindModel. The
     * EmptyResult handler resets it to false after scheduling a refetch.
     */
    var isFinished = false

    /** Binds [model] into the current floating view. */
    fun bindModel(model: NewbieModel) = bindModel(this, model)

    /**
     * Each DetailEvent refetches with the default arguments (task 0, status -1). Exceptions from
     * launching are swallowed.
     */
    val userSubscription: LambdaSubscriber<*> =
        RxBus.ins.toFlowable(DetailEvent::class.java).observeOn(AndroidSchedulers.mainThread()).subscribe {
            try {
                GlobalScope.launch(Dispatchers.Main) {
                    requestData(taskId = 0, taskStatus = -1)
                }
            } catch (ignore: Exception) {
            }
        } as LambdaSubscriber<*>

    /**
     * An EmptyResult closes the panel. It clears isShowing, and in finished mode it posts
     * ChatTipEvent(1) after 200 ms, resets isFinished and refetches. It then hides the ball,
     * disposes both subscriptions and clears the holder, so it handles at most one event.
     */
    val taskSubscription: LambdaSubscriber<*> =
        RxBus.ins.toFlowable(EmptyResult::class.java).observeOn(AndroidSchedulers.mainThread()).subscribe {
            try {
                isShowing = false

                if (isFinished) {
                    GlobalScope.launch(Dispatchers.Main) {
                        // 需要请求下
                        delay(200)
                        RxBus.ins.post(ChatTipEvent(1))
                        isFinished = false
                        requestData(taskId = 0, taskStatus = -1)
                    }
                }

                try {
                    // The manager is captured before the holder's field is set to null below,
                    // because the launched hide runs only after this handler returns.
                    val manager = NewbieTaskHolder.builder?.floatingViewManager
                    GlobalScope.launch(Dispatchers.Main) {
                        manager?.hide()
                    }

                    if (taskSubscription.isDisposed.not()) {
                        taskSubscription.dispose()
                    }
                    if (userSubscription.isDisposed.not()) {
                        userSubscription.dispose()
                    }
                    NewbieTaskHolder.builderField = null
                    NewbieTaskHolder.builder?.floatingViewManager = null
                } catch (ignore: Exception) {
                }
            } catch (ignore: Exception) {
            }
        } as LambdaSubscriber<*>

    private val giftBindings: ArrayList<FloatBallLayoutGiftBinding> = arrayListOf()

    /** The gift rows' bindings, as the shared callback clears them. */
    internal val bindings: ArrayList<FloatBallLayoutGiftBinding> get() = giftBindings

    /**
     * Runs [show] (the reward dialog) while an activity of the app is in the foreground to host
     * it; otherwise the claim guard is released so the next tap offers the reward again.
     */
    private fun joinRoomIfNeed(show: () -> Unit) {
        // If there is no top activity, the dialog is skipped and the guard is released, so the
        // next tap can try again.
        if (ActivityUtils.getTopActivity() != null) {
            show()
        } else {
            isShowing = false
        }
    }

    /** Opens the voice room [roomId] (the task's room) from the activity on top, then runs [then]. */
    private fun enterRoom(roomId: String, then: () -> Unit) {
        // A roomId that is not a number skips entering a room, but then still runs.
        val id = roomId.toLongOrNull()
        if (id != null) {
            ServiceRouter.findService(EnterRoomService::class.java)
                ?.enterRoom(ActivityUtils.getTopActivity() ?: FwApp.application, id, "newbie_task")
        }
        then()
    }

    /**
     * Runs an undone task's button: opens its link ([jumpAction], else the page it starts from,
     * [previousUrl]) through the UI bus, then [done] puts the button back as the task has it.
     */
    private fun handleBtnClick(jumpAction: String?, previousUrl: String?, done: () -> Unit) {
        // An empty jumpAction falls back to previousUrl. When both are null or empty, nothing
        // opens, but done still runs.
        val uri = if (!jumpAction.isNullOrEmpty()) jumpAction else previousUrl
        if (!uri.isNullOrEmpty()) {
            AppHelper.getUIBusService()?.openUri(uri, null)
        }
        done()
    }

    private var isFirstLoad = true

    /**
     * The defaults (task 0, status -1) are a plain refresh; a reward claim passes the task id with
     * status 0. A guest, unless in debug with skipGuestCheck set, gets the ball hidden with no
     * request sent, and action never runs.
     */
    fun requestData(taskId: Long? = 0L, taskStatus: Int? = -1, action: (() -> Unit)? = null) {
        val isGuest = if (AccountState.isDebug() && AppUrls.skipGuestCheck) {
            false
        } else {
            UserInfoService.getUserInfo()?.userType == "GUEST"
        }
        if (isGuest) {
            NewbieTaskHolder.builder?.floatingViewManager?.hide()
            return
        }
        GlobalScope.launch(Dispatchers.Main) {
            // Both values are sent as strings; a null argument becomes the text null.
            val map = mapOf(
                "taskId" to taskId.toString(),
                "taskStatus" to taskStatus.toString()
            )
            // Any exception from the call becomes null, which is handled below like an
            // unsuccessful response.
            val response = try {
                ServiceFactory.createApi(RoomService2::class.java).getNewbieTask(map)
            } catch (e: Exception) {
                null
            }
            withContext(Dispatchers.Main) {
                // Runs before the outcome is checked, so callers are called back on success,
                // failure and network errors alike.
                action?.invoke()
                if (response?.isSuccess == true) {
                    // A taskStep of -99 takes the branch that stores the two flags, posts
                    // ChatTipEvent(0) and hides the ball. Any other step is cached, bound and then
                    // shown.
                    response.body?.let { model ->
                        if (model.taskStep == -99) {
                            // 更新完成状态
                            SpKv.getInstance("user_info_sp").putBoolean("needRequest", false, true)
                            SpKv.getInstance("user_info_sp").putBoolean("hasAutoPop", true, true)

                            if (isFirstLoad) {
                            }

                            RxBus.ins.post(ChatTipEvent(0))

                            // 除去
                            NewbieTaskHolder.builder?.floatingViewManager?.hide()
                        } else {
                            cachedModel = model

                            bindModel(this@NewbieTaskViewHelper, model)

                            // shown is set to true before attaching, so the manager already
                            // reports the ball as visible when it enters the activity.
                            NewbieTaskHolder.builder?.floatingViewManager?.apply {
                                shown = true
                                attachToActivity()
                            }
                        }
                    }
                } else {
                    // With nothing cached, a failed fetch hides the ball rather than leaving it
                    // empty.
                    if (cachedModel == null) {
                        NewbieTaskHolder.builder?.floatingViewManager?.hide()
                    }
                }
                isFirstLoad = false
            }
        }
    }
}

/** Detached mode: the ball leaves the current activity's layout; [FloatingViewManager.shown] stays as it is. */
private fun app.newbie.FloatingViewManager.detachToApplication() = removeFromLayout(viewRef?.get())
