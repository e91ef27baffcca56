/*
 * A debug screen, opened by router path, that shows the runtime environment and user agent, lists
 * installed games, and wires buttons that flip runtime switches, copy diagnostics to the
 * clipboard, or zip log folders for sharing. Each zip-and-share button runs the same sequence:
 * show a loading dialog, write a zip to shareLogFilePath on an IO coroutine, then switch to the
 * main thread to dismiss the dialog and open a share chooser with a FileProvider URI. onDestroy
 * deletes that zip. Text diagnostics all go out through copyToClipboard. The companion sends a
 * log-upload signaling invite to another user.
 */
package com.galviza.audiolive.act

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.audiolive.utils.AppLogZipper
import com.galviza.audiolive.utils.AppLogUploader
import com.galviza.audiolive.common.utils.ServiceLocator
import com.netease.tech.uibus.UIBusService
import com.netease.plugin.webcontainer.BundleContextFactory
import com.opensource.svgaplayer.c
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.mars.xlog.Log
import com.tencent.trtcvoiceroom.model.impl.base.TXInviteData
import com.galviza.audiolive.common.config.AppUrls
import com.galviza.audiolive.common.config.ExcludedRoomIds
import com.galviza.audiolive.common.dialog.CustomViewDialog
import com.galviza.audiolive.common.helper.CustomMessageReportHelper
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.audiolive.common.utils.LiveMiscUtils
import com.galviza.audiolive.common.utils.LoadingUtils
import com.galviza.audiolive.common.utils.StatusBarUtils
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.audiolive.databinding.ActivityDebugBinding
import com.galviza.framework.base.FwApp
import com.galviza.melnorix.bundle.game.api.GameBundleManagerService
import app.logging.AppLogger
import app.util2.JsonUtils
import app.util2.SpKv
import titlebar.TitleBarHelper
import router.RouteNavigator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileOutputStream

@Route(path = "/app/DebugActivity")
class DebugActivity : AppCompatActivity() {

    /**
     * Inflated on first access, which is the setContentView call in onCreate; every later listener
     * reuses that same binding.
     */
    val binding by lazy { ActivityDebugBinding.inflate(layoutInflater) }

    /**
     * Built once per activity instance, so all three share buttons write to this one path and each
     * share overwrites the previous zip; a null user id is printed as "null" by the string
     * template, e.g. user 42 gives cacheDir/…_42_Android_<millis>.zip.
     */
    var shareLogFilePath =
        "${FwApp.instance.cacheDir.absolutePath}/MelnoRix_${UserInfoService.getUserInfo()?.userId}_Android_${System.currentTimeMillis()}.zip"

    /**
     * The request code the share chooser is started with.
     */
    val shareRequestCode = 1001

    /**
     * Set from preferences in onCreate before any click can happen; the tenth button's listener
     * goes through let, so while this is null its clicks change nothing.
     */
    var debugFragmentTag: Boolean? = null

    @SuppressLint("CommitTransaction")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.rootView)
        TitleBarHelper.initTitleBar(this, title = "Debug")
        intent?.getStringExtra("param1")
        StatusBarUtils.applyInsetsPadding(this, true, true)
        val userAgent = BundleContextFactory.getInstance().appInfoService.userAgent
        // Each space-separated token of the user agent goes on its own line in the log text; the
        // third button copies this reformatted string, not the raw one.
        val agent = userAgent.replace(" ", "\n")
        val logText = buildSpannedString {
            // trimMargin drops the blank last line and turns the "|" line into an empty one, so
            // the result is just the environment label followed by a newline, e.g. "当前环境：测试\n" in
            // the test environment.
            val string = """当前环境：${if (AppUrls.isTestEnv) "测试" else "线上"}
                    |
                """.trimMargin()
            append(string)
            append("打包环境：BuildConfig.RELEASE\n")
            // Only the user-agent block is drawn in red; the environment lines above keep the
            // default color.
            color(Color.RED) {
                append(
                    """userAgent:${agent}
                        |
                    """.trimMargin()
                )
            }
        }
        binding.logTextView.text = logText
        updateDebugUI()

        binding.seventeenthButton.setOnClickListener {
            val manager = LivePluginManager(this)
            //key 是fragment tag  value是它对应的插件进程名
            val ids = mutableMapOf<String, String>()
            //key是act的class,value是它对应的插件进程名
            val acts = mutableMapOf<String, String>()

            // Entries whose process name is null are skipped, so a fragment or activity with no
            // process mapping is left out of the report.
            val allFragmentNames = AppInfoProvider.getAllFragmentNames()
            allFragmentNames?.forEach {
                if (it.value != null) {
                    ids[it.key] = it.value!!
                }
            }

            val allActivityClassName = AppInfoProvider.getAllActivityClassName()
            allActivityClassName?.forEach {
                if (it.value != null) {
                    acts[it.key] = it.value!!
                }
            }

            // Each entry produces four lines (tag or class, process name, loaded state, downloaded
            // state), and a single blank line separates fragments from activities; the whole
            // report is copied and toasted.
            StringBuilder().run {
                ids.forEach {
                    appendLine("fragmentTag: ${it.key} ")
                    appendLine("processName: ${it.value}")
                    appendLine("  isLoaded ${manager.isLoadedPlugin(it.value)}")
                    appendLine(" isPluginDownloaded ${manager.isPluginDownloaded(it.value)}")
                }
                appendLine(" ")
                acts.forEach {
                    appendLine("actClass: ${it.key} ")
                    appendLine("processName: ${it.value}")
                    appendLine("  isLoaded ${manager.isLoadedPlugin(it.value)}")
                    appendLine(" isPluginDownloaded ${manager.isPluginDownloaded(it.value)}")
                }
                copyToClipboard(toString())
            }
        }
        binding.secondButton.setOnClickListener {
            // If no UIBusService is registered, the safe call makes the click do nothing.
            ServiceLocator.getService(UIBusService::class.java)
                ?.openUri("https://www.baidu.com", null)
        }
        binding.thirdButton.setOnClickListener {
            copyToClipboard(agent)
        }
        binding.firstButton.setOnClickListener {
            binding.logTextView.visibility =
                if (binding.logTextView.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        binding.fifthButton.setOnClickListener {
            SailUtils.downloadGameBundle()
        }
        binding.eleventhButton.setOnClickListener {
            // Opens the generic host activity and passes the route of the fragment it should show
            // through the routerStr extra.
            ARouter.getInstance()
                .build("/common/BaseEmptyActivity")
                .withString("routerStr", "/user/SettingFragment")
                .navigation(this@DebugActivity)
        }
        binding.sixthButton.setOnClickListener {
            SailUtils.checkGameUpdate()
        }
        binding.thirteenthButton.setOnClickListener {
            val loading = LoadingUtils.showLoadingDialog(this@DebugActivity)
            lifecycleScope.launch(Dispatchers.IO) {
                // Flushes buffered log entries to disk synchronously before zipping, so the most
                // recent lines are in the archive.
                Log.appenderFlushSync(true)
                AppLogZipper.zipAppLogs(shareLogFilePath)
                // Dialog dismissal, the FileProvider lookup and starting the chooser run on the
                // main thread; the zip work stays on IO.
                lifecycleScope.launch(Dispatchers.Main) {
                    loading?.dismiss()
                    // create intent
                    val intent = Intent().apply {
                        action = Intent.ACTION_SEND
                        type = "application/zip"
                    }
                    intent.putExtra(
                        Intent.EXTRA_STREAM,
                        FileProvider.getUriForFile(
                            /* context = */this@DebugActivity,
                            /* authority = */"${packageName}.fileprovider",
                            /* file = */ File(shareLogFilePath)
                        )
                    )
                    // Whatever the user does in the chooser, the zip stays until the screen is
                    // destroyed.
                    this@DebugActivity.startActivityForResult(Intent.createChooser(intent, "Share MLog file"), shareRequestCode)
                }
            }
        }
        binding.twelfthButton.setOnClickListener {
            val loading = LoadingUtils.showLoadingDialog(this@DebugActivity)
            lifecycleScope.launch(Dispatchers.IO) {
                try {
                    // listFiles returns null when the folder is missing or unreadable; the null
                    // then becomes an empty list, so the zip still gets written. Subfolders are
                    // filtered out, and only regular files are zipped.
                    val fileDir = File("/sdcard/Android/data/com.soldaren.melnorix/files/log/tencent/imsdk")
                    val fos = FileOutputStream(shareLogFilePath)
                    val files = fileDir.listFiles()?.filter { it.isFile }?.toList()
                    Log.i("shareImLog", "fileDir=$fileDir files=$files")
                    // use closes the output stream even when zipFiles throws, so the failure still
                    // reaches the catch below with the file handle released.
                    fos.use { LiveMiscUtils.zipFiles(ArrayList(files ?: emptyList()), it) }
                } catch (e: Exception) {
                    // On any failure the error is logged and toasted and the dialog is dismissed;
                    // return@launch then ends the coroutine before the share chooser starts.
                    AppLogger.error("shareImLog", "shareImLog error", e)
                    ToastUtils2.showToastText(e.message)
                    loading?.dismiss()
                    return@launch
                }
                lifecycleScope.launch(Dispatchers.Main) {
                    loading?.dismiss()
                    // create intent
                    val intent = Intent().apply {
                        action = Intent.ACTION_SEND
                        type = "application/zip"
                    }
                    intent.putExtra(
                        Intent.EXTRA_STREAM,
                        FileProvider.getUriForFile(
                            /* context = */this@DebugActivity,
                            /* authority = */"${packageName}.fileprovider",
                            /* file = */ File(shareLogFilePath)
                        )
                    )
                    this@DebugActivity.startActivityForResult(Intent.createChooser(intent, "Share MLog file"), shareRequestCode)
                }
            }
        }
        binding.fourteenthButton.setOnClickListener {
            val loading = LoadingUtils.showLoadingDialog(this@DebugActivity)
            lifecycleScope.launch(Dispatchers.IO) {
                try {
                    // Same flow as the IM log button, but it reads the liteav log folder and
                    // writes to the same shared zip path.
                    val fileDir = File("/sdcard/Android/data/com.soldaren.melnorix/files/log/liteav")
                    val fos = FileOutputStream(shareLogFilePath)
                    val files = fileDir.listFiles()?.filter { it.isFile }?.toList()
                    Log.i("shareTrtcLog", "fileDir=$fileDir files=$files")
                    fos.use { LiveMiscUtils.zipFiles(ArrayList(files ?: emptyList()), it) }
                } catch (e: Exception) {
                    AppLogger.error("shareTrtcLog", "shareTrtcLog error", e)
                    ToastUtils2.showToastText(e.message)
                    loading?.dismiss()
                    return@launch
                }
                lifecycleScope.launch(Dispatchers.Main) {
                    loading?.dismiss()
                    // create intent
                    val intent = Intent().apply {
                        action = Intent.ACTION_SEND
                        type = "application/zip"
                    }
                    intent.putExtra(
                        Intent.EXTRA_STREAM,
                        FileProvider.getUriForFile(
                            /* context = */this@DebugActivity,
                            /* authority = */"${packageName}.fileprovider",
                            /* file = */ File(shareLogFilePath)
                        )
                    )
                    this@DebugActivity.startActivityForResult(Intent.createChooser(intent, "Share MLog file"), shareRequestCode)
                }
            }
        }
        binding.ninthButton.setOnClickListener {
            // lifecycleScope.launch without a dispatcher runs on the main thread; the dialog is
            // dismissed as soon as uploadAppLog returns, and the callback reports the outcome
            // separately by toast.
            lifecycleScope.launch {
                val loading = LoadingUtils.showLoadingDialog(this@DebugActivity)
                AppLogUploader.uploadAppLog(true) {
                    if (it) {
                        ToastUtils2.showToastText("ws日志上传已发送")
                    } else {
                        ToastUtils2.showToastText("ws日志上传失败")
                    }
                }
                loading?.dismiss()
            }
        }
        binding.fifteenthButton.apply {
            // The label shows the current value of c.h, and each click flips it and rewrites the
            // label; because the value is read when the screen opens, the label matches the value
            // set before.
            text = "SVGA新机制（${if (c.h) "已开启" else "未开启"}）"
            setOnClickListener {
                c.h = !c.h
                text = "SVGA新机制（${if (c.h) "已开启" else "未开启"}）"
            }
        }

        // 日志网络处理
        if (ExcludedRoomIds.excludedRoomIds.contains(UserInfoService.getUserInfo()?.userId)) {
            // Shown only when the current user's id is in excludedRoomIds; for everyone else the
            // button keeps its layout default.
            binding.logNet.visibility = View.VISIBLE
            binding.logNet.setOnClickListener {
                // 打开日志网络拦截处理
                LogNetInterceptorHolder.showDialog(this@DebugActivity)
            }
        }

        binding.deleteCache.setOnClickListener {
            startActivity(Intent(this, DeleteCacheActivity::class.java))
        }

        binding.fourthButton.setOnClickListener {
            // Flips the ws logger switch, and the toast prints the new value.
            LiveWsLoggerHelper.openWsLogger = !LiveWsLoggerHelper.openWsLogger
            ToastUtils2.showToastText("ws日志开关：${LiveWsLoggerHelper.openWsLogger}打开成功")
        }

        binding.eighthButton.apply {
            // Uses the same user-id check as the network log entry; the button is explicitly
            // hidden for all other users.
            if (ExcludedRoomIds.excludedRoomIds.contains(UserInfoService.getUserInfo()?.userId)) {
                visibility = View.VISIBLE
                setOnClickListener {
                    //打开IM日志开关
                    CustomFileUtil.isOpenImSdkLog =
                        CustomFileUtil.isOpenImSdkLog.not()
                    // The IM logger is re-initialized with the value just written, so the toggle
                    // takes effect without a restart.
                    CustomIMHelper.initImLogger(CustomFileUtil.isOpenImSdkLog)
                    ToastUtils2.showToastText("当前日志开关：${CustomFileUtil.isOpenImSdkLog}打开成功")
                }
            } else {
                visibility = View.GONE
            }
        }

        // Read from the "sp_init" store with a default of false, and written back on every click,
        // so the choice survives restarts; the label offers the opposite action, "关闭" while
        // enabled and "开启" while disabled.
        debugFragmentTag = SpKv.getInstance("sp_init").preferences.getBoolean("debug_fragment_tag", false)
        binding.tenthButton.text = if(debugFragmentTag ?: false) "关闭fragment tag功能" else "开启fragment tag功能"
        binding.tenthButton.setOnClickListener {
            debugFragmentTag?.let {
                debugFragmentTag = !it
                SpKv.getInstance("sp_init").putBoolean2("debug_fragment_tag", debugFragmentTag?:false)
                binding.tenthButton.text = if(debugFragmentTag ?: false) "关闭fragment tag功能" else "开启fragment tag功能"
            }
        }

        //IM消息上报开关
        binding.sixteenthButton.text = if(CustomMessageReportHelper.reportEnabled) "关闭IM消息接口" else "开启IM消息接口"
        // The switch lives in CustomMessageReportHelper, not here; the label is refreshed right
        // after each flip so it stays in step.
        binding.sixteenthButton.setOnClickListener {
            CustomMessageReportHelper.reportEnabled = !CustomMessageReportHelper.reportEnabled
            binding.sixteenthButton.text = if(CustomMessageReportHelper.reportEnabled) "关闭IM消息接口" else "开启IM消息接口"
        }

    }

    /**
     * copy text to clipboard and toast
     * @param text text to copy to clipboard
     */
    /** Shows the installed games in the status text. */
    fun updateDebugUI() {
        // The game service is resolved through the router; if it can't be found, the template
        // prints "null" after the heading.
        val gameBundleService =
            RouteNavigator.getInstance().navigation(GameBundleManagerService::class.java)
        binding.statusTextView.text =
            "已安装的游戏：\n${gameBundleService?.getInstalledGameListDes()}"
    }

    /** The copy buttons: the text goes to the clipboard. */
    fun onCopyClick(text: String) = copyToClipboard(text)

    /**
     * The clip is plain text with no label, and the long toast repeats the full copied text, which
     * for the plugin report can be many lines.
     */
    fun copyToClipboard(text: String) {
        val clipboardManager =
            getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clipData = ClipData.newPlainText(null, text)
        clipboardManager.setPrimaryClip(clipData)
        Toast.makeText(this, "复制成功:$text", Toast.LENGTH_LONG).show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The zip goes with the screen, not on the chooser's result: the chooser returns as soon as
        // it hands the share off, before the receiving app has read the zip through its URI.
        val file = File(shareLogFilePath)
        // The exists check makes this a no-op when no share was ever made in this screen; the
        // result of delete is not checked.
        if(file.exists()) {
            file.delete()
        }
    }

    companion object {
        /**
         * Passed in the timeout position of the signaling invite below.
         */
        const val ZERO_FLAG = 0

        /** Read by the settings dispatchers before they open debug-only entries. */
        const val initFlag = 0

        /**
         * 通过信令发送捞日志指令
         */
        @JvmStatic
        fun sendLogUploadInvite(userId: String?, onlineUserOnly: Boolean) {
            // The payload is a TXInviteData with command "log_upload" and message "1", serialized
            // to JSON. userId and onlineUserOnly go to the signaling manager unchanged, and no
            // offline push info is attached.
            AppLogger.info("sendMessage.开始捞取日志")
            val data = TXInviteData()
            data.command = "log_upload"
            data.message = "1"
            V2TIMManager.getSignalingManager().invite(userId, JsonUtils.toJson(data), onlineUserOnly, null, ZERO_FLAG, object : V2TIMCallback {
                override fun onSuccess() {
                    AppLogger.info("sendMessage success--捞日志消息已经发送")
                    ToastUtils2.showToastText("日志捞取请求已发送，请稍后")
                }

                // The SDK error code and description are logged at info level and also shown to
                // the user in the toast.
                override fun onError(p0: Int, p1: String?) {
                    AppLogger.info("sendMessage onError--捞日志消息发送失败:$p0---desc$p1")
                    ToastUtils2.showToastText("捞日志消息发送失败:${p0}---desc${p1}")
                }
            })
        }
    }
}
