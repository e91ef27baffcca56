/*
 * Shows one family's members in a swipe-refresh list, with a month selector, kick-out
 * confirmations and an invitation bar for the inactive list. The newInstance arguments (familyId,
 * isExp, type, role) are read lazily and copied into MemberViewModel in onCreate. onViewCreated
 * then registers the load-state page, configures the list, starts its first refresh and subscribes
 * to two RxBus event types. A month from the popup listener or from a TextMessage event is written
 * to both the view model keyword and tvNow. Kick-outs confirm through CommonDialog, call
 * FamilyHelper.removeUser, and remove the row only when the callback reports success.
 */
package com.galviza.func.family.member

import common.FastClickChecker
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.kingja.loadsir.callback.SuccessCallback
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.base.MultiFragment
import com.galviza.audiolive.common.dialog.CommonDialog
import com.galviza.audiolive.common.loadsir.ErrorCallback
import com.galviza.audiolive.common.loadsir.FamilyEmptyCallback
import com.galviza.audiolive.common.loadsir.LoadingCallback
import com.galviza.audiolive.common.utils.AppHelper
import com.galviza.audiolive.common.utils.runWithFragment
import com.galviza.framework.base.FwApp
import com.galviza.func.family.databinding.FragmentMemberBinding
import com.galviza.func.family.databinding.LayoutPopWindowBinding
import com.galviza.func.family.datapicker.BottomSheetDataPickerDialog
import com.galviza.func.family.helper.FamilyHelper
import com.galviza.func.family.pop.BottomFamilyMenuFragment
import app.util2.RxBus
import ui.callback.ItemClickListener
import ui.callback.RefreshStateListener
import family.model.MemberSelectEvent
import family.model.TextMessage
import app.ui.dispatch2.MonthPickerPopup

@Route(path = "/family/MemberFragment")
class MemberFragment : MultiFragment() {
    companion object {
        /** OK of the kick-out dialog: closes it at once; on success the menu closes and the row goes. */
        @JvmStatic
        fun confirmKickOut(member: FamilyMemberInfo, fragment: MemberFragment, menu: BottomFamilyMenuFragment, data: Any?, dialog: DialogInterface, which: Int) {
            // A null userId or familyId is sent as an empty string; the success callback arrives
            // after the dialog has already been dismissed below.
            FamilyHelper.removeUser(member.userId ?: "", fragment.familyId ?: "") { success ->
                onKickOutRefreshResult(menu, fragment, data, success)
            }
            dialog.dismiss()
        }

        /** The menu is dismissed and the row removed only when the kick-out succeeds. */
        @JvmStatic
        fun onKickOutRefreshResult(menu: BottomFamilyMenuFragment, fragment: MemberFragment, data: Any?, success: Boolean) {
            // On failure nothing changes: the menu stays open and the row stays in the list.
            if (success) {
                menu.dismissAllowingStateLoss()
                // Removes the object handed to kickOut as data, not one looked up by member.
                fragment.binding.srrv.removeItem(data)
            }
        }

        /** Show listener of the kick-out dialogs: nothing to do. */
        @JvmStatic
        fun onMemberDialogShow(dialog: DialogInterface?) {}

        /** Show/dismiss listener of the confirm dialog: nothing to do. */
        @JvmStatic
        fun ignoreNoActiveDialog(dialog: DialogInterface?) {}
        /** Show/dismiss listener of the confirm dialog: nothing to do. */
        @JvmStatic
        fun ignoreKickOutDialog(dialog: DialogInterface?) {}
        /** Show/dismiss listener of the confirm dialog: nothing to do. */
        @JvmStatic
        fun ignoreDialog(dialog: DialogInterface?) {}
        /** Dispatcher entry: runs the subscriber lambda with the emitted value. */
        @JvmStatic
        fun getConfig(callback: (Any?) -> Any?, value: Any?) = callback(value)
        /** Dispatcher entry: runs the subscriber lambda with the emitted value. */
        @JvmStatic
        fun dispatchObserved(callback: (Any?) -> Any?, value: Any?) = callback(value)
        /**
         * Reading familyId here triggers the lazy lookup in the arguments bundle if nothing has
         * read it yet.
         */
        @JvmStatic
        fun readFamilyId(fragment: MemberFragment) = fragment.familyId

        @JvmStatic
        fun readIsExp(fragment: MemberFragment) = fragment.isExp

        @JvmStatic
        fun getTypeArgument(fragment: MemberFragment) = fragment.type

        /** Dispatcher entry: runs the subscriber lambda with the emitted value. */
        @JvmStatic
        fun invokeSignConsumer(callback: (Any?) -> Any?, value: Any?) = callback(value)
        @JvmStatic
        fun createPopWindow(fragment: MemberFragment) = fragment.popWindow
        @JvmStatic
        fun ignoreError(error: Throwable?) { /* a failed month-picker stream is ignored */ }
        @JvmStatic
        fun ignoreSubscribeError(error: Throwable?) { /* a failed kick-out event stream is ignored */ }

        /** A member picked for removal in the inactive list: confirm and kick out. */
        @JvmStatic
        fun onKickOutNoActiveEvent(fragment: MemberFragment, event: family.model.MemberSelectEvent) {
            // Opens the same confirmation dialog that the MemberSelectEvent subscriber in
            // initObserver opens.
            fragment.kickOutNoActive(event.member)
        }

        /** Result of removing member from the not-active list: a success removes the row. */
        @JvmStatic
        fun onKickOutNoActiveResult(fragment: MemberFragment, member: FamilyMemberInfo, success: Boolean?) {
            // success is nullable, and null is treated like false, so the row stays.
            if (success == true) {
                fragment.binding.srrv.removeItem(member)
            }
        }

        /** A month from the bus: ignored when it equals the current keyword. */
        @JvmStatic
        fun updateTitleFromEvent(fragment: MemberFragment, message: TextMessage) {
            // If the incoming text equals the current keyword, the method returns early: tvNow,
            // the keyword and finishLoadMore are all left untouched.
            if (message.data == fragment.viewModel.keyword) return
            fragment.binding.tvNow.text = message.data
            fragment.viewModel.keyword = message.data
            fragment.binding.srrv.finishLoadMore()
        }

        /** Clicks routed by view: month selector opens the month picker, invite sends task invitations. */
        @JvmStatic
        fun onViewClick(fragment: MemberFragment, v: View?) {
            when (v?.id) {
                // isFastClick filters rapid repeat taps, and any exception thrown while showing
                // the picker is swallowed, so the screen stays as it was.
                fragment.binding.clSelMon.id -> if (!FastClickChecker.isFastClick()) {
                    try {
                        BottomSheetDataPickerDialog().show(fragment.childFragmentManager, null)
                    } catch (e: Exception) {
                    }
                }
                fragment.binding.inviteTv.id -> runWithFragment({
                    fragment.viewModel.sendTaskInvitations(fragment.familyId)
                }, fragment)
            }
        }

        /**
         * type is passed to the view model as status, and TYPE_NOT_ACTIVE is the only value this
         * fragment branches on itself, in initView.
         */
        const val TYPE_MONTHLY = "monthly"
        const val TYPE_FAMILY = "family"
        const val TYPE_NOT_ACTIVE = "not_active"

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param isExp "true or false ".
         * @return A new instance of fragment MemberFragment.
         */
        fun newInstance(isExp: Boolean, familyId: String?, role: Int?,type: String) =
            MemberFragment().apply {
                arguments = Bundle().apply {
                    putString("familyId", familyId)
                    // The flag is stored as the text "true" or "false", and the isExp property
                    // reads it back with getString.
                    putSerializable("isExp", isExp.toString())
                    putString("type", type)
                    // The role key is written only when a role is given, so a null role leaves it
                    // absent from the bundle.
                    role?.let {
                        putInt("role", it)
                    }
                }
            }
    }

    private var param1: String? = null
    private var param2: String? = null


    /**
     * Inflated once on first access and kept for the fragment instance, so onCreateView returns
     * the same root view each time it runs.
     */
    val binding by lazy {
        createBinding()
    }

    private val viewModel: MemberViewModel by viewModels()

    /**
     * A missing key defaults to "false", and any text other than "true" also gives false.
     */
    private val isExp by lazy {
        when (arguments?.getString("isExp", "false")) {
            "true" -> true
            "false" -> false
            else -> false
        }
    }

    val familyId by lazy {
        arguments?.getString("familyId")
    }

    private val type by lazy {
        arguments?.getString("type")
    }

    /**
     * Bundle.getInt returns 0 for an absent key, so role is null only when arguments is null; with
     * no role passed it reads 0, which initView handles like any role other than 1.
     */
    private val role by lazy {
        arguments?.getInt("role")
    }

    /**
     * Needs requireContext, so the popup is created on first access in initView, after the
     * fragment is attached.
     */
    val popWindow: MonthPickerPopup by lazy {
        MonthPickerPopup(requireContext(),
            LayoutPopWindowBinding.inflate(layoutInflater),
            DatePickCallback(this))
    }

    /**
     * Does the same three steps as updateTitleFromEvent, but has no check for an unchanged month.
     */
    class DatePickCallback(private val fragment: MemberFragment) :
        MonthPickerPopup.OnMonthPickedListener {
        override fun onMonthPicked(date: String) {
            fragment.binding.tvNow.text = date
            fragment.viewModel.keyword = date
            fragment.binding.srrv.finishLoadMore()
        }
    }

    private fun createBinding(): FragmentMemberBinding {
        return FragmentMemberBinding.inflate(layoutInflater)
    }

    val sweetListener: RefreshStateListener = object :RefreshStateListener{
        override fun onLoadingChanged(isLoading: Boolean) {
            if (isLoading) {
                showCallBack(FamilyEmptyCallback::class.java)
            }
        }

        override fun onEmptyChanged(isEmpty: Boolean) {
            if (isEmpty) {
                showCallBack(ErrorCallback::class.java)
            }
        }

        override fun onErrorChanged(isError: Boolean) {
            if (isError) {
                showCallBack(SuccessCallback::class.java)
            }
        }

        // Refresh and item-update notifications need no reaction here.
        override fun onRefresh() {}

        override fun onItemUpdated(veil: Int, member: Any?) {}
    }

    /**
     * Both subscriptions are handed to addDisposable, and their error handlers are empty, so a
     * stream that errors simply ends without notice.
     */
    private fun initObserver() {
        addDisposable(
            RxBus.getInstance()
                .toFlowable(TextMessage::class.java)
                .subscribe({ message -> updateTitleFromEvent(this, message) }, {})
        )

        // A MemberSelectEvent opens the inactive-list kick-out confirmation for the event's
        // member.
        addDisposable(
            RxBus.getInstance()
                .toFlowable(MemberSelectEvent::class.java)
                .subscribe({ event ->
                    kickOutNoActive(event.member)
                }, {})
        )
    }
    private fun initView() {
        if (!isExp) {
            binding.clNow.visibility = View.GONE
        }
        // Seeds the keyword from the popup's selected month, so the view model already holds a
        // month when onRefresh runs at the end of initView.
        viewModel.keyword = popWindow.selectedMonth
        binding.tvNow.text = viewModel.keyword
        binding.clSelMon.setOnClickListener {
            if (!FastClickChecker.isFastClick()) {
                try {
                    BottomSheetDataPickerDialog().show(childFragmentManager, null)
                } catch (e: Exception) {
                }
            }
        }
        // The delegate, view model and page-state callback are set before the first onRefresh at
        // the end of this method.
        binding.srrv.setDelegateType(MemberViewHolderDelegate::class.java)
        binding.srrv.setViewModel(viewModel)
        binding.srrv.addPageStateCallback(sweetListener)

        binding.srrv.setSweetOnClickListener(object :ItemClickListener{
            override fun onClick(view: View, position: Int, data: Any?) {
                // Rows whose data is not a FamilyMemberInfo are ignored.
                if (data !is FamilyMemberInfo) return
                            when (data.role) {
                                1, 2, 3 -> {
                                    val role = data.userRole
                                    // data.role is the tapped member's value and userRole is
                                    // compared against it. Example: data.role 2 with userRole 3
                                    // matches the second clause and opens the user center.
                                    // data.role 2 with userRole 1 matches nothing and falls
                                    // through to the menu.
                                    if (role == 3 && data.role >= 3 ||
                                        data.role == 2 && role >= 2 ||
                                        data.role == 1 && role >= 1
                                    ) {
                                        data.userId?.let {
                                            AppHelper.getUIBusService()?.openUri(
                                                "melnorix://user/user/EmptyHolderActivity?routerStr=/user/UserCenterFragment&statusBar=false&" +
                                                        "userId=$it",
                                                null
                                            )
                                        }
                                        return
                                    }
                                    // The menu fragment receives only a title argument; its
                                    // entries are added afterwards by one of the builders below.
                                    val menuFragment = BottomFamilyMenuFragment().apply {
                                        this.arguments = Bundle().apply {
                                            this.putString(
                                                "title",
                                                FwApp.appContext.resources.getString(R.string.family_manage_users)
                                                    ?: ""
                                            )
                                        }
                                    }
                                    menuFragment.show(
                                        parentFragmentManager,
                                        ""
                                    )
                                    // data.role 3 uses MemberMenuBuilder, while 1 and 2 use
                                    // MemberKickMenuBuilder; both receive the tapped item as
                                    // member and as data.
                                    val whenReady: () -> Unit = if (data.role == 3) {
                                        { MemberMenuBuilder(this@MemberFragment, data, menuFragment, data).invoke() }
                                    } else {
                                        { MemberKickMenuBuilder(this@MemberFragment, data, menuFragment, data).invoke() }
                                    }
                                    // run now if the menu is already set up, otherwise once it is
                                    if (menuFragment.attached) {
                                        whenReady()
                                        return
                                    }
                                    // Not yet attached: the stored lambda runs once the menu
                                    // reports attachment.
                                    menuFragment.onAttachCallback = whenReady
                                }
                                // Role 0 opens the user center directly; role values outside 0 to
                                // 3 do nothing.
                                0 -> {
                                    data.userId?.let {
                                        AppHelper.getUIBusService()?.openUri(
                                            "melnorix://user/user/EmptyHolderActivity?routerStr=/user/UserCenterFragment&statusBar=false&" +
                                                    "userId=$it",
                                            null
                                        )
                                    }
                                }
                            }
            }

        })

            // The invitation bar is visible only on the inactive list when role is not 1; every
            // other type hides it.
            if (type == TYPE_NOT_ACTIVE) {
                if (role == null || role != 1) {
                    binding.inviteInactiveCl.visibility = View.VISIBLE
                } else {
                    binding.inviteInactiveCl.visibility = View.GONE
                }
            } else {
                binding.inviteInactiveCl.visibility = View.GONE
            }

        binding.inviteTv.setOnClickListener {
            runWithFragment({
                viewModel.sendTaskInvitations(familyId)
            }, this)
        }
        // First load of the list, after the load page was set to loading in onViewCreated.
        binding.srrv.onRefresh()

    }

    /**
     * Unlike kickOut, no menu is involved, and a successful removal deletes the row keyed by
     * member through onKickOutNoActiveResult.
     */
    private fun kickOutNoActive( member:FamilyMemberInfo) {
        CommonDialog.Builder(requireContext())
            .apply {
                params.cancelable = true
                setTitle(R.string.family_kick_out)
                params.messageText = FwApp.appContext.resources.getString(
                    R.string.family_kick_out_tips,
                    member.nickName
                )
                setOrientation(LinearLayout.VERTICAL)
                setNegativeButton(R.string.cancel,null)
                setPositiveButton(
                    FwApp.appContext.resources.getString(R.string.confirm) ?: "",
                    DialogInterface.OnClickListener { dialog, witch ->
                        FamilyHelper.removeUser(member.userId ?: "", familyId ?: "") { success ->
                            onKickOutNoActiveResult(this@MemberFragment, member, success)
                        }
                        // The dialog closes as soon as the removal request starts; the result is
                        // handled later in the callback above.
                        dialog.dismiss()
                    })
                 params.apply {
                     this.dismissListener = DialogInterface.OnDismissListener { }
                     this.showListener = DialogInterface.OnShowListener { }
                 }
            }.show()
    }

    /**
     * Public so a caller can pass the open menu and the row data, which confirmKickOut uses on
     * success to dismiss the menu and remove that row.
     */
    fun kickOut(member: FamilyMemberInfo, fragment: BottomFamilyMenuFragment, data: Any?) {
        CommonDialog.Builder(requireContext())
            .apply {
                params.cancelable = true
                setTitle(R.string.family_kick_out)
                params.messageText = FwApp.appContext.resources.getString(
                    R.string.family_kick_out_tips,
                    member.nickName
                )
                setOrientation(LinearLayout.VERTICAL)
                setNegativeButton(R.string.cancel,null)
                setPositiveButton(
                    FwApp.appContext.resources.getString(R.string.confirm) ?: "",
                    DialogInterface.OnClickListener { dialog, which ->
                        confirmKickOut(member, this@MemberFragment, fragment, data, dialog, which)
                    }
                )
                params.apply {
                    this.dismissListener = DialogInterface.OnDismissListener { }
                    this.showListener = DialogInterface.OnShowListener { }
                }
            }.show()

    }

    /**
     * A reload shows the loading page again and then repeats the list refresh.
     */
    override fun onReload(v: View?) {
        super.onReload(v)
        showCallBack(LoadingCallback::class.java)
        binding.srrv.onRefresh()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
        // The view model gets its search mode, family id and status here, before the view exists,
        // so they are in place before initView's first refresh.
        viewModel.apply {
            this.searchMode = isExp
            this.familyId = this@MemberFragment.familyId
            this.status = this@MemberFragment.type
        }
    }

    /**
     * The inflater argument is not used; the root comes from the lazily built binding.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The list is registered as the load-service target before showCallBack is called on it.
        registerLoadService(binding.srrv)
        showCallBack(LoadingCallback::class.java)
        initView()
        // Bus subscriptions start only after initView has built the list and the popup.
        initObserver()
    }

}
