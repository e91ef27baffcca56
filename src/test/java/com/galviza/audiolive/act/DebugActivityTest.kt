package com.galviza.audiolive.act

import android.app.Application
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.util2.SpKv
import com.galviza.audiolive.common.BaseAPP
import com.netease.plugin.webcontainer.utils.PluginUtils
import com.soldaren.melnorix.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.spark.apkplug.framework.FrameworkFactory

/** The hidden debug screen: environment and user agent, and a switch kept across restarts. */
// One sandbox with the backend-stand-in tests (its TLS server runs without Conscrypt).
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseAPP::class)
class DebugActivityTest {

    @Test
    fun theScreenShowsTheEnvironmentAndKeepsTheFragmentTagSwitch() {
        FrameworkFactory.getInstance().shutdown() // the framework outlives a test's application
        PluginUtils.startFramework(ApplicationProvider.getApplicationContext<Application>()) // as App.onCreate does
        val debug = Robolectric.buildActivity(DebugActivity::class.java).setup().get()
        assertTrue(debug.findViewById<TextView>(R.id.tv)!!.text.startsWith("当前环境："))

        val toggle = debug.findViewById<TextView>(R.id.profile_fragment_tag)!!
        toggle.performClick()
        assertEquals("关闭fragment tag功能", toggle.text.toString())
        assertTrue(SpKv.getInstance("sp_init").preferences.getBoolean("debug_fragment_tag", false))
    }
}
