/*
 * Passes an install-referrer string to InstallReferrerHelper.handleInstallReferrer and reads back
 * what it stores. The decoded deep link is read through LiveMiscUtils, the channel from the
 * "sp_init" store, and the inviter id from the "temp_info" store.
 */
package com.galviza.audiolive

import com.galviza.audiolive.common.BaseAPP
import android.os.Bundle
import com.android.installreferrer.api.ReferrerDetails
import com.galviza.audiolive.common.utils.LiveMiscUtils
import app.util2.SpKv
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The Play install referrer as the splash screen hands it over after install. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseAPP::class)
class InstallReferrerHelperTest {

    /**
     * The referrer string is wrapped in a Bundle under "install_referrer", the key ReferrerDetails
     * reads it from.
     */
    private fun receive(referrer: String) = InstallReferrerHelper.handleInstallReferrer(
        ReferrerDetails(Bundle().apply { putString("install_referrer", referrer) }))

    @Test
    fun aReferrerKeepsItsDeepLinkChannelAndInviterForTheFirstStart() {
        // The "link" value is URL-encoded inside the referrer, so the helper must decode it once
        // to get the deep link.
        receive("mole_source=fb_ads&invite_user_id=4242&link=melnorix%3A%2F%2Fapp%2Fmain%3FbottomIndex%3Dgame")
        assertEquals("melnorix://app/main?bottomIndex=game", LiveMiscUtils.getDeepLink())
        // The mole_source value fb_ads is kept as FIRST_CHANNEL in the "sp_init" store.
        assertEquals("fb_ads", SpKv.getInstance("sp_init").getString("FIRST_CHANNEL"))
        // The inviter id is kept as a string in the "temp_info" store.
        assertEquals("4242", SpKv.getInstance("temp_info").getString("invite_user_id"))
    }
}
