/*
 * Shows a letter-indexed list of countries for picking a phone dialing code, and hands the pick
 * back through the activity-scoped PhoneLoginViewModel. onViewCreated sets up the adapter, an
 * observer on countryList and a sticky group header, then posts CountryUtils' list, so the
 * observer drives onCountriesLoaded. That method builds a fixed block of hot entries followed by
 * every complete country sorted by name and tagged with its first letter. It submits the list and
 * feeds the collected letters to the side bar. Picking a letter goes through LetterSelectListener
 * to moveToPosition, and an idle scroll highlights the letter of the top row; tapping a row stores
 * and posts the country and leaves the screen.
 */
package com.galviza.login.fragment

import com.galviza.audiolive.common.report.ReportBuilder
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.base.BaseFragment
import com.galviza.audiolive.common.config.AppConfig
import com.galviza.audiolive.common.data.Country
import com.galviza.audiolive.common.utils.CountryCodeMaps
import com.galviza.audiolive.common.utils.CountryUtils
import com.galviza.audiolive.common.utils.ScreenUtils
import com.galviza.audiolive.common.utils.UserInfoUtils
import com.galviza.framework.base.FwApp
import com.galviza.login.adapter.CountryListAdapter
import com.galviza.login.databinding.FragmentPhoneCodeBinding
import com.galviza.login.databinding.GroupCountryBinding
import com.galviza.login.viewModel.PhoneLoginViewModel
import com.galviza.ui_component.decoration.PowerfulStickyDecoration
import app.util2.SpKv
import app.logging.AppLogger
import titlebar.TitleBarHelper
import com.galviza.ui_component.decoration.StickyHeaderProvider

/**
 * A simple [Fragment] subclass.
 * Use the [PhoneCodeFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
@Route(path = "/login_func/PhoneCodeFragment")
class PhoneCodeFragment : BaseFragment() {
    private var param1: String? = null
    private var param2: String? = null

    /**
     * Built once per fragment instance by createBinding from the fragment's layoutInflater, so
     * onCreateView hands back the same root view each time it runs.
     */
    val binding: FragmentPhoneCodeBinding by lazy { createBinding(this) }

    // Activity-scoped ViewModel shared with the phone login screens
    private val viewModel: PhoneLoginViewModel by activityViewModels()


    /**
     * The row click handler runs in a fixed order: save the country code under INIT_COUNTRY_SEL in
     * the "sp_init" store, post the country to the shared ViewModel for the previous screen, pop
     * this screen, then report the click with the row's groupEn as label and its code as
     * parameter.
     */
    internal val codeAdapter: CountryListAdapter by lazy {
        val adapter = CountryListAdapter(0) {
            SpKv.getInstance("sp_init").putString2("INIT_COUNTRY_SEL", it.countryCode, false)
            viewModel.selectedCountry.postValue(it)
            activity?.onBackPressed()
            ReportBuilder().eventName("phone_country_select_click")
                .label(it.groupEn)
                .actionParam(it.countryCode)
                .send()

        }
        adapter
    }

    /**
     * Reads back the two strings newInstance puts in the arguments bundle; both stay null when the
     * fragment has no arguments.
     */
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
    ): View? {
        // Inflate the layout for this fragment
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        TitleBarHelper.initTitleBar(this, getString(R.string.select_country))


        binding.list.setAdapter(codeAdapter)
        // Every post to countryList, including the one at the end of this method, rebuilds the
        // list through onCountriesLoaded while the view is alive.
        viewModel.countryList.observe(
            viewLifecycleOwner
        ) {
            onCountriesLoaded(it)
        }

        // The sticky header looks up the group of the item at a position; a position outside
        // currentList gives an empty group name instead of throwing.
        binding.list.addItemDecoration(PowerfulStickyDecoration.Factory.create(object : StickyHeaderProvider {
            override fun getGroupName(position: Int): String {
                return codeAdapter.currentList.getOrNull(position)?.group ?: ""
            }

            override fun getGroupView(position: Int): View {
                // A fresh header view is inflated on each call and labelled with the group name
                // for that position.
                val binding = GroupCountryBinding.inflate(this@PhoneCodeFragment.layoutInflater)
                val country = getGroupName(position)
                binding.label.text = country
                return binding.root
            }

        }).decoration)
        // Posting here, rather than calling onCountriesLoaded directly, routes the first load
        // through the observer registered above.
        val countries = CountryUtils.getCountryList()
        viewModel.countryList.postValue(countries)
    }

    /**
     * Input is filtered to complete entries and sorted by name. The result holds the hot entries
     * first, then every sorted entry copied with group "all" and with its index set to the first
     * character of its name.
     */
    private fun onCountriesLoaded(countries: List<Country>) {
        val ok = UserInfoUtils.filterCompleteCountries(countries)
        val sorted = ok.sortedWith(CountryNameComparator())
        // Build the "hot" country entries
        val hotArray = arrayOf(
            "SA", "OM", "QA", "KW", "AE", "PK", "TR", "IN", "ID"
        )
        val hotList = arrayListOf<Country>()
        val indexes = arrayListOf<String>()
        // Each hot ISO code is looked up in the flag, English-name and phone-code maps, and all
        // hot entries share the localized "hot" label as their name.
        for (iso in hotArray) {
            val hotCode = CountryCodeMaps.flags[iso]
            val code = CountryCodeMaps.englishNames[iso]
            val resCode = CountryCodeMaps.phoneCodes[iso]
            val name = getString(R.string.hot)
            val hotCountry1 =
                Country(iso, resCode, code, hotCode, name, "hot", "#")
            hotList.add(hotCountry1)
        }
        // "#" is always the first side bar index, ahead of every letter.
        indexes.add("#")

        val allCountries = ArrayList<Country>()
        allCountries.addAll(hotList)
        // Add all countries, indexed by the first letter of their name
        val arr11 = sorted.map {
            // Names that are null or empty get a null index and add no letter. Because entries
            // arrive sorted by name, letters are appended in sorted order and contains() keeps
            // each one once; for example Albania, Algeria, Bahrain give "#", "A", "B".
            val o = it.countryName?.takeIf { it.isNotEmpty() }?.substring(0, 1)
            if (o != null && !indexes.contains(o)) {
                indexes.add(o)
            }
            it.copy(
                groupEn = getString(R.string.all), group = "all", index = o
            )
        }
        allCountries.addAll(arr11)

        // Sanctioned countries are dropped unless a forced update applies, in which case
        // everything stays. The letters were collected before this filter, so a letter can remain
        // whose countries were all removed; LetterSelectListener then finds no match and does
        // nothing.
        val shownCountries = allCountries.filter {
            AppConfig.shouldForceUpdate(FwApp.getContext()) ||
                !CountryUtils.isSanctionedCountry(it.countryCode)
        }

        codeAdapter.submitList(shownCountries)

        //设置索引选择的实体
        binding.sideBar.layoutParams.apply {
            // The side bar height covers one item per letter beyond the first, plus the touch
            // area, converted from dp to px. For example, with "#", "A", "B", a 20 dp item and a
            // 30 dp touch height, it is 2 × 20 + 30 = 70 dp.
            height =
                ScreenUtils.dipToPx(
                    binding.sideBar.context,
                    binding.sideBar.getItemHeightDp() * (indexes.size - 1) + binding.sideBar.getTouchHeightDp()
                )
        }
        // Assigning the params back makes the view apply the new height; changing the field alone
        // does not request a new layout.
        binding.sideBar.layoutParams = binding.sideBar.layoutParams
        binding.sideBar.setData(indexes)
        // The listener gets its own copy of the shown list, so later adapter submissions don't
        // change what it searches.
        binding.sideBar.setItemSelectedListener(
            LetterSelectListener(
                ArrayList(shownCountries), this
            )
        )

        //设置当前String 的逻辑！以及相关联的滚动的逻辑！！
        binding.list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // The highlight is updated only once scrolling stops; every other scroll state returns
            // early.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                }
                else{
                    return
                }
                try {
                    val manager: LinearLayoutManager =
                        recyclerView.layoutManager as LinearLayoutManager
                            // 获取第一个数据的位置,返回屏幕中显示的第一个item索引
                    val i = manager.findFirstVisibleItemPosition()

                    // -1 means no item is visible, for example while the list is empty.
                    if (i == -1) {
                        return
                    }

                    try {

                        val itemDecorationCount = recyclerView.itemDecorationCount
                        // With two or more decorations, the first visible row's letter is used;
                        // otherwise the next row's is used. A row past the end of the
                        // shownCountries captured from this load throws, and the catch below logs
                        // it.
                        if (itemDecorationCount >= 2) {
                            binding.sideBar.setItemSelectedIndex(shownCountries[i].index)
                        } else {
                            binding.sideBar.setItemSelectedIndex(shownCountries[i + 1].index)
                        }
                    } catch (e: Exception) {
                        //预防 第一个没有分割线的分割线 空对象的 情况
                        AppLogger.errorWithTrace(tag, e)
                    }

                } catch (e : Exception){
                    AppLogger.errorWithTrace(tag, e)
                }

            }
        })

    }

    companion object {
        @JvmStatic
        fun createBinding(fragment: PhoneCodeFragment) = FragmentPhoneCodeBinding.inflate(fragment.layoutInflater)

        /** Static form the shared observer table calls when the country list is loaded. */
        @Suppress("UNCHECKED_CAST")
        fun onCountriesLoaded(fragment: PhoneCodeFragment, countries: List<*>?) =
            fragment.onCountriesLoaded((countries ?: emptyList<Country>()) as List<Country>)

        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"

        /**
         * Stores both strings under the keys that onCreate reads back.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String): PhoneCodeFragment {
            val fragment = PhoneCodeFragment()
            val args = Bundle()
            args.putString(ARG_PARAM1, param1)
            args.putString(ARG_PARAM2, param2)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Brings position into view toward the top of the list, choosing one of three cases by where
     * it lies against the visible children.
     */
    fun moveToPosition(recyclerView: RecyclerView, position: Int) {
        // Needs at least one laid-out child; the first and last child layout positions bound the
        // visible range.
        val firstItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0))
        val lastItem = recyclerView.getChildLayoutPosition(
            recyclerView.getChildAt(
                recyclerView.getChildCount() - 1
            )
        )
        if (position < firstItem) {
            //第一种可能:跳转位置在第一个可见项之前
            recyclerView.scrollToPosition(position)
        } else if (position <= lastItem) {
            //第二种可能:跳转位置在第一个可见项之后，且已经显示在了页面中
            val movePosition = position - firstItem
            // A movePosition of 0 (target already first) or one past the child count leaves the
            // list where it is. For example, with firstItem 10 and position 13, the list scrolls
            // by the top of child 3, which puts it at the top.
            if (movePosition > 0 && movePosition < recyclerView.getChildCount()) {
                val move = recyclerView.getChildAt(movePosition).top
                recyclerView.scrollBy(0, move)
            }
        } else {
            //第三种可能:跳转位置在最后一个可见项之后
            var rvPosition = position + recyclerView.getChildCount()
            // For example, position 50 with 8 children asks for 58, which is clamped to the last
            // index when the adapter holds fewer items.
            rvPosition =
                if (rvPosition >= codeAdapter.currentList.size) codeAdapter.currentList.size - 1 else rvPosition
            recyclerView.scrollToPosition(rvPosition)
        }
    }

    /**
     * Maps a side bar letter to the first row whose index equals it and scrolls there; a letter
     * with no matching row returns without scrolling.
     */
    class LetterSelectListener(
        private val list : ArrayList<Country>,
        private val fragment : PhoneCodeFragment
    ) : CountrySideBar.ItemSelectedListener {
        override fun onItemSelected(index: String) {
            if (index == null) return
            var pos = list.indexOfFirst { it.index == index }
            if (pos == -1 ){
                return
            }
            // 因为 事实上 滚动的 精确范围都是 可以有一个字符的一个滑动走动 所以添加上一个字符的位置！
            if (pos > 0) {
                // For example, a letter first found at row 12 scrolls to row 11, while a match at
                // row 0 stays at 0.
                pos -= 1
            }
            fragment.moveToPosition(fragment.binding.list, pos)
           }
    }

    /**
     * compareValues puts null names before any name and compares the rest in String's
     * case-sensitive natural order.
     */
    class CountryNameComparator : Comparator<Country> {
        override fun compare(o1: Country, o2: Country): Int {
            return compareValues(o1.countryName, o2.countryName)
        }
    }
}
