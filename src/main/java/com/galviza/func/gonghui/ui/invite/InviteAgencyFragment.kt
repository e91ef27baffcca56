/*
 * Screen for inviting a host to a guild by typing an id. onCreate sets the title bar. onCreateView
 * builds the binding through its getter, and onDestroyView drops it. onViewCreated disables
 * submit, attaches an AnchorSearchWatcher to the id field, observes the view model's anchorInfo,
 * and installs SubmitClickListener. The helper classes get this fragment and reach back into its
 * public binding and viewModel, so those members must stay accessible and must only be used while
 * a view exists.
 */
package com.galviza.func.gonghui.ui.invite

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.soldaren.melnorix.R
import com.melnorix.user.badges.ReceiverActionHandler
import com.galviza.audiolive.common.dialog.FragmentDispatchFunction
import com.galviza.framework.base.FwApp
import com.galviza.func.actcenter.ui.DispatchSupplier
import com.galviza.func.gonghui.databinding.FragmentInviteAgencyBinding
import titlebar.TitleBarHelper

/**
 * 邀请主播页面
 */
@Route(path = "/gonghui/InviteAgencyFragment")
class InviteAgencyFragment : Fragment() {
    /**
     * Scoped to this fragment, so it survives view recreation; SubmitClickListener calls submit on
     * it.
     */
    val viewModel by viewModels<InviteAgencyViewModel>()

    private val dialogLazy by lazy(DispatchSupplier(this, 11))

    /** The guild id this page invites to (its "guildId" argument, null when absent). */
    val guildId: String? get() = dialogLazy as String?

    private var bindingRef: FragmentInviteAgencyBinding? = null

    /**
     * Created on first access for each view, which happens in onCreateView when its root is returned;
     * released in onDestroyView.
     */
    val binding: FragmentInviteAgencyBinding
        get() = bindingRef
            ?: (FragmentDispatchFunction(this, 22) as () -> FragmentInviteAgencyBinding)().also { bindingRef = it }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before any view exists, so the title does not depend on the binding.
        TitleBarHelper.initTitleBar(this, FwApp.app.resources.getString(R.string.host_invitation) ?: "")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference lets the next view get a new binding and avoids keeping the
        // destroyed view hierarchy alive; touching binding after this would inflate a new one.
        bindingRef = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Submit starts disabled; nothing in this method enables it again.
        binding.submitButton.isEnabled = false
        binding.idInput.addTextChangedListener(
            AnchorSearchWatcher(
                this
            )
        )
        // Uses viewLifecycleOwner so the observation ends with the view, the same point where
        // bindingRef is released.
        viewModel.anchorInfo.observe(
            viewLifecycleOwner,
            FunctionObserver(
                ReceiverActionHandler(
                    this,
                    28
                )
            )
        )
        // The listener reads binding and viewModel from this fragment when the click happens, not
        // when the listener is created.
        binding.submitButton.setOnClickListener(
            SubmitClickListener(
                this
            )
        )
    }
}
