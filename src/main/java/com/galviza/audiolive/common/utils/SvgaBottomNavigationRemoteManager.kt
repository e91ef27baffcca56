/*
 * Downloads a remotely configured bundle of bottom-navigation tab images and SVGA animations,
 * unpacks it into an app cache folder, and serves those files back to the tab bar.
 * preloadRemoteResource fetches the tab config on an IO coroutine; applyConfig compares the zip's
 * derived name with the folder name stored under "main_nav_last_resource_version", and either
 * downloads and unzips a new bundle or reuses the stored one. The resolved folder name is posted
 * to versionLiveData, and that name plus a file name locate each asset at
 * getResCacheDir()/version/fileName. Loader methods read the files on IO and deliver results on
 * the main thread; the tab loaders fall back to bundled selectors by tab index. lastFontColor and
 * retryDownloadCount are mutable state shared by every caller of this object.
 */
package com.galviza.audiolive.common.utils

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.os.Environment
import androidx.lifecycle.MutableLiveData
import com.soldaren.melnorix.R
import com.tencent.mars.xlog.Log
import com.galviza.audiolive.common.data.MainNavConfig
import com.galviza.audiolive.common.data.NavigationConfigData
import com.galviza.audiolive.common.data.NavigationTabConfigData
import com.galviza.audiolive.common.widget.bottomnavigation.SvgaBottomNavigationItemView
import com.galviza.framework.base.FwApp
import app.api2.AppApiService
import app.api2.DownloadApi
import app.api2.ServiceFactory
import app.events.MenuItemHolder
import app.events.SvgaLoadCallback
import app.logging.AppLogger
import app.util2.SpKv
import util.putString
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.util.zip.ZipInputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object SvgaBottomNavigationRemoteManager {

    /** Receives a tab-bar image read from the downloaded resources (null when there is none). */
    interface IconDrawableCallback {
        /**
         * Called on the main dispatcher: loadIconImageDrawable may pass null here, while
         * loadTabStateListDrawable always passes a drawable because it substitutes a bundled
         * selector when either image is missing.
         */
        fun onDrawableLoaded(drawable: Drawable?)
    }

    /** A tab item whose SVGA animation is loaded by loadTabSvgaFileStream. */
    interface SvgaFileCallback

    /** 网络获取资源保存本地，资源解压文件夹名称 */
    val versionLiveData = MutableLiveData<String>()
    /** 上次使用的文字颜色 */
    var lastFontColor = ""
    /** 网络下载资源zip失败，重试次数 */
    var retryDownloadCount = 0


    /**
     * 拉取bottomNav配置信息
     */
    fun preloadRemoteResource() {
        // Each call launches on a fresh IO scope, and the config fetch, any download and the unzip
        // all run inside this one coroutine.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val responseEntity = ServiceFactory.createApi(AppApiService::class.java).getTabConfig()
                val tabConfig = responseEntity?.body
                val fontColor = tabConfig?.fontColor
                val zipUrl = tabConfig?.zipUrl
                Log.v("NavigationRemoteManager", "preloadRemoteResource fontColor=$fontColor zipUrl=$zipUrl")
                // On a non-success response or any thrown error, the last stored folder name,
                // which may be null or empty, is posted again so observers still receive a value.
                if (responseEntity?.isSuccess == true) {
                    applyConfig(tabConfig)
                } else {
                    SpKv.getInstance("sp_init").preferences.getString("main_nav_last_resource_version", null).let {
                        versionLiveData.postValue(it)
                    }
                }
            } catch (error: Throwable) {
                SpKv.getInstance("sp_init").preferences.getString("main_nav_last_resource_version", null).let {
                    versionLiveData.postValue(it)
                }
            }
        }
    }


    /**
     * Saves the font color first, even when tabConfig is null (an empty string then), and
     * afterwards decides whether the cached bundle is still current.
     */
    private suspend fun applyConfig(tabConfig: MainNavConfig?) {
        lastFontColor = tabConfig?.fontColor ?: ""
        SpKv.getInstance("sp_init").putString("main_nav_last_text_color", lastFontColor, false)
        val lastResVersion = SpKv.getInstance("sp_init")
            .preferences.getString("main_nav_last_resource_version", null)
        // A null config means no remote tab resources: the cache folder is removed only if a
        // version was stored, the stored version becomes empty and observers receive null.
        if (tabConfig == null) {//清理状态
            if (!lastResVersion.isNullOrBlank()) {
                deleteFile(getResCacheDir()?.absolutePath)
            }
            SpKv.getInstance("sp_init").putString("main_nav_last_resource_version", "", false)
            versionLiveData.postValue(null)
        } else {
            // The stored version is the zip name without its extension. For example, zipUrl
            // ".../res/tab_v3.zip" gives "tab_v3", and if "tab_v3" is already stored, nothing is
            // downloaded and that name is posted again.
            val isZipResourceOk = lastResVersion == getZipFileName(tabConfig.zipUrl)
            if (!isZipResourceOk) {
                downloadZipResource(tabConfig.zipUrl, lastResVersion)
            } else {
                SpKv.getInstance("sp_init")
                    .preferences.getString("main_nav_last_resource_version", null).let {
                        versionLiveData.postValue(it)
                    }
            }
        }
    }

    /**
     * 判断配置是否正常
     */
    fun isConfigValid(configData: NavigationConfigData): Boolean {
        // All four tab items must be present, each with non-blank selected and unselected image
        // names. A missing item makes its run block yield null, and the == true check turns that
        // into false.
        Log.v("NavigationRemoteManager", "checkConfig configData=$configData")
        return configData.homeItem?.run {
            this.unSelectImg.isNullOrBlank().not() && this.selectImg.isNullOrBlank().not()
        } == true && configData.exploreItem?.run {
            this.unSelectImg.isNullOrBlank().not() && this.selectImg.isNullOrBlank().not()
        } == true && configData.messageItem?.run {
            this.unSelectImg.isNullOrBlank().not() && this.selectImg.isNullOrBlank().not()
        } == true && configData.meItem?.run {
            this.unSelectImg.isNullOrBlank().not() && this.selectImg.isNullOrBlank().not()
        } == true
    }

    /**
     * 删除文件
     */
    fun deleteFile(path: String?) {
        // deleteRecursively removes a whole directory tree or a single file. A null path is
        // ignored, and the Boolean result is not checked.
        if (path != null) {
            try {
                File(path).deleteRecursively()
            } catch (error: Exception) {
                error.printStackTrace()
            }
        }
    }

    /**
     * 获取icon Drawable
     */
    fun getIconDrawable(version: String?, fileName: String?): Drawable? {
        // Returns null rather than throwing. Blank inputs or a missing file raise
        // FileNotFoundException, which is logged, and Drawable.createFromPath can itself return
        // null for a file it cannot decode.
        try {
            val iconPath = getResFilePath(version, fileName)
            val file = if (iconPath != null) File(iconPath) else null
            if (file?.exists() != true) {
                throw FileNotFoundException("${file?.absolutePath} not exists")
            }
            Log.v(
                "NavigationRemoteManager",
                "getIconBitmapDrawable version=$version fileName=$fileName"
            )
            return Drawable.createFromPath(file.absolutePath)
        } catch (error: Exception) {
            AppLogger.error(
                "NavigationRemoteManager",
                "getIconBitmapDrawable version=$version fileName=$fileName error: ${error.message}",
                error
            )
        }
        return null
    }

    /**
     * 获取icon Drawable
     */
    fun loadIconImageDrawable(version: String?, fileName: String?, call: IconDrawableCallback) {
        // The file is read and decoded on IO, and only the callback is switched to the main
        // dispatcher, where views may be touched.
        CoroutineScope(Dispatchers.IO).launch {
            Log.v(
                "NavigationRemoteManager",
                "getIconImageDrawable version=$version fileName=$fileName"
            )
            val iconDrawable = getIconDrawable(version, fileName)
            withContext(Dispatchers.Main) {
                call.onDrawableLoaded(iconDrawable)
            }
        }
    }

    /**
     * 获取缓存目录
     */
    fun getResCacheDir(): File? {
        // Uses the external cache when external storage is mounted or not removable and
        // externalCacheDir is non-null; otherwise it uses the internal cacheDir. In both cases the
        // "nav-cache" subfolder is created, and null is returned if that folder cannot be made.
        try {
            val context = FwApp.appContext
            val cachePath = context.externalCacheDir?.takeIf {
                Environment.MEDIA_MOUNTED == Environment.getExternalStorageState() || !Environment.isExternalStorageRemovable()
            }?.path ?: context.cacheDir.path
            val resCacheDir = File(cachePath, "nav-cache")
            if (!resCacheDir.exists() && !resCacheDir.mkdirs()) {
                throw FileNotFoundException("file=${resCacheDir.path}")
            }
            return resCacheDir
        } catch (error: Exception) {
            AppLogger.error(
                "NavigationRemoteManager",
                "getResCacheDir error", error
            )
        }
        return null
    }

    /**
     * 获取资源文件路径
     */
    fun getResFilePath(version: String?, fileName: String?): String? {
        // For example, version "tab_v3" and fileName "home_sel.png" give
        // "<cache>/nav-cache/tab_v3/home_sel.png". A blank version or file name yields null.
        return if (version.isNullOrBlank().not() && fileName.isNullOrBlank().not()) {
            StringBuilder().append(getResCacheDir()?.absolutePath).append(File.separator)
                .append(version).append(File.separator).append(fileName).toString()
        } else {
            null
        }
    }

    /**
     * 获取tab选中/未选中状态Drawable
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    fun loadTabStateListDrawable(
        index: Int,
        configData: NavigationTabConfigData,
        resultCall: IconDrawableCallback
    ) {
        // A state list is built only if both images decode. Otherwise the bundled selector for
        // this tab index is delivered, so the callback never receives null.
        CoroutineScope(Dispatchers.IO).launch {
            val selectDrawable = getIconDrawable(configData.version, configData.selectImg)
            val unSelectDrawable = getIconDrawable(configData.version, configData.unSelectImg)
            val stateListDrawable = if (selectDrawable != null && unSelectDrawable != null) {
                StateListDrawable().apply {
                    // StateListDrawable uses the first entry whose states match, so the negated
                    // entries are checked first. With this order the selected image appears only
                    // when the view is both selected and checked.
                    addState(intArrayOf(-android.R.attr.state_selected), unSelectDrawable)
                    addState(intArrayOf(-android.R.attr.state_checked), unSelectDrawable)
                    addState(intArrayOf(android.R.attr.state_selected), selectDrawable)
                    addState(intArrayOf(android.R.attr.state_checked), selectDrawable)
                }
            } else {
                getFallbackTabDrawable(index)
            }
            withContext(Dispatchers.Main) {
                resultCall.onDrawableLoaded(stateListDrawable)
            }
        }
    }

    /**
     * 获取tabItem对应Svga文件路径
     */
    fun loadTabSvgaFileStream(
        version: String?,
        svgaFileName: String?,
        iconFileName: String?,
        callback: MenuItemHolder
    ) {
        // The static icon and the animation are both resolved on IO, and both must exist before
        // the SVGA path is used.
        CoroutineScope(Dispatchers.IO).launch {
            val iconDrawable = getIconDrawable(version, iconFileName)
            val svgaFile =
                if (svgaFileName?.contains(".svga") == true) {
                    val path = getResFilePath(version, svgaFileName)
                    val file = if (path != null) File(path) else null
                    if (file?.exists() == true) file else null
                } else {
                    null
                }

            withContext(Dispatchers.Main) {
                callback.run {
                    if (svgaFile != null && iconDrawable != null) {
                        // On the SVGA path the menu icon is cleared, and the static image is kept
                        // on the item view as unselectedIcon.
                        this.menuItem.setIcon(null)
                        (this.navItemView as SvgaBottomNavigationItemView).run {
                            // If the item view has no svgaView, nothing further is configured for
                            // this item.
                            this.svgaView?.let {
                                unselectedIcon = iconDrawable
                                svgaEnabled = true
                                val parser = com.opensource.svgaplayer.c.f
                                parser.a_5 = this@run.context.applicationContext
                                // The frame size is read from the SVGA view's current width and
                                // height, which are zero until it has been laid out.
                                val frameWidth = it.width
                                val frameHeight = it.height
                                // Decodes the file off the main thread; SvgaLoadCallback then
                                // shows it on this item.
                                com.opensource.svgaplayer.c.g.execute {
                                    com.opensource.svgaplayer.c.c(
                                        parser,
                                        svgaFile,
                                        svgaFile.absolutePath,
                                        SvgaLoadCallback(
                                            this@run, iconDrawable
                                        ),
                                        frameWidth,
                                        frameHeight
                                    )
                                }
                            }
                        }
                    } else {
                        // Covers a missing icon or a missing animation, falling back to the
                        // bundled selector for this item's index.
                        this.menuItem.setIcon(getFallbackTabDrawable(this.index))
                    }
                }
            }
        }
    }


    /**
     * tab的Resource Drawable 列表
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    fun getFallbackTabDrawable(index: Int): StateListDrawable {
        // Index 0 maps to the home selector, 2 to game and 3 to message, and every other index to
        // the me selector. The cast requires each resource to be a selector drawable.
        return when (index) {
            0 -> {
                FwApp.appContext.resources.getDrawable(
                    R.drawable.selector_tab_home,
                    null
                ) as StateListDrawable
            }
            2 -> {
                FwApp.appContext.resources.getDrawable(
                    R.drawable.selector_tab_game,
                    null
                ) as StateListDrawable
            }
            3 -> {
                FwApp.appContext.resources.getDrawable(
                    R.drawable.selector_tab_message,
                    null
                ) as StateListDrawable
            }
            else -> {
                FwApp.appContext.resources.getDrawable(
                    R.drawable.selector_tab_me,
                    null
                ) as StateListDrawable
            }
        }
    }

    /**
     * 获取zip文件名称
     */
    fun getZipFileName(tabZipUrl: String?): String? {
        // Keeps the text after the last slash and removes every ".zip", ignoring case. For
        // example, ".../tab_v3.ZIP" becomes "tab_v3", and a URL without a slash is used whole.
        return if (tabZipUrl.isNullOrBlank()) {
            null
        } else {
            var name = tabZipUrl
            val index = tabZipUrl.lastIndexOf("/")
            if (index != -1) {
                name = tabZipUrl.substring(index + 1)
            }
            name.replace(".zip", "", true)
        }
    }

    /**
     * 下载资源zip包
     * @param tabZipUrl 下载地址
     * @param localResVersion 当前使用版本
     */
    suspend fun downloadZipResource(tabZipUrl: String?, localResVersion: String?) {
        // Runs on the caller's coroutine. The HTTP call is synchronous, so the caller must already
        // be off the main thread.
        try {
            Log.v(
                "NavigationRemoteManager",
                "downloadZipResource tabZipUrl=$tabZipUrl localResVersion=$localResVersion"
            )
            // A blank URL clears the remote state in the same way a null config does in
            // applyConfig.
            if (tabZipUrl.isNullOrBlank()) {
                if (localResVersion.isNullOrBlank().not()) {
                    deleteFile(getResCacheDir()?.absolutePath)
                }
                versionLiveData.postValue(null)
                SpKv.getInstance("sp_init")
                    .putString("main_nav_last_resource_version", "", false)
                return
            }
            val zipFileName = getZipFileName(tabZipUrl) ?: ""
            // A null body or byte stream ends the method quietly: nothing is posted and no retry
            // is made.
            val response = ServiceFactory.createApi(DownloadApi::class.java).downloadStreamCall(tabZipUrl).execute().body()
            val inputStream = response?.byteStream()
            if (inputStream != null) {
                val cacheDir = getResCacheDir()
                val zipFileFullName = "${zipFileName}.zip"
                val zipFile = File(cacheDir, zipFileFullName)
                Log.v(
                    "NavigationRemoteManager",
                    "downloadZipResource zip file=" + zipFile.absolutePath
                )
                // Closing the buffered stream also closes inputStream.
                BufferedInputStream(inputStream, 8192).use { bufferedInputStream ->
                    FileOutputStream(zipFile).use { fileOutputStream ->
                        val data = ByteArray(8192)
                        // total holds the byte count of each read, and the loop copies chunks of
                        // up to 8192 bytes until read returns -1.
                        var total: Int = 0
                        while (bufferedInputStream.read(data, 0, 8192).also { total = it } != -1) {
                            fileOutputStream.write(data, 0, total)
                        }
                    }
                }
                // The zip is extracted into a folder with the same name as the zip. Only after a
                // successful unzip is that name posted and stored as the current version and the
                // zip deleted, so a failed unzip leaves the zip in place and the old version in
                // use.
                val isSuccess = unzipResource(zipFile.absolutePath, zipFileName)
                if (isSuccess) {
                    versionLiveData.postValue(zipFileName)
                    SpKv.getInstance("sp_init")
                        .putString("main_nav_last_resource_version", zipFileName, false)
                    deleteFile(zipFile.absolutePath)
                }
            }
        } catch (error: Throwable) {
            AppLogger.error(
                "NavigationRemoteManager",
                "downloadZipResource error: ${error.message}",
                error
            )
            // Retries by calling itself again while the shared counter is below 5. The counter is
            // not reset here, so the limit counts failures across all calls on this object.
            if (retryDownloadCount < 5) {
                Log.d(
                    "NavigationRemoteManager",
                    "retry download zip resource retryDownloadCount=$retryDownloadCount"
                )
                retryDownloadCount++
                downloadZipResource(tabZipUrl, localResVersion)
            }
        }
    }

    /**
     * 资源压缩包解压
     */
    fun unzipResource(zipFilePath: String?, descDir: String?): Boolean {
        // Returns true only after every entry has been written, including for an archive with no
        // entries. Blank arguments return false without touching the disk.
        if (zipFilePath.isNullOrBlank() || descDir.isNullOrBlank()) {
            Log.e(
                "NavigationRemoteManager",
                "unzipIconResource descDir isNullOrBlank"
            )
            return false
        }
        var input: FileInputStream? = null
        var output: FileOutputStream? = null
        try {
            // The target folder is nav-cache/descDir, the same path that getResFilePath later
            // builds from the version.
            val unzippedCacheDirFile = File(getResCacheDir(), descDir!!)
            if (!unzippedCacheDirFile.exists()) {
                unzippedCacheDirFile.mkdirs()
            }
            val descFilePath = unzippedCacheDirFile.absolutePath
            Log.v("NavigationRemoteManager", "unzip descFilePath=$descFilePath")
            input = FileInputStream(zipFilePath)
            val zis = ZipInputStream(input)
            var entries = zis.nextEntry
            val data = ByteArray(8192)
            var i: Int
            var name: String
            var file: File
            // Each entry is read fully before nextEntry moves on. Directory entries and entries
            // under __MACOSX/ are skipped.
            while (entries != null) {
                if (entries.isDirectory) {
                    entries = zis.nextEntry
                    continue
                } else if (entries.name.startsWith("__MACOSX/")) {
                    // __MACOSX 目录下的条目跳过
                } else {
                    val entriesName = entries.name
                    // Folders inside the archive are flattened. For example, "tabs/home/sel.png"
                    // is written as "sel.png", so files with the same name in different folders
                    // overwrite each other.
                    name = entries.name.substring(
                        entries.name.lastIndexOf(File.separator) + 1
                    )
                    Log.v(
                        "NavigationRemoteManager",
                        "entries entriesName=${entriesName} name=$name"
                    )
                    file = File(descFilePath, name)
                    // createNewFile does nothing if the file exists, and the FileOutputStream then
                    // truncates it, so older contents are replaced.
                    file.createNewFile()
                    output = FileOutputStream(file)
                    while (true) {
                        // ZipInputStream.read returns -1 at the end of the current entry, which
                        // ends this copy loop.
                        i = zis.read(data)
                        if (i <= 0) {
                            break
                        }
                        output.write(data, 0, i)
                    }
                    output.close()
                }
                entries = zis.nextEntry
            }
            return true
        } catch (error: Exception) {
            AppLogger.error("NavigationRemoteManager", "unzipIconResource error: ${error.message}", error)
        } finally {
            // Closing is wrapped in runCatching so a failing close cannot hide the return value or
            // the error already logged.
            input?.run { runCatching { close() } }
            output?.run { runCatching { close() } }
        }
        return false
    }


}
