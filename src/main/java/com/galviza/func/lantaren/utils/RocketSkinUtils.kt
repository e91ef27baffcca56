package com.galviza.func.lantaren.utils

import android.content.Context
import com.galviza.func.lantaren.data.RocketInfo
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object RocketSkinUtils {
    var cachedThemeBg: String? = null
    var cachedProgressBg: String? = null
    var cachedRewardBg: String? = null
    var cachedProgressImg: String? = null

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
            // Requires levelList to have a first level whose rewardList is non-null and non-empty,
            // otherwise this throws and callback is never invoked.
            val job3 = async {
                getResPath(
                    context,
                    fileDir,
                    fileStr3,
                    into.levelList[0].rewardList!![0].rewardBgUrl
                )
            }
            val job4 = async {
                getResPath(context, fileDir, fileStr4, into.progressImgUrl)
            }
            // The four lookups run concurrently; each cached field is assigned only once its own
            // lookup finishes, in this fixed order.
            cachedThemeBg = job1.await()
            cachedProgressBg = job2.await()
            cachedRewardBg = job3.await()
            cachedProgressImg = job4.await()
            // Switches to Main only after all four cached fields are written.
            withContext(Dispatchers.Main) {
                callback.invoke(true)
            }
        }
    }

    // Resolves the local path of a skin resource inside the given directory.
    private suspend fun getResPath(context: Context, fileDir: String, fileName: String, url: String?): String {
        // Returns the absolute path whether or not the file exists.
        return File(fileDir, fileName).absolutePath
    }
}
