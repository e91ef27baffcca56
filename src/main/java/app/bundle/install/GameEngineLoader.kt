/*
 * Supplies the cocos2d-js-min.js engine script and keeps a downloaded copy of it up to date.
 * openEngineStream prefers a copy found anywhere under the app's GameEngineCache directory and
 * otherwise opens the bundled asset of the same name. updateGameEngine compares the requested
 * version with the one stored in SpKv "sp_init", downloads through the CDN DownloadApi, and swaps
 * the new file into that same cache directory. findEngineFile is the lookup both paths use, so the
 * cache location and the exact file name must stay in step between them.
 */
package app.bundle.install

import android.annotation.SuppressLint
import android.os.Build
import android.text.TextUtils
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.galviza.framework.base.FwApp
import app.api2.DownloadApi
import app.api2.ServiceFactory
import app.util2.SpKv
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.nio.file.Files

object GameEngineLoader {

    /** Told how an engine update ended: null when the engine is current or was stored, else the failure. */
    fun interface GameEngineUpdateCallback {
        fun onResult(error: Throwable?)
    }

    /**
     * Depth-first search: a subdirectory is searched as soon as the loop meets it, so a match
     * inside it wins over later siblings. Returns null when the directory is missing, empty,
     * unreadable (listFiles gives null) or holds no file with the exact name.
     */
    private fun findEngineFile(file: File): File? {
        if (file.exists()) {
            val files = file.listFiles()
            if (files == null || files.isEmpty()) return null
            var tempFile: File?
            for (f in files) {
                f.name
                if (f.isDirectory) {
                    tempFile = findEngineFile(f)
                    if (tempFile != null)
                        return tempFile
                } else if ("cocos2d-js-min.js" == f.name) {
                    return f
                }
            }
        }
        return null
    }

    @SuppressLint("NewApi")
    @JvmStatic fun openEngineStream(): InputStream? {
        //尝试外部资源
        try {
            val cacheDir = File(FwApp.appContext.filesDir, "GameEngineCache")
            if (!cacheDir.exists()) {
                cacheDir.mkdirs()
            }
            cacheDir.absolutePath
            val engineFile = findEngineFile(cacheDir)
            if (engineFile != null && engineFile.exists()) {
                //already download engine file
                engineFile.absolutePath
                return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) FileInputStream(
                    engineFile
                ) else Files.newInputStream(engineFile.toPath())
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        //使用私有资源
        return try {
            val assetManager = FwApp.appContext.assets
            assetManager.open("cocos2d-js-min.js")
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
    }

    /**
     * The callback runs synchronously when the versions match or the URL is empty, and otherwise
     * later from Retrofit. TextUtils.equals treats two nulls as equal, so a null versionCode with
     * no stored version counts as current and downloads nothing.
     */
    fun updateGameEngine(versionCode: String?, downUrl: String?, callback: GameEngineUpdateCallback) {
        val localKv = SpKv.getInstance("sp_init")
        if (TextUtils.equals(localKv.preferences.getString("GameEngineVersion", null), versionCode)) {
            //当前版本就是最新版本，无需更新
            callback.onResult(null)
            return
        }
        if (TextUtils.isEmpty(downUrl)) {
            //无下载地址就无法更新
            callback.onResult(IllegalArgumentException("updateGameEngine downUrl mast not be empty"))
            return
        }
        (ServiceFactory.createCdnApi() as DownloadApi).downloadStreamCall(downUrl).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                val body = response.body()
                if (!response.isSuccessful || body == null) {
                    callback.onResult(IllegalStateException("updateGameEngine http ${response.code()}"))
                    return
                }
                try {
                    // The engine file replaces any earlier one in the cache that openEngineStream reads.
                    val cacheDir = File(FwApp.appContext.filesDir, "GameEngineCache")
                    cacheDir.mkdirs()
                    // Writing under a .tmp name keeps a half-written download away from
                    // findEngineFile, which matches only the exact engine name.
                    val temp = File(cacheDir, "cocos2d-js-min.js.tmp")
                    body.byteStream().use { input -> temp.outputStream().use { input.copyTo(it) } }
                    // The old engine may sit in a subdirectory, while the rename below always
                    // places the new one at the cache root.
                    findEngineFile(cacheDir)?.delete()
                    if (!temp.renameTo(File(cacheDir, "cocos2d-js-min.js"))) {
                        throw java.io.IOException("updateGameEngine rename failed")
                    }
                    // The version is recorded only after the rename succeeds, so a failed update
                    // leaves the old version stored and the next call tries again.
                    localKv.putString2("GameEngineVersion", versionCode, true)
                    callback.onResult(null)
                } catch (e: Exception) {
                    callback.onResult(e)
                }
            }

            // Network failures reach the callback unchanged.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                callback.onResult(t)
            }
        })
    }
}
