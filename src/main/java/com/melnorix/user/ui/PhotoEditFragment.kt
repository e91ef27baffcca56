/*
 * Shows the user's photos in a list and lets them add, preview, replace or delete photos, keeping
 * the screen in step with a view model. The view model's photo list sets the load state, the tip
 * text and the adapter contents, and its loading flag shows a progress bar and blocks taps on
 * items. A tap on the trailing placeholder starts a photo pick, and a tap on a real photo opens a
 * bottom menu of options. A picked image is uploaded together with pendingReplaceId, which the add
 * path and the menu options set just before picking.
 */
package com.melnorix.user.ui

import androidx.lifecycle.ViewModelProvider
import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.fragment.app.viewModels

import com.alibaba.android.arouter.facade.annotation.Route
import com.kingja.loadsir.callback.SuccessCallback
import com.soldaren.melnorix.R
import com.previewlibrary.GPreviewActivity
import com.previewlibrary.GPreviewBuilder
import com.melnorix.user.adapter.PhotoListAdapter
import com.melnorix.user.databinding.FragmentPhotoEditBinding
import com.melnorix.user.model.PhotoEditViewModel
import com.melnorix.user.model.PhotoModel
import com.galviza.audiolive.common.base.BaseFragment
import com.galviza.audiolive.common.loadsir.ErrorCallback
import com.galviza.audiolive.common.loadsir.LoadingCallback
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.framework.base.FwApp
import com.galviza.ui_component.photoClip.SelectPhotoManager

import java.util.ArrayList

@Route(path = "/user_func/PhotoEditFragment")
class PhotoEditFragment : BaseFragment() {

    private val binding by lazy { FragmentPhotoEditBinding.inflate(layoutInflater) }
    private var param1: String? = null
    private var param2: String? = null
    private var systemImage: SelectPhotoManager? = null
    /**
     * Taps are ignored while loading is true, so no pick or menu can start during a load; the
     * DEFAULT placeholder goes to the picker and any other photo goes to the menu.
     */
    val adapter by lazy {
        PhotoListAdapter(1) { photoModel: PhotoModel, _: Int ->
            if (viewModel.loading.value != true) {
                if (photoModel == PhotoModel.DEFAULT) {
                    showAddDialog()
                } else {
                    showReplaceOrDeleteDialog(photoModel)
                }
            }
        }
    }
    /**
     * Photo id sent with the next upload: null on the add path, or the tapped photo's id once a
     * menu option sets it.
     */
    private var pendingReplaceId: Long? = null

    private val viewModel by viewModels<PhotoEditViewModel> {
        PhotoEditViewModel.Factory()
    }

    companion object {
        @JvmStatic
        fun addOptionsToMenu(menu: BottomMenuNewFragment, target: PhotoEditFragment, model: PhotoModel): Any? {
            target.addPhotoOptions(menu, model)
            return Unit
        }

        @JvmStatic
        fun createBinding(target: PhotoEditFragment): FragmentPhotoEditBinding = target.binding

        @JvmStatic
        fun createViewModelFactory(): ViewModelProvider.Factory = ViewModelProvider.NewInstanceFactory()

        /** The delete option of a photo's menu. */
        @JvmStatic
        fun onDeleteClicked(menu: BottomMenuNewFragment, target: PhotoEditFragment, model: PhotoModel, v: View?) {
            menu.dismissAllowingStateLoss()
            target.viewModel.delete(model.photoId)
        }

        @JvmStatic
        fun onPhotosChanged(target: PhotoEditFragment?, list: List<*>?) {
            target?.onPhotosChanged(list?.filterIsInstance<PhotoModel>())
        }

        @JvmStatic
        fun onStateChanged(target: PhotoEditFragment, loading: Boolean?): Any? {
            target.binding.progress.isVisible = loading == true
            return Unit
        }

        /**
         * The two strings are read back from the arguments in onCreate.
         */
        @JvmStatic
        fun newInstance(param1: String?, param2: String?) =
            PhotoEditFragment().apply {
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The load service wraps binding.loading, so showCallBack switches the states inside that
        // view.
        registerLoadService(binding.loading)
        return binding.root

    }

    /**
     * Shows loading and fetches again; the result arrives through the photoList observer, which
     * then shows success or error.
     */
    override fun onReload(view: View?) {
        super.onReload(view)
        showCallBack(LoadingCallback::class.java)
        viewModel.getPhotoList()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initPhotoManager()
        binding.list.adapter = adapter
        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed.
        viewModel.photoList.observe(viewLifecycleOwner) { onPhotosChanged(it) }
        viewModel.loading.observe(viewLifecycleOwner) {
            binding.progress.isVisible = it == true
        }
    }

    /**
     * A null list counts as a failed load and still goes to the adapter, which clears it. Example:
     * 3 photos give 4 items with the placeholder last; 8 photos give 8 items and no placeholder,
     * so no add item is offered.
     */
    private fun onPhotosChanged(it: List<PhotoModel>?) {
            if (it == null) {
                showCallBack(ErrorCallback::class.java)
            } else {
                showCallBack(SuccessCallback::class.java)
            }
            binding.tvTip.text = if ((it?.size ?: 0) > 0) {
                FwApp.appContext.resources.getString(R.string.user_upload_photo_tip) ?: ""
            } else {
                FwApp.appContext.resources.getString(R.string.click_to_upload_photo) ?: ""
            }
            if (it != null && it.size < 8) {
                adapter.submitList(it.toMutableList().apply {
                    add(PhotoModel.DEFAULT)
                })
            } else {
                adapter.submitList(it)
            }
        }

    /**
     * Only onSelectPhoto reacts; it uploads the uri with whatever pendingReplaceId holds at the
     * moment of selection.
     */
    private fun initPhotoManager() {
        systemImage =
            SelectPhotoManager(this, object : SelectPhotoManager.SelectPhotoCallback {
                override fun onClipPhoto(uri: Uri?) {
                }

                override fun onCapturePhoto(uri: Uri?) {
                }

                override fun onSelectPhoto(uri: Uri?) {
                    viewModel.upload(uri, pendingReplaceId)
                }
            })
    }

    /**
     * For each position from firstCommletePosition to the end, stores the item's on-screen rect on
     * its model. A position with no laid-out view keeps an empty Rect because getGlobalVisibleRect
     * is never called for it.
     */
    private fun computeBoundsBackward(photoList: List<PhotoModel>, firstCommletePosition: Int) {
        val lim = photoList.size
        for (i in firstCommletePosition until lim) {
            val itemView = binding.list.layoutManager?.findViewByPosition(i)
            val bounds = Rect()
            itemView?.getGlobalVisibleRect(bounds)
            photoList[i].bounds = bounds
        }
    }

    private fun showAddDialog() {
        // Clearing the id makes the next upload add a photo rather than replace one.
        pendingReplaceId = null
        systemImage?.requestPhoto(null, 1)
    }

    private fun showReplaceOrDeleteDialog(model: PhotoModel) {
        val menu = BottomMenuNewFragment()
        menu.show(childFragmentManager, "dialog")
        // Options can only be added once the menu is attached; otherwise they are added when it
        // attaches.
        if (menu.attached) {
            addPhotoOptions(menu, model)
            return
        }
        // The menu is not attached yet, so the options are handed over through attachCallback.
        menu.attachCallback = PhotoEditInvoker(menu, this, model)
    }

    /**
     * Adds preview, replace and delete in that order; each option dismisses the menu before it
     * acts.
     */
    private fun addPhotoOptions(menu: BottomMenuNewFragment, model: PhotoModel) {
            menu.addPhotoOption(
                R.drawable.ic_option_preview,
                getString(R.string.selector_preview),
                View.OnClickListener {
                    menu.dismissAllowingStateLoss()
                    // Preview also sets the id, so a later pick through the picker still carries
                    // this photo's id.
                    pendingReplaceId = model.photoId
                    // Leaves without opening the preview when the list has not loaded.
                    val photoList = viewModel.photoList.value ?: let {
                        return@OnClickListener
                    }
                    // Fills bounds for every position from 0 so the preview has the rect of each
                    // photo it can show.
                    computeBoundsBackward(photoList, 0)

                    val currentActivity: Activity? = activity
                    val intent = Intent()
                    intent.putParcelableArrayListExtra("imagePaths", ArrayList(photoList))
                    // indexOf gives -1 when the model is no longer in the current list.
                    intent.putExtra("position", viewModel.photoList.value?.indexOf(model) ?: 0)
                    intent.putExtra("isSingleFling", true)
                    intent.putExtra("isScale", true)
                    intent.putExtra("isDrag", true)
                    intent.putExtra("sensitivity", 0.2f)
                    intent.putExtra("type", GPreviewBuilder.IndicatorType.Number)
                    // Returns when the fragment has no activity, which is why the non-null
                    // assertion below holds.
                    intent.setClass(currentActivity ?: return@OnClickListener, GPreviewActivity::class.java)
                    currentActivity!!.startActivity(intent)
                    // Passing 0 for both animations removes the activity switch transition.
                    currentActivity.overridePendingTransition(0, 0)
                    ReportBuilder()
                        .eventName("view_pic")
                        .label(UserInfoService.getUserId())
                        .extra("true")
                        .send()
                })
            menu.addPhotoOption(
                R.drawable.ic_option_replace,
                getString(R.string.user_photo_replace),
                View.OnClickListener {
                    menu.dismissAllowingStateLoss()
                    // Replace records the target id before picking, so the upload replaces this
                    // photo.
                    pendingReplaceId = model.photoId
                    systemImage?.requestPhoto(null, 1)
                })
            menu.addPhotoOption(
                R.drawable.ic_option_delete,
                getString(R.string.user_photo_delete),
                View.OnClickListener {
                    menu.dismissAllowingStateLoss()
                    // Delete acts on the id at once, with no pick and no change to
                    // pendingReplaceId.
                    viewModel.delete(model.photoId)
                })
        }
}
