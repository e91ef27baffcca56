package app.prefs

import app.util2.RxBus

/**
 * Bus event type whose only content is the fixed key string below.
 */
class MeSettingKeys : RxBus.BusEvent() {

    @JvmField
    val key: String = "KEY_ME_SETTING"

}
