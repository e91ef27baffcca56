/*
 * Supplies the auto-pop mini card settings: a switch, a delay, a daily pop count and a newbie day
 * count come from Firebase Remote Config, and three pop counters come from the "no_point_config"
 * store. Each field is read once, when the object is first used, so later remote fetches or store
 * writes do not show up here.
 */
package room.gift

import util.prefs
import app.util2.SpKv
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

object AutoPopConfig {

    /**
     * 开关|是否开启
     */
    @JvmField
    val autoPopMiniCard = FirebaseRemoteConfig.getInstance().getBoolean("auto_pop_mini_card")

    /**
     * 弹卡延迟时间
     */
    @JvmField
    val autoPopDelaytime = FirebaseRemoteConfig.getInstance().getLong("auto_pop_delay_time")

    /**
     * 每日弹卡次数
     */
    @JvmField
    val autoPopDayTimes = FirebaseRemoteConfig.getInstance().getLong("auto_pop_day_times")

    /**
     * 新用户天数
     */
    @JvmField
    val autoPopNewbiesDay = FirebaseRemoteConfig.getInstance().getLong("auto_pop_newbie_day")

    /**
     * 弹卡开始的时间
     */
    @JvmField
    val POP_START = SpKv.getInstance("no_point_config").prefs.getLong("POP_START", 0L)

    // 今天弹的次数
    @JvmField
    var POP_TIMES_TODAY = SpKv.getInstance("no_point_config").prefs.getLong("POP_TIMES_TODAY", 0L)

    // 上一次弹窗的日期（天）
    @JvmField
    var POP_TIMES_LAST_DAY = SpKv.getInstance("no_point_config").prefs.getLong("POP_TIMES_LAST_DAY", 0L)
}
