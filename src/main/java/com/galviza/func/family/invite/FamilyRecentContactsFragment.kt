package com.galviza.func.family.invite

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Route
import com.galviza.audiolive.common.base.BaseFragment
import com.galviza.func.family.databinding.FragmentFamilyRecentContactsBinding
import com.galviza.func.family.invite.list.FamilyContactListFragment
import com.galviza.func.lantaren.ui.widget.ViewClickDispatcher
import com.galviza.login.act.ViewActionClickListener
import com.soldaren.melnorix.R
import router.RouteNavigator

/**
 * Invite page of a family: the friends who are in no family yet (contact list type 1), each with
 * an invite button; the search icon opens [FamilySearchContactsFragment]. Hosted by
 * /common/BaseEmptyActivity, which passes "familyId" in the arguments.
 */
@Route(path = FamilyRecentContactsFragment.ROUTE)
class FamilyRecentContactsFragment : BaseFragment() {

    val familyId: String? by lazy { getFamilyIdArg(this) }

    private val binding: FragmentFamilyRecentContactsBinding by lazy { createBinding() }

    private val listFragment: FamilyContactListFragment by lazy { createListFragment(this) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The shared click dispatchers send their last kind to this page's handlers.
        binding.leftIcon.setOnClickListener(ViewActionClickListener(this, 20))
        binding.rightIcon.setOnClickListener(ViewClickDispatcher(this, 11))
        if (childFragmentManager.findFragmentById(R.id.container) == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.container, listFragment)
                .commitAllowingStateLoss()
        }
    }

    fun createBinding(): FragmentFamilyRecentContactsBinding =
        FragmentFamilyRecentContactsBinding.inflate(layoutInflater)

    fun onBackClick(view: View?) {
        activity?.finish()
    }

    companion object {
        const val ROUTE = "/family/FamilyRecentContactsFragment"
        const val ARG_FAMILY_ID = "familyId"

        /** Opens the invite page of [familyId] in the routed-fragment host. */
        @JvmStatic
        fun navigate(context: Context, familyId: String?) {
            RouteNavigator.build("/common/BaseEmptyActivity")
                .withString("routerStr", ROUTE)
                .withString(ARG_FAMILY_ID, familyId)
                .navigation(context)
        }

        @JvmStatic
        fun getFamilyIdArg(fragment: FamilyRecentContactsFragment): String? =
            fragment.arguments?.getString(ARG_FAMILY_ID)

        @JvmStatic
        fun createListFragment(fragment: FamilyRecentContactsFragment): FamilyContactListFragment =
            FamilyContactListFragment.newInstance(1, fragment.familyId)

        @JvmStatic
        fun onSearchClick(fragment: FamilyRecentContactsFragment, view: View?) {
            FamilySearchContactsFragment.navigate(fragment.requireContext(), fragment.familyId)
        }
    }
}
