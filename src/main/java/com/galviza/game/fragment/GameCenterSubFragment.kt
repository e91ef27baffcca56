/*
 * Shows the games of one category as a list page inside the game centre pager. It takes its
 * category index from its arguments and its view model from the parent fragment. So every page
 * observes the same category list and picks out its own entry. Pull-to-refresh reloads through
 * that shared model, whose loading flag drives the spinner, and tapping an entry opens that game.
 */
package com.galviza.game.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.galviza.game.adapter.GameCenterListAdapter
import com.galviza.game.databinding.FragmentGameCenterSubBinding

@Route(path = "/group/GameCenterSubFragment")
class GameCenterSubFragment : Fragment() {

    /**
     * requireParentFragment throws when this fragment has no parent fragment; populateTabs creates
     * it as a child page of GameCenterFragment.
     */
    val viewModel by viewModels<GameCenterViewModel>(ownerProducer = {
        requireParentFragment()
    })

    private val binding by lazy {
        FragmentGameCenterSubBinding.inflate(layoutInflater)
    }

    private val adapter by lazy {
        // A null game is ignored; any other game opens with false and null as the remaining
        // arguments.
        GameCenterListAdapter { game -> game?.let { viewModel.openGame(it, false, null) } }
    }
    var position = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Defaults to 0, the first category, when no index was passed.
            position = it.getInt("param1", 0)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.adapter = adapter
        // 下拉刷新
        binding.refreshLayout.setOnRefreshListener {
            // Refresh calls getData with its defaults, while the parent's reload passes false.
            viewModel.getData()
        }
        viewModel.loadingFlag.observe(viewLifecycleOwner,  Observer { loading ->
            binding.refreshLayout.isRefreshing =  loading == true
        })
        viewModel.games.observe(viewLifecycleOwner, Observer { categories ->
            if (categories.isNullOrEmpty()) {
                // Nothing is submitted while the list is null or empty, so the page keeps its
                // previous items.
                return@Observer
            }
            // position picks this page's category; for example, the page created at index 1 shows
            // categories[1].gameList.
            val items = categories[position].gameList
            adapter.submitList(items)
        })
    }
}
