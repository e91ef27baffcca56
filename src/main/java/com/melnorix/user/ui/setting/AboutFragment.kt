/*
 * Shows an About screen with a title bar, rows built from a fixed list of setting models, and the
 * app name followed by the installed version. initView runs from onViewCreated. For each model it
 * inflates a row binding, records it in the helper's bindingsByKey, fills icons, texts, click
 * listener and visibility from the model, and adds it to the top container. The fragment's binding
 * is created once and returned from every onCreateView, so a flag keeps rows from being added
 * twice.
 */
package com.melnorix.user.ui.setting

import titlebar.TitleBarHelper
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.util2.ImageLoader
import app.util2.dpToPx
import com.alibaba.android.arouter.facade.annotation.Route
import com.soldaren.melnorix.R
import com.melnorix.user.databinding.FragmentAboutBinding
import com.melnorix.user.databinding.LayoutItemSettingBinding
import com.melnorix.user.helper.NoOpClickListener
import com.melnorix.user.helper.SettingsBuilder
import com.melnorix.user.model.UserSettingModel
import com.galviza.audiolive.common.base.MultiFragment
import com.galviza.framework.base.FwApp

@Route(path = "/user/AboutFragment")
class AboutFragment : MultiFragment() {
    /**
     * Lazy and held by the fragment, so a recreated view reuses this binding along with any rows
     * already in it.
     */
    private val binding by lazy { FragmentAboutBinding.inflate(layoutInflater) }
    private val helper = SettingsBuilder()
    /**
     * Guards against adding the rows again when onViewCreated runs a second time on the same
     * binding.
     */
    private var rowsAdded = false

    /**
     * Shared by every row, so each row fills the width and is 52 dp tall.
     */
    val layoutParams: LinearLayout.LayoutParams =  LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        52.dpToPx()
    )

    private fun initView() {
        TitleBarHelper.initTitleBar(this, FwApp.instance.resources.getString(R.string.user_about)?:"")
        if (!rowsAdded) modelListAbout().forEach {
            val container = binding.llSettingAreaTop
            val context = requireContext()
            val itemBinding = LayoutItemSettingBinding.inflate(layoutInflater)
            // The model type decides what the row shows. Type 2 keeps the level, type 3 shows the
            // tag group and hides the level, type 4 also hides the icon and drops the background,
            // and any other type only hides the level.
            when (it.type) {
                // level stays visible
                2 -> {}
                3 -> {
                    itemBinding.gpTag.visibility = View.VISIBLE
                    itemBinding.level.visibility = View.GONE
                }
                4 -> {
                    itemBinding.gpTag.visibility = View.VISIBLE
                    itemBinding.level.visibility = View.GONE
                    itemBinding.ivIcon.visibility = View.GONE
                    itemBinding.root.background = null
                }
                else -> itemBinding.level.visibility = View.GONE
            }
            helper.bindingsByKey.put(it.idKey, itemBinding)
            // A URL, when present, wins over the resource id, and the image is loaded by
            // ImageLoader. The same rule repeats for both tag images.
            if (TextUtils.isEmpty(it.iconUrl)) {
                itemBinding.ivIcon.setImageResource(it.iconRes)
            } else {
                ImageLoader.load(context, it.iconUrl, itemBinding.ivIcon)
            }
            if (TextUtils.isEmpty(it.iconTag1Url)) {
                itemBinding.ivTag1.setImageResource(it.iconTag1Res)
            } else {
                ImageLoader.load(context, it.iconTag1Url, itemBinding.ivTag1)
            }
            if (TextUtils.isEmpty(it.iconTag2Url)) {
                itemBinding.ivTag2.setImageResource(it.iconTag2Res)
            } else {
                ImageLoader.load(context, it.iconTag2Url, itemBinding.ivTag2)
            }
            itemBinding.tvTitle.setText(it.title)
            itemBinding.tvTag1.setText(it.iconTag1Text)
            itemBinding.tvTag2.setText(it.iconTag2Text)
            itemBinding.level.setText(it.level)
            itemBinding.root.setOnClickListener(it.onClickListener)
            // Visibility is set before the row is added, so a hidden model still takes its place
            // in the container.
            itemBinding.root.visibility = it.VISIBILITY
            container.addView(itemBinding.root, layoutParams)
        }
        rowsAdded = true

        // If the version lookup fails, the text is just the app name and a trailing space. A null
        // versionName is rendered as the text null.
        binding.tvVersion.text = "${FwApp.instance.resources.getString(R.string.app_name)?:""} ${getVersionName()}"
    }
    /**
     * Reads the version name of this package and returns an empty string when the package manager
     * cannot find it.
     */
    private fun getVersionName(): String? {
        val context = requireContext()
        return try {
            context.packageManager.getPackageInfo(
                context.packageName, 0
            ).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            ""
        }
    }
    /**
     * Both rows are type 4 with no-op click listeners, so each takes the tag-only branch and
     * reacts to no click.
     */
    private fun modelListAbout(): ArrayList<UserSettingModel> = arrayListOf(
        UserSettingModel(4).apply {
            onClickListener = NoOpClickListener()
        },
        UserSettingModel(4).apply {
            onClickListener = NoOpClickListener()
        },
    )
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater,container: ViewGroup?,savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }


    companion object {
        @JvmStatic
        fun inflateBinding(target: AboutFragment): Any? = target.binding
    }
}
