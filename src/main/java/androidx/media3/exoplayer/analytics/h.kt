/*
 * Bundles several unrelated callbacks into class h, whose `kind`, `target` and `payload` are fixed
 * at construction and cast to whatever types the called interface method expects. The open-chat
 * method serialises five settings into a JSON body and passes it to the client's HTTP helper. `c`
 * either clears a pending key from a tracker (kind 3) or runs a realtime connection attempt and
 * reports how it ended. `invoke` forwards one of three analytics events to each listener,
 * `onCallback` handles a voice-room send result, and `onConfigureTab` styles custom family-member
 * tabs.
 */
package androidx.media3.exoplayer.analytics

import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.media3.common.AudioAttributes
import androidx.media3.common.Player
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.audio.AudioSink
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.messaging.w_2
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigServerException
import com.google.firebase.remoteconfig.internal.d_2
import com.soldaren.melnorix.R
import com.tencent.trtcvoiceroom.model.TRTCVoiceRoomCallback
import com.tencent.trtcvoiceroom.model.impl.TRTCLantaRenImpl
import com.tencent.trtcvoiceroom.model.impl.base.TXCallback
import com.galviza.audiolive.common.data.custommsg.CustomRoomMessage
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.func.family.widget.FamilyMemberCustomTabLayout
import com.galviza.func.lantaren.ui.base.MsgEntity
import com.galviza.func.lantaren.ui.room.fragment.PayProblemDialogFragment
import com.galviza.func.lantaren.ui.room.viewmodel.LantaRenViewModel
import com.galviza.message.fragment.FragmentClickListener
import java.io.IOException
import java.net.HttpURLConnection
import java.util.Date
import org.json.JSONException
import org.json.JSONObject
import u4.k_2
import w7.i_2

class h(@JvmField val kind: Int, @JvmField val target: Any?, @JvmField val payload: Any?) : ListenerSet.Event<Any?>, u4.b_2, TXCallback, TRTCVoiceRoomCallback.ActionCallback, TabLayoutMediator.TabConfigurationStrategy, t7.b_2.a_2 {
    // Sends the request that creates an open chat with the given settings.
    override fun a(token: v7.d_2): r7.c {
        val openChatClient = target as t7.b_2
        val parameters = payload as y7.b_2
        val apiClient = openChatClient.c_3
        val uri = z7.c.c(apiClient.a, "openchat/v1", "openchats")
        val httpClient = apiClient.b
        val headers = i_2.a(token)
        var body: String
        // The keys are always this fixed set, and `category` is written as its `id` rather than as
        // the object itself. If any put fails with a JSONException, the body falls back to an
        // empty JSON object, so the request is still sent.
        try {
            val json = JSONObject()
            json.put("name", parameters.a)
            json.put("description", parameters.b)
            json.put("creatorDisplayName", parameters.c)
            json.put("category", parameters.d.id)
            json.put("allowSearch", parameters.e)
            body = json.toString()
        } catch (e: JSONException) {
            body = "{}"
        }
        return httpClient.h(uri, headers, body, i_2.e)
    }

    /**
     * Removes `key` from the tracker's `b` while holding the tracker's own monitor, so the removal
     * is serialised with any other code that locks the same object. The task is then returned
     * untouched, so the continuation chain keeps its result.
     */
    private fun finishRequest(task: u4.h): Any {
        val requestTracker = target as w_2
        val key = payload as String
        synchronized(requestTracker) { requestTracker.b.remove(key) }
        return task
    }

    // Opens the realtime update stream from the connection task and reports its HTTP outcome.
    override fun c(task: u4.h): Any? {
        if (kind == 3) {
            return finishRequest(task)
        }
        val realtimeClient = target as d_2
        val connectionTask = payload as u4.h
        var connection: HttpURLConnection? = null
        var responseCode: Int? = null
        try {
            // A failed connection task is rethrown as an IOException. It lands in the catch with
            // `responseCode` still null, and the finally block treats that as retryable.
            if (!connectionTask.m()) {
                val e2 = connectionTask.h()
                throw IOException(e2)
            }
            realtimeClient.i(true)
            connection = connectionTask.i() as HttpURLConnection
            val code = connection.responseCode
            responseCode = code
            // Only a 200 response updates `c_3` under the client's lock and starts reading the
            // stream. Every other code is judged in the finally block.
            if (code == 200) {
                synchronized(realtimeClient) { realtimeClient.c_3 = 8 }
                realtimeClient.o.e(0, com.google.firebase.remoteconfig.internal.c.f)
                realtimeClient.k(connection).c()
            }
        } catch (ex: IOException) {
            // The outcome is reported from the response code below.
        } finally {
            d_2.b(connection)
            realtimeClient.i(false)
            // Retryable means either no code was obtained or `d_2.d` accepts the code. For
            // example, a failed task leaves the code null, so the current time is recorded and
            // `h()` runs. A 200 skips the time record but still reaches `h()`.
            val retryable = responseCode == null || d_2.d(responseCode)
            if (retryable) {
                realtimeClient.l(Date(System.currentTimeMillis()))
            }
            if (retryable || responseCode == 200) {
                realtimeClient.h()
            } else {
                // Any other code becomes a stream-error exception. `responseCode!!` cannot fail
                // here because the null case was already treated as retryable.
                var t = String.format("Unable to connect to the server. Try again in a few minutes. HTTP status code: %d", responseCode)
                // For 403 the generic message is replaced by text read from the error stream.
                // `connection` is non-null here because `responseCode` is only set after the
                // connection is assigned.
                if (responseCode == 403) {
                    t = d_2.f(connection!!.errorStream)
                }
                realtimeClient.g(FirebaseRemoteConfigServerException(responseCode!!, t, FirebaseRemoteConfigException.Code.CONFIG_UPDATE_STREAM_ERROR))
            }
        }
        return k_2.e(null)
    }

    /**
     * ListenerSet calls this once per listener. Kind 0 reports player commands, kind 1 reports
     * audio attributes, and every other kind reports an audio track configuration.
     */
    override fun invoke(`object`: Any?) {
        when (kind) {
            0 -> DefaultAnalyticsCollector.j0(target as AnalyticsListener.EventTime, payload as Player.Commands, `object` as AnalyticsListener?)
            1 -> DefaultAnalyticsCollector.l0(target as AnalyticsListener.EventTime, payload as AudioAttributes, `object` as AnalyticsListener?)
            else -> DefaultAnalyticsCollector.W((target as AnalyticsListener.EventTime), (payload as AudioSink.AudioTrackConfig), (`object` as AnalyticsListener))
        }
    }

    override fun onCallback(code: Int, msg: String?) {
        when (kind) {
            // Kind 4 forwards the result together with the caller's own ActionCallback. All other
            // kinds handle a room message sent from the pay-problem dialog.
            4 -> TRTCLantaRenImpl.c(target as TRTCLantaRenImpl, code, payload as TRTCVoiceRoomCallback.ActionCallback, msg)
            else -> {
                val fragment = target as PayProblemDialogFragment
                val message = payload as CustomRoomMessage
                fragment.getBinding().loadingButton.setLoading(false)
                // Code 0 adds the message to the room's message list. Any other code shows the
                // code and message in a toast, but only while the fragment still has a context.
                // The dialog is dismissed in both cases.
                if (code == 0) {
                    val viewModel = fragment.viewModel.value as LantaRenViewModel
                    val msgEntity = MsgEntity.fromCustomRoomMessage(message)
                    viewModel.addMsg(msgEntity)
                } else {
                    val context = fragment.getContext()
                    if (context != null) {
                        Toast.makeText(context, context.getString(R.string.trtcvoiceroom_toast_sent_message_failure, code, msg), Toast.LENGTH_SHORT).show()
                    }
                    ToastUtils2.toastHandler
                }
                fragment.dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Called to configure the `tab` for the page at the specified `position`.
     *
     * @param tab
     * The Tab which should be configured to represent the content at the specified
     * `position`.
     * @param position
     * The position of the page whose tab is configured.
     */
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val layout = target as FamilyMemberCustomTabLayout
        val arr = payload as Array<String?>
        val tab_text_color: Int = layout.textColor
        val tab_indicaor_color = layout.indicatorColor
        tab.setCustomView(R.layout.layout_custom_family_member_tab)
        val customView = tab.getCustomView()
        if (customView != null) {
            val textView = customView.findViewById<TextView>(R.id.tv_name)
            textView.setPadding(layout.tabPaddingStart, layout.tabPaddingTop, layout.tabPaddingEnd, layout.tabPaddingBottom)
            val ivIndicator = customView.findViewById<View>(R.id.iv_indicator)
            val helpImage = customView.findViewById<ImageView>(R.id.ques_iv)
            val backgroundResId = layout.tabBackground
            if (backgroundResId != null) {
                if (ivIndicator is ImageView) {
                    val indicator: ImageView = ivIndicator
                    indicator.setImageDrawable(backgroundResId)
                }
            }
            // Colours are set only when both are non-zero. Unselected text then uses the text
            // colour and selected text uses the indicator colour; the negated attribute marks the
            // not-selected state.
            if (tab_indicaor_color != 0x0) {
                if (tab_text_color != 0x0) {
                    val colorStateList = ColorStateList(arrayOf<IntArray>(intArrayOf(-android.R.attr.state_selected), intArrayOf(android.R.attr.state_selected)),
                            intArrayOf(tab_text_color, tab_indicaor_color))
                    textView.setTextColor(colorStateList)
                }
            }
            // `position` must be within the titles array, or this throws.
            textView.setText(arr[position])
            // The help icon appears only on the first tab when exactly three titles are given. For
            // example, position 0 with three titles shows it and returns early, while position 1,
            // or any position with two titles, hides it.
            if (position == 0) {
                if (arr.size == 3) {
                    helpImage.visibility = View.VISIBLE
                    helpImage.setOnClickListener(FragmentClickListener(layout, 7))
                    return
                }
            }
            helpImage.visibility = View.GONE
        }
    }
}
