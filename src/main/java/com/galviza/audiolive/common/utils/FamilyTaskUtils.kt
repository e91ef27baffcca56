/*
 * Formats counts as short labels, builds two links to the family_task page on the app's web host,
 * and decides from a per-user stored timestamp whether a red dot should show today.
 */
package com.galviza.audiolive.common.utils

import app.util2.SpKv
import com.galviza.audiolive.common.config.AppUrls
import com.galviza.audiolive.common.user.UserInfoService
import java.text.DecimalFormat
import java.util.Calendar
import java.util.Date

object FamilyTaskUtils {

    /**
     * Picks the largest unit the count reaches. Whole values print bare (2,000,000,000 gives 2B)
     * and others get one decimal in the default locale (1,500,000 gives 1.5M, 12,345 gives 12.3K).
     * Below 10,000 the plain number prints, so 9,999 stays 9999.
     */
    fun formatCountShort(count: Long): String {
        val builder = StringBuilder()
        val countD = count.toDouble()
        val countB = countD / 1000000000
        val countM = countD / 1000000
        val countK = countD / 10000
        try {
            if (countB >= 1) {
                if ((countB - countB.toInt()) == 0.0)
                    builder.append(countB.toInt()).append("B")
                else {
                    builder.append(DecimalFormat("#.0").format(countB)).append("B")
                }
            } else if (countM >= 1) {
                if ((countM - countM.toInt()) == 0.0)
                    builder.append(countM.toInt()).append("M")
                else {
                    builder.append(DecimalFormat("#.0").format(countM)).append("M")
                }
            } else if (countK >= 1) {
                // Shown in thousands once the count reaches ten thousand
                val thousands = countD / 1000
                if ((thousands - thousands.toInt()) == 0.0)
                    builder.append(thousands.toInt()).append("K")
                else {
                    builder.append(DecimalFormat("#.0").format(thousands)).append("K")
                }
            } else {
                builder.append(count)
            }
        } catch (e: Exception) {
        }
        return builder.toString()
    }

    /**
     * Values are inserted without encoding, and a null argument appears as the text null.
     */
    fun buildFamilyTaskUrl(familyId: String?, refer: String?, familyShowId: String?): String {
        return "${AppUrls.httpScheme}://${AppUrls.getWapHost()}/family_task" +
                "?familyId=$familyId&refer=$refer&familyShowId=$familyShowId"
    }

    /**
     * The family task centre for the family home's task entry: [refer] names the entry, [role] is
     * the viewer's family role (null when unknown).
     */
    fun buildTaskCenterUri(familyId: String?, refer: String?, role: Int?): String {
        // A null role leaves the role parameter present with an empty value.
        return "${AppUrls.httpScheme}://${AppUrls.getWapHost()}/family_task" +
                "?familyId=$familyId&refer=$refer&role=${role ?: ""}"
    }

    // The red dot is shown unless it was already recorded for today
    fun shouldShowFamilyTaskDot(): Boolean {
        // Keyed per user id; with no user the bare suffix names the store.
        val sp = SpKv.getInstance((UserInfoService.getUserInfo()?.userId?.toString() ?: "") + "USER_INFO_SP")
        val lastShowDateLong = sp.getLong("family_task_red_dot")
        // Only a positive stored time is compared; otherwise the dot shows. This method reads the
        // time but never writes it.
        if (lastShowDateLong > 0) {
            val date1 = Date(lastShowDateLong)
            val ca = Calendar.getInstance()
            ca.time = date1
            val y1 = ca.get(Calendar.YEAR)
            val m1 = ca.get(Calendar.MONTH) + 1
            val d1 = ca.get(Calendar.DAY_OF_MONTH)
            ca.time = Date(System.currentTimeMillis())
            val y2 = ca.get(Calendar.YEAR)
            val m2 = ca.get(Calendar.MONTH) + 1
            val d2 = ca.get(Calendar.DAY_OF_MONTH)
            // Today's year, month or day above the stored one shows the dot: stored March 15 and
            // today April 10 passes on the month.
            if (!(y2 > y1 || m2 > m1 || d2 > d1)) {
                return false
            }
        }

        return true
    }
}
