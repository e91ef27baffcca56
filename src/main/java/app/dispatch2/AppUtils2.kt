package app.dispatch2

import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.media3.common.Bundleable
import androidx.media3.common.Format
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Timeline
import androidx.media3.common.util.Log
import androidx.media3.extractor.Extractor
import androidx.media3.extractor.ExtractorsFactory
import androidx.media3.extractor.mkv.MatroskaExtractor
import androidx.media3.extractor.wav.WavExtractor
import app.util2.RxBus
import app.util2.SpKv
import com.facebook.FacebookSdk
import com.facebook.internal.FeatureManager
import com.google.android.gms.internal.measurement.zzit
import com.google.common.base.Function
import com.google.firebase.messaging.r_2
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import com.tencent.trtcvoiceroom.model.impl.base.TXCallback
import com.galviza.audiolive.MultiActionFunction
import com.galviza.audiolive.common.notify.MessageService
import components.ComponentContainer
import components.ComponentFactory
import event.UnlockEvent
import functions.ActionConsumer
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.Arrays
import java.util.HashMap
import java.util.Locale
import norbelor.AndroidBuildMirror
import messaging.ClientEvent
import tasks.C2cEvent
import tasks.TaskCompletionListener
import tasks.Tasks
import tasks.TokenProvider
import transport.PayloadTransformer

/** Implements several callback interfaces; the behaviour of shared methods is chosen by [type]. */
class AppUtils2(
    @JvmField val type: Int
) :
    OnApplyWindowInsetsListener,
    Bundleable.Creator<Bundleable>,
    Function<Any?, Any?>,
    ExtractorsFactory,
    FeatureManager.Callback,
    PayloadTransformer,
    TokenProvider,
    ComponentFactory,
    TaskCompletionListener,
    TXCallback,
    ActionConsumer {

    /**
     * The owner argument is ignored. Type 27 (0x1b) matches no branch, so apply encodes a
     * ClientEvent, fromBundle builds a Timeline and createExtractors returns a WavExtractor.
     */
    constructor(owner: MultiActionFunction) : this(27)

    companion object {
        @JvmStatic
        fun sizePlus(
            value: Int,
            first: Int,
            second: Int
        ): Int {
            return zzit.y(value) + first + second
        }

        @JvmStatic
        fun activityViewModelFactory(
            fragment: Fragment,
            message: String
        ): ViewModelProvider.Factory {
            // The message parameter is unused. requireActivity throws IllegalStateException when
            // the fragment is not attached.
            return fragment.requireActivity().defaultViewModelProviderFactory
        }

        @JvmStatic
        fun concatInt(
            value: Int,
            prefix: String
        ): String {
            return prefix + value
        }

        @JvmStatic
        fun appendClassName(
            type: Class<*>,
            builder: StringBuilder,
            suffix: String
        ): String {
            // This appends to the caller's builder, so the returned string includes anything it
            // already held.
            builder.append(type.name)
            builder.append(suffix)
            return builder.toString()
        }

        @JvmStatic
        fun concat(
            first: String,
            second: String
        ): String {
            return first + second
        }

        @JvmStatic
        fun appendFour(
            builder: StringBuilder,
            first: String,
            second: String,
            third: String,
            fourth: String
        ): String {
            builder.append(first)
            builder.append(second)
            builder.append(third)
            builder.append(fourth)
            return builder.toString()
        }

        @JvmStatic
        fun formatLocalized(
            args: Array<Any?>,
            count: Int,
            locale: Locale,
            format: String,
            message: String
        ): String {
            // Only the first count args are formatted. Example: args [a, b, c] with count 2
            // formats a and b. A count above the array size pads with nulls, and a negative count
            // throws.
            return String.format(locale, format, *Arrays.copyOf(args, count))
        }

        @JvmStatic
        fun builderOfThree(
            first: String,
            second: String,
            third: String
        ): StringBuilder {
            return StringBuilder(first).append(second).append(third)
        }

        @JvmStatic
        fun builderOfFive(
            first: String,
            second: String,
            third: String,
            fourth: String,
            fifth: String
        ): StringBuilder {
            return StringBuilder(first).append(second).append(third).append(fourth).append(fifth)
        }

        @JvmStatic
        fun postInt(
            value: Int,
            data: MutableLiveData<Int>
        ) {
            // postValue may be called from any thread. If several values are posted before the
            // main thread runs, only the last one is delivered.
            data.postValue(value)
        }

        @JvmStatic
        fun writeIntPair(
            parcel: Parcel,
            first: Int,
            second: Int
        ) {
            // Readers must read the two ints back in this same order.
            parcel.writeInt(first)
            parcel.writeInt(second)
        }

        @JvmStatic
        fun appendValue(
            value: Int?,
            first: String,
            second: String,
            suffix: String,
            builder: StringBuilder
        ) {
            // A null value is appended as "null".
            builder.append(first).append(second).append(value).append(suffix)
        }

        @JvmStatic
        fun logWarning(
            first: String,
            second: String,
            tag: String
        ) {
            Log.w(tag, StringBuilder(first).append(second).toString())
        }

        @JvmStatic
        fun putBooleanPref(
            name: String,
            message: String,
            key: String,
            value: Boolean,
            flag: Boolean
        ) {
            // The file is chosen by name, and message is not used.
            SpKv.getInstance(name).putBoolean2(key, value, flag)
        }

        @JvmStatic
        fun postUnlockEvent(bus: RxBus) {
            bus.post(UnlockEvent())
        }

        @JvmStatic
        fun isManufacturer(
            mirror: AndroidBuildMirror,
            message: String,
            manufacturer: String
        ): Boolean {
            // This is an exact, case-sensitive match.
            return mirror.manufacturer == manufacturer
        }
    }

    override fun apply(input: Any?): Any? {
        return when (type) {
            // Type 0xa turns a Bundleable into its Bundle. All other types encode a ClientEvent to
            // bytes.
            0xa -> (input as Bundleable).toBundle()

            else -> {
                val param = input as ClientEvent
                val encoder = r_2.a
                val arrayOutputStream = ByteArrayOutputStream()
                try {
                    // An IOException is swallowed, so the result may be empty or partial bytes
                    // rather than an error.
                    encoder.encode(arrayOutputStream, param)
                } catch (e: IOException) {
                }
                arrayOutputStream.toByteArray()
            }
        }
    }

    override fun then(input: Any?): C2cEvent {
        // The cast only checks the input's type. The returned task always completes with a null
        // result.
        input as ConfigFetchHandler.a_2
        return Tasks.forResult(null)
    }

    override fun onComplete(task: C2cEvent) {
        // A failed task still issues a token request, with an empty map.
        if (!task.isSuccessful()) {
            MessageService.issueDeviceToken(HashMap<String, String?>())
            return
        }
        val result = task.getResult() as String?
        val result1 = HashMap<String, String?>()
        // On success the "deviceToken" key is always present, though its value may be null.
        result1.put("deviceToken", result)
        MessageService.issueDeviceToken(result1)
    }

    override fun accept(error: Throwable?) {
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val statusInsets: Insets =
            insets.getInsets(WindowInsetsCompat.Type.systemBars())
        val navInsets: Insets =
            insets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime())
        val statusHeight: Int = navInsets.top
        val navHeight: Int = navInsets.bottom
        val paddingLeft: Int = navInsets.left
        val paddingRight: Int = navInsets.right
        view.setPadding(paddingLeft, statusHeight, paddingRight, navHeight)
        // The insets are returned unconsumed, so child views still receive them.
        return insets
    }

    override fun fromBundle(bundle: Bundle): Bundleable {
        return when (type) {
            // Type 0x7 restores a Format and 0x8 a MediaMetadata. Every other type restores a
            // Timeline.
            0x7 -> Format.a(bundle)
            0x8 -> MediaMetadata.a(bundle)
            else -> Timeline.a(bundle)
        }
    }

    override fun createExtractors(): Array<Extractor> {
        return when (type) {
            // Type 0xc yields a Matroska extractor. Every other type yields a WAV extractor.
            0xc -> MatroskaExtractor.a()
            else -> WavExtractor.a()
        }
    }

    override fun createComponent(container: ComponentContainer): Any? {
        return FirebaseSessionsRegistrar.e(container)
    }

    override fun onCallback(code: Int, msg: String?) {
    }

    override fun onCompleted(chunked: Boolean) {
        FacebookSdk.b(chunked)
    }

    override fun createExtractors(
        uri: Uri?,
        responseHeaders: Map<String, List<String>>?
    ): Array<Extractor?> {
        // Type has no effect here. Every instance delegates with itself, the uri and the headers.
        return when(type) {
            else -> androidx.media3.extractor.c.a(this, uri, responseHeaders)
        }
    }
}
