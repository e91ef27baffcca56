/*
 * Shows a bottom-anchored dialog that lists a user's titles, fed by
 * BottomDialogPreviewTitleViewModel. show() puts userId and position into the arguments, and
 * onCreate copies them into viewModel.tabId and viewModel.pageNum. onViewCreated then connects
 * rvBadges to that view model, registers the load-state views and starts the first load. Each
 * refreshData update goes through onTitlesChanged, which gives long lists a fixed-height
 * container.
 */
package com.galviza.audiolive.common.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.kingja.loadsir.callback.SuccessCallback
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.databinding.BottomDialogFragmentPreviewTitleBinding
import com.galviza.audiolive.common.dialog.viewmodel.BottomDialogPreviewTitleViewModel
import com.galviza.audiolive.common.loadsir.EmptyBlackCallback
import com.galviza.audiolive.common.loadsir.ErrorDarkCallback
import com.galviza.audiolive.common.loadsir.LoadingCallback
import ui.callback.RefreshStateListener
import util.dpToPx

class PreviewTitlesBottomSheetDialogFragment : BaseDisposableDialogFragment() {

    /**
     * Runs on every refreshData update; lists of six or fewer items, or null, leave the layout
     * params untouched, so the dialog keeps its wrap-content height. For example, seven items make
     * the container dpToPx(500) tall.
     */
    private fun onTitlesChanged(list: List<*>?) {
        // Long lists get a fixed-height container and the list fills it
        if (list != null && list.size > 6) {
            // Each params object is assigned back to its view so that the new height is applied.
            var params = binding.container.layoutParams
            params.height = dpToPx(500)
            binding.container.layoutParams = params
            params = binding.rvBadges.layoutParams
            params.height = 0
            binding.rvBadges.layoutParams = params
        }
    }

    companion object {
        /** The binding (lazy value), for the shared value supplier. */
        @JvmStatic
        fun createBinding(target: PreviewTitlesBottomSheetDialogFragment): Any? = target.binding

        /** The refreshData observer. */
        @JvmStatic
        fun onTitlesChanged(f: PreviewTitlesBottomSheetDialogFragment, list: List<*>?) = f.onTitlesChanged(list)


        /**
         * Values for the "position" argument, which onCreate stores in viewModel.pageNum.
         */
        const val POSITION_PERSONAL = 0
        const val POSITION_ROOM = 1

        /**
         * Creates a new instance on each call and shows it with a null tag. Because the values
         * travel in arguments, they are still there when the fragment is recreated.
         */
        fun show(userId: String, position: Int, fragmentManager: FragmentManager) {
            PreviewTitlesBottomSheetDialogFragment().apply {
                arguments = Bundle().apply {
                    putString("userId", userId)
                    putInt("position", position)
                }
            }.show(
                fragmentManager,
                null
            )
        }

    }

    /**
     * Inflated on first access, so onCreateView, onViewCreated and onTitlesChanged all share one
     * binding for this fragment instance.
     */
    private val binding by lazy { createBinding() }
    val viewModel: BottomDialogPreviewTitleViewModel by viewModels()
    /**
     * Three gradient stops, used only on Android Q and later.
     */
    private val mGradientColors = intArrayOf(
        Color.parseColor("#FFF8F2"),
        Color.parseColor("#FAF0E7"),
        Color.parseColor("#C19D85")
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing userId becomes an empty string, and a missing position reads as 0, which is
        // POSITION_PERSONAL.
        arguments?.let {
            viewModel.tabId = it.getString("userId") ?: ""
            viewModel.pageNum = it.getInt("position")
        }

    }

    override fun getTheme(): Int {
        return R.style.rocket_dialog_style
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // Removes the title, makes the background transparent, clears the decor padding and sizes
        // the window to full width and content height, so only the layout's own background shows.
        dialog?.window?.apply {
            requestFeature(Window.FEATURE_NO_TITLE)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            decorView?.setPadding(0, 0, 0, 0)
            with(attributes) {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                attributes = this
            }
        }
        dialog?.window?.attributes?.gravity = Gravity.BOTTOM
        return binding.root
    }

    /**
     * Inflated without a parent; the dialog window decides the final size.
     */
    private fun createBinding(): BottomDialogFragmentPreviewTitleBinding {
        return BottomDialogFragmentPreviewTitleBinding.inflate(layoutInflater, null, false)
    }

    /**
     * Reloading shows the loading view and then asks the list to fetch its data again.
     */
    override fun onReload(v: View?) {
        super.onReload(v)
        showCallBack(LoadingCallback::class.java)
        binding.rvBadges.onRefresh()
    }

    override fun onResume() {
        super.onResume()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registers rvBadges as the area that the load-state callbacks replace, so that
        // showCallBack has a target.
        registerLoadService(binding.rvBadges)
        // From Q onward the text gets all three stops; older versions use only the first and last
        // colors of mGradientColors.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            binding.tvTitle.setTextColor(mGradientColors)
            binding.tvHowToGet.setTextColor(mGradientColors)
        } else {
            // Older versions get a two-color gradient
            binding.tvTitle.startColor = Color.parseColor("#FFF8F2")
            binding.tvTitle.endColor = Color.parseColor("#C19D85")
            binding.tvHowToGet.startColor = Color.parseColor("#FFF8F2")
            binding.tvHowToGet.endColor = Color.parseColor("#C19D85")
        }
        // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed and is
        // not duplicated if the view is recreated.
        viewModel.refreshData.observe(this.viewLifecycleOwner) { list -> onTitlesChanged(list) }
        binding.rvBadges.setDelegateType(BottomPreviewTitleDelegate::class.java)
        binding.rvBadges.viewModel = viewModel
        // With pull-to-refresh and load-more turned off, the list loads only through onRefresh
        // here and in onReload.
        binding.rvBadges.setEnableRefresh(false)
        binding.rvBadges.setEnableLoadMore(false)
        binding.rvBadges.addPageStateCallback(sweetListener)
        binding.rvBadges.onRefresh()
    }

    val sweetListener = object : RefreshStateListener {
        // Item updates and refresh events have no effect in this dialog.
        override fun onItemUpdated(position: Int, item: Any?) {}

        override fun onRefresh() {}

        override fun onLoadingChanged(isLoading: Boolean) {
            if (isLoading) {
                showCallBack(EmptyBlackCallback::class.java)
            }
        }

        override fun onEmptyChanged(isEmpty: Boolean) {
            if (isEmpty) {
                showCallBack(ErrorDarkCallback::class.java)
            }
        }

        override fun onErrorChanged(isError: Boolean) {
            if (isError) {
                showCallBack(SuccessCallback::class.java)
            }
        }

    }
}
