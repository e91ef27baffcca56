/*
 * Sets up a team PK for the current room. launch() fills the shared PkSeatListViewModel first,
 * copying the room screen's seats with teamType cleared, then opens this fragment inside
 * BaseEmptyActivity. bindTeams redraws the teams from that list on each new value and on resume.
 * Rule and duration are picked on CreatePkListFragment and come back as RxBus events; only events
 * whose pkId matches this room are kept, in CreatePkViewModel's LiveData. Submit sends the name,
 * the red-diamond flag and both teams, and a matching PkStartEvent then finishes the hosting
 * activity.
 */
package com.galviza.func.lantaren.ui.pk

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import app.lantaren.event.PkDurationEvent
import app.lantaren.event.PkMemberResult
import app.lantaren.event.PkStartEvent
import app.util2.RxBus
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.audiolive.common.base.BaseFragment
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.audiolive.common.viewmodel.lantaren.LantaRenSeatEntity
import com.galviza.func.lantaren.data.PkDuration
import com.galviza.func.lantaren.data.PkRule
import com.galviza.func.lantaren.data.RoomInfo
import com.galviza.func.lantaren.databinding.FragmentCreatePkBinding
import com.galviza.func.lantaren.ui.pk.viewmodel.CreatePkViewModel
import com.galviza.func.lantaren.ui.pk.viewmodel.PkSeatListViewModel
import com.galviza.func.lantaren.ui.room.viewmodel.LantaRenViewModel
import com.soldaren.melnorix.R
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * 创建房间 PK：选蓝队/红队成员（PkMemberSelectFragment）、PK 规则和时长（CreatePkListFragment）、
 * 惩罚内容，是否计入红钻，然后提交。成功后 CreatePkViewModel 发 PkStartEvent，本页关闭。
 */
@Route(path = "/LantaRen/CreatePkFragment")
class CreatePkFragment : BaseFragment() {

    companion object {
        /** Hands the value on to the screen's handler, for the shared callback dispatcher. */
        @JvmStatic
        fun dispatchRuleEvent(callback: (Any?) -> Any?, value: Any?) = callback(value)

        // Entry points for the click and callback dispatchers that call into this class.
        @JvmStatic
        fun onDurationClick(self: CreatePkFragment, arg: Any?) = self.onDurationClick()
        @JvmStatic
        fun onRedDiamondClick(self: CreatePkFragment, arg: Any?) = self.onRedDiamondClick()
        @JvmStatic
        fun onRedMemberClick(self: CreatePkFragment, arg: Any?) = self.onRedMemberClick()
        @JvmStatic
        fun onSubmitClick(self: CreatePkFragment, arg: Any?) = self.onSubmitClick()
        /**
         * Returns the lazy binding, so the first call inflates it.
         */
        @JvmStatic fun createBinding(f: CreatePkFragment) = f.binding
        @JvmStatic fun onRuleChanged(f: CreatePkFragment, rule: PkRule?) = f.onRuleChanged(rule)
        /**
         * Null counts as not loading; the method returns Unit for callers that expect a value.
         */
        @JvmStatic fun onLoadingChanged(f: CreatePkFragment, loading: Boolean?): Any {
            f.binding.btnSubmit.setLoading(loading == true)
            return Unit
        }

        private const val ARG_ROOM_INFO = "ARG_ROOM_INFO"
        /**
         * The teamType values that teamOf filters on; a seat with null or any other value belongs
         * to neither team.
         */
        private const val TEAM_BLUE = 1
        private const val TEAM_RED = 2
        /**
         * Passed to CreatePkListFragment to say which list it shows.
         */
        private const val TYPE_RULE = 1
        private const val TYPE_DURATION = 2

        /**
         * 从房间页打开。房间页（LantaRenActivity）的麦位先放进共享的 PkSeatListViewModel，
         * 选人页和本页都从那里读写队伍。
         */
        @JvmStatic
        fun launch(context: Context, roomInfo: RoomInfo?) {
            // Resolved from SingletonStoreProvider, the same store the fragment's
            // pkSeatListViewModel uses, so the values set here are the ones the fragment reads
            // once it starts.
            val pkSeatListViewModel = ViewModelLazy(
                PkSeatListViewModel::class,
                SingletonStoreProvider,
                { ViewModelProvider.NewInstanceFactory() }
            ).value
            // Null when no room info was passed.
            pkSeatListViewModel.roomId = roomInfo?.roomSystemId
            // Seats are read only when context is a FragmentActivity, and from that activity's own
            // store, so a call from LantaRenActivity gets the room's LantaRenViewModel. Any other
            // context leaves the list empty.
            val seats = (context as? FragmentActivity)?.let {
                ViewModelProvider(it)[LantaRenViewModel::class.java].seatList
            }
            // The copies leave the room's own seat objects untouched while teams are picked.
            // Clearing teamType means both teams start empty: three seats give three copies, each
            // with teamType null.
            pkSeatListViewModel.seatList.value = seats
                ?.map { it.copy().apply { teamType = null } }
                ?.toMutableList() ?: mutableListOf()
            // The room info travels in childBundle under ARG_ROOM_INFO, the key onCreate reads
            // from its arguments.
            ARouter.getInstance().build("/common/BaseEmptyActivity")
                .withString("routerStr", "/LantaRen/CreatePkFragment")
                .withBundle("childBundle", Bundle().apply {
                    putParcelable(ARG_ROOM_INFO, roomInfo)
                })
                .navigation(context)
        }

        // Entry points of the package's shared dispatchers (PkFragmentClickListener, PkFragmentFunction)
        @JvmStatic
        fun onBlueMemberClick(fragment: CreatePkFragment, view: View?) = fragment.onBlueMemberClick()

        @JvmStatic
        fun onRuleClick(fragment: CreatePkFragment, view: View?) = fragment.onRuleClick()

        @JvmStatic
        fun onSeatEvent(fragment: CreatePkFragment, event: PkStartEvent) = fragment.onCreateActiveEnded(event)

        @JvmStatic
        fun onRuleEvent(fragment: CreatePkFragment, event: PkMemberResult) = fragment.onRuleEvent(event)

        @JvmStatic
        fun onDurationEvent(fragment: CreatePkFragment, event: PkDurationEvent): Any? = fragment.onDurationEvent(event)
    }

    /**
     * Null when launched without room info; roomId() then gives -1.
     */
    private var roomInfo: RoomInfo? = null

    //是否计入红钻
    private var includedRed = false

    /**
     * Scoped to this fragment and built by its Factory; holds the chosen rule and duration and the
     * submitting flag.
     */
    private val viewModel: CreatePkViewModel by viewModels { CreatePkViewModel.Factory() }

    /**
     * Same shared store as launch(), so this is the list that launch() filled and the member
     * picker edits.
     */
    private val pkSeatListViewModel by ViewModelLazy(
        PkSeatListViewModel::class,
        SingletonStoreProvider,
        { defaultViewModelProviderFactory }
    )

    /**
     * Inflated once per fragment instance; onCreateView returns this same root.
     */
    private val binding: FragmentCreatePkBinding by lazy {
        FragmentCreatePkBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        roomInfo = arguments?.getParcelable(ARG_ROOM_INFO)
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
        // Finishes the hosting activity, not just this fragment.
        binding.vClose.setOnClickListener { activity?.finish() }
        // The blue area and seatItem9 share one dispatcher listener; the red area and seatItem10
        // both call onRedMemberClick directly.
        binding.mpv1.getBlueClickView().setOnClickListener(PkFragmentClickListener(this, 0))
        binding.mpv1.binding.seatItem9.root.setOnClickListener(PkFragmentClickListener(this, 0))
        binding.mpv1.getRedClickView().setOnClickListener { onRedMemberClick() }
        binding.mpv1.binding.seatItem10.root.setOnClickListener { onRedMemberClick() }
        binding.vLeftMenu.setOnClickListener(PkFragmentClickListener(this, 1))
        binding.vMiddle.setOnClickListener { onDurationClick() }
        binding.vMiddle2.setOnClickListener { onRedDiamondClick() }
        // A new fragment starts with includedRed false, so the toggle starts unselected.
        binding.vMiddle2.isSelected = includedRed
        binding.btnSubmit.setOnClickListener { onSubmitClick() }

        // Observed with viewLifecycleOwner, so a recreated view gets the current rule, duration
        // and loading state again.
        viewModel.selectedRule.observe(viewLifecycleOwner) { onRuleChanged(it) }
        viewModel.selectedDuration.observe(viewLifecycleOwner) { binding.titleSubName.text = it?.name }
        viewModel.isSubmitting.observe(viewLifecycleOwner) { onLoadingChanged(this, it) }
        pkSeatListViewModel.seatList.observe(viewLifecycleOwner) { bindTeams(it) }

        // Each subscription is moved to the main thread before it touches views or LiveData, and
        // addDisposable holds it. The handlers drop events that belong to other rooms.
        addDisposable(
            RxBus.getDefault().toFlowable(PkMemberResult::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { onRuleEvent(it) })
        addDisposable(
            RxBus.getDefault().toFlowable(PkDurationEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { onDurationEvent(it) })
        addDisposable(
            RxBus.getDefault().toFlowable(PkStartEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { onCreateActiveEnded(it) })
    }

    override fun onResume() {
        super.onResume()
        // 选人页改的是同一个列表对象，回到本页时重画
        bindTeams(pkSeatListViewModel.seatList.value)
    }

    private fun onRuleChanged(rule: PkRule?) {
        binding.titleName.text = rule?.name
    }

    /**
     * -1 when roomInfo or its id is missing; the rule and duration events are compared against
     * this value.
     */
    private fun roomId(): Long = roomInfo?.roomSystemId ?: -1L

    /**
     * Null seats give an empty list; seats whose teamType is null, or neither team value, are left
     * out.
     */
    private fun teamOf(seats: List<LantaRenSeatEntity>?, team: Int): List<LantaRenSeatEntity> =
        seats?.filter { it.teamType == team } ?: emptyList()

    /**
     * 蓝队画在 0-3 号位，红队画在 4-7 号位，每队最多 4 人
     */
    private fun bindTeams(seats: List<LantaRenSeatEntity>?) {
        val pickView = binding.mpv1
        pickView.resetSeats()
        // With six blue seats, only the first four in list order are drawn, at slots 0 to 3.
        val blue = teamOf(seats, TEAM_BLUE).take(4)
        val red = teamOf(seats, TEAM_RED).take(4)
        blue.forEachIndexed { i, seat -> pickView.bindSeat(i, seat) }
        // Red is offset by 4: red's first seat goes to slot 4 and its fourth to slot 7.
        red.forEachIndexed { i, seat -> pickView.bindSeat(4 + i, seat) }
        // A team's grid is hidden while the team has no member.
        pickView.binding.gridTop.visibility = if (blue.isEmpty()) View.GONE else View.VISIBLE
        pickView.binding.gridBottom.visibility = if (red.isEmpty()) View.GONE else View.VISIBLE
        // Submit is enabled only when each team has at least one member; vHint shows in exactly
        // the opposite case.
        binding.btnSubmit.isEnabled = blue.isNotEmpty() && red.isNotEmpty()
        binding.vHint.visibility = if (blue.isEmpty() || red.isEmpty()) View.VISIBLE else View.GONE
        binding.vHint.setText(R.string.pk_team_member_empty)
    }

    fun onBlueMemberClick() {
        // Returns when detached. The room id passed on may be null, and TEAM_BLUE tells the picker
        // which team to mark.
        val context = context ?: return
        PkMemberSelectFragment.navigation(context, roomInfo?.roomSystemId, TEAM_BLUE, getString(R.string.pk_select_blue_team))
    }

    internal fun onRedMemberClick() {
        val context = context ?: return
        PkMemberSelectFragment.navigation(context, roomInfo?.roomSystemId, TEAM_RED, getString(R.string.pk_select_red_team))
    }

    fun onRuleClick() {
        val context = context ?: return
        // The current rule is passed so the list can show it as chosen; TYPE_RULE selects the rule
        // list.
        CreatePkListFragment.navigation(context, roomInfo?.roomSystemId, TYPE_RULE, getString(R.string.pk_rule_title), viewModel.selectedRule.value)
    }

    internal fun onDurationClick() {
        val context = context ?: return
        CreatePkListFragment.navigation(context, roomInfo?.roomSystemId, TYPE_DURATION, getString(R.string.pk_duration_title), viewModel.selectedDuration.value)
    }

    private fun onRedDiamondClick() {
        // Only the flag is sent on submit; the view's selected state mirrors it.
        includedRed = !includedRed
        binding.vMiddle2.isSelected = includedRed
    }

    /**
     * 规则选择页选中的规则（只认本房间的）
     */
    fun onRuleEvent(event: PkMemberResult) {
        // Rules for other rooms are ignored, and so is every rule when roomId() fell back to -1
        // and the event carries a real id.
        if (event.pkId == roomId()) {
            viewModel.selectedRule.value = event.pkRule
        }
    }

    /**
     * A duration for another room becomes null, which onDurationChanged drops, so the current
     * choice stays.
     */
    private fun onDurationEvent(event: PkDurationEvent) =
        onDurationChanged(if (event.pkId == roomId()) event.pkDuration else null)

    fun onDurationChanged(duration: PkDuration?) {
        // Null never clears the selection.
        duration ?: return
        viewModel.selectedDuration.value = duration
    }

    private fun onSubmitClick() {
        // A second tap while the request runs does nothing.
        if (viewModel.isSubmitting.value == true) return
        val seats = pkSeatListViewModel.seatList.value
        // Teams are read from the shared list at the moment of the tap.
        val blue = teamOf(seats, TEAM_BLUE)
        val red = teamOf(seats, TEAM_RED)
        // If either team is empty, a toast shows and no request is sent.
        if (blue.isEmpty() || red.isEmpty()) {
            ToastUtils2.showToastRes(R.string.pk_team_member_empty)
            return
        }
        // The name is trimmed and sent empty when blank; the room id may be null.
        viewModel.createPk(
            roomInfo?.roomSystemId,
            binding.etName.text?.toString()?.trim() ?: "",
            includedRed,
            blue,
            red
        )
    }

    /**
     * 本房间的 PK 创建成功：关闭创建页
     */
    fun onCreateActiveEnded(event: PkStartEvent) {
        // Only this room's PK closes the screen; events of other rooms leave it open.
        if (event.pkId == roomInfo?.roomSystemId) {
            activity?.finish()
        }
    }
}
