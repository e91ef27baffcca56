package com.galviza.func.match.response

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.galviza.func.match.service.CallResponseService
import com.tencent.trtcvoiceroom.model.impl.event.C2cCallEvent2

/**
 * Target of the incoming-call notification that CallResponseService shows while the app is in
 * the background. It has no screen of its own: it stops the ringing service (the ringtone goes on)
 * and opens the incoming call screen with the same "c2cCallEvent" extra, then closes.
 */
class CallEmptyActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val event = intent?.getParcelableExtra<C2cCallEvent2>(EXTRA_EVENT)
        CallResponseService.ServiceStopper.stop(this, false)
        if (event != null && !event.id.isNullOrEmpty()) {
            startActivity(
                Intent(this, CallResponseActivity::class.java)
                    .putExtra(EXTRA_EVENT, event)
            )
        }
        finish()
    }

    companion object {
        const val EXTRA_EVENT = "c2cCallEvent"
    }
}
