/*
 * Shows a bottom dialog for adding or editing a corpus entry made of one image and up to 160
 * characters of text. It fills its fields from the arguments given to showDialog, and the photo
 * manager callbacks record a newly picked photo. A text watcher keeps the counter and the save
 * button's enabled state in step with the input. On save, onSaveAction uploads the picked photo if
 * no image URL is known yet, then passes the URL and text to the shared view model.
 * onAddOrUpdateResult closes the dialog after a successful save.
 */
package com.tencent.qcloud.tuikit.tuichat.corpus

import com.tencent.qcloud.tuikit.tuichat.model.CorpusListAllModel
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.util2.ImageLoader
import app.util2.RxBus
import util.dpToPx
import com.tencent.mars.xlog.Log
import com.tencent.qcloud.tuikit.tuichat.databinding.DialogFragmentCorpusEditImageBinding
import com.galviza.audiolive.common.dialog.BaseGravityDialogFragment
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.audiolive.common.utils.runThrottledDefault
import com.galviza.ui_component.photoClip.SelectPhotoManager
import event.ViewEvent

class CorpusEditImageBottomDialog: BaseGravityDialogFragment() {

    /**
     * Inflated on first access, which is normally getLayoutView; the companion's static handlers
     * reach the views through this property.
     */
    val binding by lazy { DialogFragmentCorpusEditImageBinding.inflate(layoutInflater) }

    private var systemImage: SelectPhotoManager? = null
    val viewModel by activityViewModels<CorpusSetViewModel>()
    val commonViewModel by viewModels<CorpusCommonViewModel>()

    val maxLength = 160


    /**
     * Filled from the arguments in onCreate; tempId is passed unchanged to corpusAddOrUpdate, and
     * tempUrl is the image the dialog opened with.
     */
    private var tempId: String? = null
    private var tempText: String? = null
    private var tempUrl: String? = null
    /**
     * The locally picked photo; uploadUrl holds its URL once uploaded, so a second save after a
     * failed add or update does not upload it again.
     */
    private var photoUri: Uri? = null
    private var uploadUrl: String? = null

    override fun getHeightLayoutParams(): Int {
        return dpToPx(360)
    }

    override fun getLayoutView(): View {
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keys absent from the bundle stay null, because showDialog only puts non-null values.
        arguments?.let {
            tempText = it.getString("text",null)
            tempUrl = it.getString("url", null)
            tempId = it.getString("id", null)
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Touches outside the sheet do not close it, so typed text is not lost by a stray tap.
        dialog?.setCanceledOnTouchOutside(false)
        initPhotoManager()

        binding.wordLimitTv.setText("0/${maxLength}")
        binding.editTv.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Save is enabled only when an image exists (a picked photo or an initial URL) and the
            // text is non-empty; for example, typing "abc" with a tempUrl shows "3/160" and
            // enables save, while clearing the text disables it again.
            override fun afterTextChanged(s: Editable?) {
                binding.wordLimitTv.setText("${s?.length}/$maxLength")
                s?.let {
                    if (photoUri != null || tempUrl.isNullOrEmpty().not()) {
                        canSaveBtn(true)
                    }

                    // Going over maxLength only recolours the counter; the length is checked
                    // against the limit again on every edit.
                    if (it.length > maxLength) {
                        val color = Color.parseColor("#EF4034")
                        binding.wordLimitTv.setTextColor(color)
                    } else {
                        val color = Color.parseColor("#999999")
                        binding.wordLimitTv.setTextColor(color)
                    }

                    if (it.isEmpty())
                        canSaveBtn(false)
                }?: let {
                    canSaveBtn(false)
                    binding.wordLimitTv.setTextColor(Color.parseColor("#999999"))
                }


            }
        })

        binding.closeIv.setOnClickListener { onCloseClick(this, it) }

        binding.addPhotoLayout.setOnClickListener { onAddPhotoClick(this, it) }

        // In edit mode the existing image is shown at once, and no upload is needed unless the
        // user picks a new photo.
        tempUrl?.let {
            ImageLoader.loadImage(binding.photoIv, it)
            binding.showPhotoFl.visibility = View.VISIBLE
        }

        // Setting the text fires the watcher above, so the counter and colour match the preset
        // text.
        tempText?.let {
            binding.editTv.setText(it)
        }

        binding.addNewTv.setOnClickListener {
            runThrottledDefault({ onSaveAction(this) }, this)
        }

        initObserver()
        //设置不可点击
        binding.addNewTv.post { canSaveBtn(false) }
    }

    private fun initPhotoManager() {
        systemImage =
            SelectPhotoManager(
                this,
                object :
                    SelectPhotoManager.SelectPhotoCallback {
                    override fun onSelectPhoto(uri: Uri?) {
                        // On this device model the selected photo is used without clipping
                        if ("HUAWEI" == Build.BRAND && "MHA-AL00" == Build.MODEL) {
                            // Passes the selected URI straight to the clip callback, which skips
                            // the request for a clipped copy.
                            onClipPhoto(uri)
                        } else {
                            clipPhoto(uri)
                        }
                    }

                    override fun onClipPhoto(uri: Uri?) {
                        // Clearing the image first makes the view reload even when the new URI is
                        // the same as the old one.
                        binding.photoIv.setImageURI(null)
                        binding.photoIv.setImageURI(uri)
                        binding.showPhotoFl.visibility = View.VISIBLE
                        photoUri = uri
                        // Clearing both URLs makes getImageUrl return null, so the next save
                        // uploads this new photo instead of reusing an older image.
                        tempUrl = null
                        uploadUrl = null
                        if (binding.editTv.text.isNotEmpty()) {
                            canSaveBtn(true)
                        } else {
                            canSaveBtn(false)
                        }
                    }

                    override fun onCapturePhoto(uri: Uri?) {}
                },
            )
    }

    private fun clipPhoto(uri: Uri?) {
        uri?.let {
            // A null URI from the picker is ignored, and the state stays as it was.
            systemImage?.requestPhoto(uri, 3)
        }
    }

    private fun addOrUpdate() {
        // Precondition: getImageUrl must be non-null here. onSaveAction guarantees this either
        // through the upload callback setting uploadUrl or through its else branch.
        viewModel.corpusAddOrUpdate(3, getImageUrl()!!, binding.editTv.text.toString(), tempId) { success ->
            onAddOrUpdateResult(this, success)
        }
    }

    private fun canSaveBtn(b: Boolean) {
        if (b) {
            // The button is dimmed to half opacity and made non-clickable rather than hidden, so
            // the layout does not shift.
            binding.addNewTv.alpha = 1f
            binding.addNewTv.isClickable = true
        } else {
            binding.addNewTv.alpha = 0.5f
            binding.addNewTv.isClickable = false
        }

    }

    private fun getImageUrl(): String? {
        // The priority is the uploaded photo's URL, then the URL the dialog opened with, then
        // null; null means a picked photo still needs uploading.
        return if (uploadUrl.isNullOrEmpty().not()) {
            uploadUrl
        }else if (tempUrl.isNullOrEmpty().not()){
            tempUrl
        }else {
            null
        }
    }

    private fun initObserver(){
        // The observer is tied to the view lifecycle, so hint updates stop once the view is
        // destroyed.
        viewModel.corpusListAllLiveData?.observe(viewLifecycleOwner) { onGuideListLoaded(this, it) }
    }

    companion object {
        /** The save result: success refreshes the lists and closes; failure only clears the loading state. */
        @JvmStatic
        fun onAddOrUpdateResult(dialog: CorpusEditImageBottomDialog, success: Boolean?): Any? {
            // Loading is cleared before the result is checked, so a null or false result leaves
            // the dialog open and ready to be saved again.
            dialog.binding.addNewTv.loading(false)
            if (success == true) {
                // Posts an event on the shared bus before dismissing, so other listeners can
                // refresh.
                RxBus.Holder.INSTANCE.post(ViewEvent())
                // A failure while dismissing is swallowed.
                runCatching {
                    dialog.dismissAllowingStateLoss()
                }
            }
            return Unit
        }

        /** Opens the photo picker unless a save is in progress (the throttled add-photo action). */
        @JvmStatic
        fun launchPhotoPicker(dialog: CorpusEditImageBottomDialog): Any? {
            if (dialog.binding.addNewTv.isLoading) return null
            dialog.systemImage?.requestPhoto(null, 1)
            return Unit
        }

        /** The view binding (the lazy initializer, for the shared dispatchers). */
        @JvmStatic
        fun inflateBinding(dialog: CorpusEditImageBottomDialog) =
            DialogFragmentCorpusEditImageBinding.inflate(dialog.layoutInflater)

        /** The add-photo area: opens the picker, unless a save is in progress. */
        @JvmStatic
        fun onAddPhotoClick(dialog: CorpusEditImageBottomDialog, view: View?) {
            runThrottledDefault({
                // While a save is loading, the picker is not opened.
                if (dialog.binding.addNewTv.isLoading) {
                    return@runThrottledDefault null
                }
                dialog.systemImage?.requestPhoto(null, 1)
            }, dialog)
        }

        /** The first guide text of the corpus lists becomes the input's hint. */
        @JvmStatic
        fun onGuideListLoaded(dialog: CorpusEditImageBottomDialog, corpusListAllModel: CorpusListAllModel?) {
            corpusListAllModel?.let {
                // Only the first guide entry is used; a null or empty list leaves the current hint
                // unchanged.
                if (it.guideImageList.isNullOrEmpty().not())
                    dialog.binding.editTv.hint = it.guideImageList!![0]
            }
        }

        @JvmStatic
        fun onCloseClick(dialog: CorpusEditImageBottomDialog, view: View?) {
            // The close button is throttled like the other actions.
            runThrottledDefault({ dialog.dismissAllowingStateLoss() }, dialog)
        }

        /** The save button: uploads the picked photo when needed, then adds or updates the entry. */
        @JvmStatic
        fun onSaveAction(dialog: CorpusEditImageBottomDialog) {
            // The click is reported before validation, so every tap is reported, even those that
            // then return early.
            ReportBuilder()
                .eventName("msg_corpus_edit_click")
                .label("images")
                .actionParam("save")
                .send(true)
            if (dialog.binding.editTv.text.toString().isEmpty()) {
                return
            }

            // Both checks repeat the rules of the enabled state, because the save handler can run
            // without going through the watcher.
            if (dialog.photoUri == null && dialog.tempUrl.isNullOrEmpty()) {
                return
            }

            // Loading is turned on before any network work; the add-photo handler checks it and
            // refuses to open the picker in the meantime.
            dialog.binding.addNewTv.loading(true)

            if (dialog.getImageUrl().isNullOrEmpty()) {
                // Assigning uploadUrl before addOrUpdate is what satisfies that method's non-null
                // precondition.
                dialog.commonViewModel.uploadPhoto(dialog.photoUri) { url ->
                    Log.d("--34--", "image upload url: $url")
                    dialog.uploadUrl = url
                    dialog.addOrUpdate()
                }
            } else {
                dialog.addOrUpdate()
            }
        }

        fun showDialog(
            fragmentManager: FragmentManager,
            text: String? = null,
            url: String? = null,
            id: String? = null,
        ): CorpusEditImageBottomDialog {
            return CorpusEditImageBottomDialog().apply {
                this.arguments = Bundle().apply {
                    // Only non-null values are stored, so onCreate sees missing keys as null,
                    // which is the add case.
                    if (text != null)
                        putString("text", text)
                    if (url != null)
                        putString("url", url)
                    if (id != null)
                        putString("id", id)
                }
                // Failures from show are swallowed; the instance is returned even if it was never
                // shown.
                runCatching {
                    show(fragmentManager, null)
                }
            }
        }
    }
}
