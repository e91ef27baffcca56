/*
 * Routed fragment that shows the FragmentRankRewardBinding layout. It inflates through its own
 * layoutInflater rather than the inflater passed to onCreateView.
 */
package com.galviza.func.family.rank

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.galviza.func.family.databinding.FragmentRankRewardBinding

@Route(path = "/family/RankRewardFragment")
class RankRewardFragment : Fragment() {
    /**
     * Lazy, so a repeated onCreateView returns the same root view instead of inflating again.
     */
    val binding by lazy { FragmentRankRewardBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            it.getString("param1")
            it.getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        return binding.root
    }
}
