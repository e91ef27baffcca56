package com.galviza.audiolive.common.config

/**
 * Startup step that loads the remote app configuration (the apollo keys AppConfig reads).
 */
object ConfigLoader {

    @JvmStatic
    fun load() {
        AppConfig.refreshConfigs()
    }
}
