/*
 * Adapts one class to many callback interfaces from media playback, Firebase, Facebook, Adjust, a
 * protection SDK and a voice-room SDK, and forwards each call to a static helper. Four methods
 * branch on kind: apply, getRegistrationToken, createComponents and fromBundle. The other
 * overrides ignore kind. The companion object holds small arithmetic, string-building and file
 * helpers that share no state with the instances.
 */
package app.callbacks

import android.animation.ValueAnimator
import android.database.Cursor
import android.os.Bundle

import androidx.media3.common.Bundleable
import androidx.media3.common.DeviceInfo
import androidx.media3.common.FlagSet
import androidx.media3.common.MediaItem
import androidx.media3.common.StarRating
import androidx.media3.common.text.Cue
import androidx.media3.common.util.ListenerSet
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.cache.CacheKeyFactory
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector
import androidx.media3.extractor.Extractor
import androidx.media3.extractor.ExtractorsFactory
import androidx.media3.extractor.metadata.id3.Id3Decoder
import androidx.media3.extractor.text.CuesWithTiming
import androidx.media3.extractor.text.CuesWithTimingSubtitle
import androidx.media3.extractor.ts.PsExtractor

import com.adjust.sdk.AdjustSessionFailure
import com.adjust.sdk.OnSessionTrackingFailedListener
import com.facebook.AccessToken
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.appevents.internal.ActivityLifecycleTracker
import com.facebook.internal.FeatureManager
import com.google.common.base.Function
import com.google.firebase.abt.component.AbtRegistrar
import com.google.firebase.datatransport.TransportRegistrar
import com.google.firebase.messaging.m_2
import com.netease.htprotect.callback.HTPCallback
import com.tencent.mars.xlog.Log
import com.tencent.trtcvoiceroom.model.TRTCVoiceRoomCallback
import com.galviza.audiolive.common.utils.ToastUtils2

import app.util2.BackgroundTasks
import com.galviza.func.match.chat.data.AudioChatManager
import persistence.SqliteEventStore
import components.ComponentContainer
import components.ComponentFactory

import java.io.IOException

import kotlin.jvm.internal.Intrinsics

import org.json.JSONObject

import output.TextSink

import shared.Helpers

import tasks.C2cEvent
import tasks.TaskContinuation

/**
 * Multi-purpose callback; [kind] selects what each callback does.
 */
class CallbackHub(val kind: Int) : ComponentFactory, Bundleable.Creator<Bundleable>, CacheKeyFactory, ListenerSet.IterationFinishedEvent<AnalyticsListener>, Id3Decoder.FramePredicate, Function<Any?, Any?>, ExtractorsFactory, FacebookSdk.GraphRequestCreator, FeatureManager.Callback, TaskContinuation, HTPCallback, OnSessionTrackingFailedListener, TRTCVoiceRoomCallback.ActionCallback, SqliteEventStore.DatabaseFunction {

    /**
     * The source argument is ignored and kind is fixed at 18. With kind 18, apply treats its input
     * as a Cursor, getRegistrationToken parses the Bundle, createComponents uses
     * TransportRegistrar and fromBundle builds a Cue.
     */
    constructor(source: m_2) : this(18)

    /**
     * Kind 12 reads the input as CuesWithTiming. Every other kind casts the input to Cursor and
     * answers whether it has at least one row, so a non-Cursor input throws ClassCastException.
     */
    override fun apply(input: Any?): Any? = when (kind) {
        12 -> CuesWithTimingSubtitle.a(input as CuesWithTiming)
        else -> (input as Cursor).count > 0
    }

    override fun buildCacheKey(dataSpec: DataSpec): String = androidx.media3.datasource.cache.a_2.a(dataSpec)

    /**
     * Kind 17 returns -1 without touching the event. Every other kind reads a result Bundle and
     * returns its token or throws IOException.
     */
    override fun getRegistrationToken(event: C2cEvent): Any? {
        if (kind == 17) return -1
        // A null result becomes the SERVICE_NOT_AVAILABLE failure.
        val bundle = event.getResult(IOException::class.java) as Bundle?
            ?: throw IOException("SERVICE_NOT_AVAILABLE")
        // Keys are checked in priority order: registration_id, then unregistered, then error. For
        // example, a Bundle with only error="RST" throws INSTANCE_ID_RESET, error="TIMEOUT" throws
        // IOException("TIMEOUT"), and a Bundle with none of the three keys throws
        // SERVICE_NOT_AVAILABLE.
        var token = bundle.getString("registration_id")
        if (token == null) {
            token = bundle.getString("unregistered")
            if (token == null) {
                val error = bundle.getString("error")
                if ("RST" == error) throw IOException("INSTANCE_ID_RESET")
                if (error != null) throw IOException(error)
                bundle.toString()
                Throwable()
                throw IOException("SERVICE_NOT_AVAILABLE")
            }
        }
        return token
    }

    override fun createExtractors(): Array<Extractor> = PsExtractor.a()

    override fun createPostRequest(accessToken: AccessToken, str: String, jSONObject: JSONObject, callback: GraphRequest.Callback): GraphRequest = FacebookSdk.e(accessToken, str, jSONObject, callback)

    /**
     * Kind 0 builds the AbtRegistrar components and any other kind builds the TransportRegistrar
     * ones.
     */
    override fun createComponents(componentContainer: ComponentContainer): Any? = when (kind) {
        0 -> AbtRegistrar.a(componentContainer)
        else -> TransportRegistrar.c(componentContainer)
    }

    override fun evaluate(i: Int, i2: Int, i3: Int, i4: Int, i5: Int): Boolean = Id3Decoder.a(i, i2, i3, i4, i5)

    /**
     * Kinds 4, 5 and 6 pick DeviceInfo, RequestMetadata and StarRating. Every other kind,
     * including 18, restores a Cue.
     */
    override fun fromBundle(bundle: Bundle): Bundleable? = when (kind) {
        4 -> DeviceInfo.a(bundle)
        5 -> MediaItem.RequestMetadata.a(bundle)
        6 -> StarRating.b(bundle)
        else -> Cue.a(bundle)
    }

    override fun invoke(listener: AnalyticsListener, flagSet: FlagSet) {
        DefaultAnalyticsCollector.n0(listener, flagSet)
    }

    /**
     * Only codes 0 and 6014 do anything: 0 marks the speaker muted and 6014 launches the pending
     * background task. str is never read.
     */
    override fun onCallback(i: Int, str: String?) {
        val handler = ToastUtils2.toastHandler
        when (i) {
            0 -> AudioChatManager.speakerMuted = true
            6014 -> {
                val executor = BackgroundTasks.executor
                Helpers.launch(BackgroundTasks.PendingTask.INSTANCE)
            }
        }
    }

    override fun onCompleted(z: Boolean) {
        ActivityLifecycleTracker.d(z)
    }

    override fun onFinishedSessionTrackingFailed(adjustSessionFailure: AdjustSessionFailure) {
        val adid = adjustSessionFailure.adid
        val message = adjustSessionFailure.message
        val jsonResponse = adjustSessionFailure.jsonResponse
        // The line is the fixed prefix, then adid, a space, message and a space, then
        // jsonResponse. With adid "a1" and message "m", the text before the JSON is "…Response: a1
        // m ".
        Log.e("Referrer", Helpers.builderOf("AdjustListener SessionTrackingFailed. Response: ", adid, " ", message, " ").append(jsonResponse).toString())
    }

    override fun onReceive(i: Int, str: String?) {
        Log.i("HTProtectHelper", "init callback code is:" + i + " String is:" + str)
    }

    override fun createExtractors(uri: android.net.Uri, map: Map<String, List<String>>): Array<Extractor> = androidx.media3.extractor.c.a(this, uri, map)

    companion object {
        // Uses integer arithmetic, so the division truncates before offset is added, and the
        // result is floored at minValue. For x=7, 3/2, offset 1, min 10: 21/2=10, 10+1=11, max
        // gives 11. For x=1 the same values give 3/2=1, then 2, so 10 is returned. x*numerator can
        // overflow Int first, and a denominator of 0 throws ArithmeticException.
        fun scaleAndClamp(x: Int, numerator: Int, denominator: Int, offset: Int, minValue: Int): Int {
            return java.lang.Math.max(x * numerator / denominator + offset, minValue)
        }

        // A null animation throws with paramName as the parameter name before animatedValue is
        // read. The value then goes to Intrinsics.d with message before it is returned.
        fun getAnimatedValueChecked(animation: ValueAnimator?, paramName: String, message: String): Any {
            Intrinsics.checkNotNullParameter(animation, paramName)
            val animatedValue = animation!!.animatedValue
            Intrinsics.d(animatedValue, message)
            return animatedValue
        }

        fun concatStrings(prefix: String, suffix: String): String {
            return StringBuilder(prefix).append(suffix).toString()
        }

        // Returns the builder itself rather than a String, so callers can keep appending.
        fun newBuilderWith(prefix: String, suffix: String): StringBuilder {
            return StringBuilder().append(prefix).append(suffix)
        }

        // Int arguments are appended as decimal text. For example, (sb, 3, ":", 4, ";") appends
        // "3:4;".
        fun appendFields(builder: StringBuilder, prefix: Int, sep1: String, middle: Int, sep2: String) {
            builder.append(prefix).append(sep1).append(middle).append(sep2)
        }

        fun appendParts(builder: StringBuilder, first: String, second: String, third: Int, fourth: String) {
            builder.append(first).append(second).append(third).append(fourth)
        }

        // Four separate writes in argument order, with no separators added between them.
        fun writeStrings(sink: TextSink, sep1: String, first: String, second: String, last: String) {
            sink.write(sep1)
            sink.write(first)
            sink.write(second)
            sink.write(last)
        }

        // A relative path resolves against the process working directory.
        fun fileExists(path: String): Boolean {
            return java.io.File(path).exists()
        }
    }
}
