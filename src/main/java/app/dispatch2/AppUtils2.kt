/*
 * Gathers stateless helpers for joining strings, locale formatting, sizing a varint-prefixed
 * field, writing to a Parcel, posting to LiveData or the bus, storing a boolean setting and
 * matching the device maker, beside an object that serves as several listener types. Companion
 * functions keep no state and touch only what is passed to them. On the instance side, a finished
 * token task leads to one MessageService.bindDevice call. A view receiving insets gets padding
 * equal to the system bars and keyboard. Several later companion functions only forward to earlier
 * ones under other names.
 */
package app.dispatch2

import android.os.Parcel
import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import app.util2.RxBus
import app.util2.SpKv
import android.util.Log
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.tencent.trtcvoiceroom.model.impl.base.TXCallback
import com.galviza.audiolive.MultiActionFunction
import com.galviza.audiolive.common.notify.MessageService
import event.UnlockEvent
import functions.ActionConsumer
import java.util.Arrays
import java.util.HashMap
import java.util.Locale
import android.os.Build

/** Implements several callback interfaces; the behaviour of shared methods is chosen by [type]. */
class AppUtils2(
    @JvmField val type: Int
) :
    OnApplyWindowInsetsListener,
    OnCompleteListener<String>,
    TXCallback,
    ActionConsumer {

    /**
     * The owner argument is ignored.
     */
    constructor(owner: MultiActionFunction) : this(27)

    companion object {
        // Counts the 7-bit groups value needs as an unsigned varint, then adds the two sizes. ushr
        // shifts in zeros, so a negative value ends after 5 bytes instead of looping. For 300,
        // bits above the low 7 make bytes 2 and rest 2, which fits, giving 2 + first + second. A
        // value of 0 gives 1 + first + second.
        @JvmStatic
        fun sizePlus(
            value: Int,
            first: Int,
            second: Int
        ): Int {
            // Bytes of value as an unsigned varint (7 bits a byte), plus the two sizes.
            var rest = value
            var bytes = 1
            while (rest and 0x7F.inv() != 0) {
                bytes++
                rest = rest ushr 7
            }
            return bytes + first + second
        }

        // Hands back the hosting activity's default view-model factory, not the fragment's own;
        // requireActivity throws IllegalStateException when the fragment is not attached.
        @JvmStatic
        fun activityViewModelFactory(
            fragment: Fragment,
            message: String
        ): ViewModelProvider.Factory {
            return fragment.requireActivity().defaultViewModelProviderFactory
        }

        // The prefix comes first although it is the second argument: concatInt(5, "id=") gives
        // "id=5".
        @JvmStatic
        fun concatInt(
            value: Int,
            prefix: String
        ): String {
            return prefix + value
        }

        // Appends the binary class name, so a nested class reads Outer$Inner, then the suffix, and
        // returns all of builder's text, including anything it held before.
        @JvmStatic
        fun appendClassName(
            type: Class<*>,
            builder: StringBuilder,
            suffix: String
        ): String {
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

        // Only the first count arguments reach the format: Arrays.copyOf truncates when count is
        // smaller than args.size, pads with nulls when larger, and throws
        // NegativeArraySizeException when negative; args [1, 2] with count 1 and "%d" give "1".
        @JvmStatic
        fun formatLocalized(
            args: Array<Any?>,
            count: Int,
            locale: Locale,
            format: String,
            message: String
        ): String {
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

        // postValue hands the value to the main thread, so any thread may call this; if several
        // posts land before it runs, observers see only the last.
        @JvmStatic
        fun postInt(
            value: Int,
            data: MutableLiveData<Int>
        ) {
            data.postValue(value)
        }

        // Writes first then second; a reader must call readInt twice in the same order.
        @JvmStatic
        fun writeIntPair(
            parcel: Parcel,
            first: Int,
            second: Int
        ) {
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

        // Picks the SpKv store by name and passes key, value and flag through unchanged.
        @JvmStatic
        fun putBooleanPref(
            name: String,
            message: String,
            key: String,
            value: Boolean,
            flag: Boolean
        ) {
            SpKv.getInstance(name).putBoolean2(key, value, flag)
        }

        /** The helpers above under the names other callers use. */
        @JvmStatic
        fun getViewModelFactory(fragment: Fragment, message: String): ViewModelProvider.Factory =
            activityViewModelFactory(fragment, message)

        @JvmStatic
        fun concatIntString(value: Int, prefix: String): String = concatInt(value, prefix)

        @JvmStatic
        fun updateBooleanSetting(name: String, message: String, key: String, value: Boolean, flag: Boolean) =
            putBooleanPref(name, message, key, value, flag)

        // Each argument is appended through its toString, a null one as the text "null".
        @JvmStatic
        fun appendAll(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?): String =
            newBuilder5(first, second, third, fourth, fifth).toString()

        @JvmStatic
        fun newBuilder5(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?): StringBuilder =
            StringBuilder().append(first).append(second).append(third).append(fourth).append(fifth)

        @JvmStatic
        fun postUnlockEvent(bus: RxBus) {
            bus.post(UnlockEvent())
        }

        // Exact, case-sensitive comparison with Build.MANUFACTURER, so a different letter case
        // gives false.
        @JvmStatic
        fun isManufacturer(
            message: String,
            manufacturer: String
        ): Boolean {
            return Build.MANUFACTURER == manufacturer
        }
    }

    /**
     * Device-token task (FirebaseMessaging token): the device is bound with the token; a failed
     * task still binds, with an empty map, and a task without a token sends an empty one.
     */
    override fun onComplete(task: Task<String>) {
        // Success is checked first because Task.getResult throws on a failed task; the result is
        // read only after it succeeds.
        if (!task.isSuccessful) {
            MessageService.bindDevice(HashMap<String, Any>())
            return
        }
        val result1 = HashMap<String, Any>()
        result1.put("deviceToken", task.result ?: "")
        MessageService.bindDevice(result1)
    }

    override fun accept(error: Any?) {
    }

    /**
     * Asking for systemBars and ime together gives, per side, the larger of the two, so a 48 px
     * navigation bar under a 300 px keyboard yields bottom padding 300.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val navInsets: Insets =
            insets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime())
        val statusHeight: Int = navInsets.top
        val navHeight: Int = navInsets.bottom
        val paddingLeft: Int = navInsets.left
        val paddingRight: Int = navInsets.right
        // Replaces any padding set in layout; the insets are returned unconsumed so child views
        // still receive them.
        view.setPadding(paddingLeft, statusHeight, paddingRight, navHeight)
        return insets
    }

    override fun onCallback(code: Int, msg: String?) {
    }
}
