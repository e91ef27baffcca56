/*
 * Checks that UrlTransformer moves an H5 link onto the wap host stored in the sp_init preferences,
 * keeping path and query, and leaves a link on another host untouched. The host is written with
 * commit so it is stored before the check. AppUrls.cachedWapHost is cleared so the stored value is
 * read rather than one cached earlier.
 */
package com.galviza.audiolive.common.service

import app.util2.SpKv
import com.galviza.audiolive.common.config.AppUrls
import com.galviza.framework.base.FwApp
import com.netease.plugin.webcontainer.utils.UrlTransformer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import router.RouteNavigator

@RunWith(RobolectricTestRunner::class)
@Config(application = FwApp::class)
class WebServiceImplTest {

    @Test
    fun theWebContainerMovesH5LinksOntoTheWapHostTheProviderGives() {
        RouteNavigator.init(FwApp.app)
        SpKv.getInstance("sp_init").prefs.edit().putString("SP_APP_URL_HOST_WAP", "wap.custom.example").commit()
        AppUrls.cachedWapHost = null

        assertEquals("https://wap.custom.example/total_rank?tab=2",
            UrlTransformer.innerH5UrlHostTransformer("https://www.stream.example/total_rank?tab=2"))
        assertEquals("https://other.example/a", UrlTransformer.innerH5UrlHostTransformer("https://other.example/a"))
    }
}
