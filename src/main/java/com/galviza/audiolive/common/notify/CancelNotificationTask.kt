/*
 * Dismisses the posted notification with the given id through the app-wide notification manager.
 */
package com.galviza.audiolive.common.notify

import androidx.core.app.NotificationManagerCompat
import com.galviza.framework.base.FwApp

internal class CancelNotificationTask(private val id: Int) {
    fun run() {
        with(NotificationManagerCompat.from(FwApp.appContext)) {
            cancel(id)
        }
    }
}
