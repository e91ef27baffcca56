/*
 * Shows a TaskNotifyDialog over a transparent, portrait-locked activity for the UserTaskNotify
 * passed as the "task" extra. The activity only hosts the dialog, so every path ends in finish():
 * no task, a task filtered out for this user, a dialog that fails to open, a dismissed dialog, or
 * a tap on the page around it.
 */
package com.galviza.audiolive.common.task

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.galviza.audiolive.common.base.BaseActivity
import com.galviza.audiolive.common.data.UserTaskNotify
import com.galviza.audiolive.common.databinding.ActivityTransparentBinding
import com.galviza.audiolive.common.dialog.TaskNotifyDialog
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.audiolive.common.utils.StatusBarUtils

@Route(path = "/common/TaskDialogActivity")
class TaskDialogActivity : BaseActivity() {

    companion object {
        @JvmStatic
        fun start(context: Context, task: UserTaskNotify?) {
            // A null task is still sent; onCreate then finds no extra and finishes at once.
            context.startActivity(Intent(context, TaskDialogActivity::class.java).putExtra("task", task))
        }

        /** A tap on the page around the dialog closes it. */
        @JvmStatic
        fun handleClick(activity: TaskDialogActivity, view: View?) {
            activity.finish()
        }
    }

    /**
     * Lazy, so the layout is inflated the first time onCreate reads it.
     */
    val binding by lazy {
        createBinding()
    }

    internal fun createBinding() = ActivityTransparentBinding.inflate(layoutInflater)

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            // Any exception from forcing portrait is swallowed so the page still opens.
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } catch (e: Exception) {
        }
        setContentView(binding.root)
        binding.root.setOnClickListener { handleClick(this, it) }
        StatusBarUtils.setTranslucentStatusBar(this, null)
        val data = intent?.getParcelableExtra<UserTaskNotify>("task")
        // Example: taskId 20001 for a user with gender 2 or no user info sets show to false and
        // the activity closes; any other taskId, or gender 1, goes on to the dialog.
        var show = true
        // 任务20001只对gender为1的用户展示
        if (UserInfoService.getUserInfo()?.gender != 1 && data != null && data.taskId != null && data.taskId == 20001
        ) {
            val userInfo = UserInfoService.getUserInfo()
            if (userInfo == null || userInfo.gender != 1) {
                show = false
            }
        }
        if (!show) {
            finish()
            return
        }
        if (data != null) {
            try {
                val dialog = TaskNotifyDialog(this, data)
                // Ties the activity's life to the dialog so no empty transparent page is left
                // behind.
                dialog.setOnDismissListener { finish() }
                dialog.show()
            } catch (e: Exception) {
                finish()
            }
        } else {
            finish()
        }
    }
}
