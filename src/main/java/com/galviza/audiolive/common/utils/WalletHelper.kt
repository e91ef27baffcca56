package com.galviza.audiolive.common.utils

import android.content.Context
import app.api2.AppApiService
import app.api2.ServiceFactory
import com.alibaba.android.arouter.launcher.ARouter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object WalletHelper {

    /**
     * Asks the server whether the first recharge offer is enabled, hands the result to [showDialogSuccess]
     * on the main thread and opens the first recharge page when it is enabled.
     * @param context context used to open the first recharge page
     */
    fun showFirstRecharge(
        showDialogSuccess: ((Boolean) -> Unit)?,
        showFindMore: Boolean = false,
        showChangeChannel: Boolean = false,
        label: String? = null,
        context: Context
    ) {
        // The server call runs on IO, and only the callback is switched to Main.
        CoroutineScope(Dispatchers.IO).launch {
            // A null body or any exception counts as disabled, so the callback always gets a
            // definite Boolean.
            val firstRechargeEnable = try {
                ServiceFactory.createApi(AppApiService::class.java)
                    .checkFirstRecharge().body ?: false
            } catch (e: Exception) {
                false
            }
            if (showDialogSuccess != null) {
                withContext(Dispatchers.Main) { showDialogSuccess.invoke(firstRechargeEnable) }
            }
            if (firstRechargeEnable) {
                // The page opens only when enabled. A null or blank label is sent as refer
                // "other".
                ARouter.getInstance().build("/wallet/FirstRechargeActivity")
                    .withBoolean("showFindMore", showFindMore)
                    .withBoolean("showChangeChannel", showChangeChannel)
                    .withString("refer", if (label.isNullOrBlank()) "other" else label)
                    .navigation(context)
            }
        }
    }
}
