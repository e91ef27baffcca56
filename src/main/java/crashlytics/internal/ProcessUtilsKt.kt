/*
 * Builds Crashlytics ProcessDetails records: one for a named process, and a list for each running
 * process that shares this app's uid.
 */
package crashlytics.internal

import android.app.ActivityManager
import android.content.Context

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport.Session.Event.Application.ProcessDetails

/**
 * A record built here always has defaultProcess false, and its importance is 0 unless one is
 * given.
 */
fun createProcessInfo(
    processName: String, pid: Int, importance: Int = 0
) = ProcessDetails.builder()
    .setProcessName(processName)
    .setPid(pid)
    .setImportance(importance)
    .setDefaultProcess(false)
    .build()

fun getRunningProcessesForUid(context: Context): List<ProcessDetails> {
    val uid = context.applicationInfo.uid

    val defaultProcessName = context.applicationInfo.processName

    val activityManager =
        context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager? ?: return emptyList()

    // A process counts as default when its name equals the app's processName. A missing
    // ActivityManager or a null process list gives an empty list.
    return activityManager.runningAppProcesses?.toList()?.asSequence()?.filter {
        it.uid == uid
    }?.map {
        ProcessDetails.builder()
            .setProcessName(it.processName)
            .setPid(it.pid)
            .setImportance(it.importance)
            .setDefaultProcess(it.processName == defaultProcessName)
            .build()
    }?.toList() ?: emptyList()
}
