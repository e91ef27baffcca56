/*
 * Scores each touch gesture from its events and reports finished taps to the analytics reporter,
 * at most once every 10 seconds. onTouch drives the state: ACTION_DOWN resets suspiciousScore,
 * each ACTION_MOVE adds 2, and ACTION_UP adds 1 and then calls reportRiskyClick.
 */
package touch.clicks

import android.view.MotionEvent
import android.view.View

import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.audiolive.common.utils.DeviceReporter

import app.util2.AccountState

/**
 * 可疑点击检测
 */
class RiskyClickDetector(
    refer: String,
    extra: String?
) : View.OnTouchListener {
    private val refer: String
    private val extra: String?
    private var suspiciousScore = 0 // 疑点分数
    private var lastReportTime = 0L // 上次上报时间
    /**
     * Counts every call to reportRiskyClick and is reset only after a report is sent. The report
     * carries this count as extra1.
     */
    private var clickCountSinceReport = 0 // 上次上报后点击次数

    /**
     * A plain tap scores 1 and may report, while a single move gives 3, which does not report.
     * lastReportTime starts at 0, so the first tap that qualifies always reports.
     */
    fun reportRiskyClick() {
        clickCountSinceReport++

        // 当疑点分数低于3且距上次上报超过10秒时上报
        if (suspiciousScore < 3 && System.currentTimeMillis() - lastReportTime > 10000) {
            DeviceReporter.reportCount++
            val score = suspiciousScore.toString()
            val clickCount = clickCountSinceReport.toString()
            ReportBuilder()
                .eventName("risky_click_action")
                .refer(refer)
                .actionParam(AccountState.uid.toString())
                .extra(extra)
                .extra1(clickCount)
                .send(true)
            clickCountSinceReport = 0
            lastReportTime = System.currentTimeMillis()
        }
    }

    /**
     * Returns false, so the touch is never consumed here. Any Throwable raised while scoring or
     * reporting is caught and ignored.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        try {
            // 识别异常点击模式
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    suspiciousScore = 0 // 重置
                }

                MotionEvent.ACTION_MOVE -> {
                    suspiciousScore += 2
                }

                MotionEvent.ACTION_UP -> {
                    suspiciousScore++
                    reportRiskyClick()
                }
            }
        } catch (e: Throwable) {
        }

        return false
    }

    init {
        this.refer = refer
        this.extra = extra
    }
}
