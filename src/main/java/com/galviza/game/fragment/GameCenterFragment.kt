/*
 * Hosts the game centre as a tab strip over a pager, with one GameCenterSubFragment per game
 * category. The view model is built with type "1" and publishes a page state and a category list.
 * Each page state is posted and then shown as a LoadSir callback. Each new list rebuilds the pages
 * and the tab titles. Selecting a tab restyles its label and sends an analytics event, and showing
 * the fragment again reports the current page.
 */
package com.galviza.game.fragment

import com.kingja.loadsir.callback.Callback
import com.galviza.audiolive.common.report.ReportBuilder
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.TooltipCompat
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.base.BaseFragment
import com.galviza.audiolive.common.utils.StatusBarUtils
import com.galviza.game.databinding.FragmentGameCenterBinding
import com.galviza.ui_component.adapter.FragmentsAdapter
import app.game.model.TitleGame

@Route(path = "/game_func/GameCenterFragment")
class GameCenterFragment : BaseFragment(), TabLayout.OnTabSelectedListener {

    /**
     * Inflated on first access and then reused, so every call to onCreateView returns the same
     * root view.
     */
    private val binding by lazy {
        FragmentGameCenterBinding.inflate(layoutInflater)
    }

    /**
     * The sub-fragments ask for this same instance by naming this fragment as owner, so every page
     * reads one shared games list.
     */
    private val viewModel by viewModels<GameCenterViewModel> {
        createViewModelFactory()
    }

    /**
     * Assumes the label sits at child index 1 of the tab's view. If something else is there, the
     * safe cast skips it, and any exception thrown while styling is caught and ignored.
     */
    private fun showIndicator(tab: TabLayout.Tab?, isSelected: Boolean) {
        try {
            tab?.apply {
                val tabTextView = view.getChildAt(1) as? TextView
                tabTextView?.setTextAppearance(
                    this@GameCenterFragment.context,
                    if (isSelected) R.style.tab_home_text_bold else R.style.tab_home_text_normal
                )
            }

        } catch (e: Exception) {
        }
    }

    private var param1: String? = null
    private var param2: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerLoadService(binding.viewPager)
        binding.tabLayout.apply {
            (layoutParams as ViewGroup.MarginLayoutParams).apply {
                // Moves the tab strip below the status bar; the params object is assigned back so
                // the new margin takes effect.
                topMargin = StatusBarUtils.getStatusBarHeight(this@GameCenterFragment.context)
            }.also {
                layoutParams = it
            }
        }
        viewModel.pageState.observe(viewLifecycleOwner) { onFragmentClassChanged(this, it) }
        viewModel.games.observe(viewLifecycleOwner) {
            // The list must be non-null here, because a null emission throws at the non-null
            // assertion.
            populateTabs(it!!)
        }
    }

    /** Posting defers showCallBack to a later main-thread pass; successive states still apply in order. */
    private fun postPageState(state: Class<out Callback>?) {
        binding.root.post {
            notifyCallBack(this, state)
        }
    }

    private fun populateTabs(list: List<TitleGame>) {
        // Titles and pages both come from the same list, so every tab position has a page and a
        // title; for example, three categories give tabs 0 to 2.
        val tabTitles = list.map { it.displayTabName }.toTypedArray()
        val fragmentList = list.mapIndexed { index, _ ->
            GameCenterSubFragment().apply {
                arguments = Bundle().apply {
                    // The index tells each page which entry of the shared category list it shows.
                    putInt("param1", index)
                }
            }
        }
        binding.apply {
            val adapter = FragmentsAdapter(childFragmentManager, lifecycle, fragmentList)
            // The current page is read before the adapter is replaced and then restored without
            // animation, so a refresh keeps the user on the same tab; for example, page 2 stays on
            // page 2 when the new list has at least three entries.
            val currentItem = viewPager.currentItem
            viewPager.adapter = adapter
            viewPager.setCurrentItem(currentItem, false)
            tabLayout.addOnTabSelectedListener(this@GameCenterFragment)
            // The mediator creates one tab for each adapter page and names it through setTabText.
            TabLayoutMediator(
                tabLayout,
                viewPager
            ) { tab, position ->
                setTabText(tabTitles, tab, position)
            }.attach()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // Runs only when the fragment becomes visible; the label is the index of the current
            // page, as text.
            ReportBuilder().eventName("game_tab_show")
                .label(binding.viewPager.currentItem.toString())
                .send()
        }
    }

    override fun onReload(v: View?) {
        super.onReload(v)
        // A reload request fetches again through getData(false), on the same view model that all
        // pages observe.
        viewModel.getData(false)
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        reportTabShow(tab)
        showIndicator(tab, true)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        showIndicator(tab, false)
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
        // Reselecting restyles the tab as selected but sends no event, unlike onTabSelected.
        showIndicator(tab, true)
    }

    private fun reportTabShow(tab: TabLayout.Tab?) {
        ReportBuilder().eventName("game_tab_list_show")
            .label(tab?.position.toString())
            .send()
    }

    companion object {
        /** Shared by the tab mediators (GameTabConfigurator type 0): no instance state. */
        @JvmStatic
        fun setTabText(tabTitles: Array<String?>, tab: TabLayout.Tab, position: Int) {
            // For this fragment's mediator, position always falls within tabTitles, because the
            // titles and pages come from one list.
            tab.text = tabTitles[position]
            // Android 7.0+ 清除长按提示
            val shouldSetTooltipText = Build.VERSION.SDK_INT > Build.VERSION_CODES.M
            if (shouldSetTooltipText) {
                TooltipCompat.setTooltipText(tab.view, null)
            }
        }

        /** The page's LoadSir state (loading, error, empty, success) from the view model. */
        @JvmStatic
        fun onFragmentClassChanged(fragment: GameCenterFragment, state: Class<*>?) {
            @Suppress("UNCHECKED_CAST")
            fragment.postPageState(state as Class<out Callback>?)
        }

        /** The posted page state change (see postPageState). */
        @JvmStatic
        fun notifyCallBack(fragment: GameCenterFragment, state: Class<*>?) {
            @Suppress("UNCHECKED_CAST")
            fragment.showCallBack(state as Class<out Callback>?)
        }

        /** The game list's view model factory (game centre type "1"). */
        @JvmStatic
        fun createViewModelFactory() = GameCenterViewModel.Factory("1")

        /** The view binding (the lazy initializer, for the shared dispatchers). */
        @JvmStatic
        fun inflateBinding(fragment: GameCenterFragment) = FragmentGameCenterBinding.inflate(fragment.layoutInflater)


        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment GameCenterFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            GameCenterFragment().apply {
                // onCreate reads these back into param1 and param2.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
