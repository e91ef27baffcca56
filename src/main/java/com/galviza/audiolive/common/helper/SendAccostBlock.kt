package com.galviza.audiolive.common.helper

import android.content.Context
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.api2.AppApiService
import app.api2.ServiceFactory
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.galviza.audiolive.common.data.AccostInfo
import com.galviza.audiolive.common.data.AccostParamData
import com.galviza.audiolive.common.data.ResponseEntity
import com.galviza.audiolive.common.utils.CoinNotEnoughDialogCallback
import com.galviza.audiolive.common.utils.RechargeGuideHelper
import com.galviza.audiolive.common.utils.ToastUtils2
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Body of AccostHelper.sendAccost: sends the accost to the chosen users; on success the accost gift
 * overlay is shown once its image has loaded and callBack gets true. A coin shortage leads to the
 * recharge guide (or the not-enough dialog); any other failure shows the server message. callBack
 * gets false with the response code.
 */
class SendAccostBlock(
    private val accostData: AccostParamData,
    private val callBack: ResultCallback,
    private val context: Context,
    private val fragmentManager: FragmentManager,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val response: ResponseEntity<AccostInfo?>? = try {
            withContext(Dispatchers.IO) {
                ServiceFactory.createApi(AppApiService::class.java).sendAccost(accostData)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        }
        if (response != null && response.isSuccess) {
            val info = response.body
            if (info != null && !info.imgUrl.isNullOrEmpty()) {
                // The overlay opens only after the image loaded (AccostGiftImageListener).
                Glide.with(context).load(info.imgUrl)
                    .listener(AccostGiftImageListener(info, fragmentManager))
                    .preload()
            }
            callBack.onResult(true, response.code)
            return
        }
        if (response?.code == ERROR_CODE_COIN_NOT_ENOUGH) {
            RechargeGuideHelper.tryShowRechargeGuide(
                context, REFER, 0,
                CoinNotEnoughDialogCallback(context, 0, REFER, REFER)
            )
        } else if (!response?.message.isNullOrEmpty()) {
            ToastUtils2.showToastMessage(response?.message)
        }
        callBack.onResult(false, response?.code)
    }

    companion object {
        const val ERROR_CODE_COIN_NOT_ENOUGH = 120022
        const val REFER = "accost"

        /** Recharge-guide result: when no guide was shown, the wallet opens instead. */
        @JvmStatic
        fun showRechargeDialog(guideShown: Boolean?) {
            if (guideShown != true) {
                ARouter.getInstance().build("/wallet/WalletActivity").withString("refer", REFER).navigation()
            }
        }

        /** Positive button of the not-enough dialog: closes it and opens the wallet. */
        @JvmStatic
        fun dismissAndOpenWallet(dialog: DialogFragment?) {
            val ctx = dialog?.context
            dialog?.dismissAllowingStateLoss()
            ARouter.getInstance().build("/wallet/WalletActivity").withString("refer", REFER).navigation(ctx)
        }
    }
}
