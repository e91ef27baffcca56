/*
 * Runs the app's route interceptor chain directly through ARouter's InterceptorService on
 * hand-built postcards, with no page actually opened. navigate turns a path and string extras into
 * a postcard, hands it to doInterceptions and blocks until the chain either continues ("opened")
 * or interrupts ("stopped"). The two tests use that string to check which game links pass and that
 * another page's route goes through untouched.
 */
package com.galviza.game

import androidx.core.os.bundleOf
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.service.InterceptorService
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.audiolive.common.BaseAPP
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit

/** The app's two route interceptors (game guard, main pass-through), run as ARouter runs them before opening a page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseAPP::class)
class RouteInterceptorsTest {

    private fun navigate(path: String, vararg extras: Pair<String, String>): String {
        val outcome = CompletableFuture<String>()
        ARouter.getInstance().navigation(InterceptorService::class.java)
            .doInterceptions(Postcard(path, path.split('/')[1], null, bundleOf(*extras)), object : InterceptorCallback {
                override fun onContinue(postcard: Postcard) { outcome.complete("opened") }
                override fun onInterrupt(exception: Throwable?) { outcome.complete("stopped") }
            })
        // The callback may fire on another thread, so the future carries its result back. get
        // throws a TimeoutException if neither callback fires within ten seconds.
        return outcome.get(10, TimeUnit.SECONDS)
    }

    @Test
    fun aThirdPartyGameOpensWithoutAnInstalledBundle() {
        // With a thirdUrl extra the game route is let through.
        assertEquals("opened", navigate("/game/main", "thirdUrl" to "https://games.example/play"))
    }

    @Test
    fun aGameLinkNamingNoGameIsStoppedWhileOtherPagesPassBothInterceptors() {
        // The same game route with only a "from" extra names no game, so the chain interrupts.
        assertEquals("stopped", navigate("/game/main", "from" to "room"))
        assertEquals("opened", navigate("/wallet/WalletActivity", "from" to "me"))
    }
}
