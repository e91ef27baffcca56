/*
 * Shows a language picker with five fixed language rows, lets the user mark one and applies it on
 * save. The chosen code lives in helper.text, and viewMap lets a tap find the row marked before
 * it. A tap moves the mark and sets the Save text colour by comparing the choice with originLang.
 * Save reports an event and, if the choice differs from the app's current language, changes the
 * language, closes every activity and opens "/app/main".
 */
package com.melnorix.user.ui.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.util2.dpToPx
import com.alibaba.android.arouter.facade.annotation.Route
import com.soldaren.melnorix.R
import com.melnorix.user.databinding.FragmentLanguageBinding
import com.melnorix.user.databinding.LayoutItemLanguageBinding
import com.melnorix.user.databinding.WidgetTitleBarBinding
import com.melnorix.user.helper.TextHolder
import com.galviza.audiolive.common.base.MultiFragment
import com.galviza.audiolive.common.helper.ActivityStack
import com.galviza.audiolive.common.utils.AppHelper
import com.galviza.audiolive.common.utils.EventTracker
import com.galviza.framework.base.FwApp
import router.RouteNavigator

@Route(path = "/user/LanguageFragment")
class LanguageFragment : MultiFragment() {
    /**
     * Static entry points that pass each call to the instance; createBinding and lazyInit both
     * read binding, so calling either one inflates the layout if that has not happened yet.
     */
    companion object {
        @JvmStatic
        fun onBackClick(target: LanguageFragment, v: View) {
            target.activity?.finish()
        }

        /**
         * Each element of the pair goes through toString, so any Pair becomes a Pair of String
         * before it reaches the private handler.
         */
        @JvmStatic
        fun onItemClick(target: LanguageFragment, pair: Pair<*, *>, itemBinding: LayoutItemLanguageBinding, v: View?) =
            target.onItemClick(pair.first.toString() to pair.second.toString(), itemBinding)

        @JvmStatic
        fun onSaveClick(target: LanguageFragment, v: View) = target.onSaveClick(v)

        @JvmStatic
        fun createBinding(target: LanguageFragment): Any? = target.binding

        @JvmStatic
        fun lazyInit(target: LanguageFragment): Any? = target.binding

    }

    /**
     * One shared params object gives every row full width and a height of 52 dp.
     */
    private val defaultLayoutParams: LinearLayout.LayoutParams by lazy {
        LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            52.dpToPx()
        )
    }

    /**
     * The first read inflates the layout and also builds titleBarBinding, then puts its root into
     * the title bar container. It uses layoutInflater, which needs an attached fragment, so
     * onCreateView is where it is first read.
     */
    private val binding: FragmentLanguageBinding by lazy {
        FragmentLanguageBinding.inflate(layoutInflater).apply {
            titleBarBinding.let {
                titleBarContainer.titleBar.addView(it.root)
            }

        }
    }
    private val titleBarBinding: WidgetTitleBarBinding by lazy {
        WidgetTitleBarBinding.inflate(layoutInflater)
    }

    private val helper: TextHolder = TextHolder()
    /**
     * The language in use when the fragment was built; only the Save colour depends on it.
     */
    private val originLang: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    /**
     * Initializers and init blocks run in declaration order, so helper already exists here;
     * helper.text and originLang both start as the current app language.
     */
    init {
        val lang = AppHelper.getLanguage2()
        helper.text = lang
        originLang = lang
    }

    /**
     * Maps each language code to its row binding, so a tap can reset the row that was selected
     * before.
     */
    private val viewMap: HashMap<String, LayoutItemLanguageBinding> = HashMap()

    private fun initItemViewByModel(pair: Pair<String, String>): LayoutItemLanguageBinding = layoutInflater.let {
        val itemBinding = LayoutItemLanguageBinding.inflate(it)
        viewMap[pair.first] = itemBinding
        itemBinding.tvTitle.text = pair.second
        if (helper.text == pair.first) { // currently selected language
            itemBinding.ivSel.setImageResource(R.drawable.ic_sel_v3)
        }
        itemBinding.root.setOnClickListener { onItemClick(pair, itemBinding) }

        return itemBinding
    }

    /**
     * Example: originLang "en", tap "ar": the "en" row gets the unselected icon, "ar" gets the
     * selected one, and Save turns color_603AC0. Tapping "en" again sets Save back to color_33. If
     * helper.text has no row, no icon is reset.
     */
    private fun onItemClick(pair: Pair<String, String>, itemBinding: LayoutItemLanguageBinding) {
            viewMap[helper.text]?.let {  holder ->
                holder.ivSel.setImageResource(R.drawable.ic_unsel_v3)
            }

            helper.text = pair.first
            itemBinding.ivSel.setImageResource(R.drawable.ic_sel_v3)
            if (pair.first == originLang) {
                titleBarBinding.rightText.setTextColor(FwApp.instance.resources.getColor(R.color.color_33))
            } else {
                titleBarBinding.rightText.setTextColor(FwApp.instance.resources.getColor(R.color.color_603AC0))
            }
        }

    private fun initView() {
        helper.run {
            val list = arrayListOf(
                Pair("en", FwApp.instance.resources.getString(R.string.user_english) ?: ""),
                Pair("ar", FwApp.instance.resources.getString(R.string.user_ar) ?: ""),
                Pair("tr", FwApp.instance.resources.getString(R.string.user_tr) ?: ""),
                Pair("hi", FwApp.instance.resources.getString(R.string.user_hi) ?: ""),
                Pair("id", FwApp.instance.resources.getString(R.string.user_id_lan_name) ?: ""),
            )

            list.forEach {
                // Every row shares defaultLayoutParams, and each call appends all five rows again.
                binding.llSettingAreaTop.addView(initItemViewByModel(it).root, defaultLayoutParams)
            }
        }

        titleBarBinding.rightText.text = FwApp.instance.resources.getString(R.string.user_save) ?: ""
        titleBarBinding.rightText.setOnClickListener { onSaveClick(it) }
        titleBarBinding.backIcon.setOnClickListener {
            activity?.finish()
        }

        titleBarBinding.titleText.text = FwApp.instance.resources.getString(R.string.user_language) ?: ""
    }

    private fun onSaveClick(v: View) {
            // The event carries the chosen code and the language in effect before the change.
            EventTracker.reportEventWithDefaults(
                "me_setting_laguage_save",
                null,
                null,
                helper.text,
                AppHelper.getLanguage2()
            )
            // Compares with the live app language, not originLang, so saving an unchanged choice
            // only closes this screen.
            if (helper.text != AppHelper.getLanguage2()) {
                AppHelper.changeLang(helper.text)
                ActivityStack.finishAll()
                (RouteNavigator.getInstance().build("/app/main").navigation())
            }
            activity?.finish()
        }
}
