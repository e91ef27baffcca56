/*
 * Sets the screen's content to the message main layout once the base activity's onCreate has run.
 */
package com.galviza.message

import android.os.Bundle
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.base.BaseActivity

class MessageMainActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_message_main)
    }
}
