/*
 * Loads and holds the data of a user profile screen, fetching each piece from UserApi or BadgeApi
 * in viewModelScope and posting the results into LiveData fields the screen observes.
 * loadUserInfoData starts the family request plus seven async requests and posts all seven results
 * once the slowest has finished, while the other load methods refresh a single piece later. Each
 * load request catches its own exception and turns it into null, or an empty list for the gift
 * pager. A failure therefore reaches observers as a null value or, for some fields, as no update
 * at all. The companion adds a cover upload that outlives the view model, and the nested Factory
 * supplies the constructor arguments.
 */
package com.melnorix.user.viewmodel

import android.graphics.BitmapFactory
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.blankj.utilcode.util.ImageUtils
import com.melnorix.user.model.JoinedRoomInfo
import com.melnorix.user.model.PhotoListWrapper
import com.melnorix.user.model.PhotoModel
import com.melnorix.user.model.UserEquipEffectModel
import com.galviza.audiolive.common.data.FindMeModel
import com.galviza.audiolive.common.data.IntimacyListRp
import com.galviza.audiolive.common.data.UserInfo
import com.galviza.audiolive.common.data.badge.BadgeOrTitleWearingResponse
import com.galviza.audiolive.common.data.badge.BadgeSimpleData
import com.galviza.audiolive.common.data.gift.UserGiftDetailModel
import com.galviza.audiolive.common.data.gift.UserGiftWallRankingDetail
import com.galviza.audiolive.common.luban.ImageCompressor
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.audiolive.common.user.UserRouterService
import com.galviza.audiolive.common.utils.MultipartUtils
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.framework.base.FwApp
import com.galviza.ui_component.paging3.source.byItem.ItemKeyedPager
import app.api2.AppApiService
import app.api2.BadgeApi
import app.api2.ProgressListener
import app.api2.ProgressRequestBody
import app.api2.ServiceFactory
import app.api4.UserApi
import app.data.model.FamilyInfo
import app.router.ServiceRouter
import app.util2.FileUtils
import app.util2.RxBus
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The isSelf flag is read only in init, to decide whether to listen for photo-list events. The
 * constructor's userId is captured by the gift pager and that listener, while the load methods
 * take their own id argument.
 */
class UserCenterViewModel(
        isSelf: Boolean?,
        private val userId: String?
) : ViewModel() {

    var userInfo = MutableLiveData<UserInfo>()

    /**
     * Holds just the unlocked badge list from the same badge response as badgesAndTitles, so the
     * two are posted together.
     */
    val badgeList = MutableLiveData<List<BadgeSimpleData>>()

    val findMeInfo = MutableLiveData<FindMeModel>()

    val photoList = MutableLiveData<List<PhotoModel>>()

    val familyInfo = MutableLiveData<FamilyInfo>()

    val intimacyList = MutableLiveData<IntimacyListRp>()

    val joinedRoomInfo = MutableLiveData<JoinedRoomInfo>()

    val equipEffect = MutableLiveData<UserEquipEffectModel>()

    val badgesAndTitles = MutableLiveData<BadgeOrTitleWearingResponse>()

    val isUpdating = MutableLiveData(false)

    val userGiftRank = MutableLiveData<UserGiftWallRankingDetail>()

    /**
     * Set only when isSelf is true and disposed in onCleared; it stays null for other users'
     * profiles.
     */
    var subscription: io.reactivex.disposables.Disposable? = null

    /**
     * Built once in init and shared through cachedIn, so collectors that come back after a
     * configuration change reuse the loaded pages instead of refetching them.
     */
    val userGifts: Flow<PagingData<UserGiftDetailModel>>

    init {
        // On one's own profile, any PhotoListWrapper event on the bus triggers a family info
        // reload for the constructor's userId. The error callback ignores stream errors.
        if (isSelf == true) {
            subscription =
                    RxBus.Holder.INSTANCE.toFlowable(PhotoListWrapper::class.java)
                            .subscribe({ _ ->
                                userId?.let { id -> loadFamilyInfo(id) }
                            }, { _ ->
                            })
        }

        // The token is the pager's key for the next page and is sent as is, with null becoming an
        // empty string. A null userId likewise becomes an empty string.
        val loader: suspend (areaToken: String?, loadSize: Int) -> List<UserGiftDetailModel> =
                { token, size ->
                    val entity = try {
                        ServiceFactory.createApi(UserApi::class.java)
                                .getUserAssetsInfo(userId.orEmpty(), token.orEmpty())
                    } catch (e: Exception) {
                        // A failed request yields an empty list rather than an exception, so the
                        // pager receives a page with no items.
                        null
                    }
                    entity?.body ?: listOf()
                }
        // The pager identifies items by their giftId converted to a string.
        userGifts = ItemKeyedPager(loader) { it.giftId.toString() }
                .pagingFlow(pageSize = 40)
                .cachedIn(viewModelScope)
    }


    /**
     * The result, or null when the call throws, replaces familyInfo, so a failed reload clears
     * what was shown.
     */
    fun loadFamilyInfo(userId: String) {
        viewModelScope.launch {
            val entity = try {
                ServiceFactory.createApi(UserApi::class.java)
                        .getJoinFamilyInfoOther(userId)
            } catch (e: Exception) {
                null
            }
            familyInfo.postValue(entity?.body)
        }
    }

    /**
     * Works the same way as loadFamilyInfo, so a failure posts null to intimacyList.
     */
    fun loadIntimacyList(userId: String) {
        viewModelScope.launch {
            val entity = try {
                ServiceFactory.createApi(UserApi::class.java).getIntimacyList(userId)
            } catch (e: Exception) {
                null
            }
            intimacyList.postValue(entity?.body)
        }
    }

    fun loadUserInfoData(userId: String) {
        // Family info loads in its own coroutine, so it can arrive before or after the batch
        // below.
        loadFamilyInfo(userId)

        viewModelScope.launch {
            // Each async block catches its own exception and returns null. No await below ever
            // throws, and one failing call cannot cancel its siblings.
            val async11 = async {
                try {
                    ServiceFactory.createApi(UserApi::class.java).getPhotoWall(userId)
                } catch (e: Exception) {
                    null
                }
            }
            val async12 = async {
                try {
                    ServiceFactory.createApi(UserApi::class.java).getGiftWallRankingDetail(userId)
                } catch (e: Exception) {
                    null
                }
            }
            // The logged-in user is read inside the try, so a failure there also yields null for
            // this request. The scene string sent depends on whether userId matches that user.
            val async10 = async {
                try {
                    val userInfo = UserInfoService.getUserInfo()
                    val scene = if (userId == userInfo?.userId) {
                        "other"
                    } else {
                        "me"
                    }

                    ServiceFactory.createApi(UserApi::class.java).getUserInfoById(userId, scene)
                } catch (e: Exception) {
                    null
                }
            }
            val async1 = async {
                try {
                    ServiceFactory.createApi(UserApi::class.java).findMe(userId)
                } catch (e: Exception) {
                    null
                }
            }
            val async2 = async {
                try {
                    ServiceFactory.createApi(UserApi::class.java).getIntimacyList(userId)
                } catch (e: Exception) {
                    null
                }
            }
            val async3 = async {
                try {
                    ServiceFactory.createApi(UserApi::class.java).getLastJoinedRoomInfo(userId)
                } catch (e: Exception) {
                    null
                }
            }

            val async4 = async {
                try {
                    ServiceFactory.createApi(BadgeApi::class.java).getTitleWearing(userId, 0)
                } catch (e: Exception) {
                    null
                }
            }

            // All seven tasks were started before the first await, so the fixed order does not
            // hold any of them back, and the posts below happen together once the slowest returns.
            // Example: if findMe throws while the rest succeed, findMeInfo receives null and every
            // other field gets its data.
            val result12 = async12.await()
            val result10 = async10.await()
            val result1 = async1.await()
            val result11 = async11.await()
            val result2 = async2.await()
            val result3 = async3.await()
            val result4 = async4.await()

            // A null result4 posts null to both badge fields.
            badgeList.postValue(result4?.body?.unlockBadgeList)
            badgesAndTitles.postValue(result4?.body)

            findMeInfo.postValue(result1?.body)
            photoList.postValue(result11?.body)
            intimacyList.postValue(result2?.body)
            joinedRoomInfo.postValue(result3?.body)
            // Unlike the other fields, userInfo is left unchanged when the request fails or
            // reports no success, so a previously shown profile stays in place.
            if (result10 != null && result10.isSuccess) {
                userInfo.postValue(result10.body)
            }
            userGiftRank.postValue(result12?.body)
        }

    }

    /** The equipped entrance effect of [userId], posted to [equipEffect]. */
    fun loadUserEquipEffect(userId: String?) = loadUserEquipEffect(this, userId)

    /** Reloads the worn badges and titles (after a badge change elsewhere). */
    fun loadBadgeAndTitle(userId: String?) {
        // A null id skips the request and keeps the current badge values.
        val id = userId ?: return
        viewModelScope.launch {
            val result = try {
                ServiceFactory.createApi(BadgeApi::class.java).getTitleWearing(id, 0)
            } catch (e: Exception) {
                null
            }
            badgeList.postValue(result?.body?.unlockBadgeList)
            badgesAndTitles.postValue(result?.body)
        }
    }

    /** Reloads the CP / confidant lists of this profile. */
    fun loadIntimacy(userId: String?) {
        // The elvis return leaves the method before any request when userId is null.
        loadIntimacyList(userId ?: return)
    }

    fun loadUserGiftRank(userId: String) {
        viewModelScope.launch {
            // Waits 1000 ms before the request. If the view model is cleared during the wait, the
            // coroutine is cancelled and nothing is fetched.
            delay(1000)
            val entity = try {
                ServiceFactory.createApi(UserApi::class.java).getGiftWallRankingDetail(userId)
            } catch (e: Exception) {
                null
            }
            // Only a successful response is posted, so a failure keeps the current ranking rather
            // than clearing it.
            if (entity?.isSuccess == true) {
                userGiftRank.postValue(entity.body)
            }
        }
    }

    /**
     * Reloads only userInfo, always with the "me" scene. The async is awaited at once, so it
     * behaves like a plain sequential call.
     */
    fun refreshUserInfo(userId: String) {
        viewModelScope.launch {
            val async10 = async {
                try {
                    ServiceFactory.createApi(UserApi::class.java).getUserInfoById(userId, "me")
                } catch (e: Exception) {
                    null
                }
            }
            val result10 = async10.await()
            // A null or unsuccessful result leaves userInfo as it was.
            if (result10?.isSuccess == true) {
                userInfo.postValue(result10.body)
            }
        }
    }

    companion object {

        /**
         * Launches in the given model's viewModelScope, so the request is cancelled together with
         * that model. A null userId is sent as an empty string, and the result, or null, replaces
         * equipEffect.
         */
        fun loadUserEquipEffect(model: UserCenterViewModel, userId: String?) {
            model.viewModelScope.launch {
                val entity = try {
                    ServiceFactory.createApi(UserApi::class.java).getUserEquipEffect(userId.orEmpty(), "4")
                } catch (e: Exception) {
                    null
                }
                model.equipEffect.postValue(entity?.body)
            }
        }

        /**
         * Uploads a picked image as the cover. It copies the Uri to a file, converts a GIF to JPEG
         * and compresses the image. It then uploads the file, sends the returned url to
         * changeCoverPicture and asks the router service to reload user info.
         */
        fun updateCover(uri: Uri?) {
            // GlobalScope keeps the upload running after the screen and its view model are gone,
            // and nothing here can cancel it.
            GlobalScope.launch {
                var tempFile: File? = null
                var file: File? = null
                try {
                    // The copy is a temporary file, and the finally block deletes it together with
                    // the compressed output.
                    tempFile = FileUtils.getFileFromUri(FwApp.getInstance(), uri)
                    file = withContext(Dispatchers.IO) {
                        val targetName = tempFile?.name
                        if (targetName != null) {
                            // GIFs are converted to a JPEG before compression
                            if (targetName.lowercase().endsWith(".gif")) {
                                val imageDir = FwApp.getInstance().getExternalFilesDir("image")
                                val bitmap = tempFile?.absolutePath?.let {
                                    BitmapFactory.decodeFile(it)
                                }
                                com.blankj.utilcode.util.FileUtils.delete(tempFile)
                                val jpgFile = File(imageDir, "${System.currentTimeMillis()}_temp.jpg")
                                ImageUtils.save(bitmap, jpgFile, android.graphics.Bitmap.CompressFormat.JPEG)
                                tempFile = jpgFile
                            }
                        }
                        // Compression runs on Dispatchers.IO and takes the first output file.
                        // getOrNull yields null when the compressor returns nothing.
                        val builder = ImageCompressor.builder(FwApp.getInstance())
                        // Images under 500 KB are kept as they are.
                        builder.quality = 500
                        builder.add(tempFile)
                        builder.compressAll().getOrNull(0) as File?
                    }

                    // The multipart body has one part named file that holds the compressed image.
                    val params = HashMap<String, Any?>(1)
                    params["file"] = file
                    val requestBody = MultipartUtils.buildMultipartBody(params)
                    val listener = object : ProgressListener() {
                        override fun onLoading(progress: Long, total: Long) {
                        }
                    }
                    val progressRequestBody = ProgressRequestBody(requestBody, listener)
                    val uploadResponse = ServiceFactory.createApi(AppApiService::class.java)
                            .uploadImage(progressRequestBody)

                    // On a failed upload the server message is shown as a toast and the cover is
                    // not changed.
                    if (!uploadResponse.isSuccess) {
                        ToastUtils2.showToastMessage(uploadResponse.message)
                    } else {
                        // The upload response body is sent as the url, with a null body becoming
                        // an empty string.
                        val response = ServiceFactory.createApi(UserApi::class.java)
                                .changeCoverPicture(hashMapOf("url" to uploadResponse.body.orEmpty()))
                        if (response.isSuccess) {
                            // The reload runs only if the router finds the service. A failed cover
                            // change shows no message.
                            ServiceRouter.findService(UserRouterService::class.java)?.reloadUserInfo()
                        }
                    }
                } catch (e: Exception) {
                } finally {
                    // These cleanup calls run whether or not anything in the try block threw.
                    com.blankj.utilcode.util.FileUtils.delete(tempFile)
                    com.blankj.utilcode.util.FileUtils.delete(file)
                }
            }
        }

    }

    override fun onCleared() {
        super.onCleared()
        // Ends the photo-list bus subscription when the view model is cleared. subscription is
        // null unless isSelf was true.
        RxBus.disposeIfNotDisposed(subscription)
    }

    /**
     * Lets a screen create the view model with its own isSelf and userId values through
     * ViewModelProvider.
     */
    class Factory(
            private val isSelf: Boolean?,
            private val userId: String?
    ) : ViewModelProvider.Factory {

        /**
         * Returns a new UserCenterViewModel for whatever class is requested, cast to T.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return UserCenterViewModel(isSelf, userId) as T
        }

    }

}
