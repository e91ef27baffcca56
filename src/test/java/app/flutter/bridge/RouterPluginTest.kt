package app.flutter.bridge

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.galviza.audiolive.common.BaseAPP
import com.galviza.audiolive.common.config.AppUrls
import com.galviza.audiolive.common.user.UserInfoService
import com.soldaren.flutter.android.FlutterFragmentActivity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.BasicMessageChannel
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseAPP::class)
class RouterPluginTest {

    @Test
    fun aFlutterPageAsksTheHostForItsWebHostAndTheUsersToken() {
        UserInfoService.saveToken("tok-7")
        val page = Robolectric.buildActivity(FlutterFragmentActivity::class.java,
            Intent(ApplicationProvider.getApplicationContext(), FlutterFragmentActivity::class.java).putExtra("path", "/agencyDetail")).setup().get()
        val engine = FlutterFragmentActivity::class.java.superclass.getDeclaredMethod("getFlutterEngine")
            .apply { isAccessible = true }.invoke(page) as FlutterEngine

        var reply: Any? = null
        BasicMessageChannel<Any?>(engine.dartExecutor, "dev.flutter.pigeon.tt_flutter.RouterHostApi.getHostInfo", FlutterEventCodec)
            .send(null) { reply = it }
        val info = JSONObject((reply as List<*>).single() as String)
        assertEquals("${AppUrls.httpScheme}://${AppUrls.getWapHost()}/", info.getString("h5Host"))
        assertEquals("tok-7", info.getJSONObject("headers").getString("Authorization"))
    }
}
