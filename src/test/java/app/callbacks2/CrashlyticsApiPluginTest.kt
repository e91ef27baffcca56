/*
 * Sends raw Pigeon messages to CrashlyticsApiPlugin on a fresh Flutter engine and checks the reply
 * envelopes. Success is a one-element list holding null. Bad input gets a three-element error list
 * led by the exception's class name.
 */
package app.callbacks2

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.StandardMessageCodec
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CrashlyticsApiPluginTest {

    /**
     * Builds a new engine for each call and reads the reply right after send. If no reply came,
     * the "none" placeholder fails the List cast.
     */
    private fun send(method: String, message: Any?): List<*> {
        val engine = FlutterEngine(ApplicationProvider.getApplicationContext())
        engine.plugins.add(CrashlyticsApiPlugin())
        var reply: Any? = "none"
        BasicMessageChannel<Any?>(engine.dartExecutor, "dev.flutter.pigeon.tt_flutter.CrashlyticsApi.$method",
            StandardMessageCodec.INSTANCE).send(message) { reply = it }
        return reply as List<*>
    }

    @Test
    fun recordsAFlutterErrorAndRepliesSuccess() {
        // Each stack frame travels as a map of string fields, the line number included.
        val frame = mapOf("class" to "HomePage", "method" to "build", "file" to "home.dart", "line" to "12")
        assertEquals(listOf(null), send("recordException", listOf("boom", listOf(frame))))
    }

    @Test
    fun aMalformedMessageGetsPigeonsErrorReply() {
        // A bare string sits where the argument list belongs.
        val reply = send("recordError", "not a list")
        assertEquals("ClassCastException", reply[0])
        assertEquals(3, reply.size)
    }
}
