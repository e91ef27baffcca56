package app.memory

import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.netcheck.service.NetCheckListener
import com.tencent.mars.xlog.Log

/**
 * Reports the network diagnosis of urls[index] (started by RoomNameCache.startCheck) with the
 * refer and actionParam of the request; host is that URL's host, null when it has none.
 */
class NetCheckCallback(
    private val urls: List<String>,
    private val host: String?,
    private val index: Int,
    private val refer: String?,
    private val actionParam: String?,
) : NetCheckListener {
    override fun onNetCheckFinished(host: String, success: Boolean, report: String) {
        Log.i("NetCheckTask", "onNetCheckFinished url=${urls[index]} host=$host success=$success\n$report")
        ReportBuilder().eventName("tech_network_diagnosis").itemId(urls[index]).refer(refer)
            .actionParam(actionParam).extra(if (success) "success" else "fail").extra1(report).send(true)
    }
}
