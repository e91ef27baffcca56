/*
 * Robolectric test that inflates each layout file under src/main/res/layout with an AppTheme
 * context. For every file it takes the id from R.layout by reflection and gathers the tags of the
 * layout and its includes with tagsOf. Layouts with a view class that loadable cannot find are
 * skipped; the rest are inflated into a FrameLayout, and any throwable is recorded with its
 * innermost cause. The test fails if any layout fails, and also if none inflated, so an empty or
 * fully skipped directory does not pass. The relative path resolves against the working directory.
 */
package com.soldaren.melnorix

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.xmlpull.v1.XmlPullParser
import java.io.File

/** Every app layout whose view classes are in the build inflates with the app's theme, in the started app. */
@RunWith(RobolectricTestRunner::class)
class LayoutsInflateTest {

    /**
     * Prefixes tried for tags that have no package, such as TextView.
     */
    private val frameworkPackages = listOf("android.widget.", "android.view.", "android.webkit.")

    /** The layout's tags, root first, with those of the layouts it includes. */
    private fun tagsOf(id: Int, context: android.content.Context): List<String> {
        val names = mutableListOf<String>()
        val parser = context.resources.getLayout(id)
        // Reads to the end of the document and keeps only start tags, so text and end tags are
        // skipped.
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            if (parser.eventType != XmlPullParser.START_TAG) continue
            names += parser.name
            if (parser.name == "include") {
                // An include's layout attribute is a resource id, and the included layout's tags
                // are added by recursion.
                names += tagsOf(parser.getAttributeResourceValue(null, "layout", 0), context)
            }
        }
        return names
    }

    private fun loadable(name: String): Boolean {
        // A name with a dot is taken as a full class name. Otherwise each prefix is tried, so
        // TextView is found as android.widget.TextView on the first candidate.
        val candidates = if ('.' in name) listOf(name) else frameworkPackages.map { it + name }
        // runCatching turns a failed class lookup into false, and one loadable candidate is
        // enough.
        return candidates.any { runCatching { Class.forName(it) }.isSuccess }
    }

    @Test
    fun everyLayoutInTheBuildInflates() {
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme)
        val names = File("src/main/res/layout").list()!!.map { it.removeSuffix(".xml") }.sorted()
        val failures = mutableListOf<String>()
        var inflated = 0
        for (name in names) {
            // getField throws when a file has no matching R.layout field. That fails the whole
            // test rather than adding one entry.
            val id = R.layout::class.java.getField(name).getInt(null)
            val tags = tagsOf(id, context)
            // The listed tags are not view classes, so they are left out of the check. A layout
            // with any other unloadable tag is skipped and not counted as a failure.
            if (!tags.filter { it !in setOf("merge", "include", "requestFocus", "tag", "view") }.all(::loadable)) continue
            try {
                // attachToRoot is true only for a merge root, because a merge layout can only be
                // inflated into a parent. Otherwise the parent only supplies layout params.
                LayoutInflater.from(context).inflate(id, FrameLayout(context), tags.first() == "merge")
                inflated++
            } catch (e: Throwable) {
                // Follows cause links to the deepest throwable, which names the underlying error
                // rather than the wrapper thrown by inflation.
                failures += "$name: ${generateSequence(e) { it.cause }.last()}"
            }
        }
        // Comparing with an empty list prints every failing layout in the message.
        assertEquals("layouts that fail to inflate", emptyList<String>(), failures)
        assertTrue("no layout inflated", inflated > 0)
    }
}
