/*
 * Checks that a store kept as SharedPreferences is moved into MMKV once AppState.enabled is set.
 * After MMKV.init and MMKV.migrate, SpKv returns an MmkvPreferences for the same name that holds
 * the same values, and the old preferences file is left empty.
 */
package com.galviza.audiolive.start

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.util2.AppState
import app.util2.MmkvPreferences
import app.util2.SpKv
import com.galviza.framework.base.FwApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = FwApp::class)
class MMKVTest {

    @Test
    fun withTheRemoteSwitchOnAStoreKeptAsSharedPreferencesMovesIntoMmkv() {
        val app = ApplicationProvider.getApplicationContext<Context>()
        // commit() writes synchronously, so both values are stored before migrate reads the file.
        app.getSharedPreferences("legacy_settings", Context.MODE_PRIVATE).edit()
            .putString("lang", "ar").putInt("launches", 7).commit()
        AppState.enabled = true // set by App.onCreate

        // As MainActivity does when use_mmkv is on.
        MMKV.init(app)
        MMKV.migrate(app)

        val store = SpKv.getInstance("legacy_settings").prefs
        assertTrue(store is MmkvPreferences)
        assertEquals("ar", store.getString("lang", null))
        assertEquals(7, store.getInt("launches", 0))
        // An empty legacy file shows the values were moved rather than copied.
        assertTrue(app.getSharedPreferences("legacy_settings", Context.MODE_PRIVATE).all.isEmpty())
    }
}
