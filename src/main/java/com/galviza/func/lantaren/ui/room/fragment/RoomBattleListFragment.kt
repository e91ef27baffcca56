/*
 * Hosts a web page of room battle records on a screen with a back button and a rules entry.
 * onCreateView wires both clicks and places the web fragment into fl_content through the child
 * fragment manager.
 */
package com.galviza.func.lantaren.ui.room.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.soldaren.melnorix.R
import com.galviza.func.lantaren.databinding.ActiveRoomBattleListBinding
import com.galviza.audiolive.common.dialog.CommonWebViewBottomSheetDialogFragment
import com.galviza.audiolive.common.fragment.WebViewFragment
import app.room.url.RoomBattleUrls

@Route(path = "/LantaRen/RoomBattleListFragment")
class RoomBattleListFragment : Fragment() {

    private val binding by lazy {
        ActiveRoomBattleListBinding.inflate(layoutInflater)
    }

    /** The room's battle records page; "roomSystemId" names the room (the page shows the user's own otherwise). */
    private val contentFragment by lazy {
        // orEmpty means a missing argument appends nothing, so the URL is recordsUrl alone.
        WebViewFragment.create(RoomBattleUrls.recordsUrl + arguments?.getString("roomSystemId").orEmpty(), null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding.battleEntry.setOnClickListener {
            // How room battles work.
            CommonWebViewBottomSheetDialogFragment.showSheet(childFragmentManager, RoomBattleUrls.rulesUrl)
        }
        // Closes the whole host activity, not just this fragment.
        binding.icBack.setOnClickListener { activity?.finish() }
        // Runs on every onCreateView with the same lazy instance; replace swaps out whatever is in
        // fl_content, and commitAllowingStateLoss lets the commit go through even after state has
        // been saved.
        childFragmentManager.beginTransaction()
            .replace(R.id.fl_content, contentFragment)
            .commitAllowingStateLoss()
        return binding.root
    }
}
