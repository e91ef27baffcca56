/*
 * Checks that a file in the cache directory gets a content URI under the app's fileprovider
 * authority, and that reading that URI through the ContentResolver returns the file's text. A
 * plain Application is used, so none of the app's start-up runs.
 */
package com.galviza.audiolive.common.provider

import android.app.Application
import android.content.Context
import androidx.core.content.FileProvider
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ImageProviderTest {

    @Test
    fun servesACachedCropToOtherAppsThroughItsContentUri() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val crop = File(context.cacheDir, "crop.jpg").apply { writeText("jpeg bytes") }

        // The authority is the package name plus .fileprovider. The cache segment of the URI comes
        // from the name that the provider's path configuration gives the cache directory.
        val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", crop)

        assertEquals("content://com.soldaren.melnorix.fileprovider/cache/crop.jpg", uri.toString())
        assertEquals("jpeg bytes", context.contentResolver.openInputStream(uri)!!.reader().readText())
    }
}
