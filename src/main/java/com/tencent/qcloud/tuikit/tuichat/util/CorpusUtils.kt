/*
 * Keeps the chat corpus list in a LiveData, filled first from a local database and then from a
 * server request whose result replaces the database rows. The first use of the object queues a
 * background database read. checkCorpusList decides whether to request, launches the call on the
 * main scope and hands the save to a background thread. isRequesting and loadedUserId are shared
 * between those threads, and isRequesting is cleared only after the save has run.
 */
package com.tencent.qcloud.tuikit.tuichat.util

import androidx.lifecycle.MutableLiveData
import com.tencent.mars.xlog.Log
import com.tencent.qcloud.tuikit.tuichat.db.CorpusConverter
import com.tencent.qcloud.tuikit.tuichat.db.CorpusDatabase
import com.tencent.qcloud.tuikit.tuichat.model.CorpusListAllModel
import com.tencent.qcloud.tuikit.tuichat.net.ChatApi
import com.galviza.audiolive.common.config.CorpusConfig
import com.galviza.audiolive.common.data.ResponseEntity
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.audiolive.common.utils.ThreadHelper
import com.galviza.framework.base.FwApp
import app.api2.ServiceFactory
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

object CorpusUtils {

    private const val TAG = "CorpusUtils"
    val corpusListAllLiveData: MutableLiveData<CorpusListAllModel> = MutableLiveData<CorpusListAllModel>()
    @Volatile
    internal var loadedUserId: String? = ""

    @Volatile
    private var isRequesting: Boolean = false

    /**
     * isRequesting only blocks the changed-user case, so force or an expired cache sends a request
     * even while one is running. With a 30-minute duration, the cache expires 1,800,000 ms after
     * corpusLastUpdate.
     */
    fun checkCorpusList(force: Boolean) {
        // Request when the loaded list belongs to another user, when forced, or once the cache duration (minutes) has passed
        if ((!isRequesting && loadedUserId != UserInfoService.getUserInfo()?.userId)
            || force
            || System.currentTimeMillis() - CorpusConfig.corpusLastUpdate > CorpusConfig.corpusCacheDuration * 60 * 1000
        ) {
            isRequesting = true
            MainScope().launch {
                // Becomes true once the save is queued, which tells the finally block to leave
                // isRequesting for the save to clear.
                var saving = false
                try {
                    val chatApi = ServiceFactory.createApi(ChatApi::class.java)
                    val corpusList = chatApi.corpusListAuditPass()
                    if (corpusList.isSuccess && null != corpusList.body) {
                        ThreadHelper.postBackground {
                            try {
                                saveCorpusEntity(corpusList)
                            } finally {
                                isRequesting = false
                            }
                        }
                        saving = true
                    }
                } catch (exception: Exception) {
                    exception.printStackTrace()
                } finally {
                    // Without a background save this is cleared here; otherwise the save clears it
                    // after loadedUserId and corpusLastUpdate are set.
                    if (!saving) {
                        isRequesting = false
                    }
                }
            }
        } else {
            Log.i(
                TAG,
                "不请求listAuditPass" +
                        ".isRequesting=$isRequesting loadedUserId=$loadedUserId sp=${(System.currentTimeMillis() - CorpusConfig.corpusLastUpdate) > CorpusConfig.corpusCacheDuration * 60 * 1000}"
            )
        }
    }

    fun loadCorpusFromDb() {
        try {
            val context = FwApp.getContext()
            val corpusDao = CorpusDatabase.getInstance(context).corpusDao()
            val corpusListAllModel: CorpusListAllModel? = CorpusConverter.convertFromDb(corpusDao.getAllList())
            // postValue lets this run off the main thread; on any error the LiveData keeps its old
            // value.
            corpusListAllLiveData.postValue(corpusListAllModel)
        } catch (ex: Throwable) {
        }
    }

    private fun saveCorpusEntity(entity: ResponseEntity<CorpusListAllModel>?) {
        try {
            val context = FwApp.getContext()
            val roomDatabase = CorpusDatabase.getInstance(context)
            val corpusDao = roomDatabase.corpusDao()
            // Rows are cleared before the insert, so a null conversion leaves the table empty
            // while the LiveData still receives the body.
            corpusDao.deleteAll()
            CorpusConverter.convertFromHttp(entity?.body)?.let {
                corpusDao.insertAll(it)
            }
            corpusListAllLiveData.postValue(entity?.body)
            // Reached only if nothing above threw, so a failed save keeps the old user and time
            // and the next check requests again.
            loadedUserId = UserInfoService.getUserInfo()?.userId
            CorpusConfig.corpusLastUpdate = System.currentTimeMillis()
        } catch (ex: Throwable) {
        }
    }

    init {
        // Runs once, on first use of the object, so observers can get the cached list before any
        // request returns.
        ThreadHelper.postBackground(ActionRunnable(ActionRunnable.TYPE_LOAD_CORPUS_INFO_FROM_DB))
    }
}
