/*
 * Builds a new voice room from a short form and then enters it. The photo flow is a chain on
 * SelectPhotoManager: pickCover starts it, and the pick and capture callbacks pass the uri back to
 * requestPhoto with 3. onClipPhoto then keeps the resulting file in coverFile and previews it in
 * ivHead. create() checks the name, raises isLoading, and posts the fields and optional cover as
 * one multipart form through CreateRoomViewModel; on success it stores the room and opens
 * LantaRenActivity. The companion's static functions forward to private methods so that listener
 * classes outside this file can reach them.
 */
package com.galviza.func.lantaren.ui.create

import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelLazy
import app.api2.ProgressRequestBody
import app.util2.FileUtils
import app.util2.ImageLoader
import com.galviza.audiolive.common.base.BaseFragment
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.framework.base.FwApp
import com.galviza.framework.viewModel.SingletonViewModelStore
import com.galviza.func.actcenter.ui.DispatchClickListener
import com.galviza.func.lantaren.data.RoomInfo
import com.galviza.func.lantaren.databinding.FragmentCreateRoomBinding
import com.galviza.func.lantaren.dialog.ClickDispatchListener
import com.galviza.func.lantaren.ui.room.LantaRenActivity
import com.galviza.func.lantaren.viewmodel.MyRoomViewModel
import com.galviza.ui_component.photoClip.SelectPhotoManager
import com.soldaren.melnorix.R
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.net.URLEncoder
import com.galviza.func.backpack.ClickDispatchListener as CoverClickListener

/**
 * The form of /LantaRen/CreateRoomActivity: cover photo, room name and room signature (the
 * announcement). Create sends them as one multipart body to content/room/create; the created room
 * goes into the shared MyRoomViewModel (which closes the activity) and is entered at once.
 */
class CreateRoomFragment : BaseFragment() {

    /**
     * Inflated once per fragment instance on first access, so onCreateView hands back the same
     * root each time and onClipPhoto can reach ivHead through it.
     */
    val binding: FragmentCreateRoomBinding by lazy { createBinding(this) }

    /**
     * Scoped to this fragment: its isLoading drives the create button, and its createRoom sends
     * the request.
     */
    private val viewModel: CreateRoomViewModel by viewModels()

    // The same store as CreateRoomActivity and MyRoomFragment, so the created room reaches both.
    private val myRoomViewModel: MyRoomViewModel by ViewModelLazy(
        MyRoomViewModel::class,
        { SingletonViewModelStore.holder.getInstance() },
        { defaultViewModelProviderFactory }
    )

    /** The cropped cover picked by the user; the server keeps the user's avatar when it is null. */
    private var coverFile: File? = null

    /** Built in onCreate, before STARTED, as SelectPhotoManager registers its result launchers. */
    private var selectPhotoManager: SelectPhotoManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        selectPhotoManager = SelectPhotoManager(this, object : SelectPhotoManager.SelectPhotoCallback {
            override fun onSelectPhoto(uri: Uri?) {
                // A null uri ends the chain and leaves the cover unchanged; otherwise the photo
                // goes back to the manager with 3 for its next step.
                uri?.let { selectPhotoManager?.requestPhoto(it, 3) }
            }

            override fun onCapturePhoto(uri: Uri?) {
                uri?.let { selectPhotoManager?.requestPhoto(it, 3) }
            }

            override fun onClipPhoto(uri: Uri?) {
                // When the clipped uri cannot be turned into a file, the previous cover stays.
                // Otherwise the file replaces coverFile and is previewed, with ic_default as both
                // placeholder and error image.
                val file = FileUtils.getFileFromUri(FwApp.getContext(), uri) ?: return
                coverFile = file
                ImageLoader.load(binding.ivHead.context, file.absolutePath, binding.ivHead,
                    R.drawable.ic_default, R.drawable.ic_default)
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivHead.setOnClickListener(CoverClickListener(this, 8))
        binding.ivBackground.setOnClickListener(ClickDispatchListener(this, 3))
        binding.btnCreate.setOnClickListener(DispatchClickListener(this, 13))
        // Starts the counter at "0/100" before any typing; the watcher below rewrites it after
        // every edit.
        showSignLength(0)
        binding.etRoomSign.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Counts the untrimmed text, so leading and trailing spaces show in the counter
                // even though create() trims them before sending: "  hi " shows 5/100 but sends
                // "hi".
                showSignLength(s?.length ?: 0)
            }
        })
        // Observed with the view's lifecycle, so loading updates stop reaching the button once the
        // view is destroyed.
        viewModel.isLoading.observe(viewLifecycleOwner) { UiActionHandler(this, 0).invoke(it) }
    }

    private fun showSignLength(length: Int) {
        binding.tvRoomSignLimit.text = "$length/$SIGN_MAX_LENGTH"
    }

    private fun pickCover() {
        // Starts the photo flow with no uri and 1; results come back through the callbacks
        // registered in onCreate.
        selectPhotoManager?.requestPhoto(null, 1)
    }

    private fun create() {
        // The name is trimmed before the check, so an all-space name such as "   " counts as empty
        // and no request is made.
        val name = binding.etRoomName.text?.toString()?.trim().orEmpty()
        if (name.isEmpty()) {
            ToastUtils2.showToastRes(R.string.create_room_name_empty)
            return
        }
        val sign = binding.etRoomSign.text?.toString()?.trim().orEmpty()
        // Reported only after the name check passed, so taps with an empty name are not counted.
        ReportBuilder().eventName("create_room_click").send()

        // roomName and announcement are always sent; announcement is an empty string when the
        // field is blank.
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("roomName", name)
            .addFormDataPart("announcement", sign)
        // The file part is added only when a cover was cropped. Its name is URL-encoded as UTF-8,
        // so "my cover.jpg" is sent as "my+cover.jpg".
        coverFile?.let {
            builder.addFormDataPart("file", URLEncoder.encode(it.name, "UTF-8"),
                it.asRequestBody("multipart/form-data".toMediaType()))
        }
        // Raised on the main thread before the call; onLoadingChanged turns true into a loading,
        // disabled create button.
        viewModel.isLoading.value = true
        // The form is wrapped in ProgressRequestBody, so upload progress goes to the
        // LantaRenCreateLoadingListener while the body is written.
        viewModel.createRoom(ProgressRequestBody(builder.build(), LantaRenCreateLoadingListener()),
            object : CreateRoomViewModel.CreateRoomListener {
                override fun onSuccess(body: RoomInfo) {
                    // postValue queues the holder for the main thread, so this works on whatever
                    // thread onSuccess runs.
                    myRoomViewModel.roomInfo.postValue(MyRoomViewModel.RoomInfoHolder(body))
                    // Once the fragment is detached, context is null and enterRoomWithInfo returns
                    // at once, so the room is stored but not entered.
                    LantaRenActivity.enterRoomWithInfo(context, body)
                }

                override fun onFailed() {
                }
            })
    }

    companion object {
        private const val SIGN_MAX_LENGTH = 100

        @JvmStatic
        fun createBinding(fragment: CreateRoomFragment): FragmentCreateRoomBinding =
            FragmentCreateRoomBinding.inflate(fragment.layoutInflater)

        @JvmStatic
        fun onLoadingChanged(fragment: CreateRoomFragment, loading: Boolean?) {
            // Null counts as not loading: only true shows the loading state and disables the
            // button.
            fragment.binding.btnCreate.setLoading(loading == true)
            fragment.binding.btnCreate.isEnabled = loading != true
        }

        @JvmStatic
        fun onCreateClick(fragment: CreateRoomFragment, view: View) {
            fragment.create()
        }

        /**
         * The add-photo and cover entry points both lead to pickCover, so either view starts the
         * same flow.
         */
        @JvmStatic
        fun onAddPhotoClick(fragment: CreateRoomFragment, view: View) {
            fragment.pickCover()
        }

        @JvmStatic
        fun onCoverClick(fragment: CreateRoomFragment, view: View) {
            fragment.pickCover()
        }
    }
}
