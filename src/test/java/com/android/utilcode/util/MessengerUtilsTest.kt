/*
 * Exercises MessengerUtils.ServerService through a Messenger on the binder from onBind. Clients
 * register with what=0 and their id in arg1, and unregister with what=1. A what=2 message fans its
 * data out to every registered client and to the listener stored under its "MESSENGER_UTILS" key.
 * Extras given to startCommand reach registered clients the same way. MessengerUtils.listeners is
 * shared across tests and is cleared after each one.
 */
package com.android.utilcode.util

import android.app.Application
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Messenger
import androidx.core.os.bundleOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MessengerUtilsTest {

    /**
     * One list collects what every client handler and listener receives, each entry tagged with
     * its receiver.
     */
    private val received = mutableListOf<String>()
    private val controller = Robolectric.buildService(MessengerUtils.ServerService::class.java).create()
    /**
     * The messenger wraps the binder returned by onBind for an intent with the app's messenger
     * action.
     */
    private val server = Messenger(controller.get().onBind(Intent("com.soldaren.melnorix.messenger")))

    /**
     * Each client is a Messenger on the main looper that records "client<id>:<text>". It is
     * registered by sending what=0 with arg1=id and itself as replyTo.
     */
    private fun client(id: Int) = Messenger(Handler(Looper.getMainLooper()) {
        received += "client$id:" + it.data.getString("text")
        true
    }).also { server.send(Message.obtain(null, 0, id, 0).apply { replyTo = it }) }

    /**
     * Delivery goes through main-looper handlers, so nothing arrives until the looper is idled.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The listeners map lives on MessengerUtils, not on the test instance, so a listener left
     * there would fire in later tests.
     */
    @After
    fun clearListeners() = MessengerUtils.listeners.clear()

    @Test
    fun aSentMessageReachesEveryBoundClientAndTheListenerOfItsKey() {
        client(1)
        client(2)
        MessengerUtils.listeners["chat"] = MessengerUtils.MessageCallback { received += "listener:" + it.getString("text") }
        // The key "chat" selects the listener; the same bundle goes to both clients.
        server.send(Message.obtain(null, 2).apply { data = bundleOf("MESSENGER_UTILS" to "chat", "text" to "hi") })
        idle()
        // The three entries are sorted before comparing, since the test does not fix the order in
        // which clients and listener are reached.
        assertEquals(listOf("client1:hi", "client2:hi", "listener:hi"), received.sorted())
    }

    @Test
    fun startExtrasAreSentToClientsButNotToOneThatUnregisteredNorToAnotherKeysListener() {
        client(1)
        val gone = client(2)
        // what=1 with arg1=2 and client 2 as replyTo unregisters that client before anything is
        // sent.
        server.send(Message.obtain(null, 1, 2, 0).apply { replyTo = gone })
        MessengerUtils.listeners["other"] = MessengerUtils.MessageCallback { received += "other" }
        idle()
        // The extras carry key "chat", but only a listener for "other" is registered. The expected
        // result is therefore client 1 alone: client 2 is gone and the "other" listener does not
        // fire.
        controller.withIntent(Intent().putExtras(bundleOf("MESSENGER_UTILS" to "chat", "text" to "hello"))).startCommand(0, 1)
        idle()
        assertEquals(listOf("client1:hello"), received)
    }
}
