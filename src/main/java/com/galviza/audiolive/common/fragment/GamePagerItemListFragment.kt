/*
 * Shows one tab per game category, each tab a GameFragment fed by its own live data holding that
 * category's gameList. Once the view exists, every change to currentData calls onDataChanged. That
 * reruns initTabViewPager2, which calls init() to refill fragmentsG, fragmentsGId and tabTitlesG
 * in place, then reattaches the TabLayoutMediator and notifies the adapter. The adapter reads
 * these lists directly, so all three must keep the same length and order. getFragments and
 * getTabTitles return empty arrays because the tabs come from these lists instead.
 */
package com.galviza.audiolive.common.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.tencent.mars.xlog.Log
import com.galviza.audiolive.common.databinding.FragmentGamePagerTypeLayoutBinding
import com.galviza.audiolive.common.network.Rp.GameItemRp
import com.galviza.audiolive.common.network.Rp.GameListItemRp
import com.galviza.func.lantaren.ui.room.c2c.DispatchCallback

open class GamePagerItemListFragment :BaseTabViewPagerFragment<GameListItemRp>(){
    /**
     * newInstance replaces this with the parent's live data, so parent and child observe one
     * shared object.
     */
    var currentData : MutableLiveData<List<GameListItemRp>> = MutableLiveData()

    var clickListener : GameFragment.ItemClickListener? = null

    private var binding : FragmentGamePagerTypeLayoutBinding? =null

    var fragmentsG = ArrayList<Fragment>()
    /**
     * Index i holds the stable item id of fragmentsG[i], and tabTitlesG[i] holds that page's
     * category.
     */
    val fragmentsGId = ArrayList<Long>()
    private val tabTitlesG = ArrayList<GameListItemRp>()

    var adapter : FragmentStateAdapter? = null

    private var mediator : TabLayoutMediator? = null

    companion object {
        /** currentData's observer: rebuilds the category tabs. */
        @JvmStatic
        fun onDataChanged(f: GamePagerItemListFragment, list: List<GameListItemRp>?) {
            // binding is null until onCreateView, so a call before then does nothing. The list
            // argument is not used, because init() reads currentData.value itself.
            f.binding?.run { f.initTabViewPager2(tabLayout, vp) }
        }

        @JvmStatic
        fun newInstance(listData: MutableLiveData<List<GameListItemRp>>, listener: GameFragment.ItemClickListener?)
                = GamePagerItemListFragment().apply {
            currentData = listData
            clickListener = listener
        }
    }

    override fun getFragments(): Array<Fragment> {
        return emptyArray()
    }

    override fun init(): Boolean {
        fragmentsG.clear()
        tabTitlesG.clear()
        fragmentsGId.clear()
        // A null value leaves all three lists empty, which gives zero tabs. A list of two
        // categories gives two fragments, two ids and two titles.
        currentData.value?.run {
            val data = this
            for (item in data) {
                val lvData = MutableLiveData<List<GameItemRp>>()
                val fragment = GameFragment.create(lvData,clickListener)
                fragmentsG.add(fragment)
                // Each rebuild creates new fragments with new hash ids, so containsItem rejects
                // the old ids and the adapter drops the old pages.
                fragmentsGId.add(fragment.hashCode().toLong())
                // Posted, so the GameFragment receives its gameList only after the main thread
                // runs the posted update.
                lvData.postValue(item.gameList)
                tabTitlesG.add(item)
                Log.e("######", "getFragments=" + item.categoryName)
            }
        }
        return true
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initTabViewPager2(tabLayout: TabLayout, viewPager2: ViewPager2) {
        super.initTabViewPager2(tabLayout, viewPager2)
        if (init()){
            Log.e("######", "initTabViewPager2="+tabTitlesG.size)
            binding?.run {
                // The tab titles come from tabTitlesG, which init() has just refilled in place. The
                // previous mediator is detached before a new one is attached.
                mediator?.detach()
                // Passing true for autoRefresh makes the mediator rebuild the tabs whenever the
                // adapter reports changes. Passing true for smoothScroll animates the switch when
                // a tab is tapped.
                mediator = TabLayoutMediator(tabLayout,vp,true,true,DispatchCallback(tabTitlesG,22)).also { it.attach() }
                this.tabLayout.run{
                    addOnTabSelectedListener(this)
                    updateTabStyle(getTabAt(selectedTabPosition), true)
                }
            }
            // adapter is null until onViewCreated; otherwise this makes the pager query the count
            // and ids again for the rebuilt lists.
            adapter?.run { notifyDataSetChanged() }
        }
    }

    override fun getTabTitles(): Array<GameListItemRp> {
        return emptyArray()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentGamePagerTypeLayoutBinding.inflate(inflater)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.vp?.isUserInputEnabled = false
        adapter = object : FragmentStateAdapter(this) {
            // FragmentStateAdapter needs containsItem to agree with getItemId once ids are
            // overridden, otherwise removed pages would be kept or restored.
            override fun containsItem(itemId: Long): Boolean {
                return fragmentsGId.contains(itemId)
            }
            override fun createFragment(position: Int): Fragment {
                // Returns the instance init() already built rather than creating a new one, so its
                // live data link is kept.
                return fragmentsG[position]
            }

            override fun getItemCount(): Int {
                return fragmentsG.size
            }

            override fun getItemId(position: Int): Long {
                return fragmentsGId[position]
            }
        }
        binding?.vp?.adapter = adapter
        // Rebuild the category tabs whenever the list data changes
        currentData.observe(viewLifecycleOwner) { onDataChanged(this, it) }
    }
}
