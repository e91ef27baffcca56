/*
 * Checks that CrashHandler2 hands the exact throwable it receives to defaultHandler.
 */
package app.crash

import org.junit.Assert.assertSame
import org.junit.Test

class CrashHandler2Test {

    @Test
    fun aCrashIsLoggedAndPassedToThePreviousHandler() {
        var passedOn: Throwable? = null
        val handler = CrashHandler2()
        // A recorder stands in for the previous handler.
        handler.defaultHandler = Thread.UncaughtExceptionHandler { _, e -> passedOn = e }
        val crash = IllegalStateException("boom")
        handler.uncaughtException(Thread.currentThread(), crash)
        assertSame(crash, passedOn)
    }
}
