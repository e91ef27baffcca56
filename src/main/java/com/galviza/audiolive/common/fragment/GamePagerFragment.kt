/*
 * Shows two tabs in a view pager: game categories from `game` through GamePagerItemListFragment,
 * and played games from `played` through GameFragment. Both child pages get the live data objects
 * themselves, so refreshData reaches them without recreating the pages. Both also get this
 * fragment as their click listener. Swiping is turned off, so the tabs are the only way to switch
 * pages.
 */
package com.galviza.audiolive.common.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.databinding.FragmentGamePagerLayoutBinding
import com.galviza.audiolive.common.network.Rp.GameItemRp
import com.galviza.audiolive.common.network.Rp.GameListItemRp

open class GamePagerFragment: TabViewPagerFragment(), GameFragment.ItemClickListener {
    /**
     * Lazily inflated with the fragment's own layoutInflater; onCreateView returns this root and
     * does not use its inflater argument.
     */
    val binding by lazy { FragmentGamePagerLayoutBinding.inflate(layoutInflater) }

    var game = MutableLiveData<List<GameListItemRp>>()
    var played =  MutableLiveData<List<GameItemRp>>()

    override fun getFragments(): Array<Fragment> {
        var array = emptyArray<Fragment>()
        array += GamePagerItemListFragment.newInstance(game,this)
        // The order must match getTabTitles: index 0 is the games tab and index 1 is the played
        // tab.
        array += GameFragment.create(played,this)
        return array
    }

    override fun getTabTitles(): Array<String> {
        return arrayOf(
            getString(R.string.user_game_title),
            getString(R.string.user_played_title)
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.vp.isUserInputEnabled = false
        initTabViewPager2(binding.tabLayout,binding.vp)
    }

    /**
     * Item clicks from both child pages arrive here, and the empty body ignores them unless a
     * subclass overrides it.
     */
    override fun itemClick(item: GameItemRp) {

    }

    open fun refreshData(game : List<GameListItemRp>?, played : List<GameItemRp>?){
        // postValue lets callers on any thread update the lists, and observers receive them later
        // on the main thread. A null argument is posted as it is.
        this.game.postValue(game)
        this.played.postValue(played)
    }
}
