/*
 * Builds the "Me" page list: a family entry placed at the top of the door list, plus setting rows
 * looked up by key in a SettingsBuilder. The fragment shares a HomepageMeViewModel with its parent
 * fragment and observes family, user info and account data, updating the matching rows on each
 * emission. Bindings are lazy and kept for the fragment's life, so a recreated view reuses the
 * same views. A companion object exposes static wrappers that forward to the private handlers.
 */
package com.melnorix.user.ui

import android.os.Bundle
import com.galviza.audiolive.common.utils.formatNumber
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.soldaren.melnorix.R
import com.melnorix.user.databinding.FragmentMeDoorListBinding
import com.melnorix.user.databinding.ItemFamilyEnterBinding
import com.melnorix.user.helper.SettingsBuilder
import com.melnorix.user.viewmodel.HomepageMeViewModel
import com.galviza.audiolive.common.base.MultiFragment
import com.galviza.audiolive.common.config.AppConfig
import com.galviza.audiolive.common.config.AppUrls
import com.galviza.audiolive.common.data.UserAccount
import com.galviza.audiolive.common.data.UserInfo
import com.galviza.audiolive.common.user.UserInfoService
import app.data.model.FamilyInfo
import app.util2.ImageLoader
import util.dpToPx
import app.util2.navigateTo

class MeDoorListFragment : MultiFragment() {
    /**
     * Inflated on first access in onCreateView and then kept, so every later onCreateView returns
     * this same root.
     */
    private val binding by lazy {
        FragmentMeDoorListBinding.inflate(
            layoutInflater
        )
    }

    private val familyEnterBinding by lazy {
        ItemFamilyEnterBinding.inflate(
            layoutInflater
        )
    }

    private val viewModel by lazy {
        // Scoped to the parent fragment, so all children of that parent share one instance;
        // requireParentFragment throws if this fragment is not nested in another fragment.
        ViewModelProvider(requireParentFragment()).get(HomepageMeViewModel::class.java)
    }

    private val settingItemHelper by lazy {
        SettingsBuilder()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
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
    }

    private fun initView() {
        val params = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            dpToPx(48)
        )
        params.topMargin = dpToPx(5)
        params.bottomMargin = dpToPx(5)
        params.marginStart = dpToPx(14)
        params.marginEnd = dpToPx(14)

        // Observers are tied to viewLifecycleOwner, so they are removed when the view is destroyed
        // and get the latest value again when a new view becomes active.
        viewModel.userFamily.observe(viewLifecycleOwner) {
            onFamilyChanged(it)
        }
        // The family binding outlives the view, so on a second onViewCreated its root is already
        // inside doorList; adding a view that already has a parent throws, hence this check.
        if (familyEnterBinding.root.parent == null) {
            // Index 0 places the family entry above every other child of doorList.
            binding.doorList.addView(familyEnterBinding.root, 0)
        }
        initDebug()
        viewModel.userInfo.observe(viewLifecycleOwner) {
            onUserInfoChanged(it)
        }
        viewModel.userAccount.observe(viewLifecycleOwner) {
            onAccountChanged(it)
        }
    }

    // Long-pressing the settings entry opens the debug screen in test builds or for listed users
    private fun initDebug() {
        // Test environments always get the long-press; otherwise the current user's userViewId
        // must be in blockedUserIds, and a null list or null user makes the comparison false.
        if (AppUrls.isTestEnv) {
            settingItemHelper.bindingsByKey["Setting"]?.root?.setOnLongClickListener {
                navigateTo("/app/DebugActivity")
                return@setOnLongClickListener true
            }
        } else {
            if (AppConfig.blockedUserIds?.contains(
                    UserInfoService.getUserInfo()?.userViewId
                ) == true
            ) {

                settingItemHelper.bindingsByKey["Setting"]?.root?.setOnLongClickListener {
                    navigateTo("/app/DebugActivity")
                    return@setOnLongClickListener true
                }

            }
        }
    }

    /**
     * A null userInfo changes nothing. Rows are only ever made visible here, never hidden again,
     * so a row shown by one emission stays shown after later ones. Level 12 gives "LV.12".
     */
    private fun onUserInfoChanged(userInfo: UserInfo?) {
        userInfo?.let { userInfo ->
            settingItemHelper.bindingsByKey["Level"]?.level?.text = "LV." + userInfo.level

            if (userInfo.userAnchor == 1) {
                settingItemHelper.bindingsByKey["Income"]?.root?.visibility = View.VISIBLE
            }

            if (!userInfo.coinUserUrl.isNullOrEmpty()) {
                settingItemHelper.bindingsByKey["treasury"]?.root?.visibility = View.VISIBLE
            }

            if (userInfo.administratorType == 0) {
                settingItemHelper.bindingsByKey["admin"]?.root?.visibility = View.VISIBLE
            }

            if (userInfo.guildManagerType == 1) {
                settingItemHelper.bindingsByKey["guild"]?.root?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Coins go in the wallet row's first tag with the coin icon, and diamonds in the second tag; a
     * null account leaves the previous values.
     */
    private fun onAccountChanged(account: UserAccount?) {
        account?.let {
            settingItemHelper.bindingsByKey["Wallet"]?.tvTag1?.text =
                it.coinsBalance.formatNumber()
            settingItemHelper.bindingsByKey["Wallet"]?.ivTag1?.setImageResource(R.drawable.ic_coin_14)
            settingItemHelper.bindingsByKey["Wallet"]?.ivTag2?.setImageResource(R.drawable.icon_diamonds)
            settingItemHelper.bindingsByKey["Wallet"]?.tvTag2?.text =
                it.diamondsBalance.formatNumber()
        }
    }

    /**
     * A null family hides the entry; any non-null value shows it, and a null isJoin counts as 0.
     */
    private fun onFamilyChanged(family: FamilyInfo?) {
        family?.let {
            familyEnterBinding.root.visibility = View.VISIBLE
            // Not in a family (never joined): the entry invites to join one.
            if ((it.isJoin ?: 0) == 0) {
                familyEnterBinding.rightLayout.visibility = View.VISIBLE
                familyEnterBinding.leftLayout.visibility = View.GONE
                // The listener is replaced on every emission, so the click always follows the
                // latest join state.
                familyEnterBinding.root.setOnClickListener {
                    ARouter.getInstance().build("/common/BaseEmptyActivity")
                        .withString("routerStr", "/family/JoinFamilyAllFragment")
                        .withString("statusBar", "false")
                        .withBundle("childBundle", bundleOf("refer" to "me"))
                        .navigation(context)
                }
                ImageLoader.load(
                    familyEnterBinding.avatar.context,
                    it.familyInfo?.headAvatar,
                    familyEnterBinding.avatar,
                    R.drawable.ic_family_default,
                    R.drawable.ic_family_default
                )
            } else {
                familyEnterBinding.rightLayout.visibility = View.GONE
                familyEnterBinding.leftLayout.visibility = View.VISIBLE

                val info = it.familyInfo

                ImageLoader.load(
                    familyEnterBinding.avatar.context,
                    info?.headAvatar,
                    familyEnterBinding.avatar,
                    R.drawable.ic_family_default,
                    R.drawable.ic_family_default
                )
                familyEnterBinding.name.text = info?.name
                // With memberNum 8 and memberMaxNum 20 this shows "8/20".
                familyEnterBinding.num.text = "${info?.memberNum}/${info?.memberMaxNum}"
                familyEnterBinding.tag1.setConfig(info?.tag)
                familyEnterBinding.tag2.setConfig(info?.level)

                // info is captured at this emission, so the click opens the family whose id was
                // current when the listener was set.
                familyEnterBinding.root.setOnClickListener {
                    ARouter.getInstance().build("/family_func/FamilyMainActivity")
                        .withString("family_id", info?.familyId)
                        .withString("refer", "me")
                        .navigation()
                }
            }

        } ?: kotlin.run {
            familyEnterBinding.root.visibility = View.GONE
        }
    }

    /**
     * Static wrappers forward to private members; onFamilyChanged accepts a null target and then
     * does nothing.
     */
    companion object {
        @JvmStatic
        fun onAccountChanged(target: MeDoorListFragment, account: UserAccount?) = target.onAccountChanged(account)

        @JvmStatic
        fun onFamilyChanged(target: MeDoorListFragment?, family: FamilyInfo?) {
            target?.onFamilyChanged(family)
        }

        @JvmStatic
        fun onBackClick(target: MeDoorListFragment, v: View) {
            // Finishes the hosting activity if the fragment is attached; otherwise nothing
            // happens.
            target.activity?.finish()
        }

        /**
         * Accessing binding forces its lazy inflation and returns it.
         */
        @JvmStatic
        fun lazyInit(target: MeDoorListFragment): Any? = target.binding

        /**
         * Both parameters are ignored, and the new fragment gets no arguments.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) = MeDoorListFragment()
    }
}
