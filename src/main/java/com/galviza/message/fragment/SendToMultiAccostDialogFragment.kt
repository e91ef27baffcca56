/*
 * Shows the users from the "date" argument as a three-column grid in a bottom sheet. On the first
 * view creation they are copied into the view model: each is marked selected, and each non-blank
 * user id goes into pendingAuthors. Setting the authors and loading LiveData then drives the list
 * and the loading callback. Closing the sheet is passed on to mDismissListener.
 */
package com.galviza.message.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.galviza.audiolive.common.base.BaseBottomSheetDialogFragment
import com.galviza.audiolive.common.data.PaidChatAuthorInfo
import com.galviza.audiolive.common.dialog.DismissListener
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.func.lantaren.ui.mate.MateCallback
import com.galviza.func.lantaren.ui.mate.MateDispatchFunction
import com.galviza.gift.widght.ViewClickListener
import com.galviza.mall.TaggedFunction
import com.galviza.message.databinding.DialogSendToMuiltAccostBinding
import com.galviza.message.fragment.list.MultiAccostListAdapter
import com.galviza.message.viewholder.SendToMultiAccostViewModel

/**
 * Accost several recommended users at once (MultiAccostDialogTask on the matching tab). The users come in the
 * "date" argument, all selected; a tap toggles one (MateDispatchFunction 20), send greets the selected ones
 * (ViewClickListener 5 -> LoginActionFunction 5), and a successful send closes the sheet (MatchResultCallback).
 */
class SendToMultiAccostDialogFragment : BaseBottomSheetDialogFragment() {

    /** Told when the sheet goes away, so the dialog queue can go on. */
    var mDismissListener: DismissListener? = null

    /**
     * The fragment-scoped view model outlives view recreation, so selectedAuthors keeps the user's
     * choices across configuration changes.
     */
    val viewModel: SendToMultiAccostViewModel by viewModels()

    /**
     * Assigned in onCreateView; reading it earlier throws.
     */
    lateinit var binding: DialogSendToMuiltAccostBinding

    /**
     * Lazy, so one adapter serves every view this fragment creates.
     */
    val adapter by lazy { MultiAccostListAdapter(MateDispatchFunction(this, 20)) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogSendToMuiltAccostBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.userList.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.userList.adapter = adapter
        // Observers tied to viewLifecycleOwner get the latest value once the view starts, so the
        // values set further down still reach them.
        viewModel.authors.observe(viewLifecycleOwner) { TaggedFunction(this, 2).invoke(it) }
        viewModel.loading.observe(viewLifecycleOwner) { MateCallback(this, 28).invoke(it) }
        binding.sendButton.setOnClickListener(ViewClickListener(this, 5))
        // Seeding runs only while nothing is selected, so a recreated view does not reset the
        // user's selections.
        if (viewModel.selectedAuthors.isEmpty()) {
            @Suppress("DEPRECATION")
            val authors = arguments?.getParcelableArrayList<PaidChatAuthorInfo>("date").orEmpty()
            viewModel.selectedAuthors.addAll(authors)
            // Cleared before refilling so ids are not added twice.
            viewModel.pendingAuthors.clear()
            authors.forEach {
                it.isSelected = true
                // A user with a null or blank id is shown as selected but is not pending; three
                // users with one blank id give two pending ids.
                if (!it.userId.isNullOrBlank()) viewModel.pendingAuthors.add(it.userId!!)
            }
            viewModel.authors.value = viewModel.selectedAuthors
            // Loading is true only if at least one pending id exists; an empty list or all-blank
            // ids give false.
            viewModel.loading.value = viewModel.pendingAuthors.isNotEmpty()
        }
        // Sent on every view creation, including after recreation.
        ReportBuilder().eventName("matching_popup_show").send(true)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Called after the base class has handled the dismissal.
        mDismissListener?.onAction()
    }
}
