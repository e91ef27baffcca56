/*
 * Presents a bottom-sheet share picker. Its top row lists recent one-to-one chat partners, and its
 * second row lists a chat entry, a copy-link entry and matching installed share targets. The
 * payload comes from arguments: either a parcelled ShareC2cEvent, or H5 JSON turned into one with
 * referral parameters appended to its click URL. Targets are built in onCreate into LantaRenCache
 * and reused until the app language changes, then initView hands payload and lists to the two
 * adapters. Outcomes are broadcast locally as a result string plus package name, while callback
 * reports showing and dismissal.
 */
package com.galviza.func.lantaren.ui.popwidget

import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.config.ConfigHolder
import com.galviza.audiolive.common.event.ShareC2cEvent
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.audiolive.common.utils.AppHelper
import com.galviza.audiolive.common.utils.UrlParamUtils
import com.galviza.framework.base.FwApp
import com.galviza.func.lantaren.databinding.FragmentShareDialogBinding
import com.galviza.func.lantaren.ui.helper.LantaRenCache
import com.galviza.func.lantaren.ui.popwidget.adapter.ShareAdapter
import com.galviza.func.lantaren.ui.popwidget.adapter.ShareChatUserAdapter
import com.galviza.func.lantaren.ui.room.viewmodel.LantaRenViewModel

import share.ShareTarget
import com.galviza.audiolive.common.data.BlockedUserInfo
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import app.util2.JsonUtils

/**
 * Registered under an ARouter path, so the sheet can also be created by path lookup besides
 * newInstance.
 */
@Route(path = "/LantaRen/ShareBottomSheetDialogFragment")
class ShareBottomSheetDialogFragment : BaseBottomSheetBottomSheetDialogFragment (){
    /**
     * Receives true right after show and false on every dismissal; while null, nothing is
     * notified.
     */
    var callback: ((Boolean) -> Unit)? = null
    /**
     * Scoped to the hosting activity, so shareClick reaches the same view model instance the
     * activity uses.
     */
    private val lantaRenViewModel: LantaRenViewModel by activityViewModels()
    /**
     * Inflated lazily on first use; onCreateView returns its root, so every access yields the same
     * view tree.
     */
    private val binding: FragmentShareDialogBinding by lazy { FragmentShareDialogBinding.inflate(layoutInflater) }
    private val topAdapter: ShareChatUserAdapter by lazy {
        ShareChatUserAdapter(context) { handleTopAdapterClick() }
    }
    /**
     * A second-row click reports success with the target's package name. That name is null for the
     * preset chat and copy entries, which carry no resolveInfo. The click then closes the sheet
     * and logs the share for the room.
     */
    private val secAdapter: ShareAdapter by lazy {
        ShareAdapter(context) {
            shareResult("success", it.resolveInfo?.activityInfo?.packageName)
            dismissAllowingStateLoss()
            roomInfo?.let { lantaRenViewModel.shareClick(it.roomSystemId?.toString() ?: it.roomId) }
        }
    }

    /**
     * Top-row clicks report this app's own package as the destination, then dismiss and log the
     * room share the same way as the second row.
     */
    private fun handleTopAdapterClick() {
        shareResult("success", FwApp.getInstance().packageName)
        dismissAllowingStateLoss()
        // The system id is preferred as a string; roomId is used only when roomSystemId is null.
        roomInfo?.let { lantaRenViewModel.shareClick(it.roomSystemId?.toString() ?: it.roomId) }
    }

    /**
     * Both derived values read shareTypeInfo on first access, so they stay null when neither
     * argument yields a payload.
     */
    private val shareMsg: String? by lazy {
        shareTypeInfo?.shareMsg
    }
    private val roomInfo: ShareC2cEvent.RoomInfo? by lazy {
        shareTypeInfo?.roomInfo
    }
    /**
     * A parcelled ShareC2cEvent wins; the H5 JSON is parsed only when that is absent, and a blank
     * string or failed parse leaves the result null. Being lazy, this runs once, on the first read
     * in initView.
     */
    private val shareTypeInfo: ShareC2cEvent? by lazy {
        var shareType = arguments?.getParcelable<ShareC2cEvent>("shareTypeInfo")
        if (shareType == null) {
            val h5Json = arguments?.getString("share_h5_json", "")
            if (!TextUtils.isEmpty(h5Json)) {
                val h5ActivityInfo = JsonUtils.fromJson(h5Json, ShareC2cEvent.H5ActivityInfo::class.java)
                if (h5ActivityInfo != null) {
                    if (!TextUtils.isEmpty(h5ActivityInfo.clickUrl)) {
                        // The map always holds these four entries, so the isNotEmpty check below
                        // passes whenever the URL is non-empty; missing user info gives empty
                        // values.
                        val map = mutableMapOf<String, String>()
                        map["refer"] = "share_url"
                        map["invite_user_id"] = UserInfoService.getUserInfo()?.userViewId ?: ""
                        map["invite_lang_user_id"] = UserInfoService.getUserInfo()?.userId ?: ""
                        map["lang"] = AppHelper.getLanguage()
                        var targetUrl: String? = h5ActivityInfo.clickUrl
                        if (!TextUtils.isEmpty(targetUrl) && map.isNotEmpty()) {
                            val uri = Uri.parse(targetUrl)
                            // Existing query parameters with the same keys are overwritten by the
                            // referral values.
                            val paramsMap = UrlParamUtils.getQueryParams(uri)
                            for ((key, value) in map) {
                                paramsMap[key] = value
                            }
                            val urlBuffer = StringBuilder()
                            // Rebuilt from scheme, authority and path only; every remaining parameter
                            // is re-added from paramsMap.
                            val path = uri.scheme + "://" + uri.encodedAuthority + uri.path
                            urlBuffer.append(path)
                            urlBuffer.append("?")
                            // The flag suppresses the separator before the first pair only: pairs
                            // a=1 and refer=share_url give ?a=1&refer=share_url. Keys and values
                            // are appended exactly as stored in paramsMap.
                            var isNeedSplitor = true
                            for ((key, value) in paramsMap) {
                                if (isNeedSplitor) {
                                    isNeedSplitor = false
                                } else {
                                    urlBuffer.append("&")
                                }
                                urlBuffer.append(key).append("=").append(value)
                            }
                            targetUrl = urlBuffer.toString()
                        }
                        h5ActivityInfo.clickUrl = targetUrl
                    }

                    // Payloads with version above 1 take their text from countdownCallback; others
                    // use appCallback and also get a default title and cover. Both results are
                    // cast to String, so any other return type throws here.
                    val shareContent =
                        if (h5ActivityInfo.version > 1) ConfigHolder.countdownCallback(h5ActivityInfo.clickUrl) as String
                        else {
                            // An empty title or the literal "MelnoRix" is replaced by the
                            // localized official-event title.
                            if (TextUtils.isEmpty(h5ActivityInfo.activityTitle) || TextUtils.equals("MelnoRix", h5ActivityInfo.activityTitle)) {
                                h5ActivityInfo.activityTitle = FwApp.getInstance().resources.getString(R.string.share_h5_activity_official_event) ?: ""
                            }
                            val content = ConfigHolder.appCallback(h5ActivityInfo.clickUrl) as String
                            if (TextUtils.isEmpty(h5ActivityInfo.activityCover)) {
                                // The cover falls back by language: a language with no key in
                                // mH5ImageUrl uses the en image.
                                if (mH5ImageUrl.containsKey(AppHelper.getLanguage())) {
                                    h5ActivityInfo.activityCover = mH5ImageUrl[AppHelper.getLanguage()]
                                } else {
                                    h5ActivityInfo.activityCover = mH5ImageUrl["en"]
                                }
                            }
                            content
                        }


                    // The rebuilt payload carries the updated URL, title and cover inside
                    // h5ActivityInfo alongside the share text.
                    shareType = ShareC2cEvent(
                        shareMsg = shareContent,
                        shareType = h5ActivityInfo.shareType,
                        h5ActivityInfo = h5ActivityInfo,
                    )
                }
            }
        }

        return@lazy shareType
    }

    /**
     * Default cover images are keyed by the value AppHelper.getLanguage returns, with en as the
     * fallback. This map is initialized with the instance, before shareTypeInfo is first read.
     */
    private val mH5ImageUrl = mapOf(
        "en" to "https://cdn.example/online/cms/image/6fedbf5da87109629e5f3284ca2ed8fa.png",
        "ar" to "https://cdn.example/online/cms/image/1aab24562a3a6156e62093e0edad2682.png",
        "hi" to "https://cdn.example/online/cms/image/6fedbf5da87109629e5f3284ca2ed8fa.png",
        "id" to "https://cdn.example/online/cms/image/6fedbf5da87109629e5f3284ca2ed8fa.png",
        "tr" to "https://cdn.example/online/cms/image/13505127a8a785df229350cfe7b635b9.png",
        "zh-rTW" to "https://cdn.example/online/cms/image/601b5a0307536e01a62e79dd00b6046e.png"
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 语言变化后重新加载分享平台
        if (!TextUtils.equals(LantaRenCache.mLanguage, AppHelper.getLanguage())) {
            LantaRenCache.mLanguage = AppHelper.getLanguage()
            LantaRenCache.mThirdPartyPlatform.clear()
        }
        // Rebuilding runs whenever the third-party list is empty. That also holds when no matching
        // package is installed, in which case only the two preset entries exist and the rebuild
        // repeats on every onCreate.
        if (LantaRenCache.mThirdPartyPlatform.isEmpty()) {
            LantaRenCache.mSentPlatform.clear()
            LantaRenCache.mThirdPartyPlatform.clear()
            val shareIntent = Intent(Intent.ACTION_SEND)
            val packageManager = context?.packageManager
            shareIntent.type = "text/plain"
            // A missing context yields an empty list, leaving just the preset entries.
            val info = packageManager?.queryIntentActivities(shareIntent, PackageManager.MATCH_DEFAULT_ONLY)
                ?: ArrayList<ResolveInfo?>()
            
            // 预置聊天和复制链接两项
            var contactList = ShareTarget()
            contactList.type = TYPE_CHAT_MSG
            contactList.iconRes = R.drawable.ic_share_chat
            contactList.label = FwApp.getInstance().getString(R.string.chat)
            LantaRenCache.mSentPlatform.add(contactList)
            contactList = ShareTarget()
            contactList.type = TYPE_OTHERS
            contactList.iconRes = R.drawable.ic_share_link
            contactList.label = FwApp.getInstance().getString(R.string.copy_link)
            LantaRenCache.mSentPlatform.add(contactList)

            // Only resolvers whose package equals WHATSAPP are kept; each goes into both cached
            // lists, after the two presets.
            for (resolve in info) {
                if (resolve == null)
                    continue
                contactList = ShareTarget()
                contactList.resolveInfo = resolve
                if (WHATSAPP == resolve.activityInfo.packageName){
                    LantaRenCache.mSentPlatform.add(contactList)
                    LantaRenCache.mThirdPartyPlatform.add(contactList)
                }

            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    /**
     * Runs on every dismissal, including those started by a click handler, so in that case a
     * cancel broadcast follows the success one.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        callback?.invoke(false)
        shareResult("cancel", null)
    }

    /** Hands the outcome to a web page's share call (ShareJsPlugin), whose receiver takes the first one only. */
    private fun shareResult(result: String, packageName: String?) {
        // Sent through LocalBroadcastManager, so only receivers registered in this process for
        // this action get it.
        LocalBroadcastManager.getInstance(FwApp.getInstance()).sendBroadcast(
            Intent("com.africa.news.ACTION_SHARE").putExtra("result", result).putExtra("packagename", packageName))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun onUserListLoaded(userList: List<BlockedUserInfo>) {
        // The conversation callback may arrive after the sheet is gone; touching the binding is
        // skipped then.
        if (!isAdded || isDetached) return
        if (userList.isEmpty()) {
            binding.rvTop.visibility = View.GONE
            binding.vLine.visibility = View.GONE
            resetHeight()
        } else {
            binding.rvTop.apply {
                adapter = topAdapter
                layoutManager = LinearLayoutManager(this@ShareBottomSheetDialogFragment.context, LinearLayoutManager.HORIZONTAL, false)
                // Users are appended, so a second load would add them again.
                topAdapter.users.addAll(userList)
                topAdapter.notifyDataSetChanged()
            }
        }
    }

    private fun initView() {
        // Reading shareTypeInfo here triggers its lazy parsing before either list is filled.
        topAdapter.shareEvent = shareTypeInfo
        secAdapter.shareEvent = shareTypeInfo
        secAdapter.shareText = shareMsg

        // The top row offers the recent private-chat partners.
        V2TIMManager.getConversationManager().getConversationList(0, 20,
            object : V2TIMValueCallback<V2TIMConversationResult> {
                override fun onSuccess(result: V2TIMConversationResult) {
                    val userList = result.conversationList
                        .filter { it.type == V2TIMConversation.V2TIM_C2C && !it.userID.isNullOrEmpty() }
                        .map {
                            BlockedUserInfo().apply {
                                userId = it.userID
                                nickName = it.showName
                                headAvatar = it.faceUrl
                            }
                        }
                    onUserListLoaded(userList)
                }

                override fun onError(code: Int, desc: String?) {
                    onUserListLoaded(emptyList())
                }
            })

        binding.rvSecond.apply {
            adapter = secAdapter
            layoutManager = LinearLayoutManager(this@ShareBottomSheetDialogFragment.context, LinearLayoutManager.HORIZONTAL, false)
            // The cached list is copied into the adapter in cache order: chat, copy, then matched
            // targets.
            secAdapter.dataList.addAll(LantaRenCache.mSentPlatform)
            secAdapter.notifyDataSetChanged()
        }
    }

    /**
     * The callback fires once super.show has committed the dialog transaction.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
        callback?.invoke(true)
    }

    companion object {
        // Static forms of the screen's inline lambdas, called by the dispatcher classes.
        @JvmStatic fun handleTopAdapterClick(f: ShareBottomSheetDialogFragment) = f.handleTopAdapterClick()
        @JvmStatic fun createShareMsg(f: ShareBottomSheetDialogFragment) = f.shareTypeInfo?.shareMsg
        @JvmStatic fun createRoomInfo(f: ShareBottomSheetDialogFragment) = f.shareTypeInfo?.roomInfo
        @JvmStatic fun createBinding(f: ShareBottomSheetDialogFragment): FragmentShareDialogBinding = f.binding
        @JvmStatic fun createTopAdapter(f: ShareBottomSheetDialogFragment): ShareChatUserAdapter = f.topAdapter
        @JvmStatic fun createSecAdapter(f: ShareBottomSheetDialogFragment): ShareAdapter = f.secAdapter

        /**
         * Stores the payload under the key that shareTypeInfo reads, so it survives fragment
         * recreation.
         */
        fun newInstance(shareInfo: ShareC2cEvent): ShareBottomSheetDialogFragment {
            val fragment = ShareBottomSheetDialogFragment()
            val bundle = Bundle()
            bundle.putParcelable("shareTypeInfo", shareInfo)
            fragment.arguments = bundle
            return fragment
        }
        
        /**
         * Type values given to the two preset entries built in onCreate.
         */
        const val TYPE_CHAT_MSG = "chat" //聊天
        const val TYPE_OTHERS = "copy"

        private const val WHATSAPP = "com.whatsapp"
    }
}
