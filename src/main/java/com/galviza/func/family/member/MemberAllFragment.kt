/*
 * Shows a family's members in a swipeable tab pager whose tab set depends on the role argument:
 * roles 1, 2 and 3 get three MemberFragment pages, and any other role gets two. onViewCreated
 * builds the pager first, then subscribes to RxBus for NoActivityInfo events. The day and
 * experience strings from those events are stored in fields and read when the tab layout's
 * question icon is clicked. familyId and role come lazily from the arguments bundle, and the
 * companion exposes static helpers over the fragment's private state.
 */
package com.galviza.func.family.member

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayoutMediator
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.base.SmartBaseFragment
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.framework.base.FwApp
import com.galviza.func.family.databinding.FragmentMemberAllBinding
import com.galviza.ui_component.adapter.FragmentsAdapter
import app.util2.RxBus
import family.model.NoActivityInfo

@Route(path = "/family/MemberAllFragment")
class MemberAllFragment : SmartBaseFragment() {

    /**
     * Lazy, so the binding is inflated on the first onCreateView and the same root view is
     * returned on any later call.
     */
    private val binding by lazy { FragmentMemberAllBinding.inflate(layoutInflater) }

    private var param1: String? = null
    private var param2: String? = null

    private val familyId by lazy {
        arguments?.getString("familyId")
    }

    private val role by lazy {
        // getInt yields 0 when the key is absent, and role is null only when there are no
        // arguments; both cases fall through to the two-tab layout.
        arguments?.getInt("role")
    }
    private var noActivityDay: String? = null
    private var noActivityExp: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initObserver()
    }

    private fun initObserver() {
        // Each NoActivityInfo posted on the bus overwrites noActivityDay and noActivityExp; the
        // subscription is handed to addDisposable.
        addDisposable(RxBus.Holder.INSTANCE.toFlowable(NoActivityInfo::class.java).subscribe({ applyActivityInfo(this, it) }, {
        }))
    }


    private fun initView() {

        // roles 1, 3 and 2 see the extra "not active" tab
        val fragments = if (role == 1
            || role == 3
            || role == 2
        ) {
            getFragments()
        } else {
            getNormalRoleFragments()
        }

        // Chosen by the same role test as the fragments, so the titles array always matches the
        // page count, three or two, that the mediator indexes by position.
        val tabTitles = if (role == 1
            || role == 3
            || role == 2) {
            getTabTitles()
        } else {
            getNormalRoleTabTitles()
        }

        binding.vp2.adapter = FragmentsAdapter(childFragmentManager, lifecycle, fragments)
        val tabLayout = binding.tabLayout
        // The two true flags are autoRefresh and smoothScroll, so tabs are rebuilt when the
        // adapter changes and tab clicks animate the page change.
        TabLayoutMediator(
            tabLayout, binding.vp2,
            true,
            true
        ) { tab, position ->
            tab.text = tabTitles[position]
        }.attach()
        tabLayout.addOnTabSelectedListener(tabLayout)
        tabLayout.updateTabState(tabLayout.getTabAt(tabLayout.selectedTabPosition), true)
        binding.ivBack.setOnClickListener {
            activity?.finish()
        }

        binding.tabLayout.setOnQuesClickListener {
            // noActivityExp stays null until a NoActivityInfo event has arrived.
            val txt =
                String.format(getString(R.string.family_exp_less_7day, noActivityExp))
            ToastUtils2.showToastText(txt)
        }
    }

    companion object {
        /** Dispatcher entry: runs the subscriber lambda with the emitted value. */
        @JvmStatic
        fun dispatchObserved(callback: (Any?) -> Any?, value: Any?) = callback(value)
        @JvmStatic
        fun readFamilyId(fragment: MemberAllFragment) = fragment.familyId

        @JvmStatic
        fun provideValue(fragment: MemberAllFragment) = fragment.role

        @JvmStatic
        fun applyActivityInfo(fragment: MemberAllFragment?, info: NoActivityInfo?) {
            // Ignores a missing fragment or event, leaving the stored values unchanged.
            if (fragment == null || info == null) return
            fragment.noActivityDay = info.noActivityDay
            fragment.noActivityExp = info.noActivityExp
        }

        @JvmStatic
        fun inflateBinding(fragment: MemberAllFragment): FragmentMemberAllBinding = FragmentMemberAllBinding.inflate(fragment.layoutInflater)
        @JvmStatic
        fun ignoreError(error: Throwable?) { /* a failed no-activity event stream is ignored */ }
        @JvmStatic
        fun finishActivity(fragment: MemberAllFragment, view: View?) { fragment.activity?.finish() }

        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            MemberAllFragment().apply {
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }

    /**
     * Only the not-active page receives the caller's role; the monthly page alone is created with
     * the first flag true.
     */
    private fun getFragments() = listOf(
        MemberFragment.newInstance(false, familyId, role, "not_active"),
        MemberFragment.newInstance(true, familyId, 0, "monthly"),
        MemberFragment.newInstance(false, familyId, 0, "family")
    )

    private fun getNormalRoleFragments() = listOf(
        MemberFragment.newInstance(true, familyId, 0, "monthly"),
        MemberFragment.newInstance(false, familyId, 0, "family")
    )

    private fun getNormalRoleTabTitles() = arrayOf(
        FwApp.appContext.getString(R.string.family_mon_exp).orEmpty(),
        FwApp.appContext.getString(R.string.family_fam_id).orEmpty()
    )


    private fun getTabTitles() = arrayOf(
        FwApp.appContext.getString(R.string.family_not_active).orEmpty(),
        FwApp.appContext.getString(R.string.family_mon_exp).orEmpty(),
        FwApp.appContext.getString(R.string.family_fam_id).orEmpty()
    )

}
