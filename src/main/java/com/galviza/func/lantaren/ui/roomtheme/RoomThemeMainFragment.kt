/*
 * Hosts a three-tab theme screen for one room. Each child fragment receives the room id from this
 * fragment's arguments, and the tab titles follow the same page order. Once the view exists, the
 * pager is wired to the tab layout and may jump to a start page given by the "index" argument. A
 * page callback sends a report when the first or second tab is shown. The callback is kept in a
 * field so onDestroyView can unregister it.
 */
package com.galviza.func.lantaren.ui.roomtheme

import com.galviza.audiolive.common.report.ReportBuilder
import titlebar.TitleBarHelper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.fragment.TabViewPagerFragment
import com.galviza.framework.base.FwApp
import com.galviza.func.lantaren.databinding.FragmentRoomThemeMainBinding

@Route(path = "/LantaRen/RoomThemeMainFragment")
class RoomThemeMainFragment : TabViewPagerFragment() {
    companion object {
        /**
         * Key shared with the child fragments; RoomThemeMineFragment uses the same string under
         * its own private constant.
         */
        const val ARG_ROOM_ID = "roomId"

        @JvmStatic
        fun readRoomId(f: RoomThemeMainFragment): String? = f.arguments?.getString(ARG_ROOM_ID)

        @JvmStatic
        fun newInstance(roomId: String?): RoomThemeMainFragment {
            val bundle = Bundle()
            bundle.putString(ARG_ROOM_ID, roomId)
            return RoomThemeMainFragment().apply {
                arguments = bundle
            }
        }

        /**
         * Reading binding here inflates the layout on first access, since the field is lazy.
         */
        @JvmStatic fun inflateBinding(f: RoomThemeMainFragment) = f.binding
        @JvmStatic fun readIndex(f: RoomThemeMainFragment) = f.index
    }

    private val binding: FragmentRoomThemeMainBinding by lazy { FragmentRoomThemeMainBinding.inflate(layoutInflater) }
    private val roomId: String? by lazy { readRoomId(this) }
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    /**
     * Start page parsed from the string argument "index"; a missing or non-numeric value becomes
     * 0, so "abc" gives 0, while "5" gives 5, which onViewCreated then ignores.
     */
    private val index by lazy {
        try {
            arguments?.getString("index")?.toInt() ?: 0
        } catch (e: Exception) {
            0
        }
    }

    override fun getFragments(): Array<Fragment> {
        // The order here fixes positions 0, 1 and 2, which the tab titles and the page callback
        // rely on.
        return arrayOf(
            RoomThemePopularFragment().apply {
                arguments = Bundle().apply { putString(ARG_ROOM_ID, roomId) }
            },
            RoomThemeCustomFragment().apply {
                arguments = Bundle().apply { putString(ARG_ROOM_ID, roomId) }
            },
            RoomThemeMineFragment.newInstance(roomId)
        )
    }

    override fun getTabTitles(): Array<String> {
        return arrayOf(
            getString(R.string.room_theme_popular),
            getString(R.string.room_theme_custom),
            getString(R.string.room_theme_mine)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TitleBarHelper.initTitleBar(this, FwApp.instance.getString(R.string.theme))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initTabViewPager2(binding.tabLayout, binding.viewPager)
        // Only the three existing pages are valid targets; false skips the scroll animation.
        if (index in 0..2) {
            binding.viewPager.setCurrentItem(index, false)
        }
        val callback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Position 2, the mine tab, sends no report.
                when (position) {
                    0 -> {
                        ReportBuilder().eventName("theme_popularshow").extra1(roomId).send()
                    }
                    1 -> {
                        ReportBuilder().eventName("custom_click").extra1(roomId).send()
                    }
                }
            }
        }
        pageChangeCallback = callback
        binding.viewPager.registerOnPageChangeCallback(callback)
    }

    override fun onDestroyView() {
        // The binding is lazy per fragment instance, so the same ViewPager2 survives a view
        // rebuild; without unregistering, each onViewCreated would add another callback and every
        // report would be sent more than once.
        pageChangeCallback?.let { binding.viewPager.unregisterOnPageChangeCallback(it) }
        pageChangeCallback = null
        super.onDestroyView()
    }
}
