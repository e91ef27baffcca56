/*
 * Hosts a single child screen obtained through RouteNavigator. The route is built with the "from"
 * extra set to "beauty_list". The result is placed into the fl_container view of the
 * title-container layout.
 */
package com.galviza.audiolive.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.base.BaseFragment
import com.galviza.audiolive.databinding.FragmentTitleContainerBinding
import router.RouteNavigator

class FindFriendsFragment : BaseFragment() {

    private val binding by lazy { FragmentTitleContainerBinding.inflate(layoutInflater) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast requires the route to resolve to a Fragment instance; any other result fails
        // here.
        val fragment = RouteNavigator.getInstance().build(
            "/message/PaidChatAnchorRankFragment")
            .withString("from", "beauty_list")
            .navigation() as Fragment
        // The commit runs synchronously and is allowed even after state has been saved, so the
        // child is in place before onViewCreated returns.
        childFragmentManager.beginTransaction()
            .replace(R.id.fl_container, fragment)
            .commitNowAllowingStateLoss()

    }

}
