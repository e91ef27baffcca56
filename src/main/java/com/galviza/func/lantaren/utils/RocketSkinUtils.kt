/*
 * Downloads and caches four rocket skin images and exposes their local paths through shared static
 * fields. prepareRes validates the RocketInfo, picks a cache folder under filesDir named from a
 * hash of several of its URLs, and downloads each image through cacheFile on a background
 * coroutine. checkRes fills the same four fields in parallel with paths built from a directory and
 * file names, then reports on the main thread. isResReady reads those fields, so it reflects
 * whichever of the two last wrote them.
 */
package com.galviza.func.lantaren.utils

import android.content.Context
import com.bumptech.glide.Glide
import com.tencent.qcloud.tuicore.util.MD5Utils
import com.galviza.func.lantaren.data.RocketInfo
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.blankj.utilcode.util.FileUtils

object RocketSkinUtils {
    /**
     * The four cached paths are shared by every caller; they are null after a failed or invalid
     * prepareRes and are written independently, so a reader can see a partly filled set.
     */
    @JvmField
    var cachedThemeBg: String? = null
    @JvmField
    var cachedProgressBg: String? = null
    @JvmField
    var cachedRewardBg: String? = null
    @JvmField
    var cachedProgressImg: String? = null

    /**
     * Needs levelList and its first rewardList to be non-empty, otherwise the element access
     * throws inside the coroutine. The callback always receives true once all four jobs finish.
     */
    fun CoroutineScope.checkRes(
        context: Context,
        fileDir: String,
        fileStr1: String,
        into: RocketInfo,
        fileStr2: String,
        fileStr3: String,
        fileStr4: String,
        callback: (Boolean) -> Unit
    ) {
        launch(Dispatchers.IO) {
            val job1 = async {
                getResPath(context, fileDir, fileStr1, into.themeBg)
            }
            val job2 = async {
                getResPath(context, fileDir, fileStr2, into.progressBg)
            }
            val job3 = async {
                getResPath(
                    context,
                    fileDir,
                    fileStr3,
                    into.levelList!![0].rewardList!![0].rewardBgUrl
                )
            }
            val job4 = async {
                getResPath(context, fileDir, fileStr4, into.progressImgUrl)
            }
            // The four jobs run concurrently; awaiting them in order only fixes the order in which
            // the fields are assigned.
            cachedThemeBg = job1.await()
            cachedProgressBg = job2.await()
            cachedRewardBg = job3.await()
            cachedProgressImg = job4.await()
            withContext(Dispatchers.Main) {
                callback.invoke(true)
            }
        }
    }

    // Resolves the local path of a skin resource inside the given directory.
    private suspend fun getResPath(context: Context, fileDir: String, fileName: String, url: String?): String {
        // For example, fileDir "/d" and fileName "a.png" give "/d/a.png".
        return File(fileDir, fileName).absolutePath
    }

    /**
     * Returns the cached path, or null if the download fails or yields no file. The Glide future's
     * get blocks the calling thread until the download ends, so this runs inside the background
     * coroutine.
     */
    private fun cacheFile(
        context: Context,
        cacheDir: String,
        fileName: String?,
        url: String
    ): String? {
        // For example, cacheDir "/files/h1" and fileName "bg.png" give "/files/h1/bg.png".
        val cachePath = "${cacheDir}/$fileName"
        if (FileUtils.isFileExists(cachePath)) {
            //本地有了
            return cachePath
        } else {
            val cacheFolder = File(cacheDir)
            if (!cacheFolder.exists()) {
                cacheFolder.mkdirs()
            }
            try {
                val target = Glide.with(context)
                    .asFile()
                    .load(url)
                    .submit()
                val file = target.get()
                if (file != null) {
                    if (file.exists()) {
                        file.copyTo(File(cachePath))
                        return cachePath
                    }
                } else {
                    return null
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return null
    }

    /**
     * 检查所有火箭资源是否就绪
     */
    @JvmStatic
    fun prepareRes(
        context: Context,
        rocketInfo: RocketInfo?,
        callback: (Boolean) -> Unit
    ) {
        try {
            // Any missing URL or empty list clears all four paths and returns without calling the
            // callback.
            if (rocketInfo?.themeBg.isNullOrEmpty() ||
                rocketInfo?.progressBg.isNullOrEmpty() ||
                rocketInfo?.progressImgUrl.isNullOrEmpty() ||
                rocketInfo?.levelList.isNullOrEmpty() ||
                rocketInfo?.levelList?.get(0)?.rewardList.isNullOrEmpty() ||
                rocketInfo?.levelList?.get(0)?.rewardList?.get(0)?.rewardBgUrl.isNullOrEmpty()
            ) {
                cachedThemeBg = null
                cachedProgressBg = null
                cachedRewardBg = null
                cachedProgressImg = null
                return
            }
            // themeBg is not part of the hashed string, so two infos differing only in themeBg
            // share one folder.
            val hashName = MD5Utils.parseUrlToFileName(
                rocketInfo.progressBg +
                        rocketInfo.levelList[0].rewardList.toString() +
                        rocketInfo.levelList[0].rewardList!![0].rewardBgUrl +
                        rocketInfo.progressImgUrl
            )

            val allExist = File(context.filesDir.toString() + "/" + hashName).exists()
            // When the folder exists and the fields are already filled, returns early and the
            // callback is not invoked.
            if (allExist && isResReady()) {
                //火箭资源已缓存
                return
            }
            val cacheFolderPath =
                context.filesDir.toString() + "/" + hashName
            // Each file name is the last path segment, e.g. "a/b/c.png" gives "c.png".
            val themeBgFileName =
                rocketInfo.themeBg?.split("/")?.last()
            val progressBgFileName =
                rocketInfo.progressBg?.split("/")?.last()
            val rewardBgFileName =
                rocketInfo.levelList[0].rewardList!![0].rewardBgUrl?.split("/")?.last()
            val progressImgFileName =
                rocketInfo.progressImgUrl?.split("/")?.last()

            // Downloads run one after another on a background dispatcher, and the callback runs on
            // that thread, not the main thread.
            GlobalScope.launch {
                cachedThemeBg = cacheFile(context, cacheFolderPath, themeBgFileName, rocketInfo.themeBg!!)
                cachedProgressBg = cacheFile(context, cacheFolderPath, progressBgFileName, rocketInfo.progressBg!!)
                cachedRewardBg = cacheFile(
                    context,
                    cacheFolderPath,
                    rewardBgFileName,
                    rocketInfo.levelList[0].rewardList!![0].rewardBgUrl!!
                )
                cachedProgressImg = cacheFile(context, cacheFolderPath, progressImgFileName, rocketInfo.progressImgUrl!!)

                //都存在才算成功
                if (isResReady()) {
                    callback.invoke(true)
                } else {
                    callback.invoke(false)
                }
            }
        } catch (e: Exception) {
            // A failure during validation or setup clears the paths and also skips the callback.
            cachedThemeBg = null
            cachedProgressBg = null
            cachedRewardBg = null
            cachedProgressImg = null
        }

    }

    @JvmStatic
    fun isResReady(): Boolean {
        return !(cachedThemeBg.isNullOrEmpty() ||
                cachedProgressBg.isNullOrEmpty() ||
                cachedRewardBg.isNullOrEmpty() ||
                cachedProgressImg.isNullOrEmpty())
    }
}
