/*
 * Opens the payment web screen through the router with the extras a payment flow passes, and
 * inspects the WebView it sets up; no backend server is involved. The first test checks the loaded
 * URL, DOM storage turned on, text zoom fixed at 100 and a RESULT_CANCELED result before the page
 * reports anything. The second passes a percent-encoded pay_url and expects the decoded form to be
 * loaded.
 */
package com.galviza.wallet.act

import android.app.Activity
import androidx.test.core.app.ApplicationProvider
import com.galviza.audiolive.common.BaseAPP
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import router.RouteNavigator
import testing.idleUntil

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseAPP::class)
class PayWebActivityTest {

    @Test
    fun aDanaPaymentOpensItsPageWithStorageOnAndReportsACancelUntilThePageAnswers() {
        val app = ApplicationProvider.getApplicationContext<BaseAPP>()
        // As WalletViewModel opens it with the third-party order's payment URL.
        RouteNavigator.getInstance().build("/wallet_func/PayWebActivity")
            .withString("pay_url", "https://pay.example/order?id=7").withString("productId", "p1")
            .withString("orderId", "o1").withString("payChannelCode", "5")
            .withString("payDetail", "{\"paymentType\":\"A2\"}").navigation(app)
        // ARouter runs its interceptors on a worker thread, then starts the screen on the main thread.
        var intent: android.content.Intent? = null
        // The loop stops at the first non-null intent, so the single intent the router starts is
        // the one kept.
        idleUntil { intent = shadowOf(app).nextStartedActivity; intent != null }
        val activity = Robolectric.buildActivity(PayWebActivity::class.java, intent!!).setup().get()

        // The WebView comes from the activity's view binding; its shadow records the last URL
        // given to loadUrl.
        val web = activity.binding.webview
        assertEquals("https://pay.example/order?id=7", shadowOf(web).lastLoadedUrl)
        assertTrue(web.settings.domStorageEnabled)
        assertEquals(100, web.settings.textZoom)
        // The result is set to cancelled up front, so leaving before the page answers reports a
        // cancel to the caller.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }

    @Test
    fun anEncodedPaymentUrlOpensDecoded() {
        val app = ApplicationProvider.getApplicationContext<BaseAPP>()
        // payDetail is left out here, so the screen has to open without it.
        RouteNavigator.getInstance().build("/wallet_func/PayWebActivity")
            .withString("pay_url", "https%3A%2F%2Fpay.example%2Forder%3Fid%3D8").withString("productId", "p2")
            .withString("orderId", "o2").withString("payChannelCode", "7").navigation(app)
        var intent: android.content.Intent? = null
        idleUntil { intent = shadowOf(app).nextStartedActivity; intent != null }
        val activity = Robolectric.buildActivity(PayWebActivity::class.java, intent!!).setup().get()

        // %3A, %2F, %3F and %3D decode to :, /, ? and =, which gives back the plain URL ending in
        // id=8.
        assertEquals("https://pay.example/order?id=8", shadowOf(activity.binding.webview).lastLoadedUrl)
    }
}
