package com.melnorix.user.ui.setting

import app.util2.RxBus

/** Posted when the settings red dot flag (SHOW_SETTING_RED) is cleared, so entries can hide it. */
class SettingRedDotEvent : RxBus.BusEvent()
