/*
 * Shows a crash report: the screen inflates its layout and fills one text view with a stack trace
 * and another with an activity log, both taken from the launching intent's extras.
 */
package com.galviza.audiolive.common.utils.activity

import android.os.Bundle
import android.widget.TextView

import com.soldaren.melnorix.R
import com.netease.plugin.webcontainer.activities.BaseActivity

class CrashInfoActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_crash_info)
        // A missing intent or extra yields null, which leaves the text view empty.
        findViewById<TextView>(R.id.tv_text)!!.text =
            intent?.getStringExtra("EXTRA_STACK_TRACE")

        findViewById<TextView>(R.id.tv_act)!!.text =
            intent?.getStringExtra("EXTRA_ACTIVITY_LOG")
    }
}
