/*
 * Drives a form page for creating an event: a title field, start and end times, a cover image
 * cropped through SelectPhotoManager, and a room, with submission handed to
 * CreateEventViewModel.uploadEventInfo. Clicks open bottom-sheet dialogs or an image-source
 * chooser. The time dialogs report back over RxBus as MessageRecordAlt for the start and
 * MessageRecord for the end, and the companion handlers write these into the view model. The view
 * model's LiveData then drives the screen: the start and end labels, the create button's enabled
 * state, the room card and the loading overlay. An EmptyRecord on the bus closes the page, and the
 * companion object exposes static entry points that forward to the private members.
 */
package com.galviza.func.actcenter.ui

import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ImageSpan
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.widget.doOnTextChanged
import com.alibaba.android.arouter.facade.annotation.Route
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.base.BaseActivity
import com.galviza.audiolive.common.config.AppUrls
import com.galviza.audiolive.common.utils.AppHelper
import com.galviza.audiolive.common.utils.StatusBarUtils
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.audiolive.common.utils.runThrottledDefault
import com.galviza.framework.base.FwApp
import com.galviza.func.actcenter.databinding.ActivityCreateEventBinding
import com.galviza.func.actcenter.dialog.BottomSheetChooseRoomDialog
import com.galviza.func.actcenter.dialog.BottomSheetEndTimePickerDialog
import com.galviza.func.actcenter.dialog.BottomSheetStartTimePickerDialog
import com.galviza.func.actcenter.viewmodel.CreateEventViewModel
import com.galviza.ui_component.photoClip.SelectPhotoManager
import io.reactivex.android.schedulers.AndroidSchedulers
import app.model2.EmptyRecord
import app.model2.MessageRecord
import com.galviza.func.actcenter.bean.EventRoomInfo
import app.model2.MessageRecordAlt
import app.util2.ImageLoader
import app.util2.RxBus

@Route(path = "/actcenter/CreateEventActivity")
class CreateEventActivity : BaseActivity() {
    private val viewModel by viewModels<CreateEventViewModel>()
    /**
     * Inflated on first access, which is the setContentView call in onCreate; every later access
     * reuses that one instance, so listeners and companion handlers touch the views that are on
     * screen.
     */
    private val binding: ActivityCreateEventBinding by lazy {
        ActivityCreateEventBinding.inflate(layoutInflater)
    }
    /**
     * Created in initPhotoManager during onCreate; it is nullable, so photo actions that run
     * before then are skipped through the safe calls.
     */
    private var systemImage: SelectPhotoManager? = null

    //来源
    private val from by lazy {
        // Read once, on first use; it is null when the launching intent has no "from" extra, and
        // getLabel then falls back to the base label.
        intent.getStringExtra("from")
    }

    override fun getPageName(): String {
        return "ActivityEventCreatePage"
    }

    override fun getLabel(): String? {
        return from ?: super.getLabel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // initPhotoManager runs before initView so that systemImage exists by the time the photo
        // buttons can be tapped.
        initPhotoManager()
        StatusBarUtils.setTranslucentStatusBar(this, binding.topbar)
        StatusBarUtils.setLightStatusBarIcons(this, true)
        initView()

        // Each bus subscription is passed to addDisposable and observed on the main thread, so the
        // handlers run on the same thread as the click and LiveData code that shares the
        // view-model fields.
        addDisposable(
            RxBus.getDefault().toFlowable(MessageRecordAlt::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { action -> onStartTimeSelected(this, action) }
        )

        addDisposable(
            RxBus.getDefault().toFlowable(MessageRecord::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { action -> onEndTimeSelected(this, action) }
        )

        // Any EmptyRecord posted on the default bus closes this page, whatever its sender.
        addDisposable(
            RxBus.getDefault().toFlowable(EmptyRecord::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    finish()
                }
        )
    }

    private fun initPhotoManager() {
        systemImage = SelectPhotoManager(this, object : SelectPhotoManager.SelectPhotoCallback {
            override fun onClipPhoto(uri: Uri?) {
                // A null uri is ignored and leaves the previous cover and the add-photo prompt
                // untouched; otherwise the uri is stored before updateSubmitEnabled, so the
                // enabled check sees the new cover.
                uri?.let {
                    viewModel.coverImageUri = it
                    viewModel.updateSubmitEnabled()
                    binding.addPhotoLay.setVisibility(View.INVISIBLE)
                    // Clearing the image first makes ImageView reload even when the new uri equals
                    // the previous one; setImageURI skips the load when the uri is unchanged.
                    binding.photoView.setImageURI(null)
                    binding.photoView.setImageURI(it)
                    binding.photoView.setVisibility(View.VISIBLE)
                    binding.photoChangedIv.setVisibility(View.VISIBLE)
                }
            }

            // Gallery picks and camera captures both go straight back into SelectPhotoManager
            // through openCrop; only the clipped result in onClipPhoto reaches the view model.
            override fun onSelectPhoto(data: Uri?) {
                openCrop(data)
            }

            override fun onCapturePhoto(data: Uri?) {
                openCrop(data)
            }
        })
    }

    private fun initView() {
        binding.progressBarLay.setVisibility(View.GONE)
        // swallow clicks while the loading overlay is shown
        binding.progressBarLay.setOnClickListener { }
        initEditText()
        binding.ivBack.setOnClickListener { this.onBackClick(it) }
        binding.moreBtn.setOnClickListener { this.onRulesClick(it) }

        binding.startTimeLay.setOnClickListener { this.onStartTimeClick(it) }
        binding.endTimeLay.setOnClickListener { this.onEndTimeClick(it) }
        binding.addPhotoLay.setOnClickListener { this.onSelectPhotoClick(it) }
        binding.photoChangedIv.setOnClickListener { this.onSelectPhotoClick(it) }
        binding.roomInfoLay.setOnClickListener { this.onRoomSelectClick(it) }
        binding.addRoomLay.setOnClickListener { this.onRoomPickClick(it) }
        // Each edit stores the title text in viewModel.eventDate, with null becoming an empty
        // string, and rechecks the submit state. The counter shows the length against 40, so 12
        // characters read as 12/40, and it stays unchanged when text is null.
        binding.eventTitleEt.doOnTextChanged { text, _, _, _ ->
            if (text != null) {
                binding.titleEdNum.text = "${text.length}/40"
            }
            viewModel.eventDate = text?.toString() ?: ""
            viewModel.updateSubmitEnabled()
        }
        binding.createBtn.setOnClickListener { this.onSubmitClick(it) }

        // These observers are bound to this activity's lifecycle. toastMessage holds the start
        // time and statusMessage the end time, each shown through its label formatter, and
        // isSubmitting toggles the loading overlay.
        viewModel.submitEnabled.observe(this) { updateSubmitEnabled(this, it) }
        viewModel.toastMessage.observe(this) {
            showStartTimeText(it)
        }
        viewModel.statusMessage.observe(this) {
            showEndTimeText(it)
        }
        viewModel.selectedRoom.observe(this) { onRoomInfoChanged(this, it) }
        viewModel.isSubmitting.observe(this) { updateClearRoomVisibility(this, it) }
    }

    private fun initEditText() {
        try {
            //插入EditText 插入图片加空格
            val normalStr = getString(R.string.leave_your_event_title)
            // The leading space is the placeholder character that the ImageSpan below replaces, so
            // the icon sits before the hint text.
            val ssb = SpannableString(" $normalStr")
            val drawable = getDrawable(R.drawable.ic_edit_hint)
            // If the drawable is missing or any step throws, the hint set in the layout stays as
            // it is.
            if (drawable != null) {
                drawable.setBounds(
                    0,
                    0,
                    drawable.intrinsicWidth,
                    drawable.intrinsicHeight
                )
                val span = ImageSpan(drawable, ImageSpan.ALIGN_BASELINE)
                ssb.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                binding.eventTitleEt.hint = ssb
            }
        } catch (e: Exception) {
        }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    /**
     * Every click handler passes its action and this activity to runThrottledDefault instead of
     * calling the action directly.
     */
    private fun onStartTimeClick(view: View) {
        runThrottledDefault(this::showStartTimePicker, this)
    }

    private fun onEndTimeClick(view: View) {
        runThrottledDefault(this::showEndTimePicker, this)
    }

    private fun onRoomSelectClick(view: View) {
        runThrottledDefault(this::showRoomSelector, this)
    }

    internal fun onSelectPhotoClick(view: View) {
        runThrottledDefault(this::selectPhotoSource, this)
    }

    private fun onSubmitClick(view: View) {
        runThrottledDefault(this::submitEvent, this)
    }

    /**
     * roomInfoLay, shown once a room is chosen, and addRoomLay, shown before that, both end in
     * BottomSheetChooseRoomDialog; showRoomSelector and showRoomChooser have identical bodies.
     */
    fun onRoomPickClick(view: View) {
        runThrottledDefault(this::showRoomChooser, this)
    }

    fun onRulesClick(view: View) {
        runThrottledDefault(this::openRulesPage, this)
    }

    /**
     * Any exception while showing the dialog is dropped, so a failed show leaves the page
     * unchanged.
     */
    private fun showStartTimePicker() {
        try {
            BottomSheetStartTimePickerDialog().show(supportFragmentManager, null)
        } catch (e: Exception) {
        }
    }

    private fun showRoomSelector() {
        try {
            BottomSheetChooseRoomDialog().show(supportFragmentManager, null)
        } catch (e: Exception) {
        }
    }

    private fun showRoomChooser() {
        try {
            BottomSheetChooseRoomDialog().show(supportFragmentManager, null)
        } catch (e: Exception) {
        }
    }

    private fun showEndTimePicker() {
        //开始时间不能为空
        if (viewModel.toastMessage.value.isNullOrEmpty()) {
            ToastUtils2.showToastRes(R.string.select_start_time_first)
            return
        }
        try {
            val dialog = BottomSheetEndTimePickerDialog()
            val bundle = Bundle()
            bundle.putString("start_time", viewModel.toastMessage.value)
            dialog.arguments = bundle
            dialog.show(supportFragmentManager, null)
        } catch (e: Exception) {
        }
    }

    internal fun submitEvent() {
        // This only delegates to the view model; whatever it reports through isSubmitting and
        // submitEnabled reaches the screen through the observers set in initView.
        viewModel.uploadEventInfo()
    }

    private fun openRulesPage() {
        val service = AppHelper.getUIBusService()
        service?.openUri(
            StringBuilder(AppUrls.httpScheme).append("://")
                .append(AppUrls.getWapHost())
                .append("/native_static_page/activity_center_rules").toString(), null
        )
    }

    private fun selectPhotoSource() {
        // Crop settings are applied before each chooser opens: a 25:7 ratio and a 750x210 cap.
        // These keep the same shape, since 750/25 and 210/7 both give 30.
        systemImage?.apply {
            ratioX = 25f
            ratioY = 7f
            maxSizeX = 750
            maxSizeY = 210
        }
        val items =
            arrayOf<CharSequence>(getString(R.string.take_photo), getString(R.string.choose_from_album))
        val builder = AlertDialog.Builder(this)
        // The first item, take photo, requests mode 2; any other index, which here is the album
        // entry, requests mode 1.
        builder.setItems(items) { _, which ->
            if (which == 0) {
                systemImage?.requestPhoto(null, 2)
            } else {
                systemImage?.requestPhoto(null, 1)
            }
        }
        builder.show()
    }

    private fun openCrop(data: Uri?) {
        // Hands the picked or captured uri back to SelectPhotoManager with mode 3; the clipped
        // result returns in onClipPhoto.
        systemImage?.requestPhoto(data, 3)
    }

    private fun showStartTimeText(date: String?) {
        // A null or empty value restores the placeholder string instead of leaving a blank label.
        if (!date.isNullOrEmpty()) {
            binding.startTimeTv.text = formatShowTime(date)
        } else {
            binding.startTimeTv.text = getString(R.string.start_time)
        }
    }

    private fun showEndTimeText(date: String?) {
        if (!date.isNullOrEmpty()) {
            binding.endTimeTv.text = formatShowTime(date)
        } else {
            binding.endTimeTv.text = getString(R.string.end_time)
        }
    }

    /**
     * Replaces every hyphen with a slash, so "a-b-c" shows as "a/b/c"; null becomes an empty
     * string, and an empty string is returned as it is.
     */
    private fun formatShowTime(date: String?): String {
        if (date.isNullOrEmpty()) {
            return date ?: ""
        }
        return date.replace("-", "/")
    }

    /**
     * These static forwarders take the activity as an argument; they can reach private members
     * because a companion object shares its class's private scope.
     */
    companion object {
        /** Shows the room selector, for the shared value supplier. */
        @JvmStatic
        fun showRoomSelector(target: CreateEventActivity): Any? = target.showRoomSelector()

        @JvmStatic
        fun onEndTimeClick(target: CreateEventActivity, v: View) = target.onEndTimeClick(v)

        /**
         * A picked start time: dropped when empty or unchanged (so a repeat does not wipe the end);
         * a new start also clears the end value, which must then be picked again.
         */
        @JvmStatic
        fun onStartTimeSelected(activity: CreateEventActivity, action: MessageRecordAlt) {
            val viewModel = activity.viewModel
            if (action.signature.isNullOrEmpty()) return
            if (!TextUtils.equals(viewModel.eventTitle, action.signature)) {
                viewModel.eventTitle = action.signature
                // postValue queues the update, so the label changes on a later main-loop pass even
                // though this runs on the main thread. The end is cleared in both eventDescription
                // and statusMessage, so the end label returns to its placeholder.
                viewModel.toastMessage.postValue(action.signature)
                viewModel.eventDescription = ""
                viewModel.statusMessage.postValue("")
                viewModel.updateSubmitEnabled()
            }
        }

        @JvmStatic
        fun updateSubmitEnabled(activity: CreateEventActivity, enabled: Boolean) {
            activity.binding.createBtn.isEnabled = enabled
        }

        @JvmStatic
        fun updateClearRoomVisibility(activity: CreateEventActivity, submitting: Boolean) {
            // Driven by isSubmitting: true shows the click-swallowing progress overlay, and false
            // removes it from layout with GONE.
            activity.binding.progressBarLay.setVisibility(if (submitting) View.VISIBLE else View.GONE)
        }

        /** Dispatcher entry: runs the end-time subscriber lambda with the event. */
        @JvmStatic
        fun dispatchEndTimeSelected(callback: (Any?) -> Any?, value: Any?) = callback(value)

        /** The "from" extra (page source label). */
        @JvmStatic
        fun provideValue(activity: CreateEventActivity): String? = activity.from

        @JvmStatic
        fun handleEmptyRecord(activity: CreateEventActivity, record: EmptyRecord?) = activity.finish()

        /** A picked end time: stored only when non-empty and changed; the start value is left as it is. */
        @JvmStatic
        fun onEndTimeSelected(activity: CreateEventActivity, action: MessageRecord?) {
            val message = action?.message
            // A null action and a null or empty message both return early, so a picked end can
            // replace the stored end but never clear it.
            if (message.isNullOrEmpty()) return
            val viewModel = activity.viewModel
            if (!TextUtils.equals(viewModel.eventDescription, message)) {
                viewModel.eventDescription = message
                viewModel.statusMessage.postValue(message)
                viewModel.updateSubmitEnabled()
            }
        }

        @JvmStatic
        fun onRoomInfoChanged(activity: CreateEventActivity, info: EventRoomInfo?) {
            val binding = activity.binding
            // With a room, the add-room prompt becomes INVISIBLE but keeps its layout space, and
            // the room card shows the room's id, name and avatar; a null room swaps the two back.
            if (info != null) {
                binding.addRoomLay.visibility = View.INVISIBLE
                binding.roomInfoLay.visibility = View.VISIBLE
                binding.roomIdTv.text = info.roomShowId
                binding.roomNameTv.text = info.roomName
                // Uses the application context from FwApp instead of the activity, and passes
                // ic_user_photo_replace for both drawable arguments.
                ImageLoader.loadImage(
                    FwApp.get(),
                    info.roomAvatar,
                    binding.roomCoverIv,
                    R.drawable.ic_user_photo_replace,
                    R.drawable.ic_user_photo_replace
                )
            } else {
                binding.addRoomLay.visibility = View.VISIBLE
                binding.roomInfoLay.visibility = View.INVISIBLE
            }
        }

        /** Page clicks routed by view id to the same handlers initView sets. */
        @JvmStatic
        fun onClick(activity: CreateEventActivity, v: View?) {
            // A null view or an id not listed below does nothing; addPhotoLay and photoChangedIv
            // share one handler, as they do in initView.
            if (v == null) return
            val b = activity.binding
            when (v.id) {
                b.ivBack.id -> activity.onBackClick(v)
                b.moreBtn.id -> activity.onRulesClick(v)
                b.startTimeLay.id -> activity.onStartTimeClick(v)
                b.endTimeLay.id -> activity.onEndTimeClick(v)
                b.addPhotoLay.id, b.photoChangedIv.id -> activity.onSelectPhotoClick(v)
                b.roomInfoLay.id -> activity.onRoomSelectClick(v)
                b.addRoomLay.id -> activity.onRoomPickClick(v)
                b.createBtn.id -> activity.onSubmitClick(v)
            }
        }

        @JvmStatic
        fun onViewClicked(activity: CreateEventActivity, v: View?) = onClick(activity, v)
        @JvmStatic
        fun showEndTimeText(activity: CreateEventActivity, date: String?) = activity.showEndTimeText(date)

        @JvmStatic
        fun onRulesClick(activity: CreateEventActivity, view: View) = activity.onRulesClick(view)
        @JvmStatic
        fun onRoomPickClick(activity: CreateEventActivity, view: View) = activity.onRoomPickClick(view)
        @JvmStatic
        fun showStartTimePicker(activity: CreateEventActivity) = activity.showStartTimePicker()
        @JvmStatic
        fun showEndTimePicker(activity: CreateEventActivity) = activity.showEndTimePicker()
    }
}
