/*
 * Lets the user collect music by scanning the device or picking audio files, mark entries, and
 * hand them back to the caller with RESULT_OK. Scans and picks go through MusicListViewModel,
 * whose localMusicsLiveData feeds onListChanged, which refreshes the adapter, the select-all
 * checkbox and the add button. Row taps and select-all post changed copies of that list back into
 * the same LiveData. The canScan and canFile flags block a second scan or pick while one runs;
 * onListChanged or onPickerDone clears them. onCreate sets up the database before the observer and
 * views, and initView starts a scan as the screen opens.
 */
package com.galviza.func.lantaren.ui.room

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.PermissionUtils
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.base.BaseActivity
import com.galviza.audiolive.common.utils.PermissionRequest
import com.galviza.audiolive.common.utils.StatusBarUtils
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.audiolive.common.utils.runThrottledDefault
import com.galviza.func.lantaren.databinding.ActivityLocalMusicSelectBinding
import com.galviza.func.lantaren.db.MusicDatabase
import com.galviza.func.lantaren.ui.room.adapter.LocalMusicListAdapter
import app.music.model.MusicData
import titlebar.TitleBarHelper

@Route(path = "/room_group/LocalMusicSelectActivity")
class LocalMusicSelectActivity : BaseActivity() {

    private val binding by lazy { ActivityLocalMusicSelectBinding.inflate(layoutInflater) }
    private val musicViewModel by viewModels<MusicListViewModel>(
        factoryProducer = { MusicListViewModel.Factory() }
    )
    /**
     * Items are matched by path, so every entry sharing the tapped path flips together. The posted
     * list returns through the observer to onListChanged.
     */
    private val adapter by lazy { LocalMusicListAdapter { data, _ ->
        // Toggle the selection of the clicked item
        val localMusics = musicViewModel.localMusicsLiveData
        localMusics.postValue(localMusics.value?.map { item ->
            if (item.path == data.path) item.copy(pendingDelete = !item.pendingDelete) else item
        } ?: emptyList())
    } }
    /**
     * Both flags go false when a scan, pick load or add starts, and true again when a list arrives
     * or a pick load ends.
     */
    private var canScan = true
    private var canFile = true

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1001 is the code chooseAudio uses; cancelled results and other codes are ignored.
        if (requestCode == 1001 && resultCode == RESULT_OK && data != null) {
            val clipData = data.clipData
            // clipData carries a multi-item pick, while data.data carries a single item; both take
            // the same loading path.
            if (clipData != null) {
                val list = (0 until clipData.itemCount).map { index ->
                    clipData.getItemAt(index).uri
                }
                binding.progressBar.visibility = View.VISIBLE
                canScan = false
                canFile = false
                musicViewModel.loadMusicArray(list) { onPickerDone(this) }
            } else if (data.data != null) {
                binding.progressBar.visibility = View.VISIBLE
                canScan = false
                canFile = false
                musicViewModel.loadMusicArray(listOf(data.data!!)) { onPickerDone(this) }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        StatusBarUtils.setStatusBarColorAlpha(this, Color.WHITE, 0)
        TitleBarHelper.initTitleBar(this, getString(R.string.local_music), Color.BLACK)
        MusicDatabase.initDatabase(this)
        initObserver()
        initView()
    }

    private fun initObserver() {
        musicViewModel.localMusicsLiveData.observe(this) { onListChanged(it) }
    }

    /**
     * A null list counts as empty: the checkbox is unchecked and adding is disabled.
     */
    internal fun onListChanged(list: List<*>?) {
        @Suppress("UNCHECKED_CAST")
        val musics = list as List<MusicData>?
        binding.progressBar.visibility = View.GONE
        canScan = true
        canFile = true
        adapter.submitList(musics)
        // The empty check is needed because all() is true on an empty list. With three items and
        // two marked, the checkbox shows unchecked and the add button is enabled.
        binding.selectAllCheckbox.isChecked = !musics.isNullOrEmpty() && musics.all { item ->
            item.pendingDelete
        }
        binding.addAction.isEnabled = !musics.isNullOrEmpty() && musics.any { item ->
            item.pendingDelete
        }
    }

    private fun chooseAudio() {
        val intent = Intent(Intent.ACTION_GET_CONTENT, null)
        // EXTRA_ALLOW_MULTIPLE is what lets the picker return clipData in onActivityResult.
        intent.setDataAndType(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "audio/*")
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        // If starting the picker throws, the failure is swallowed and nothing changes, so both
        // flags stay true.
        runCatching {
            // Result is handled in onActivityResult with request code 1001
            startActivityForResult(intent, 1001)
        }
    }

    companion object {
        /** Scans the device for music. */
        @JvmStatic
        fun onScanClick(target: LocalMusicSelectActivity, v: View?) = runThrottledDefault({ requestStoragePermission(target) }, target)

        /** The scan asks for the storage permission first: the same tap as [onScanClick]. */
        @JvmStatic
        fun onPermissionClick(target: LocalMusicSelectActivity, v: View?) = onScanClick(target, v)

        /** Asks for storage access, then scans (ignored while a scan runs). */
        @JvmStatic
        fun requestStoragePermission(target: LocalMusicSelectActivity): Any? = with(target) {
            // The permission set comes from PermissionRequest; on denial only a toast is shown and
            // no scan starts.
            val permissionRequest = PermissionRequest.permission(*PermissionRequest.permissions)
            permissionRequest.callback = object : PermissionUtils.FullCallback {
                override fun onGranted(permissionsGranted: MutableList<String>) {
                    // A grant that arrives while a scan or load is running is ignored. The
                    // progress bar is hidden again once the scanned list reaches onListChanged.
                    if (canScan) {
                        canScan = false
                        canFile = false
                        binding.progressBar.visibility = View.VISIBLE
                        musicViewModel.scanLocalMusic()
                    }
                }

                override fun onDenied(
                    permissionsDeniedForever: MutableList<String>,
                    permissionsDenied: MutableList<String>
                ) {
                    ToastUtils2.showToastRes(R.string.permission_error_tips)
                }

            }
            permissionRequest.request()
        }

        /** The file button's throttled action: opens the audio picker while picking from files is allowed. */
        @JvmStatic
        fun onChooseAudioAction(activity: LocalMusicSelectActivity) {
            // Opening the picker is skipped while a scan, load or add is in progress.
            if (activity.canFile) {
                activity.chooseAudio()
            }
        }

        /** The file (system picker) button click. */
        @JvmStatic
        fun onFileClick(activity: LocalMusicSelectActivity, view: View?) {
            // Clicking the button itself sends the tap through its throttled listener instead of
            // calling chooseAudio directly.
            activity.binding.file.callOnClick()
        }

        /** The select-all row click: throttled toggleSelectAll. */
        @JvmStatic
        fun onSelectAllClick(activity: LocalMusicSelectActivity, view: View?) {
            activity.binding.llSelectAll.callOnClick()
        }

        /** The picked files are loaded: hide the progress, allow scan and pick again, return OK. */
        @JvmStatic
        fun onPickerDone(activity: LocalMusicSelectActivity): Any {
            // Runs after the picked URIs are loaded and ends the screen with RESULT_OK without
            // waiting for any selection.
            activity.binding.progressBar.visibility = View.GONE
            activity.canScan = true
            activity.canFile = true
            activity.setResult(android.app.Activity.RESULT_OK)
            activity.finish()
            return Unit
        }

        @JvmStatic
        fun toggleSelectAll(activity: LocalMusicSelectActivity) {
            // The target state is the opposite of the checkbox, which onListChanged keeps true
            // only when every item is marked. With two of three marked, it marks all three; with
            // all marked, it clears all. A null list posts an empty one.
            val isSelectAll = !activity.binding.selectAllCheckbox.isChecked
            val localMusics = activity.musicViewModel.localMusicsLiveData
            localMusics.postValue(localMusics.value?.map { item ->
                item.copy(pendingDelete = isSelectAll)
            } ?: emptyList())
        }
    }

    fun initView() {
        // Stays disabled until onListChanged sees at least one marked item.
        binding.addAction.isEnabled = false
        binding.scan.setOnClickListener { onScanClick(this@LocalMusicSelectActivity, it) }
        binding.list.adapter = adapter
        binding.addAction.setOnClickListener {
            runThrottledDefault({
                binding.progressBar.visibility = View.VISIBLE
                canScan = false
                canFile = false
                // Blocks scan and pick until the add callback, which ends the screen with
                // RESULT_OK.
                musicViewModel.addLocalMusic {
                    binding.progressBar.visibility = View.GONE
                    canScan = true
                    canFile = true
                    this.setResult(RESULT_OK)
                    finish()
                }
            }, this)
        }
        binding.llSelectAll.setOnClickListener {
            runThrottledDefault({ toggleSelectAll(this) }, this)
        }
        // Runs the scan listener set above, which asks for permission and scans, so the list fills
        // as the screen opens.
        binding.scan.performClick()
        binding.file.setOnClickListener {
            runThrottledDefault({ onChooseAudioAction(this) }, this)
        }
    }
}
