/*
 * Connects the shared GiftDialogService contract to this gift module: it creates the gift dialog
 * view model ahead of use, shows or queues buff combo dialogs, and refreshes gift bubble data.
 * Both buff combo paths share BuffComboQueue, whose pendingCount marks a dialog as in progress.
 * Bubble results reach observers only through GiftBubbleLiveData.
 */
package com.galviza.gift.service

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.tencent.mars.xlog.Log
import com.galviza.audiolive.common.service.GiftDialogService
import com.galviza.audiolive.common.utils.GiftBubbleLiveData
import com.galviza.audiolive.common.viewmodel.LantaRenCommonViewModel
import com.galviza.gift.data.BuffComboData
import com.galviza.gift.data.LuckyGiftSlotResultList
import com.galviza.gift.dialog.BuffComboDialogFragment
import com.galviza.gift.dialog.GiftDialogViewModel
import app.api2.ServiceFactory
import app.gift.api.GiftApi
import gift.combo.BuffComboQueue
import lifecycle.ActivityTracker
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

@Route(path = "/gift_func/GiftDialogServiceImpl")
class GiftDialogServiceImpl : GiftDialogService {
    /**
     * This flag is true from the start of a bubble request until its coroutine finishes, so calls
     * that arrive in between return early.
     */
    @Volatile
    private var giftBubbleRequesting = false
    /**
     * This holds the time of the last successful bubble load. It stays 0 until then, so the first
     * call always passes the throttle, and failed loads never update it.
     */
    @Volatile
    private var giftBubbleTime: Long = 0

    override fun init(context: Context?) {}

    override fun preload(
        activity: ComponentActivity,
        referrer: String?,
        sceneType: Int,
        lantaRenCommonViewModel: LantaRenCommonViewModel,
    ) {
        // The factory runs only when the activity has no such view model yet, so the referrer,
        // scene type and room id from the first call are the ones kept.
        val viewModel: GiftDialogViewModel by activity.viewModels {
            GiftDialogViewModel.Factory(
                referrer,
                sceneType,
                lantaRenCommonViewModel.roomIdLiveData.value
            )
        }
        // Resolve the lazy delegate so the view model is created right away
        viewModel.javaClass
    }

    override fun showBuffComboDialog(content: String?) {
        content ?: return
        val activity = ActivityTracker.getInstance().currentActivity
        if (activity is AppCompatActivity) {
            // The dialog is marked as pending before it is shown, which stops addBuffComboQueue
            // from dispatching queued entries on top of it.
            BuffComboQueue.pendingCount.set(1)
            BuffComboDialogFragment.show(
                activity.supportFragmentManager,
                null,
                0,
                null,
                null,
                arrayListOf(
                    LuckyGiftSlotResultList(0,content)
                ),
                null,
                null,
                null,
                false
            )
        }
    }

    override fun loadGiftBubble() {
        // For example, a last success at 1,000,000 ms and a call at 1,300,000 ms give a gap of
        // 300,000, which is under 600,000, so the call returns.
        val t = System.currentTimeMillis()
        // Refresh at most once every ten minutes
        if (t - giftBubbleTime < 10 * 60 * 1000) return
        Log.i("loadGiftBubble","giftBubbleRequesting = $giftBubbleRequesting giftBubbleTime = $giftBubbleTime")
        if (giftBubbleRequesting) return
        giftBubbleRequesting = true
        // Observers see null while the request runs. This direct assignment is synchronous, unlike
        // postValue below.
        GiftBubbleLiveData.giftBubbleLiveData.value = null

        MainScope().launch{
            val result = try {
                ServiceFactory.createApi(GiftApi::class.java).getGiftBubble()
            } catch (e: Exception) {
                null
            }
            // A failed or empty result posts null and leaves giftBubbleTime unchanged, so the next
            // call may retry at once.
            if (result?.isSuccess() == true && result.body != null) {
                giftBubbleTime = System.currentTimeMillis()
                GiftBubbleLiveData.giftBubbleLiveData.postValue(result.body)
            } else {
                GiftBubbleLiveData.giftBubbleLiveData.postValue(null)
            }
            giftBubbleRequesting = false
        }
    }

    /**
     * This returns without queuing if any waiting entry already has a comboId. Otherwise it
     * appends the content, which may be null, and starts dispatch only when no dialog is pending.
     */
    override fun addBuffComboQueue(content: String?) {
        for (buffComboData in BuffComboQueue.comboQueue) {
            if (buffComboData.comboId != null) {
                return
            }
        }
        BuffComboQueue.comboQueue += BuffComboData(
            luckyGiftSlotResultList = arrayListOf(
                LuckyGiftSlotResultList(0,content)
            )
        )
        //检查是否有dialog正在展示,如果没有则开始轮询展示队列中的其他 dialog
        if (BuffComboQueue.pendingCount.get() == 0) {
            BuffComboQueue.dispatchNext()
        }
    }
}
