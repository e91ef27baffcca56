/*
 * Shows one family's star ranking: a three-place podium filled from the view model's stars
 * LiveData, above a list that the same view model feeds through the refresh recycler view, all
 * inside a panel wrapped by LoadSir page states. The family id and type come from the arguments
 * that newInstance stores, and both go into the view model factory. onViewCreated runs initView
 * before initTop3, so the LoadSir service is registered and showing loading before the observer
 * can switch to success. The list's state listener and bindTopStars both move the page between
 * loading, empty, error and success. Tapping a filled podium avatar opens that member's profile
 * through ARouter.
 */
package com.galviza.func.family.star

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import ui.callback.RefreshStateListener
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.func.family.data.FamilyStar
import com.kingja.loadsir.callback.SuccessCallback
import com.kingja.loadsir.core.LoadSir
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.base.BaseFragment
import com.galviza.audiolive.common.loadsir.EmptyCallback
import com.galviza.audiolive.common.loadsir.ErrorCallback
import com.galviza.audiolive.common.loadsir.FamilyEmptyCallback
import com.galviza.audiolive.common.loadsir.LoadingCallback
import com.galviza.audiolive.common.utils.ViewUtils2
import com.galviza.audiolive.common.utils.loadImageDefault
import com.galviza.func.family.databinding.FragmentFamilyStarListBinding

class FamilyStarListFragment : BaseFragment() {
    /**
     * Read once, on first access, from the bundle set by newInstance; null when the fragment has
     * no arguments or the caller passed null.
     */
    private val familyId: String? by lazy {
        arguments?.getString(ARG_PARAM_ID)
    }
    /**
     * Picks the theme in initView ("1" to "4") and whether values show the experience or coin
     * icon; any other value, null included, keeps the layout's theme and takes the coin branch.
     */
    private val type: String? by lazy {
        arguments?.getString(ARG_PARAM_TYPE)
    }

    /**
     * Created on first use by a factory carrying familyId and type, so the arguments must be set
     * before the view model is first touched; later accesses reuse that instance.
     */
    private val viewModel by viewModels<FamilyStarListViewModel> {
        FamilyStarListViewModel.Factory(familyId, type)
    }

    companion object {
        @JvmStatic
        fun onFirstPlaceClick(star: FamilyStar?, fragment: FamilyStarListFragment, view: View?) = openStarProfile(star, fragment)
        @JvmStatic
        fun onPageSelected(fragment: FamilyStarListFragment, stars: List<FamilyStar>?) = fragment.bindTopStars(stars)
        @JvmStatic
        fun onTop1Clicked(star: FamilyStar?, fragment: FamilyStarListFragment, view: View?) = openStarProfile(star, fragment)
        @JvmStatic
        fun onTop3Clicked(star: FamilyStar?, fragment: FamilyStarListFragment, view: View?) = openStarProfile(star, fragment)
        /**
         * Builds the same factory the viewModels delegate uses, from the fragment's current
         * arguments.
         */
        @JvmStatic
        fun createViewModelFactory(fragment: FamilyStarListFragment) = FamilyStarListViewModel.Factory(fragment.familyId, fragment.type)
        private fun openStarProfile(star: FamilyStar?, fragment: FamilyStarListFragment) {
            // A podium avatar opens that star member's profile; an empty slot does nothing.
            star ?: return
            // The profile opens through the holder route, with the fragment route, a status bar
            // flag and the user id passed as string extras, using the fragment's context.
            ARouter.getInstance().build("/user/EmptyHolderActivity")
                .withString("routerStr", "/user/UserCenterFragment")
                .withString("statusBar", "false")
                .withString("userId", star.userId).navigation(fragment.context)
        }

        @JvmStatic
        fun newInstance(familyId: String?, type: String?): FamilyStarListFragment {
            val fragment = FamilyStarListFragment()
            // Null ids or types are stored as null and read back as null by the lazy properties.
            val args = Bundle().apply {
                putString(ARG_PARAM_ID, familyId)
                putString(ARG_PARAM_TYPE, type)
            }
            fragment.arguments = args
            return fragment
        }

        /**
         * Bundle keys shared by newInstance and the lazy argument readers.
         */
        private const val ARG_PARAM_ID = "familyId"
        private const val ARG_PARAM_TYPE = "type"
    }

    /**
     * Inflated once per fragment instance without a parent, so onCreateView returns this same root
     * each time it is called.
     */
    private val binding: FragmentFamilyStarListBinding by lazy {
        FragmentFamilyStarListBinding.bind(
            layoutInflater.inflate(
                R.layout.fragment_family_star_list,
                null,
                false
            )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    /**
     * LoadSir calls this on a reload tap, because initView registers the fragment as reload
     * listener; it shows loading again and asks the list to refresh.
     */
    override fun onReload(v: View?) {
        super.onReload(v)
        showCallBack(LoadingCallback::class.java)
        binding.srrv.onRefresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must come first: it assigns loadService and starts the first load, and
        // initTop3's observer may fire at once if stars already holds a value.
        initView()
        initTop3()
    }

    private fun initTop3() {
        // Bound to the view lifecycle, so the observer goes away with the view and, when the view
        // is recreated, is added again and receives the latest list.
        viewModel.stars.observe(viewLifecycleOwner) { onPageSelected(this, it) }
    }

    /** Fills the podium from the top list; slots beyond the list size are hidden. */
    internal fun bindTopStars(it: List<FamilyStar>?) {
        // Only a non-empty list switches to success here; an empty or null list leaves the page
        // state to the list listener.
        if (it.isNullOrEmpty().not()) {
            showCallBack(SuccessCallback::class.java)
        }
        // getOrNull keeps short lists in range: with two stars, star3 is null, so slot 3's avatar
        // and value are hidden and its name is blank.
        val star1 = it?.getOrNull(0)
        val star2 = it?.getOrNull(1)
        val star3 = it?.getOrNull(2)
        //top1
        binding.ivHeader1.loadImageDefault(
            star1?.headAvatar,
            6
        )
        binding.ivHeader1.visibility = if (star1 == null) View.GONE else View.VISIBLE
        binding.tvFamilyName1.text = star1?.nickName ?: ""
        // A missing star formats as 0, but the value container is hidden on the next line, so that
        // text stays out of view.
        binding.containerValue1.tvValue.text = ViewUtils2.formatCount(star1?.experienceValue ?: 0L)
        binding.containerValue1.root.visibility = if (star1 == null) View.GONE else View.VISIBLE

        //top2
        binding.ivHeader2.loadImageDefault(
            star2?.headAvatar,
            6
        )
        binding.ivHeader2.visibility = if (star2 == null) View.GONE else View.VISIBLE
        binding.tvFamilyName2.text = star2?.nickName ?: ""
        binding.containerValue2.tvValue.text = ViewUtils2.formatCount(star2?.experienceValue ?: 0L)
        binding.containerValue2.root.visibility = if (star2 == null) View.GONE else View.VISIBLE

        //top3
        binding.ivHeader3.loadImageDefault(
            star3?.headAvatar,
            6
        )
        binding.ivHeader3.visibility = if (star3 == null) View.GONE else View.VISIBLE
        binding.tvFamilyName3.text = star3?.nickName ?: ""
        binding.containerValue3.tvValue.text = ViewUtils2.formatCount(star3?.experienceValue ?: 0L)
        binding.containerValue3.root.visibility = if (star3 == null) View.GONE else View.VISIBLE

        //top1点击事件
        binding.ivHeader1.setOnClickListener {
            // The listener captures the star1 of this bind, so each new list replaces the
            // listeners with ones for the current podium; an empty slot ignores the tap.
            if (star1 != null) {
                ARouter.getInstance().build("/user/EmptyHolderActivity")
                    .withString("routerStr", "/user/UserCenterFragment")
                    .withString("statusBar", "false")
                    .withString("userId", star1.userId).navigation(context)
            }
        }

        //top2点击事件
        binding.ivHeader2.setOnClickListener {
            if (star2 != null) {
                ARouter.getInstance().build("/user/EmptyHolderActivity")
                    .withString("routerStr", "/user/UserCenterFragment")
                    .withString("statusBar", "false")
                    .withString("userId", star2.userId).navigation(context)
            }
        }

        //top3点击事件
        binding.ivHeader3.setOnClickListener {
            if (star3 != null){
                ARouter.getInstance().build("/user/EmptyHolderActivity")
                    .withString("routerStr", "/user/UserCenterFragment")
                    .withString("statusBar", "false")
                    .withString("userId", star3.userId).navigation(context)
            }
        }
    }

    private fun initView() {
        // Adds the page-state layer over supl with four callbacks, passing this fragment as reload
        // listener so retry taps reach onReload.
        loadService = (
            LoadSir.beginBuilder()
                .addCallback(EmptyCallback())
                .addCallback(FamilyEmptyCallback())
                .addCallback(LoadingCallback())
                .addCallback(ErrorCallback())
                .build().register(binding.supl, this)
        )
        // The page shows loading while the first request, started by onRefresh below, is running.
        showCallBack(LoadingCallback::class.java)
        with(binding.srrv) {
            // The list reads from the same view model that the podium observes.
            setViewModel(this@FamilyStarListFragment.viewModel)
            // inside with(), calls go to the refresh list itself
            setEnableRefresh(false)
            setDelegateType(FamilyStarViewHolderFactory::class.java)
            // The list's state changes reach sweetListener, which maps them to LoadSir pages.
            addPageStateCallback(sweetListener)
            onRefresh()
        }

        // Posted so it runs after layout, when vHeight has a measured height; read earlier, the
        // height would still be 0.
        binding.supl.post {
            binding.supl.setPanelHeight(binding.vHeight.height)
        }

        // Types "1" to "4" each set the description, one text color for it and the three podium
        // names, and the matching background and rank images; any other type leaves the layout's
        // defaults.
        when (type) {
            "1" -> {
                binding.tvDes.text = getString(R.string.family_star_des1)
                binding.tvDes.setTextColor(Color.parseColor("#3A0077"))
                binding.tvFamilyName1.setTextColor(Color.parseColor("#3A0077"))
                binding.tvFamilyName2.setTextColor(Color.parseColor("#3A0077"))
                binding.tvFamilyName3.setTextColor(Color.parseColor("#3A0077"))
                binding.ivBgRank.setImageResource(R.drawable.ic_family_star_bg1)
                binding.ivRank.setImageResource(R.drawable.ic_family_star1)
            }
            "2" -> {
                binding.tvDes.text = getString(R.string.family_star_des2)
                binding.tvDes.setTextColor(Color.parseColor("#772B00"))
                binding.tvFamilyName1.setTextColor(Color.parseColor("#772B00"))
                binding.tvFamilyName2.setTextColor(Color.parseColor("#772B00"))
                binding.tvFamilyName3.setTextColor(Color.parseColor("#772B00"))
                binding.ivBgRank.setImageResource(R.drawable.ic_family_star_bg2)
                binding.ivRank.setImageResource(R.drawable.ic_family_star2)
            }
            "3" -> {
                binding.tvDes.text = getString(R.string.family_star_des3)
                binding.tvDes.setTextColor(Color.parseColor("#775600"))
                binding.tvFamilyName1.setTextColor(Color.parseColor("#775600"))
                binding.tvFamilyName2.setTextColor(Color.parseColor("#775600"))
                binding.tvFamilyName3.setTextColor(Color.parseColor("#775600"))
                binding.ivBgRank.setImageResource(R.drawable.ic_family_star_bg3)
                binding.ivRank.setImageResource(R.drawable.ic_family_star3)
            }
            "4" -> {
                binding.tvDes.text = getString(R.string.family_star_des4)
                binding.tvDes.setTextColor(Color.parseColor("#006277"))
                binding.tvFamilyName1.setTextColor(Color.parseColor("#006277"))
                binding.tvFamilyName2.setTextColor(Color.parseColor("#006277"))
                binding.tvFamilyName3.setTextColor(Color.parseColor("#006277"))
                binding.ivBgRank.setImageResource(R.drawable.ic_family_star_bg4)
                binding.ivRank.setImageResource(R.drawable.ic_family_star4)
            }
        }

        // Type "1" gives all three value rows the experience icon and its color; every other type,
        // null included, gets the coin icon and color.
        if (type == "1") {
            binding.containerValue1.ivIcon.setImageResource(R.drawable.ic_exp_family)
            binding.containerValue2.ivIcon.setImageResource(R.drawable.ic_exp_family)
            binding.containerValue3.ivIcon.setImageResource(R.drawable.ic_exp_family)
            binding.containerValue1.tvValue.setTextColor(Color.parseColor("#947993"))
            binding.containerValue2.tvValue.setTextColor(Color.parseColor("#947993"))
            binding.containerValue3.tvValue.setTextColor(Color.parseColor("#947993"))
        } else {
            binding.containerValue1.ivIcon.setImageResource(R.drawable.ic_coin_14)
            binding.containerValue2.ivIcon.setImageResource(R.drawable.ic_coin_14)
            binding.containerValue3.ivIcon.setImageResource(R.drawable.ic_coin_14)
            binding.containerValue1.tvValue.setTextColor(Color.parseColor("#EA9B01"))
            binding.containerValue2.tvValue.setTextColor(Color.parseColor("#EA9B01"))
            binding.containerValue3.tvValue.setTextColor(Color.parseColor("#EA9B01"))
        }
    }

    private val sweetListener = object : RefreshStateListener {
        // The list reports "empty" through onLoadingChanged, a failed load through
        // onEmptyChanged and loaded rows through onErrorChanged (SweetRefreshRecyclerView.setData).
        override fun onLoadingChanged(isEmpty: Boolean) {
            // Empty is shown only when the podium has no stars either; if stars holds entries, the
            // page keeps its content even though the list reported empty.
            if (isEmpty &&
                viewModel.stars.value.isNullOrEmpty()
            ) {
                showCallBack(FamilyEmptyCallback::class.java)
            }
        }

        override fun onEmptyChanged(isError: Boolean) {
            if (isError) {
                showCallBack(ErrorCallback::class.java)
            }
        }

        override fun onErrorChanged(isSuccess: Boolean) {
            if (isSuccess) {
                showCallBack(SuccessCallback::class.java)
            }
        }

        override fun onItemUpdated(pos: Int, item: Any?) {

        }

        override fun onRefresh() {

        }
    }
}
