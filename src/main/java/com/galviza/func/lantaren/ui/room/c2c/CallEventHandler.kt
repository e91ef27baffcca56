/*
 * Turns an incoming call event into a floating invitation window. The event's msg is parsed as
 * CallMaterData. If the data is valid and no LantaRenC2cActivity is showing outside its exit page,
 * the float is reset, labelled, added through LantaRenC2cManager's window manager, tagged with the
 * event id and bound to the data. The accept and reject buttons get listeners that share the time
 * the float was shown, and a coroutine removes the float after 18 seconds. The view tag ties that
 * timer to this invitation only.
 */
package com.galviza.func.lantaren.ui.room.c2c

import android.content.Context
import android.media.RingtoneManager
import android.os.Vibrator
import android.text.TextUtils
import android.util.Log
import app.util2.AccountState
import app.util2.JsonUtils
import com.soldaren.melnorix.R
import com.tencent.trtcvoiceroom.model.impl.event.C2cCallEvent
import com.galviza.audiolive.common.data.CallMaterData
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.audiolive.common.utils.AppHelper
import com.galviza.audiolive.common.utils.PermissionChecker
import com.galviza.framework.base.FwApp
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import lifecycle.ActivityTracker

class CallEventHandler : (C2cCallEvent)->Unit {
    override fun invoke(event: C2cCallEvent) {
        // An event without an id is dropped silently; the id later becomes the view tag and the
        // call id that gets accepted.
        if (!TextUtils.isEmpty(event.id)) {
            val materData =
                JsonUtils.fromJson(
                    event.msg,
                    CallMaterData::class.java
                )
            // A null parse result, or data that fails isValid, is dropped without any report.
            if (materData != null && materData.isValid()) {
                var inLantaRenC2cActivity = false
                // Only the first LantaRenC2cActivity found decides. The invitation is suppressed
                // while that activity is not on its exit page.
                for (reference in ActivityTracker.getInstance().activityRefs) {
                    val activity = reference.get()
                    if (activity is LantaRenC2cActivity) {
                        inLantaRenC2cActivity =
                            !activity.isOnExitPage()
                        break
                    }
                }
                if (inLantaRenC2cActivity) {
                    return
                }
                try {
                    // The code treats getFloatCallView() as one shared view: it adds it, then tags
                    // and binds it through separate calls. Any earlier showing is therefore
                    // removed before it is added again.
                    LantaRenC2cManager.removeFloatDialog()
                    // Only the "ar" language picks a separate calling string; every other language
                    // uses chat_calling.
                    LantaRenC2cManager.getFloatCallView().binding.tvCalling.setText(
                        FwApp.a.getString(if (AppHelper.getLanguage2() == "ar") R.string.chat_calling_ar else R.string.chat_calling)
                    )
                    LantaRenC2cManager.windowManager.addView(
                        LantaRenC2cManager.getFloatCallView(),
                        LantaRenC2cManager.windowParams
                    )
                    LantaRenC2cManager.getFloatCallView().setTag(event.id)
                    LantaRenC2cManager.getFloatCallView().setData(materData)
                    // Ringing and vibration happen only when ActivityTracker's isFirstResumed is
                    // false; otherwise the float shows silently.
                    if (!ActivityTracker.getInstance().isFirstResumed) {
                        try {
                            val notification =
                                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)
                            val ringtone = RingtoneManager.getRingtone(
                                FwApp.a,
                                notification
                            )
                            // The ringtone is stored in AccountState.ring, and this handler never
                            // stops it itself.
                            AccountState.ring = ringtone
                            ringtone.play()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        // Each alert has its own try, so a ringtone failure does not skip the
                        // vibration; either failure is only printed.
                        try {
                            val vibrator =
                                FwApp.a.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                            if (vibrator.hasVibrator()) {
                                // Vibrates once for 20,000 ms, and the 18-second timer below does
                                // not cancel it.
                                vibrator.vibrate(20000)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    // InviteConnectClickListener reports the current time minus this value as the
                    // answer delay; for example, a tap 3,500 ms later sends "3500".
                    val startTime = System.currentTimeMillis()
                    ReportBuilder().eventName("mate_invitation_show")
                        .extra(materData.userId).extra1(materData.roomId)
                        .send()
                    LantaRenC2cManager.getFloatCallView().binding.ivAccept.setOnClickListener(
                        InviteConnectClickListener(startTime,materData,event)
                    )
                    LantaRenC2cManager.getFloatCallView().binding.ivReject.setOnClickListener(
                        C2cRejectClickListener(startTime,materData,event)
                    )
                    // After 18,000 ms the float is removed if it still shows this invitation, even
                    // if the user has already answered.
                    MainScope().launch {
                        delay(18 * 1000)
                        // Tags are compared instead of visibility, so a newer invitation that
                        // retagged the shared view within the 18 seconds keeps its float.
                        if (LantaRenC2cManager.getFloatCallView().getTag() == event.id) {
                            LantaRenC2cManager.removeFloatDialog()
                        }
                    }
                } catch (e: Exception) {
                    // Any exception while showing, binding or alerting lands here. It is reported
                    // together with whether overlays may be drawn, and the invitation is not
                    // retried.
                    e.printStackTrace()
                    ReportBuilder().eventName("callMaterShowFloatingError")
                        .extra(PermissionChecker.canDrawOverlays().toString())
                        .send()
                    Log.e(LantaRenC2cManager.TAG, "showFloatDialog error: " + e.message)
                }
            }
        }
    }
}
