/*
 * Shows a dialog that previews titles in one of two modes, chosen by the "res" argument. show()
 * packs its parameters into a Bundle, and onCreate copies them into the view model and fields
 * before any view exists. In RES_TITLE_WEAR mode the single passed title is posted straight into
 * the view model and a wear or remove button appears according to its status. In RES_TITLE_LIST
 * mode the list is loaded through rvTitle, and a link view appears when the first loaded title has
 * a link. Tapping the background or any row dismisses the dialog, and wearing posts the stored
 * position on RxBus before dismissing.
 */
package com.melnorix.user.badges

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.Window
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.kingja.loadsir.callback.SuccessCallback
import com.soldaren.melnorix.R
import com.netease.tech.uibus.UIBusService
import com.melnorix.user.badges.viewmodel.PreviewTitleViewModel
import com.melnorix.user.databinding.FragmentDialogPreviewTitleBinding
import com.galviza.audiolive.common.base.BaseDialogFragment
import com.galviza.audiolive.common.data.badge.TitleDetailData
import com.galviza.audiolive.common.loadsir.ErrorDarkCallback
import com.galviza.audiolive.common.loadsir.LoadingCallback
import com.galviza.audiolive.common.utils.ServiceLocator
import com.galviza.audiolive.common.utils.runThrottledDefault
import app.prefs.DataHolder
import app.util2.RxBus
import ui.callback.ItemClickListener
import ui.callback.RefreshStateListener
import java.util.ArrayList

class PreviewTitleDialogFragment : BaseDialogFragment() {
    companion object {
        /**
         * dismissAllowingStateLoss does not throw when the host state has already been saved,
         * unlike dismiss().
         */
        @JvmStatic
        fun dismissDialog(target: PreviewTitleDialogFragment) = target.dismissAllowingStateLoss()

        /**
         * Most click handlers here run through runThrottledDefault with the fragment as the second
         * argument.
         */
        @JvmStatic
        fun onCloseClick(target: PreviewTitleDialogFragment, v: View) =
            runThrottledDefault({ target.dismissAllowingStateLoss() }, target)

        /** Opens the title's activity link. */
        @JvmStatic
        fun openTitleLink(firstItem: TitleDetailData?) {
            // The link is passed as is, even when null, and nothing happens if the service lookup
            // returns null.
            ServiceLocator.getService(UIBusService::class.java)?.openUri(firstItem?.linkUrl, null)
        }

        /** The activity link of the first title of the list. */
        @JvmStatic
        fun onLinkClick(target: PreviewTitleDialogFragment, data: TitleDetailData?, v: View) =
            runThrottledDefault({ openTitleLink(data) }, target)

        @JvmStatic
        fun onTitleListChanged(target: PreviewTitleDialogFragment, list: List<Any>) {
            // Returns early when the list is empty or its first element is not a TitleDetailData.
            val first = list.firstOrNull() as? TitleDetailData ?: return
            // Acts only in list mode and, unlike the observer in onViewCreated, never hides
            // viewAct when the link is empty.
            if (target.res == RES_TITLE_LIST && !first.linkUrl.isNullOrEmpty()) {
                target.binding.viewAct.visibility = View.VISIBLE
                target.binding.viewAct.setOnClickListener { onLinkClick(target, first, it) }
            }
        }

        /** Wear or take off the previewed title, then close. */
        @JvmStatic
        fun onWearClick(target: PreviewTitleDialogFragment, v: View) =
            runThrottledDefault({
                target.wearTitle()
                target.dismissAllowingStateLoss()
            }, target)

        /**
         * RES_TITLE_LIST is 0, which is also what getInt reads when "res" is absent, so a missing
         * mode falls back to list mode.
         */
        const val RES_TITLE_WEAR = 1
        const val RES_TITLE_LIST = 0
        fun show(
            titleId: Long?,
            tag: String?,
            fragmentManager: FragmentManager,
            res: Int,
            position: Int,
            data: TitleDetailData?
        ) {
            // A null titleId, tag or data is left out of the Bundle, and onCreate then reads 0,
            // null and null for them.
            try {
                val dialog = PreviewTitleDialogFragment()
                Bundle().apply {
                    titleId?.let {
                        putLong("titleId", it)
                    }
                    tag?.let {
                        putString("personId", it)
                    }
                    putInt("res", res)
                    putInt("position", position)
                    data?.let {
                        putParcelable("data", it)
                    }
                    dialog.arguments = this
                }
                // Shown with a null tag, so the dialog cannot be found later through
                // findFragmentByTag.
                dialog.show(fragmentManager, null)
            } catch (e: Exception) {
            }
        }
    }

    val viewModel: PreviewTitleViewModel by viewModels()
    /**
     * Lazy, so the binding is built on first access in onCreateView, and later accesses reuse the
     * same instance.
     */
    private val binding: FragmentDialogPreviewTitleBinding by lazy {
        FragmentDialogPreviewTitleBinding.inflate(
            layoutInflater
        )
    }
    var res: Int = 0
    var position = 0
    var mDetailData: TitleDetailData? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are read here so the view model's userId and tag are set before onViewCreated
        // starts any load.
        arguments?.run {
            viewModel.userId = getLong("titleId")
            viewModel.tag = getString("personId")
            res = getInt("res")
            position = getInt("position")
            mDetailData = getParcelable("data")
        }

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val window = dialog.window
        // A transparent background lets the layout draw its own backdrop, and the width is the
        // full screen width.
        window?.run {
            val params = attributes
            setBackgroundDrawableResource(android.R.color.transparent)
            params.gravity = Gravity.CENTER
            //set the dialog windowWidth here
            params.width = resources.displayMetrics.widthPixels
            attributes = params
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Window features must be requested before the dialog gets its content, so this happens
        // before the root view is returned.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return binding.root
    }

    override fun onReload(v: View?) {
        super.onReload(v)
        showCallBack(LoadingCallback::class.java)
        // Shows the loading state and then reloads the list.
        binding.rvTitle.onRefresh()
    }

    override fun onStart() {
        super.onStart()
        // Widens the window to full height as well, on top of the full width set in
        // onCreateDialog.
        dialog?.window?.setLayout(MATCH_PARENT, MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerLoadService(binding.rvTitle)
        viewModel.titleList.observe(
            viewLifecycleOwner
        ) {
            // Works only in list mode, and a null or empty list leaves viewAct unchanged. For
            // example, a first item with linkUrl "" hides viewAct, while a non-empty linkUrl shows
            // it and opens that link on tap.
            if (it != null && it.size > 0 && res == RES_TITLE_LIST) {
                val firstItem = it[0]

                if (!firstItem.linkUrl.isNullOrEmpty()) {
                    binding.viewAct.visibility = View.VISIBLE
                    binding.viewAct.setOnClickListener {
                        runThrottledDefault({
                            openTitleLink(firstItem)
                        }, this)
                    }
                } else {
                    binding.viewAct.visibility = View.GONE
                }
            }
        }
        binding.rvTitle.setViewModel(viewModel)
        binding.rvTitle.setDelegateType(PreviewTitleDelegate::class.java)
        binding.rvTitle.addPageStateCallback(sweetListener)
        // With pull gestures off, the list loads only through the explicit onRefresh calls on
        // reload and in list mode.
        binding.rvTitle.setEnableRefresh(false)
        binding.rvTitle.setEnableLoadMore(false)
        binding.root.setOnClickListener {
            runThrottledDefault({
                dismissAllowingStateLoss()
            }, this)
        }
        // Tapping any row only dismisses, and the position and model are ignored.
        binding.rvTitle.setSweetOnClickListener(object : ItemClickListener {
            override fun onClick(view: View, position: Int, model: Any?) {
                dismissAllowingStateLoss()
            }
        })

        // Status 1 labels the button as wear and status 2 as remove. Any other status leaves
        // viewWear as the layout defines it, but the click listener is still set.
        if (res == RES_TITLE_WEAR) {
            mDetailData?.let { data ->
                when (data.status) {
                    1 -> {
                        binding.viewWear.visibility = View.VISIBLE
                        binding.viewWear.text = getString(R.string.badge_wear)
                    }
                    2 -> {
                        binding.viewWear.visibility = View.VISIBLE
                        binding.viewWear.text = getString(R.string.badge_remove)
                    }
                    else -> {
                    }
                }
                binding.viewWear.setOnClickListener {
                    runThrottledDefault({
                        wearTitle()
                        dismissAllowingStateLoss()
                    }, this)
                }
                // The single previewed title becomes the whole list, so no load is needed in this
                // mode.
                viewModel.postItems(ArrayList<TitleDetailData>().apply {
                    add(data)
                }, true)
            }
        } else if (res == RES_TITLE_LIST) {
            binding.rvTitle.onRefresh()
        }
    }

    private   fun wearTitle() {
        // Only the position from the arguments is sent, not the title or its status.
        RxBus.getInstance().post(DataHolder().also { it.index = position })
    }

    //页面状态监听
    val sweetListener = object : RefreshStateListener {
        // No action on refresh or on item updates.
        override fun onRefresh() {

        }

        override fun onLoadingChanged(isLoading: Boolean) {
            if (isLoading) {
                showCallBack(ErrorDarkCallback::class.java)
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

        override fun onItemUpdated(
            position: Int,
            model: Any?
        ) {
        }
    }


}
