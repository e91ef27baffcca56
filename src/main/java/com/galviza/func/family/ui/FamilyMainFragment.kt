package com.galviza.func.family.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.dispatch2.ClickDispatcher
import com.alibaba.android.arouter.facade.annotation.Route
import com.galviza.audiolive.common.actdialog.ClickDispatchListener
import com.galviza.audiolive.common.base.BaseFragment
import com.galviza.audiolive.common.dialog.DialogClickListener
import com.galviza.audiolive.common.dialog.LazyDispatchFunction
import com.galviza.audiolive.common.widget.SvgaView
import com.galviza.audiolive.fragment.friend.IndexedClickListener
import com.galviza.func.family.FamilyMainViewModel
import com.galviza.func.family.databinding.FragmentFamilyMainBinding
import com.galviza.func.family.join.FamilyMemberAudioRoomViewModel
import com.galviza.func.family.star.OnClickDispatcher
import com.melnorix.user.badges.BadgeActionCallback
import com.melnorix.user.badges.ReceiverActionHandler
import com.melnorix.user.ui.HomepageActionFunction
import family.model.RankUser
import ui.callback.ItemClickListener

/**
 * Body of the family home (FamilyMainActivity puts it under the header with "arg_id" = family id
 * and "refer"). It shares the activity's FamilyMainViewModel: the division card, rank, function
 * row and monthly exp follow its info (HomepageActionFunction), the star avatars its starList
 * (ReceiverActionHandler). Below them the voice rooms of the members are listed; a tap enters the
 * room. The row opens members, tasks, invitations and the family list.
 */
@Route(path = "/family_func/FamilyMainFragment")
class FamilyMainFragment : BaseFragment(), ItemClickListener {

    val familyId: String by lazy { arguments?.getString(ARG_ID) ?: "" }

    val refer: String? by lazy { arguments?.getString(ARG_REFER) }

    /** Role of the current user in this family (0, 1 member, 2 admin, 3 head); set from info. */
    var userRole: Int? = null

    val role: Int? get() = userRole

    val familyRole: Int? get() = userRole

    /** Display id of the family; set from info. */
    var showId: String? = null

    /** Star avatars shown in the star row; rebuilt on each starList update. */
    val rankUsers = ArrayList<RankUser>()

    val binding: FragmentFamilyMainBinding by lazy {
        LazyDispatchFunction(this, 18).invoke() as FragmentFamilyMainBinding
    }

    private val viewModel: FamilyMainViewModel by activityViewModels {
        FamilyMainViewModel.Factory(familyId)
    }

    private val roomViewModel: FamilyMemberAudioRoomViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.adapter = FamilyStarAdapter(rankUsers)

        binding.llMember.setOnClickListener(OnClickDispatcher(this, 3))
        binding.llTask.setOnClickListener(ClickDispatcher(9, binding, this))
        binding.llInvite.setOnClickListener(ClickDispatchListener(this, 13))
        binding.llList.setOnClickListener(DialogClickListener(this, 12))
        binding.tvFamilyRank.setOnClickListener(DialogClickListener(this, 12))
        binding.recyclerView.setOnClickListener(IndexedClickListener(this, 6))

        roomViewModel.familyId = familyId
        binding.srrv.viewModel = roomViewModel
        binding.srrv.setDelegateType(FamilyMemberAudioRoomDelegate::class.java)
        binding.srrv.setSweetOnClickListener(this)

        val infoObserver = HomepageActionFunction(4, this, viewModel)
        viewModel.info.observe(viewLifecycleOwner) { info ->
            if (info != null) infoObserver.invoke(info)
        }
        val starObserver = ReceiverActionHandler(this, 26)
        viewModel.starList.observe(viewLifecycleOwner) { starObserver.invoke(it) }

        binding.srrv.onRefresh()
    }

    /** A tap on a member's voice room enters it. */
    override fun onClick(view: View, position: Int, item: Any?) {
        BadgeActionCallback(3, item, this).invoke()
    }

    /** Plays the division badge animation from the app's assets, e.g. "bronze_1.svga". */
    fun playSvga(assetName: String) {
        SvgaView.parseSvgaPath(binding.badgeSvga, assetName)
    }

    companion object {
        const val ARG_ID = "arg_id"
        const val ARG_REFER = "refer"
    }
}
