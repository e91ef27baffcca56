/*
 * Shows a room's music screen with two views: the main song list, with play, like and a delete
 * mode, and a liked-songs list that the like entry opens. All state lives in a RoomMusicViewModel:
 * the activity sends it changes (lists rebuilt with new pendingDelete flags, play, like, load),
 * and its LiveData observers feed the two adapters, the song counts and the play animation. New
 * songs come from a system audio picker, from a local-selection screen whose result triggers a
 * refresh, and from a "pc_add_music" broadcast carrying a uri. Two flags, likeModel and
 * adapter.isEditMode, decide which views show, and back press undoes them in order before closing.
 * The companion's static functions take the activity as their first argument and forward to its
 * members, so callers outside the class can reach them.
 */
package com.galviza.func.lantaren.ui.room

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelLazy

import app.music.model.MusicData
import com.alibaba.android.arouter.facade.annotation.Route
import com.kingja.loadsir.callback.SuccessCallback
import com.kingja.loadsir.core.LoadSir
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.base.BaseActivity
import com.galviza.audiolive.common.loadsir.MusicEmptyCallback
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.audiolive.common.utils.StatusBarUtils
import com.galviza.audiolive.common.utils.runThrottled
import com.galviza.audiolive.common.utils.runThrottledDefault
import com.galviza.framework.viewModel.SingletonViewModelStore
import com.galviza.func.lantaren.databinding.ActivityMusicListBinding
import com.galviza.func.lantaren.db.MusicDatabase
import com.galviza.func.lantaren.ui.room.adapter.MusicListAdapter
import com.galviza.func.lantaren.ui.room.fragment.MusicPlayerFragment
import com.galviza.func.lantaren.ui.room.music.RoomMusicViewModel
import titlebar.TitleBarHelper
import router.RouteNavigator

/**
 *
 * @Description:     room page music list page
 */
@Route(path = "/room_group/MusicListActivity")
class MusicListActivity : BaseActivity() {
    companion object {
        @JvmStatic
        fun inflateBinding(activity: MusicListActivity): ActivityMusicListBinding {
            return ActivityMusicListBinding.inflate(activity.layoutInflater)
        }

        /**
         * The !! means this form needs a non-null flag.
         */
        @JvmStatic
        fun onLoadingChanged(activity: MusicListActivity, loading: Boolean?) = activity.onLoadingChanged(loading!!)

        @JvmStatic
        fun updateSongCount(activity: MusicListActivity, count: Int?) = activity.updateSongCount(count)

        @JvmStatic
        fun onDeleteModeClick(target: MusicListActivity, v: View) = target.onDeleteModeClick(v)

        @JvmStatic
        fun onPcUploadClick(activity: MusicListActivity, v: View?) = activity.onPcUploadClick(v)

        @JvmStatic
        fun onPromptClick(activity: MusicListActivity, v: View) = activity.onPromptClick(v)

        /** A tap on a song of the main list: in edit mode it marks the song for deletion, else it plays. */
        @JvmStatic
        fun onMusicSelected(activity: MusicListActivity, data: MusicData?, delete: Boolean?) = with(activity) {
            // A null song does nothing and sends no report.
            data ?: return@with
            // A null delete flag counts as a play tap.
            val delete = delete == true
            if (delete) {
                // Builds a new list in which only the song with the tapped id has pendingDelete
                // flipped, so tapping the same song twice marks and then unmarks it. The
                // onMusicListChanged observer then updates the select-all box and the delete
                // button. When musicList has no value, map yields null and setMusicList receives
                // null.
                musicViewModel.musicList.value?.map {
                    if (it.id == data.id) {
                        it.copy(pendingDelete = !it.pendingDelete)
                    } else it
                }.let {
                    musicViewModel.setMusicList(it)
                }
            } else {
                // Playing from the main list sets showingLikes to false, which the observer in
                // initObserver turns into stopping and hiding the play animation.
                musicViewModel.showingLikes.value = false
                musicViewModel.playOrResume(data)
            }
            // Sent for both branches, with actionParam "true" or "false".
            ReportBuilder().eventName("item_click")
                .actionParam(delete.toString())
                .refer(refer).send()
        }

        /** The like button of a song of the main list: toggles its like. */
        @JvmStatic
        fun onLikeItemSelected(activity: MusicListActivity, data: MusicData): Any = activity.musicViewModel.setLikeSong(data, false)

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun onMusicListChanged(activity: MusicListActivity, list: List<*>?): Any {
            activity.onMusicListChanged(list as List<MusicData>?)
            return Unit
        }

        @JvmStatic
        fun onDeleteItem(activity: MusicListActivity, data: MusicData): Any? = activity.onDeleteItem(data)

        @JvmStatic
        fun openPcUpload(activity: MusicListActivity): Any {
            activity.openPcUpload()
            return Unit
        }

        /**
         * Request codes that onActivityResult uses to tell the two picker results apart.
         */
        const val REQUEST_CODE_AUDIO = 1001
        const val REQUEST_CODE_LOCAL = 1002
        @JvmStatic
        fun start(context: Context?, roomId: Long?, force:Boolean){
            launch(context,roomId,force)
        }
        fun launch(context: Context?, roomId: Long?, force:Boolean ) {
            // With no context nothing is launched.
            context?:return
            // Both extras are read back in onCreate.
            Intent(context, MusicListActivity::class.java)
                .putExtra("arg_room_id", roomId)
                .putExtra("arg_force_like", force)
                .let {
                    context.startActivity(it)
                }
        }
    }

    /**
     * Set from the extra in onCreate, where a missing value becomes -1; only a positive id reaches
     * the view model as currentMusicId.
     */
    private var roomId : Long? = null
    /**
     * When true, the screen opens straight into the liked list and back press closes the activity
     * at once.
     */
    private var forceLike : Boolean = false

    /**
     * True while the liked list is shown; it decides whether the total label follows likeCount or
     * the main list size.
     */
    private var likeModel = false

    /**
     * The store comes from SingletonViewModelStore.holder rather than this activity's own store,
     * so the view model and its lists are not tied to this activity; the default factory builds
     * it.
     */
    private val musicViewModel by ViewModelLazy(RoomMusicViewModel::class, { SingletonViewModelStore.holder.store() }, {
        defaultViewModelProviderFactory
    })

    private val binding by lazy { inflateBinding(this) }

    /**
     * Both are MusicListAdapter; they differ only in the tap and like callbacks they are built
     * with.
     */
    private val adapter by lazy { buildAdapter() }
    private val likeAdapter by lazy { buildLikeAdapter() }

    /**
     * Registered for "pc_add_music" in onCreate and unregistered in onDestroy.
     */
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent ?: return
            val uri = intent.getParcelableExtra<Uri>("uri")
            // A broadcast without a uri is ignored and not reported.
            uri ?: return
            ReportBuilder().eventName("pc_upload_success")
                .refer(refer).send()
            // The upload hands over the song's MediaStore uri; the library keeps (and checks) file paths.
            loadAudio(com.galviza.audiolive.common.utils.FileUriResolver.getPathFromUri(this@MusicListActivity, uri)?.let { Uri.parse(it) } ?: uri)
        }
    }

    /**
     * Tag attached to every report this screen sends.
     */
    private var refer : String = "music_list"

    /**
     * The first lambda gets a tapped song with the adapter's delete flag, the second the like
     * button's song.
     */
    internal fun buildAdapter() = MusicListAdapter({ data, delete -> onMusicSelected(this, data, delete) }) { data -> onLikeItemSelected(this, data) }


    private fun chooseAudio(){
        // Opens a content picker for audio; a chosen file comes back under REQUEST_CODE_AUDIO.
        val intent = Intent(Intent.ACTION_GET_CONTENT, null)
        intent.setDataAndType(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "audio/*")
        // If no app can handle the intent, the exception is swallowed and nothing happens.
        try {
            startActivityForResult(intent, REQUEST_CODE_AUDIO)
        } catch (ignored: Exception) {

        }
    }

    private fun initLikeList() {
        binding.likeList.adapter = likeAdapter
    }

    private fun initObserver() {
        // Each observer is bound to this activity's lifecycle.
        musicViewModel.likeCount.observe(this) {
            updateSongCount(it)
        }
        musicViewModel.likeMusicList.observe(this) {
            onLikeListChanged(it)
        }
        // showingLikes drives the play animation: it is true after a liked song is played and
        // false after a main-list song is played.
        musicViewModel.showingLikes.observe(this) {
            onLoadingChanged(it)
        }
    }

    private fun updateSongCount(it: Int?) {
        // For a count of 5 both labels read "5" followed by the num_songs string; total is only
        // overwritten in like mode, since otherwise it shows the main list size.
        binding.likeSubtitleTv.text = "$it ${getString(R.string.num_songs)}"
        if (likeModel){
            binding.total.text = "$it ${getString(R.string.num_songs)}"
        }
    }

    private fun onLikeListChanged(it: List<MusicData>?) {
        likeAdapter.submitList(it)
    }

    /** The liked (favourite) songs, as the shared callback hands them on. */
    @Suppress("UNCHECKED_CAST")
    internal fun onFavoritesChanged(list: List<*>) = onLikeListChanged(list as List<MusicData>)

    private fun onLoadingChanged(loading:Boolean){
        if (loading){
            binding.playSvga.visibility = View.VISIBLE
            binding.playSvga.startAnimation()
        }else{
            binding.playSvga.stopAnimation()
            binding.playSvga.visibility = View.GONE
        }
    }

    /**
     * A tap on a liked song marks playback as coming from the liked list before playing; the
     * delete flag only goes into the report.
     */
    private fun buildLikeAdapter() = MusicListAdapter({ data, delete ->
        musicViewModel.showingLikes.value = true
        musicViewModel.playOrResume(data)
        ReportBuilder().eventName("item_click")
            .actionParam(delete.toString())
            .refer(refer).send()
    }) { onDeleteItem(it) }

    /** The like button of a liked song: unlikes it, which drops it from the liked list. */
    private fun onDeleteItem(data: MusicData) {
        musicViewModel.setLikeSong(data,true)
    }

    /**
     * A null uri is ignored.
     */
    private fun loadAudio(uri: Uri?) {
        uri?.let {
            musicViewModel.loadMusic(it)
        }
    }

    private fun onMusicListChanged(list: List<MusicData>?) {
        adapter.submitList(list)
        // The non-empty check is needed because all() is true on an empty list, which would tick
        // the box with nothing to select.
        val allSelected = list!!.isNotEmpty() && list.all { it.pendingDelete }
        binding.selectAllCheckbox.isChecked = allSelected

        // When the last song goes while editing, edit mode ends by itself and toggleDeleteMode
        // restores the normal views.
        if (adapter.isEditMode && list.isEmpty()) {
            adapter.isEditMode = false
            toggleDeleteMode()
        }

        // In like mode the main list's header, delete button and empty state are left alone so
        // they don't overwrite the liked view.
        if (!likeModel) {
            binding.total.text = "${list.size} ${getString(R.string.num_songs)}"
            binding.delete.visibility = if (list.isNotEmpty()) View.VISIBLE else View.GONE
            // Delete is enabled only in edit mode with at least one song marked.
            binding.deleteAction.isEnabled =
                adapter.isEditMode && list.isNotEmpty() && list.any { it.pendingDelete }
            if (list.isEmpty()) {
                // Switches the LoadSir overlay registered on binding.list between the empty page
                // and the list.
                showCallBack(MusicEmptyCallback::class.java)
            } else {
                showCallBack(SuccessCallback::class.java)
            }
        }
    }

    fun onDeleteClick(v: View) {
        // The changed list comes back only through the musicList observer.
        musicViewModel.executeDelete()
        ReportBuilder()
            .eventName("delete_act")
            .refer(refer).send()
    }

    internal fun onSelectAllClick(v: View) {
        // Reads the box before its state changes: a checked box clears every mark, an unchecked
        // one marks every song. The box is then re-set by onMusicListChanged from the new list.
        val allPending = binding.selectAllCheckbox.isChecked.not()
        musicViewModel.musicList.value?.map {
            it.copy(pendingDelete = allPending)
        }.let {
            musicViewModel.setMusicList(it)
        }
        ReportBuilder()
            .eventName("select_all")
            .refer(refer).send()
    }

    private fun onDeleteModeClick(v: View) {
        // Flips the mode first so toggleDeleteMode and the report both see the new state.
        adapter.isEditMode = !adapter.isEditMode
        toggleDeleteMode()
        ReportBuilder().eventName("delete_mode")
            .actionParam(adapter.isEditMode.toString())
            .refer(refer).send()
    }

    fun onLocalClick(v: View) {
        // Goes through runThrottled with the activity and 1000.
        runThrottled(this,1000){
            openLocalMusicPicker()
        }
    }

    private fun openLocalMusicPicker(){

        // The picker's result returns under REQUEST_CODE_LOCAL, where an OK result refreshes the
        // main list.
        RouteNavigator.getInstance().build("/room_group/LocalMusicSelectActivity").navigation(this, REQUEST_CODE_LOCAL)
        ReportBuilder().eventName("local")
            .refer(refer).send()
    }

    private fun onPcUploadClick(v: View?) {
        runThrottled(this,1000){
            openPcUpload()
        }
    }

    private fun openPcUpload(){
        ReportBuilder().eventName("pc_upload")
            .refer(refer)
            .send()
        // The report is sent before navigating.
        RouteNavigator.getInstance().build("/server_group/MainActivity").navigation(this)
    }

    private fun onPromptClick(v: View) {
        // Goes through runThrottledDefault with the activity.
        runThrottledDefault({
            enableLikeMode()
        }, this)
    }

    private fun enableLikeMode(){
        // The flag must be set before toggleLikeMode, which branches on it; the refreshed list
        // reaches likeAdapter through the likeMusicList observer.
        likeModel = true
        toggleLikeMode()
        musicViewModel.refreshLikeMusicList()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun toggleDeleteMode() {
        // Edit mode hides the player, top buttons, total and like entry, shows the delete bar and
        // labels the delete button as cancel.
        if (adapter.isEditMode) {
            binding.playerFragment.visibility = View.GONE
            binding.deleteBottom.visibility = View.VISIBLE
            binding.llTopBtn.visibility = View.GONE
            binding.total.visibility = View.GONE
            binding.likeLayout.visibility = View.GONE
            binding.delete.text = getString(R.string.cancel)
        } else {
            // Leaving edit mode clears every pendingDelete mark, so the next edit session starts
            // with nothing selected.
            musicViewModel.musicList.value?.map {
                it.copy(pendingDelete = false)
            }.let {
                musicViewModel.setMusicList(it)
            }
            binding.playerFragment.visibility = View.VISIBLE
            binding.deleteBottom.visibility = View.GONE
            binding.llTopBtn.visibility = View.VISIBLE
            binding.delete.text = getString(R.string.delete)
            binding.total.visibility = View.VISIBLE
            binding.likeLayout.visibility = View.VISIBLE
        }
        // Every row is rebound because isEditMode changes how rows look even when the list itself
        // is unchanged.
        adapter.notifyDataSetChanged()
    }

    private fun toggleLikeMode() {
        if (likeModel) {
            binding.delete.visibility = View.GONE
            binding.likeList.visibility = View.VISIBLE
            binding.likeLayout.visibility = View.GONE
            binding.local.visibility = View.GONE
            binding.pcUpload.visibility = View.GONE
            binding.list.visibility = View.GONE
            TitleBarHelper.initTitleBar(this, getString(R.string.liked_songs), Color.BLACK)
            // In like mode the total comes from likeCount; on return it comes from the main list
            // size.
            binding.total.text = "${musicViewModel.likeCount.value} ${getString(R.string.num_songs)}"
            // autoLoop is on only while the liked list is shown.
            musicViewModel.autoLoop = true
        } else {
            binding.delete.visibility = View.VISIBLE
            binding.likeList.visibility = View.GONE
            binding.likeLayout.visibility = View.VISIBLE
            binding.local.visibility = View.VISIBLE
            binding.pcUpload.visibility = View.VISIBLE
            binding.list.visibility = View.VISIBLE
            TitleBarHelper.initTitleBar(this, getString(R.string.music_list), Color.BLACK)
            binding.total.text = "${musicViewModel.musicList.value?.size} ${getString(R.string.num_songs)}"
            musicViewModel.autoLoop = false
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when(requestCode){
            REQUEST_CODE_AUDIO -> {
                // A cancelled pick or one with no data does nothing.
                if (resultCode == RESULT_OK && data != null) {
                    // file uri collect
                    val selectedFileUri = data.data
                    ReportBuilder()
                        .eventName("local_success")
                        .refer(refer)
                        .send()
                    loadAudio(selectedFileUri)
                }
            }
            REQUEST_CODE_LOCAL -> {
                // The local screen returns no uri here; an OK result only reloads the main list.
                if (resultCode == RESULT_OK) {
                    musicViewModel.refreshMusicList()
                }
            }
        }
    }

    override fun onBackPressed() {
        // Order matters: forceLike closes at once; otherwise like mode is left first, then edit
        // mode, and only then the activity closes. For example, in like mode with edit mode on,
        // three presses are needed to close.
        if (forceLike){
            super.onBackPressed()
        }else if (likeModel){
            likeModel = false
            toggleLikeMode()
        }else if (adapter.isEditMode) {
            adapter.isEditMode = false
            toggleDeleteMode()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        StatusBarUtils.setStatusBarColorAlpha(this, Color.WHITE,0)
        TitleBarHelper.initTitleBar(this, getString(R.string.music_list), Color.BLACK)
        intent?.let {
            // A missing room id becomes -1, which the positive check below drops.
            roomId = it.getLongExtra("arg_room_id", -1)
            forceLike = it.getBooleanExtra("arg_force_like",false)
        }
        (roomId)?.takeIf { it > 0 }?.let {
            musicViewModel.currentMusicId = it
        }

        // The LoadSir service wraps binding.list and is stored in loadService, which showCallBack
        // switches in onMusicListChanged.
        loadService = LoadSir.beginBuilder()
            .addCallback(MusicEmptyCallback())
            .build().register(binding.list, this)
        // The database is set up before the view model loads any lists below.
        MusicDatabase.initDatabase(this)
        initObserver()
        // RECEIVER_NOT_EXPORTED exists from API 33. With it, only broadcasts from this app reach
        // the receiver; below 33 the compat form does the same through the app's signature permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            // Only broadcasts from this app reach the receiver, so the uri it acts on comes from
            // inside the app.
            registerReceiver(receiver, IntentFilter("pc_add_music"), Context.RECEIVER_NOT_EXPORTED)
        }else{
            ContextCompat.registerReceiver(this, receiver, IntentFilter("pc_add_music"), ContextCompat.RECEIVER_NOT_EXPORTED)
        }
        // Puts the player into the player_fragment container, which toggleDeleteMode hides and
        // shows.
        supportFragmentManager.beginTransaction()
            .replace(R.id.player_fragment, MusicPlayerFragment().apply {
                arguments = Bundle().apply {
                    putString("param1", null)
                    putString("param2", null)
                }
            })
            .commitAllowingStateLoss()
        binding.list.adapter = adapter
        musicViewModel.musicList.observe(this) {
            onMusicListChanged(it)
        }
        binding.deleteAction.setOnClickListener {
            onDeleteClick(it)
        }
        binding.llSelectAll.setOnClickListener {
            onSelectAllClick(it)
        }
        binding.delete.setOnClickListener {
            onDeleteModeClick(it)
        }
        binding.local.setOnClickListener {
            onLocalClick(it)
        }
        binding.pcUpload.setOnClickListener {
            onPcUploadClick(it)
        }
        binding.likeLayout.setOnClickListener {
            onPromptClick(it)
        }
        //load source
        musicViewModel.initMusicList()
        // The count reaches the labels through the likeCount observer.
        musicViewModel.getLikeCount()
        initLikeList()
        // performClick runs onPromptClick, so a forced start enters like mode the same way a user
        // tap does.
        if (forceLike){
            binding.likeLayout.performClick()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the registration in onCreate.
        unregisterReceiver(receiver)
    }
}
