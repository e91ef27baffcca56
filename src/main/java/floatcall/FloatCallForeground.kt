package floatcall

import android.app.Service
import android.graphics.BitmapFactory
import androidx.core.app.NotificationCompat
import com.galviza.func.match.float_.FloatCallData
import com.soldaren.melnorix.R

/**
 * Puts a call service in the foreground with the ongoing-call notification (id 777 on channel
 * "Call", the same one FloatCallService posts): the other user's name while a voice chat runs,
 * "matching" otherwise.
 */
object FloatCallForeground {

    @JvmStatic
    fun start(service: Service, data: FloatCallData?) {
        val text = data?.userName?.takeIf { it.isNotEmpty() } ?: service.getString(R.string.matching)
        val notification = NotificationCompat.Builder(service, "Call")
            .setSmallIcon(R.drawable.ic_small_notification)
            .setLargeIcon(BitmapFactory.decodeResource(service.resources, R.mipmap.ic_tt_launcher))
            .setContentTitle(service.getString(R.string.app_name))
            .setContentText(text)
            .setOngoing(true)
            .build()
        try {
            service.startForeground(777, notification)
        } catch (e: Exception) {
            // Not allowed from the background on newer systems; the call goes on without it.
        }
    }
}
