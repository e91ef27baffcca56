/*
 * Shows a tabbed emoji picker whose groups come from an EmojiViewModel, and turns each click into
 * an EmojiEvent posted on RxBus. The tabs are filtered by the entry point held in "from" ("room",
 * "chat" or anything else). In "room", the picker restores the last visited group from SpKv. A
 * click first passes the EmojiSvgaFactory flag gate and is reported through EventTracker, then
 * goes through VIP, aristocrat or interactive-emoji handling. The "pic" entry opens
 * SelectPhotoManager, whose callback either posts the local Uri or uploads the file and posts the
 * returned URL. Loading, success and error screens follow loadState until remoteEmojis has
 * content.
 */
package com.galviza.audiolive.common.emoji

import android.content.DialogInterface
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.kingja.loadsir.callback.SuccessCallback
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.data.EmojiInfo
import com.galviza.audiolive.common.data.EmojiInfoList
import com.galviza.audiolive.common.databinding.FragmentEmojiBinding
import com.galviza.audiolive.common.dialog.CommonDialog
import com.galviza.audiolive.common.fragment.TabViewPagerFragment
import com.galviza.audiolive.common.loadsir.ErrorCallback
import com.galviza.audiolive.common.loadsir.LoadingCallback
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.audiolive.common.utils.AppHelper
import com.galviza.audiolive.common.utils.EventTracker
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.framework.base.FwApp
import com.galviza.framework.viewModel.SingletonViewModelStore
import com.galviza.ui_component.photoClip.SelectPhotoManager
import app.api2.AppApiService
import app.api2.ProgressListener
import app.api2.ProgressRequestBody
import app.api2.ServiceFactory
import app.util2.RxBus
import app.util2.FileUtils
import app.util2.SpKv
import db.EmojiClickListener
import event.EmojiEvent
import event.YieldEvent
import java.io.File
import java.net.URLEncoder
import java.util.Locale
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlin.random.Random
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

@Route(path = "/common/EmojiFragment")
class EmojiFragment: TabViewPagerFragment(), EmojiClickListener{
    /**
     * Key under which the "sp_init" SpKv store keeps the type of the last tab viewed in "room".
     */
    private val lastSelectedTabTypeSP = "lastSelectedTabType"
    companion object {
        /** Cancel of the VIP picture dialog: it closes. */
        @JvmStatic
        fun dismissEmojiDialog(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

        /** The "from" argument's lazy initializer. */
        @JvmStatic
        fun getFromArg(f: EmojiFragment): String = f.from

        private const val ARG_PARAM_ID = "ARG_PARAM_ID"
        const val ARG_PARAM_FROM = "ARG_PARAM_FROM"

        var lastIndex = 1

        /**
         * Only from and id travel in the arguments Bundle and are read lazily. systemImage is
         * assigned straight to the field.
         */
        @JvmStatic
        fun newInstance(from: String, id: String?, systemImage: SelectPhotoManager?) =
            EmojiFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM_FROM, from)
                    putString(ARG_PARAM_ID, id)
                }
                this.systemImage = systemImage
            }
    }

    private val from: String by lazy {
        // Bundle.getString with a default covers a missing or null value, and the elvis operator
        // covers null arguments, so from falls back to "room" in both cases.
        arguments?.getString(ARG_PARAM_FROM, "room") ?: "room"
    }
    private val id by lazy {
        // Nullable, and passed unchanged as the target of every EmojiEvent and as a tracking
        // parameter.
        arguments?.getString(ARG_PARAM_ID)
    }
    /**
     * The ViewModel comes from the store returned by SingletonViewModelStore.getInstance(), not
     * from this fragment's own ViewModelStore.
     */
    private val viewModel: EmojiViewModel by ViewModelLazy(
        EmojiViewModel::class,
        { SingletonViewModelStore.getInstance() },
        { defaultViewModelProviderFactory }
    )

    /**
     * The binding is inflated once and kept; onCreateView returns the same root view each time.
     */
    private val binding: FragmentEmojiBinding by lazy {
        FragmentEmojiBinding.inflate(layoutInflater)
    }

    /**
     * Holds the last group list accepted from emojiGroups. It stays null until the first non-empty
     * emission.
     */
    private var currentData: List<EmojiInfoList>? = null

    private var systemImage: SelectPhotoManager? = null

    /**
     * Uses the same isShowTabByType filter as getTabTitles, so fragment i and title i describe the
     * same group.
     */
    override fun getFragments(): Array<Fragment> {
        var fragments = arrayOf<Fragment>()
        currentData?.forEach {
            if (isShowTabByType(it)) {
                fragments += EmojiListFragment.newInstance(it.type, from, this)
            }
        }
        return fragments
    }

    override fun getTabTitles(): Array<String> {
        var tabTitles = arrayOf<String>()
        currentData?.forEach {
            if (isShowTabByType(it)) {
                tabTitles += it.getDisplayName()
            }
        }
        return tabTitles
    }

    /**
     * Replaces whatever callback systemImage had. Only a selected photo is acted on; capture and
     * clip results are ignored.
     */
    private fun initImageSelect() {
        systemImage?.callback = object: SelectPhotoManager.SelectPhotoCallback {
            override fun onSelectPhoto(selectUri: Uri?) {
                if (selectUri != null) {
                    // In chat, the local Uri is posted as is, with no upload.
                    if (from == "chat") {
                        RxBus.getInstance().post(
                            EmojiEvent(
                                id, EmojiInfo(
                                    type = "pic",
                                    picUri = selectUri
                                )
                            )
                        )
                    } else {//房间内需要上传，发服务端消息
                        val bodyMap = HashMap<String, Any?>(1)
                        // If FileUtils yields null here, buildMultipartBody sends the "file" part
                        // as an empty text field.
                        bodyMap["file"] = FileUtils.getFileFromUri(FwApp.appContext, selectUri)
                        val body = buildMultipartBody(bodyMap)
                        // Wraps the body for progress reporting, but the listener does nothing
                        // with the byte counts.
                        val requestBody = ProgressRequestBody(body, object : ProgressListener() {
                            override fun onLoading(written: Long, total: Long) {
                            }
                        })
                        // Runs on a new MainScope rather than the view lifecycle. On success the
                        // EmojiEvent carries the server's body string as picUrl.
                        MainScope().launch {
                            try {
                                val baseResult =
                                    ServiceFactory.create(AppApiService::class.java)
                                        .uploadImage(requestBody)
                                if (baseResult.isSuccess) {
                                    RxBus.getInstance().post(
                                        EmojiEvent(
                                            id, EmojiInfo(
                                                type = "pic",
                                                picUrl = baseResult.body
                                            )
                                        )
                                    )
                                } else {
                                    ToastUtils2.showToastMessage(baseResult.message)
                                }
                            } catch (e: Exception) {
                                // Upload failures are logged and shown to the user as a toast.
                                e.message?.let { Log.e("EmojiFragment", it) }
                                ToastUtils2.showToastText(e.message ?: e.toString())
                            }
                        }
                        // Posted as soon as the upload is launched, before its result is known.
                        RxBus.getInstance().post(YieldEvent())
                    }
                }
            }

            override fun onCapturePhoto(captureUri: Uri?) {
            }

            override fun onClipPhoto(clipResultUri: Uri?) {
            }
        }
    }

    /**
     * Examples: from "room" with type "0" hides the tab. Type "4" shows only when from is "room"
     * and useLocalEmojiCache is true. Every other type shows.
     */
    private fun isShowTabByType(item: EmojiInfoList): Boolean {
        var showTab = true
        if (from == "room" && item.type == "0") {//房间内 接口返回的recent表情无需展示
            showTab = false
        } else if (item.type == "4" && (from != "room" || !EmojiSvgaFactory.useLocalEmojiCache)) {
            showTab = false
        }
        return showTab
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onEmojiClick(instance: EmojiInfo?) {
        if (instance != null) {
            // An interactive type "4" emoji with interactType 1 is blocked only when both
            // emojiResultEnabled and debugEmojiMode are true. Every other emoji needs
            // emojiResultEnabled true and debugEmojiMode false.
            if (instance.type == "4" && instance.interactType == 1) {//允许拍脸上的直接发送
                if (EmojiSvgaFactory.emojiResultEnabled) {
                    if (EmojiSvgaFactory.debugEmojiMode) {
                        ToastUtils2.showToastRes(R.string.emoji_wait_sec)
                        return
                    }
                }
            } else {//其他表情播放时需要等主持播报完成
                if (!EmojiSvgaFactory.emojiResultEnabled) {
                    ToastUtils2.showToastRes(R.string.click_on_the_emoji_announce)
                    return
                } else if (EmojiSvgaFactory.debugEmojiMode) {
                    ToastUtils2.showToastRes(R.string.emoji_wait_sec)
                    return
                }
            }

            // Reported for every click that passes the flag gate, before any level check can
            // reject it.
            EventTracker.reportEventWithDefaults(
                "custom_emoji_click",
                instance.id ?: "",
                from,
                actionParam = instance.type ?: ""
            )

            //不同入口上报事件
            if (from == "room") {
                // In "room", a click with interactType 1 is left out of this report while
                // emojiResultEnabled is false.
                if (instance.interactType != 1 || EmojiSvgaFactory.emojiResultEnabled) {
                    EventTracker.reportEventWithDefaults(
                        "chatroom_emoj_click",
                        id,
                        refer = if (instance.type == "4") "interactive" else "basic",
                        actionParam = instance.id,
                        label = true
                    )
                }
            }

            when (instance.type) {
                "2" -> {//会员表情校验会员等级
                    // The return inside this inline apply leaves onEmojiClick itself. With no user
                    // info, the check is skipped and the click goes on. Example: useLevel 3 and
                    // vipLevel 2 is blocked; useLevel 0 or null never blocks.
                    UserInfoService.getUserInfo()?.apply {
                        if ((instance.useLevel
                                ?: 0) > 0 && vipLevel < (instance.useLevel ?: 0)
                        ) {
                            ToastUtils2.showToastText(
                                String.format(
                                    Locale.US,
                                    getString(R.string.toast_emoji_for_vip),
                                    instance.useLevel
                                )
                            )
                            return
                        }
                    }
                }

                "3" -> {
                    UserInfoService.getUserInfo()?.apply {
                        try {
                            // A null aristocratStatus counts as "0". Example: status "2" with
                            // useLevel 3 is blocked. A non-numeric status throws in toInt and the
                            // click is dropped silently by the catch.
                            val levelEnough = isAristocrat &&
                                    (aristocratStatus ?: "0").toInt() >= (instance.useLevel ?: 0)
                            if (!levelEnough) {
                                if (isAristocrat) {
                                    ToastUtils2.showToastRes(R.string.emoji_for_aristocracy)
                                } else {
                                    ToastUtils2.showToastRes(R.string.emoji_for_aristocracy)
                                }
                                return
                            }
                        } catch (e: Exception) {
                            return
                        }
                    }
                }

                "4" -> {
                    // A non-interactive type "4" emoji behaves like a plain emoji: it is posted
                    // and added to recents.
                    if (!EmojiInfo.isInteractEmoji(instance)) {
                        RxBus.getInstance().post(EmojiEvent(id, instance))
                        viewModel.addRecentEmoji(instance)
                        return
                    }
                    // Interactive emojis need useLocalEmojiCache; otherwise the user only gets the
                    // take-on-mic toast.
                    if (EmojiSvgaFactory.useLocalEmojiCache) {
                        if (instance.interactType == 1) {
                            // interactType 1 goes through the ViewModel and posts no EmojiEvent
                            // from here.
                            viewModel.sendInteractEmoji(instance, id)
                            RxBus.getInstance().post(YieldEvent())
                        } else {
                            if (EmojiInfo.isInteractEmoji(instance)) {
                                // -1 表示该类型没有随机结果
                                val result = when (instance.interactType) {
                                    2 -> {
                                        Random.nextInt(10)
                                    }

                                    // Three independent digits from 1 to 9 are joined and parsed.
                                    // For example, 4, 7 and 2 become 472, so the result lies
                                    // between 111 and 999 and contains no zero digit.
                                    3 -> {
                                        String.format(
                                            "%d%d%d",
                                            Random.nextInt(1, 10),
                                            Random.nextInt(1, 10),
                                            Random.nextInt(1, 10)
                                        )
                                            .toInt()
                                    }

                                    4 -> {
                                        // The upper bound is exclusive, so this gives 1 to 6; type
                                        // 2 gives 0 to 9 and type 5 gives 0 to 2.
                                        Random.nextInt(1, 7)
                                    }

                                    5 -> {
                                        Random.nextInt(3)
                                    }

                                    else -> {
                                        -1
                                    }
                                }
                                if (result != -1) {
                                    // Mutates the clicked EmojiInfo itself, so the posted event
                                    // carries the rolled result.
                                    instance.result = result
                                    instance.showResult = true
                                }
                            }
                            RxBus.getInstance().post(EmojiEvent(id, instance))
                        }
                    } else {
                        ToastUtils2.showToastRes(R.string.take_on_mic_first)
                    }
                    // Every type "4" click ends here, so none of them reaches the "pic" or recents
                    // code below.
                    return
                }
            }

            // The "pic" entry does not post an event itself. The photo picked through requestPhoto
            // is handled by the callback set in initImageSelect.
            if (instance.id == "pic") {
                UserInfoService.getUserInfo()?.let {
                    // Below VIP level 4, the dialog appears unless userIdList contains 0. When
                    // getUserInfo returns null, nothing happens and the click still returns.
                    if (it.vipLevel < 4 && UserInfoService.userIdList
                            ?.contains(0) != true
                    ) {
                        CommonDialog.Builder(requireContext()).apply {
                            setTitle(R.string.privilege_to_send_picture)
                            setMessage(R.string.how_to_acquire_vip)
                            setPositiveButton(R.string.get_vip_now) { dialog, _ ->
                                AppHelper.getUIBusService()?.openUri("melnorix://user/user/EmptyHolderActivity?routerStr=/wallet/VipFragment&statusBar=false", null)
                                dialog.dismiss()
                            }
                            setNegativeButton(R.string.cancel) { dialog, which -> dismissEmojiDialog(dialog, which) }
                        }.show()
                        return
                    }
                    viewModel.addRecentEmoji(instance)
                    systemImage?.apply {
                        requestPhoto(null, 1)
                    }
                }
                return
            }
            // Plain emojis, and VIP or aristocrat ones that passed their checks, land here.
            viewModel.addRecentEmoji(instance)
            RxBus.getInstance().post(EmojiEvent(id, instance))
        }
    }

    /**
     * Converts each map entry into a form part chosen by its runtime type.
     */
    private fun buildMultipartBody(map: Map<String, Any?>): MultipartBody {
        val builder = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
        map.keys.forEach { key ->
            when (val value = map[key]) {
                is File -> {
                    val body = value.asRequestBody("multipart/form-data".toMediaType())
                    // The file name is URL-encoded, and the bytes are sent with a
                    // multipart/form-data media type.
                    builder.addFormDataPart(key, URLEncoder.encode(value.name), body)
                }

                is String -> {
                    val body = value.toRequestBody("text/plain".toMediaType())
                    // A String becomes a text/plain part with no file name.
                    builder.addFormDataPart(key, null, body)
                }

                is Int -> {
                    builder.addFormDataPart(key, value.toString())
                }

                null -> {
                    // A null value still produces the field, as an empty string.
                    builder.addFormDataPart(key, "")
                }

                else -> {
                    builder.addFormDataPart(key, value.toString())
                }
            }
        }
        return builder.build()
    }

    override fun onReload(view: View?) {
        super.onReload(view)
        // Asks the ViewModel to load again; the emojiGroups and loadState observers then refresh
        // the screen.
        viewModel.refreshEmoji()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The load service wraps the root before any callback is shown by updateLoadingStatus.
        registerLoadService(binding.root)
        when (from) {
            "room" -> {
                binding.root.setBackgroundColor(Color.TRANSPARENT)
                // In a room, the unselected tab text is translucent white and the selected text is
                // opaque white.
                binding.tabLayout.setTabTextColors(
                    Color.parseColor("#B3FFFFFF"),
                    Color.parseColor("#FFFFFF")
                )
            }

            "chat" -> {
                binding.root.setBackgroundColor(Color.parseColor("#F2F3F5"))
            }

            else -> {//do nothing
            }
        }
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                if (from == "room") {
                    // The position indexes currentData directly. When there is no entry at that
                    // index, "recent" is stored instead.
                    val interactData = currentData?.getOrNull(position)
                    val lastTabType =
                        interactData?.type ?: "recent"
                    //记录上次停留的表情分类
                    SpKv.getInstance("sp_init")
                        .putString2(lastSelectedTabTypeSP, lastTabType, false)
                }

            }
        })

        //获取大表情列表
        viewModel.refreshEmoji()
        viewModel.emojiGroups.observe(viewLifecycleOwner) {
            // Empty lists never rebuild the tabs. A rebuild happens only when the size changes.
            // Example: a first list of 5 builds the tabs, a later list of 5 is ignored, and a list
            // of 6 rebuilds them.
            if (it.isNotEmpty()) {
                //避免重新弹窗时 再次回调
                if (currentData == null || currentData!!.size != it.size) {
                    currentData = it
                    initTabViewPager2(binding.tabLayout, binding.viewPager)
                    if (from == "room") {
                        //默认选中上次停留的表情分类，需保证字段名与`EmojiInfoList.type`相同
                        val lastTabType = if (EmojiSvgaFactory.useLocalEmojiCache)
                            // Without the local cache the stored type is ignored and "recent" is
                            // sought.
                            SpKv.getInstance("sp_init").preferences.getString(
                                lastSelectedTabTypeSP,
                                "recent"
                            ) else "recent"
                        var tabIndex = 0
                        // Returns the currentData index of the stored type. If several entries
                        // share that type, the last one wins. If none matches, index 0 is used.
                        currentData?.forEachIndexed { index, item ->
                            if (item.type == lastTabType) {
                                tabIndex = index
                            }
                        }
                        binding.viewPager.setCurrentItem(
                            tabIndex,
                            false
                        )
                    } else {
                        // Outside a room, the third tab opens when there are more than two titles;
                        // otherwise the first tab opens.
                        binding.viewPager.setCurrentItem(if (tabTitles.size > 2) 2 else 0, false)
                    }
                }
            }

            // Runs on every emission, including empty ones.
            updateLoadingStatus()
        }

        viewModel.loadState.observe(viewLifecycleOwner) {
            updateLoadingStatus()
        }

        // Runs on every view creation, so the photo callback is set again each time.
        initImageSelect()
    }

    private fun updateLoadingStatus() {
        // The loading and error screens appear only while remoteEmojis is empty. A loadState of 0
        // shows loading, 1 shows success and -1 shows error; any other value, including null,
        // leaves the current screen in place.
        if (viewModel.remoteEmojis.isEmpty()) {
            when (viewModel.loadState.value) {
                0 -> {
                    showCallBack(LoadingCallback::class.java)
                }

                1 -> {
                    showCallBack(SuccessCallback::class.java)
                }

                -1 -> {
                    showCallBack(ErrorCallback::class.java)
                }
            }
        } else {
            showCallBack(SuccessCallback::class.java)
        }
    }
}
