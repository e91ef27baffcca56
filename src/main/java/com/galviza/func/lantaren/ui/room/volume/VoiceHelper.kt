/*
 * Reports the local user's microphone volume at most once every 60 seconds, and only when the
 * volume exceeds 20. Volume callbacks that carry another user's id are dropped. lastReportTime is
 * kept per instance.
 */
package com.galviza.func.lantaren.ui.room.volume

import app.api2.ServiceFactory
import app.api3.RoomService2
import app.logging.AppLogger
import com.tencent.trtc.TRTCCloudDef
import com.galviza.audiolive.common.user.UserInfoService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class VoiceHelper(private val roomId: Long?) {

    private var lastReportTime: Long = 0

    fun onVoiceUpdate(userVolumes: TRTCCloudDef.TRTCVolumeInfo) {
        // A null or empty userId is not filtered out and is handled like the local user's own
        // update.
        if (!userVolumes.userId.isNullOrEmpty() && userVolumes.userId != UserInfoService.getUserInfo()?.userId) {
            return
        }
        AppLogger.info("onUserVolumeUpdate Volume: " + userVolumes.volume + "  vad:" + userVolumes.vad)
        // 音量大于20且距上次上报满60秒才上报
        if (System.currentTimeMillis() - lastReportTime >= 60 * 1000 && userVolumes.volume > 20) {
            // The time is recorded before the launch, so later callbacks within 60 s are skipped
            // even if this report fails. For example, after a report at t the next one can only
            // happen at t + 60000 ms.
            lastReportTime = System.currentTimeMillis()
            MainScope().launch(Dispatchers.Main) {
                AppLogger.info("onUserVolumeUpdate reportVolume Volume: " + userVolumes.volume + "  vad:" + userVolumes.vad)
                // Network errors are swallowed; a failed report is not retried until the next
                // window.
                try {
                    val service = ServiceFactory.createApi(RoomService2::class.java)
                    service.reportNormalDecibel(
                        roomId,
                        userVolumes.volume,
                        userVolumes.vad,
                        userVolumes.volume,
                        0,
                    )
                } catch (_: Exception) {
                }
            }
        }
    }
}
