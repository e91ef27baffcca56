/*
 * A full-screen, routable dialog listing game-center tasks from a view model shared with the host
 * activity. onViewCreated wires three close targets, attaches the adapter, observes the task data
 * and then requests the list. A task click either opens the task link and closes the dialog
 * (status 0) or collects the reward (status 1), after which the first reward is shown in a
 * GameCenterRewardDialog and the list reloads. Every close goes through dismissAllowingStateLoss,
 * which sends a close report.
 */
package com.melnorix.user.ui.game

import common.FastClickChecker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.soldaren.melnorix.R
import com.melnorix.user.databinding.DialogFragmentGameCenterTaskBinding
import com.melnorix.user.ui.game.adapter.GameCenterTaskAdapter
import com.melnorix.user.viewmodel.GameCenterTaskViewModel
import com.galviza.audiolive.common.data.game.GameCenterTaskDetail
import com.galviza.audiolive.common.dialog.BaseFullScreenAppCompatDialogFragment
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.audiolive.common.utils.AppHelper

@Route(path = "/user/GameCenterTaskDialogFragment")
class GameCenterTaskDialogFragment : BaseFullScreenAppCompatDialogFragment() {
    /**
     * Inflated once per fragment instance; onCreateView returns this same root each time.
     */
    val binding by lazy { DialogFragmentGameCenterTaskBinding.inflate(layoutInflater) }
    private var pendingReward = false

    internal val reportLabel = "new_coinpot"

    private val lazyReward by lazy {
        GameCenterRewardDialog()
    }

    private val adapter by lazy {
        GameCenterTaskAdapter(this::onClickTaskAction)
    }

    /**
     * Scoped to the activity, so task data outlives this dialog; LiveData replays its last value
     * to a new observer, so a reopened dialog shows the previous list until the new request
     * answers.
     */
    val viewModel: GameCenterTaskViewModel by activityViewModels()

    override fun getTheme(): Int {
        return R.style.DialogFullScreenBackgroundDimWithAnimationTheme
    }

    /**
     * Sent after dismissing on every call, including the one after a status 0 jump, so that path
     * reports both "jump" and "close".
     */
    override fun dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss()
        ReportBuilder().eventName("social_popup_click")
            .label(reportLabel)
            .actionParam("close")
            .send(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.topDivider.setOnClickListener {
            dismissAllowingStateLoss()
        }
        binding.taskList.adapter = adapter
        binding.titleText.setOnClickListener {
            dismissAllowingStateLoss()
        }
        binding.bottomDivider.setOnClickListener {
            dismissAllowingStateLoss()
        }
        viewModel.countDownLiveData.observe(viewLifecycleOwner,  {
            pendingReward = true
        })
        viewModel.taskLiveData.observe(viewLifecycleOwner, {
            // A null model leaves the current list unchanged.
            it?.let { detail ->
                adapter.setDataList(detail.taskList)
            }
        })
        // Requested after the observers are attached, so the result reaches this view.
        viewModel.getGameTaskList()
    }

    override fun windowDimAmount(): Float = 0.8f

    private fun onClickTaskAction(detail: GameCenterTaskDetail) {
        // Clicks for which FastClickChecker.isFastClick() is true are dropped before any action or
        // report; statuses other than 0 and 1 do nothing.
        reportLabel.let { label ->
            if (FastClickChecker.isFastClick()) return
            when (detail.status) {
                0 -> {
                    // If AppHelper returns no service, nothing opens but the report and dismissal
                    // still happen.
                    AppHelper.getUIBusService()?.openUri(detail.linkUrl, null)
                    ReportBuilder()
                        .eventName("social_popup_click")
                        .label(label)
                        .actionParam("button")
                        .extra2("jump")
                        .itemId(detail.id.toString())
                        .extra1(detail.linkUrl)
                        .send(true)
                    dismissAllowingStateLoss()
                }
                1 -> {
                    // The report below is sent whatever the collect result turns out to be.
                    viewModel.collectGameTask(detail.id) { ok -> onTaskRewardCollected(detail, ok) }
                    ReportBuilder()
                        .eventName("social_popup_click")
                        .label(label)
                        .actionParam("button")
                        .extra2("get")
                        .itemId(detail.id.toString())
                        .extra1(detail.linkUrl)
                        .send(true)
                }
            }
        }
    }

    /**
     * A collected reward shows the first reward of the task; closing it reloads the task list.
     * A failed collect, or a task without rewards, does nothing.
     */
    private fun onTaskRewardCollected(detail: GameCenterTaskDetail, ok: Boolean) {
        if (!ok) return
        // Only the first reward is shown; a null or empty rewardList returns with no dialog and no
        // reload.
        val reward = detail.rewardList?.getOrNull(0) ?: return
        // Exceptions while showing, such as a fragment manager that already saved state, are
        // printed and skipped; the reload below still runs.
        try {
            val dialog = GameCenterRewardDialog()
            dialog.arguments = android.os.Bundle().apply {
                putString("icon", reward.icon)
                putInt("number", reward.num)
                putInt("type", reward.type)
            }
            dialog.show(childFragmentManager, "reward_received")
            // Read only in onDismiss, so the list reloads when the reward dialog closes.
            dialog.navigationConfig = { viewModel.getGameTaskList() }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Reloads right away as well, so a shown reward triggers two requests: this one and one on
        // close.
        viewModel.getGameTaskList()
    }
}
