/*
 * Drives the room's background-music screens under Robolectric. Each test builds the library
 * screen, and sometimes a room or the local selection screen, then clicks views and hands activity
 * results back by hand through the activity shadows. Songs are 64-byte files in the app's cache
 * directory. They reach the library through a picked file uri, the "pc_add_music" broadcast, or
 * the rows of DeviceAudio registered under the MediaStore authority. Results are read from
 * on-screen counters such as "1 Songs", from the play button's selected state and from the rows
 * MusicDatabase's DAO returns through host.io.
 */
package com.galviza.func.lantaren.ui.room

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.pm.ProviderInfo
import android.database.MatrixCursor
import android.provider.MediaStore
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.router.ServiceRouter
import com.galviza.audiolive.common.service.EnterRoomService
import com.galviza.framework.viewModel.SingletonViewModelStore
import com.galviza.func.lantaren.RoomOwner
import com.galviza.func.lantaren.db.MusicDatabase
import com.galviza.func.lantaren.ui.room.fragment.RoomEffectFragment
import com.soldaren.melnorix.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowActivity
import java.io.File

/** The room's background music: the library from the tools panel, local import and the player. */
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner::class)
class MusicLibraryTest {
    /**
     * JUnit makes a new test-class instance for each test, so each test gets its own RoomOwner,
     * and with it the app, room, nextStarted, waitUntil and io that every helper below goes
     * through.
     */
    private val host = RoomOwner()

    /**
     * Runs once per instance, before its test method. The permission grants let screens that check
     * recording or media reads find them already granted.
     */
    init {
        // The music store and its view model are process singletons; this test class's JVM runs several tests.
        MusicDatabase.instance = null
        SingletonViewModelStore.instance = null
        shadowOf(host.app).grantPermissions(Manifest.permission.RECORD_AUDIO, "android.permission.READ_MEDIA_AUDIO", "android.permission.READ_MEDIA_IMAGES")
    }

    /**
     * Runs after every test, whatever its outcome, so the next test starts from a closed host.
     */
    @After
    fun close() = host.close()

    /**
     * Writes 64 zero bytes under the given name and returns the File. DeviceAudio's DATA column
     * points at these same cache paths, so a test calls this before the provider's rows are read.
     */
    private fun song(name: String) = File(host.app.cacheDir, name).apply { writeBytes(ByteArray(64)) }

    /**
     * The predicate checks done before clicking, so no click follows success. The let { false }
     * keeps the predicate false after a click, so the view is clicked once per poll until done
     * holds. For example, if the first click's effect shows by the second poll, exactly one click
     * is sent.
     */
    private fun tapUntil(view: View, done: () -> Boolean) = host.waitUntil { done() || view.performClick().let { false } }

    /**
     * Enters through EnterRoomService as the app does, builds LantaRenActivity from the intent
     * that call started, and returns only once roomInfoLive holds a value. Callers can then read
     * room info without waiting again.
     */
    private fun enterRoom(): LantaRenActivity {
        ServiceRouter.findService(EnterRoomService::class.java)!!.enterRoom(host.app, host.room!!.roomSystemId, "popular")
        val room = Robolectric.buildActivity(LantaRenActivity::class.java, host.nextStarted()).setup().get()
        host.waitUntil { room.lantaRenViewModel.roomInfoLive.value != null }
        return room
    }

    /** The library as the tools panel opens it (MusicListActivity.launch's intent). */
    private fun library(): Activity = Robolectric.buildActivity(MusicListActivity::class.java,
        Intent(host.app, MusicListActivity::class.java).putExtra("arg_room_id", host.room!!.roomSystemId)).setup().get()

    /** Taps [view] until [screen] starts an activity for [code]; returns that start. */
    private fun tapForResult(screen: Activity, view: View, code: Int): ShadowActivity.IntentForResult {
        // Filled inside the predicate below the first time a start with the wanted request code is
        // seen.
        var found: ShadowActivity.IntentForResult? = null
        // generateSequence stops at the first null, so each poll drains every start recorded since
        // the previous poll. Starts with other request codes are consumed and dropped. For
        // example, if the screen started code 7 and then the wanted code, the 7 is skipped and the
        // second start is returned.
        tapUntil(view) { generateSequence { shadowOf(screen).nextStartedActivityForResult }.firstOrNull { it.requestCode == code }?.also { found = it } != null }
        return found!!
    }

    @Test
    fun theOwnersToolsPanelOpensTheMusicLibraryWithItsLocalImportAndPcUpload() {
        val room = enterRoom()
        room.binding.moreIcon.performClick()
        // Idling the main looper runs the pending fragment transaction, so the tools panel can be
        // found by its tag on the next line.
        shadowOf(Looper.getMainLooper()).idle()
        val tools = room.supportFragmentManager.findFragmentByTag("RoomEffectFragment") as RoomEffectFragment
        tools.requireView().findViewById<View>(R.id.ll_music)!!.performClick()
        // The intent the music entry started must carry the room's id under "arg_room_id"; the -1
        // default makes a missing extra fail the comparison.
        val opened = host.nextStarted()
        assertEquals(host.room!!.roomSystemId, opened.getLongExtra("arg_room_id", -1))
        // The library is built from that exact intent, so the real launch extras are what it runs
        // with.
        val library = Robolectric.buildActivity(MusicListActivity::class.java, opened).setup().get()
        val import = tapForResult(library, library.findViewById(R.id.local)!!, MusicListActivity.REQUEST_CODE_LOCAL)
        assertEquals(LocalMusicSelectActivity::class.java.name, import.intent.component!!.className)
        val pcUpload = "com.galviza.server.sample.MainActivity" // /server_group/MainActivity
        // This flag latches with ||, so a start seen on an earlier poll is not lost when a later
        // drain finds nothing.
        var opensPcUpload = false
        tapUntil(library.findViewById(R.id.pc_upload)!!) {
            // any stops at the first match and leaves later starts queued.
            opensPcUpload = opensPcUpload || generateSequence { shadowOf(library).nextStartedActivity }.any { it.component?.className == pcUpload }
            opensPcUpload
        }
        assertTrue(opensPcUpload)
    }

    @Test
    fun aPickedFileIsStoredAndListedInTheLibrary() {
        val library = library()
        val import = tapForResult(library, library.findViewById(R.id.local)!!, MusicListActivity.REQUEST_CODE_LOCAL)
        val select = Robolectric.buildActivity(LocalMusicSelectActivity::class.java, import.intent).setup().get()
        // Tapping the file view must start an activity for request code 1001, which is answered
        // below with a file uri.
        val picker = tapForResult(select, select.findViewById(R.id.file)!!, 1001)
        // Returns RESULT_OK with the uri of a freshly written Rain.mp3, as a picker would, which
        // lets the select screen store the song and finish.
        shadowOf(select).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(song("Rain.mp3"))))
        host.waitUntil { select.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(select).resultCode)
        // The library only learns of the import when its own request's result is delivered. That
        // result is delivered here by hand, with no data, after which the library reloads its
        // count.
        shadowOf(library).receiveResult(import.intent, Activity.RESULT_OK, null)
        val total = library.findViewById<TextView>(R.id.total)!!
        // Waiting on the "1 " prefix lets the reload land. The next line then pins the whole text.
        host.waitUntil { total.text.startsWith("1 ") }
        assertEquals("1 Songs", total.text.toString())
    }

    @Test
    fun aSongUploadedFromAComputerPlaysInThePlayerAndTheRoomsPanelPausesIt() {
        // Registers DeviceAudio under MediaStore.AUTHORITY, so queries of MediaStore audio uris in
        // this test get its two rows.
        Robolectric.buildContentProvider(DeviceAudio::class.java).create(ProviderInfo().apply { authority = MediaStore.AUTHORITY })
        // Writes the file that DeviceAudio's first row names in its DATA column.
        song("Rain.mp3")
        val room = enterRoom()
        val library = library()
        // The upload server stores the song in MediaStore and hands its uri over.
        val stored = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, 1)
        // setPackage makes the broadcast explicit to the app's own package.
        library.sendBroadcast(Intent("pc_add_music").setPackage(library.packageName).putExtra("uri", stored))
        val title = library.findViewById<TextView>(R.id.song_title)!!
        // The expected title is the file name "Rain.mp3", not the TITLE column's "Rain".
        host.waitUntil { title.text == "Rain.mp3" }
        val play = library.findViewById<View>(R.id.play_button)!!
        play.performClick()
        // The play button's selected state is the playing indicator this test checks on both
        // sides.
        host.waitUntil { play.isSelected }
        assertTrue(play.isSelected)
        // The room's music panel shows the song; its pause button pauses the player too.
        val panel = room.supportFragmentManager.findFragmentById(R.id.frame_music)!!.requireView()
        // The room's music frame must be on screen before its title can be read.
        host.waitUntil { panel.isShown }
        assertEquals("Rain.mp3", panel.findViewById<TextView>(R.id.title_text)!!.text.toString())
        // Clicking stops as soon as play is deselected, so no second click is sent that could
        // resume playback.
        tapUntil(panel.findViewById(R.id.iv_play)!!) { !play.isSelected }
        assertFalse(play.isSelected)
    }

    @Test
    fun likingThePlayingSongCountsItAmongTheLikedSongs() {
        val library = library()
        // Uri.parse of an absolute path gives a uri with no scheme. This test expects the
        // broadcast to add a song from that form as well as from a content uri.
        library.sendBroadcast(Intent("pc_add_music").setPackage(library.packageName).putExtra("uri", Uri.parse(song("Moon.mp3").absolutePath)))
        host.waitUntil { library.findViewById<TextView>(R.id.song_title)!!.text == "Moon.mp3" }
        // The like applies to the song now shown as current, which the previous wait made
        // "Moon.mp3".
        library.findViewById<View>(R.id.like_button)!!.performClick()
        val liked = library.findViewById<TextView>(R.id.like_subtitle_tv)!!
        // The liked-songs subtitle counts liked songs, so one like should read "1 Songs".
        host.waitUntil { liked.text.startsWith("1 ") }
        assertEquals("1 Songs", liked.text.toString())
    }

    @Test
    fun deletingATickedSongRemovesItFromTheLibrary() {
        val library = library()
        // Two broadcasts add two songs. The count below waits for both before any row is ticked.
        for (name in listOf("One.mp3", "Two.mp3")) {
            library.sendBroadcast(Intent("pc_add_music").setPackage(library.packageName).putExtra("uri", Uri.parse(song(name).absolutePath)))
        }
        val total = library.findViewById<TextView>(R.id.total)!!
        host.waitUntil { total.text.startsWith("2 ") }
        val mode = library.findViewById<TextView>(R.id.delete)!!
        // The delete view toggles edit mode. Its text turning into the cancel string marks that
        // the mode is on.
        tapUntil(mode) { mode.text == library.getString(R.string.cancel) } // edit mode
        // In edit mode, clicking the row at position 0 ticks it rather than playing it.
        library.findViewById<RecyclerView>(R.id.list)!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val delete = library.findViewById<View>(R.id.delete_action)!!
        // delete_action is only enabled once at least one row is ticked.
        host.waitUntil { delete.isEnabled }
        delete.performClick()
        // Reads all stored rows on the IO path each time it is called, so every check sees the
        // database's current state.
        val stored = { host.io { MusicDatabase.instance!!.musicDao().getAll() }.size }
        // Both the counter and the database must drop to one, so a removal made only on screen or
        // only in storage does not pass.
        host.waitUntil { total.text.startsWith("1 ") && stored() == 1 }
        assertEquals("1 Songs", total.text.toString())
        assertEquals(1, stored())
    }

    /** The device's audio as MediaStore lists it: two songs (a uri of it reads the first). */
    class DeviceAudio : ContentProvider() {
        /**
         * Returning true marks the provider as created and ready for queries.
         */
        override fun onCreate() = true
        /**
         * Ignores the uri, projection, selection, arguments and sort order, and builds the same
         * two rows on every call. The DATA paths sit in the same cache directory that song()
         * writes to.
         */
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
            MatrixCursor(arrayOf(MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.DURATION)).apply {
                addRow(arrayOf("Rain", "Ann", "${context!!.cacheDir}/Rain.mp3", "61000"))
                addRow(arrayOf("Snow", "Bo", "${context!!.cacheDir}/Snow.mp3", "90000"))
            }
        /**
         * No MIME type is given for any uri.
         */
        override fun getType(uri: Uri): String? = null
        /**
         * All write calls are no-ops: insert returns no uri, and delete and update report zero
         * rows changed.
         */
        override fun insert(uri: Uri, v: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    @Test
    fun scannedSongsAreAddedOnlyOnceTicked() {
        Robolectric.buildContentProvider(DeviceAudio::class.java).create(ProviderInfo().apply { authority = MediaStore.AUTHORITY })
        val library = library()
        val import = tapForResult(library, library.findViewById(R.id.local)!!, MusicListActivity.REQUEST_CODE_LOCAL)
        val select = Robolectric.buildActivity(LocalMusicSelectActivity::class.java, import.intent).setup().get()
        val add = select.findViewById<View>(R.id.add_action)!!
        val all = select.findViewById<CheckBox>(R.id.select_all_checkbox)!!
        // The scan has finished when the list shows both provider rows.
        host.waitUntil { select.findViewById<RecyclerView>(R.id.list)!!.adapter!!.itemCount == 2 }
        assertFalse(add.isEnabled) // nothing ticked yet
        // Tapping the select-all row ticks the checkbox, which should enable the add action.
        tapUntil(select.findViewById(R.id.ll_select_all)!!) { all.isChecked }
        assertTrue(add.isEnabled)
        // Add stores the ticked songs and finishes the select screen with RESULT_OK.
        tapUntil(add) { select.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(select).resultCode)
        // The stored names are the TITLE column's "Rain" and "Snow", so this path names songs by
        // title, unlike the broadcast path above, which shows file names.
        assertEquals(setOf("Rain", "Snow"), host.io { MusicDatabase.instance!!.musicDao().getAll() }.map { it.name }.toSet())
    }
}
