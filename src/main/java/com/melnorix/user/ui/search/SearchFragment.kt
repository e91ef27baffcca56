/*
 * Builds a search screen from a tool bar with a text input, a tab bar and a pager of three result
 * pages (rooms, users, families), each obtained by route path. A non-empty keyword, entered
 * through the keyboard's search action or the search label, is posted to the view model's keyword,
 * the keyboard is hidden and a "search_start" event is reported. Switching tabs sets the current
 * keyword again so its observers receive it once more. Both bindings are inflated lazily and
 * handed to the GradualFragment base through getToolBarView and getAbsorbView.
 */
package com.melnorix.user.ui.search

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout
import com.soldaren.melnorix.R
import com.melnorix.user.base.GradualFragment
import com.melnorix.user.databinding.WidgetCustomTabContainerBinding
import com.melnorix.user.databinding.WidgetSearchTitleLayoutBinding
import com.galviza.audiolive.common.base.navigateToFragment
import com.galviza.audiolive.common.user.viewholder.SearchViewModel
import com.galviza.audiolive.common.utils.EventTracker
import com.galviza.audiolive.common.utils.StatusBarUtils
import com.galviza.framework.base.FwApp
import app.util2.KeyboardUtils
import router.RouteNavigator
import ui.fragment.GradualViews
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Route(path = "/user/SearchFragment")
class SearchFragment : GradualFragment() {

    internal val viewModel by viewModels<SearchViewModel>()

    /**
     * Parsed from the "index" string argument; a missing argument gives 0, and non-numeric text
     * such as "abc" throws NumberFormatException, which is caught to give 0. It selects the
     * pager's first page in initView.
     */
    private val index by lazy {
        try {
            arguments?.getString("index")?.toInt() ?: 0
        } catch (ex: Exception) {
            0
        }
    }

    /**
     * Inflated on first access; bindViewPager reads binding.vpContent, so the first access must
     * come after the base binding exists. Titles follow the page order in getFragmentList.
     */
    val widgetCustomTabBinding by lazy {
        WidgetCustomTabContainerBinding.inflate(layoutInflater).apply {
            tabBar.bindViewPager(
                binding.vpContent,
                arrayOf(
                    FwApp.instance.resources.getString(R.string.user_room) ?: "",
                    FwApp.instance.resources.getString(R.string.user_user) ?: "",
                    FwApp.instance.resources.getString(R.string.user_family) ?: ""
                )
            )
            tabBar.addOnTabSelectedListener(
                SearchTabListener(this@SearchFragment)
            )
        }
    }
    private val toolBarBinding by lazy {
        WidgetSearchTitleLayoutBinding.inflate(layoutInflater).apply {
            // Sizes the spacer to the status bar so the tool bar content sits below it.
            vPlaceBar.layoutParams.height = StatusBarUtils.getStatusBarHeight(requireContext())
        }
    }

    override fun getAbsorbView(): View {
            return widgetCustomTabBinding.root
        }

    /**
     * The order matters: index 0 opens rooms (with type "search"), 1 the user page in light search
     * mode, and 2 the family search page, matching the tab titles.
     */
    override fun getFragmentList(): ArrayList<Fragment> {
            val arrayList = arrayListOf(
                navigateToFragment("/LantaRen/RoomListFragment").apply {
                    arguments = Bundle().apply {
                        putString("type", "search")
                    }
                },

                run {
                    RouteNavigator.getInstance()
                    RouteNavigator.build("/user/UserLinkFragment")
                        .withString("pageMode", "modeLight")
                        .withString("pageType", "typeSearch")
                        .navigation() as Fragment
                },
                navigateToFragment("/family/SearchFamilyFragment")
            )
            return arrayList
        }

    override fun getTopView(): View {
            return GradualViews.createEmptyView(this)
        }

    override fun initView() {
        binding.vpContent.setCurrentItem(index, false)
        // With three pages, a limit of 3 keeps every created page alive, so switching tabs does
        // not rebuild them.
        binding.vpContent.offscreenPageLimit = 3

        toolBarBinding.etInput.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // The label turns white only while the input holds text; empty input dims it to
            // color_ff_30.
            override fun afterTextChanged(s: Editable?) {
                if(!s.isNullOrEmpty()) {
                    toolBarBinding.tvSearch.setTextColor(Color.WHITE)
                } else {
                    toolBarBinding.tvSearch.setTextColor(resources.getColor(R.color.color_ff_30))
                }
            }
        })
        toolBarBinding.etInput.setOnEditorActionListener(object : TextView.OnEditorActionListener{
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // The search action is consumed (true) even when the keyword is empty; any other
                // action returns false so default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    val keyword = toolBarBinding.etInput.text.toString()
                    if(!keyword.isNullOrEmpty()) {
                        // postValue hands the value over asynchronously on the main thread, so
                        // observers see it after this callback returns.
                        viewModel.keyword.postValue(toolBarBinding.etInput.text.toString())
                        KeyboardUtils.hideKeyboard(toolBarBinding.etInput)
                        eventReporter()
                    }
                    return true
                }
                return false
            }
        })
        toolBarBinding.tvSearch.setOnClickListener {
            val keyword = toolBarBinding.etInput.text.toString()
            if(!keyword.isNullOrEmpty()) {
                viewModel.keyword.postValue(toolBarBinding.etInput.text.toString())
                KeyboardUtils.hideKeyboard(toolBarBinding.etInput)
                eventReporter()
            }
        }
        toolBarBinding.ivBack.setOnClickListener {
            activity?.finish()
        }

        // The coroutine belongs to the view model's scope, so it is cancelled only when the view
        // model is cleared, not when the view is destroyed.
        viewModel.viewModelScope.launch {
            // 延迟 300ms 后聚焦输入框并弹出软键盘
            delay(300)
            toolBarBinding.etInput.requestFocus()
            KeyboardUtils.showKeyboard(toolBarBinding.etInput)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventTracker.reportEvent(
            "search_page_show"
        )
    }
    override fun onStop() {
        super.onStop()
        // Hides the keyboard whenever the screen stops, for example when the user leaves it.
        KeyboardUtils.hideKeyboard(toolBarBinding.etInput)
    }

    override fun getToolBarView(): View {
            return toolBarBinding.root
        }

    /**
     * The keyword is handed out again when the tab changes, so the page now shown searches it
     * too. A null position (no tab) does nothing.
     */
    internal fun onTabSelected(position: Int?) {
        if (position == null) return
        // Uses a synchronous value assignment, which must run on the main thread, as tab callbacks
        // do; when no keyword has been set yet, the value is null and nothing is sent.
        viewModel.keyword.value?.let { viewModel.keyword.value = it }
    }

    /**
     * Only selection is forwarded; reselecting or leaving a tab does nothing.
     */
    class SearchTabListener(val fragment: SearchFragment) :
        TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            fragment.onTabSelected(tab?.position)
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {

        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {

        }

    }

    /**
     * Reads the input at call time, which is the same text just posted as the keyword.
     */
    private fun eventReporter(){
        EventTracker.reportEvent(
            "search_start",
            itemId = toolBarBinding.etInput.text.toString()
        )
    }

    /**
     * The binding functions return the fragment's lazy instances rather than creating new ones,
     * inflating them only on first call.
     */
    companion object {
        @JvmStatic
        fun createCustomTabBinding(target: SearchFragment) = target.widgetCustomTabBinding

        @JvmStatic
        fun createToolBarBinding(target: SearchFragment) = target.toolBarBinding

        @JvmStatic
        fun onBackClick(target: SearchFragment, v: View) {
            target.activity?.finish()
        }

        @JvmStatic
        fun readIndexArgument(target: SearchFragment): Int = target.index
    }
}
