/*
 * Opens an equipment preview dialog over the currently tracked activity, choosing a dialog
 * fragment or a RoomPopService call from a numeric type. Both preview overloads need the current
 * activity to be an AppCompatActivity and return silently if it is not; types their when blocks do
 * not match do nothing. The -15 path is asynchronous. Glide downloads the file first, then
 * RocketLoadListener logs the outcome and, on success, shows the MP4 preview using the fragment
 * manager captured when the request started.
 */
package com.galviza.mall.arouter

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.galviza.audiolive.common.config.CodecInfo
import com.galviza.audiolive.common.data.HeaderEffectsTextStyle
import com.galviza.audiolive.common.helper.DebugLogReporter
import com.galviza.audiolive.common.service.EquipmentPreviewService
import com.galviza.audiolive.common.service.RoomPopService
import com.galviza.audiolive.common.utils.NameHolder
import com.galviza.audiolive.common.widget.LightTextConfig
import com.galviza.framework.base.FwApp
import com.galviza.mall.fragment.Mp4PreviewFragment
import com.galviza.mall.fragment.Mp4RawPreviewFragment
import com.galviza.mall.fragment.PreviewFragment
import com.galviza.mall.fragment.RoomCardPreviewFragment
import com.galviza.mall.fragment.WealthMp4PreviewFragment
import app.router.ServiceRouter
import app.crash.CrashReporter
import lifecycle.ActivityTracker
import java.io.File

@Route(path = "/mall_func/EquipmentPreviewService")
class EquipmentPreviewServiceImpl : EquipmentPreviewService {
    /**
     * Handles only type 101, and only with a non-null rawResId, by showing Mp4RawPreviewFragment
     * with the raw resource id under ARG_URL. Any exception while building or showing it is logged
     * to CrashReporter rather than thrown.
     */
    override fun preview(type: Int?, rawResId: Int?) {
        val supportFragmentManager =
            (ActivityTracker.getInstance().currentActivity as? AppCompatActivity)
                ?.supportFragmentManager ?: return

        when (type) {
            101 -> {
                try {
                    if (rawResId != null) {
                        supportFragmentManager.let { fragmentManager ->
                            Mp4RawPreviewFragment().apply {
                                arguments = Bundle().apply {
                                    putInt("ARG_URL", rawResId)
                                }
                            }.show(fragmentManager, "preview")
                        }
                    }
                } catch (e: Exception) {
                    CrashReporter.getInstance().logException(e)
                }

            }
        }

    }

    override fun init(context: Context?) {
    }


    /**
     * Dispatches on type; url, name, style and config are passed on as given, and the branches
     * that require a url skip silently when it is null.
     */
    override fun preview(
        type: Int?,
        url: String?,
        name: String?,
        style: HeaderEffectsTextStyle?,
        config: LightTextConfig?
    ) {
        val supportFragmentManager =
            (ActivityTracker.getInstance().currentActivity as? AppCompatActivity)
                ?.supportFragmentManager ?: return

        // Every call is logged before dispatch, with a null url sent as an empty string and a null
        // type as the text null.
        DebugLogReporter.reportOnlineDebugLog(
            "equipment_preview_start",
            url ?: "",
            "$type"
        )

        when (type) {
            // Types 4 and 17 share the MP4 preview; param2 is always sent empty, and failures are
            // logged to CrashReporter.
            4, 17 -> {
                url?.let {
                    try {
                        supportFragmentManager.let { fragmentManager ->
                            Mp4PreviewFragment().apply {
                                arguments = Bundle().apply {
                                    putString("ARG_URL", it)
                                    putString("param2", "")
                                }
                            }.show(fragmentManager, "preview")
                        }
                    } catch (e: Exception) {
                        CrashReporter.getInstance().logException(e)
                    }
                }
            }
            -15 -> {
                url?.let {
                    // The codec-trimmed url is used only as the load model; the listener keeps the
                    // untrimmed url for logging and for the fragment it opens.
                    val codecUrl = CodecInfo.trimUrlForCodec(it)
                    // preload fetches the content as a file without a view target, and Glide.with
                    // is given FwApp.instance rather than the current activity.
                    Glide.with(FwApp.instance).asFile().load(NameHolder(codecUrl))
                        .listener(RocketLoadListener(it, type, supportFragmentManager)).preload()
                }
            }
            // Types 5, 6, 3 and 18 all go through PreviewFragment.newInstance and differ only in
            // the type they pass on.
            5 -> {
                url?.let {
                    supportFragmentManager.let { fragmentManager ->
                        PreviewFragment.newInstance(it, name, style, 5)
                            .show(fragmentManager, "preview")
                    }
                }
            }
            6 -> {
                url?.let {
                    supportFragmentManager.let { fragmentManager ->
                        PreviewFragment.newInstance(it, name, style, 6)
                            .show(fragmentManager, "preview")
                    }
                }
            }
            // Type 10 needs no url: it sends a null ARG_URL together with the name, the nickname
            // config and the style.
            10 -> {
                supportFragmentManager.let { fragmentManager ->
                    PreviewFragment().apply {
                        arguments = Bundle().apply {
                            putString("ARG_URL", null)
                            putInt("ARG_TYPE", 10)
                            putString("ARG_NAME", name)
                            putParcelable("ARG_COLOR_NICKNAME", config)
                            putParcelable("ARG_CONTENT_STYLE", style)
                        }
                    }.show(fragmentManager, "preview")
                }
            }
            // Types 14 and 13 delegate to RoomPopService looked up through ServiceRouter; if no
            // service is found, nothing is shown.
            14 -> {
                val roomPopService = ServiceRouter.findService(RoomPopService::class.java)
                roomPopService?.preViewMyMiniCard(supportFragmentManager, url)
            }
            13 -> {
                val roomPopService = ServiceRouter.findService(RoomPopService::class.java)
                roomPopService?.previewRoomTheme(supportFragmentManager, url)
            }
            15 -> {
                // Types 15 and 16 both use RoomCardPreviewFragment with ARG_TYPE 0 and 1
                // respectively. They pass url even when null, show without a tag, and drop any
                // exception without logging.
                supportFragmentManager.let {
                    try {
                        RoomCardPreviewFragment().apply {
                            arguments = Bundle().apply {
                                putInt("ARG_TYPE", 0)
                                putString("ARG_URL", url)
                            }
                        }.show(it, null)
                    } catch (ex: Exception) {
                    }
                }
            }
            16 -> {
                supportFragmentManager.let {
                    try {
                        RoomCardPreviewFragment().apply {
                            arguments = Bundle().apply {
                                putInt("ARG_TYPE", 1)
                                putString("ARG_URL", url)
                            }
                        }.show(it, null)
                    } catch (ex: Exception) {
                    }
                }
            }
            19 -> {
                supportFragmentManager.let {
                    try {
                        // Type 19 stores the url under the lowercase key arg_url, unlike the
                        // ARG_URL key used by the other fragments here.
                        WealthMp4PreviewFragment().apply {
                            arguments = Bundle().apply {
                                putString("arg_url", url)
                            }
                        }.show(it, null)
                    } catch (ex: Exception) {
                    }
                }
            }
            3 -> {
                url?.let {
                    supportFragmentManager.let { fragmentManager ->
                        PreviewFragment.newInstance(it, name, style, 3)
                            .show(fragmentManager, "preview")
                    }
                }
            }
            18 -> {
                url?.let {
                    supportFragmentManager.let { fragmentManager ->
                        PreviewFragment.newInstance(it, name, style, 18)
                            .show(fragmentManager, "preview")
                    }
                }
            }
        }
    }

    /**
     * One is created per -15 request, holding the original url, type and fragment manager so the
     * result callbacks can report and show the preview later.
     */
    class RocketLoadListener(
        private val url: String,
        private val type: Int?,
        private val fragmentManager: FragmentManager
    ) : RequestListener<File> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<File>,
            isFirstResource: Boolean
        ): Boolean {
            // Failures are only reported, with the exception's message and string form, or empty
            // text when Glide supplies no exception.
            DebugLogReporter.reportOnlineDebugLog(
                "equipment_preview_rocket_load_failed",
                url,
                "${type}",
                e?.message ?: "",
                e?.toString() ?: ""
            )
            // Returning true tells Glide the failure is handled, so the target's own onLoadFailed
            // is not called.
            return true
        }

        override fun onResourceReady(
            resource: File,
            model: Any,
            target: Target<File>,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            // resource为下载好的文件信息
            resource?.apply {
                try {
                    DebugLogReporter.reportOnlineDebugLog(
                        "equipment_preview_rocket_load_success",
                        url,
                        "${type}"
                    )
                    // After the download succeeds, the preview is shown with the remote url under
                    // ARG_URL, not the path of the downloaded file.
                    Mp4PreviewFragment().apply {
                        arguments = Bundle().apply {
                            putString("ARG_URL", url)
                            putString("param2", "")
                        }
                    }.show(fragmentManager, "preview")
                } catch (e: java.lang.Exception) {
                    CrashReporter.getInstance().logException(e)
                }
            }
            // Returning true likewise keeps Glide from delivering the file to the preload target.
            return true
        }

    }
}
