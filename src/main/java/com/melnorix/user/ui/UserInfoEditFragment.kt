/*
 * Runs the profile-editing screen. It fills the form from the user snapshot in UserInfoService,
 * lets the user change avatar, name, bio, birthday, gender and album, and saves through
 * UserInfoEditViewModel.saveProfile. The save button starts disabled and follows
 * viewModel.submitting. Each edit path (name text, bio result, cropped avatar, picked date, gender
 * choice) posts true to it, and saveSuccess true finishes the hosting activity. Coin hints come
 * from viewModel.tasks: each task's type picks the label that shows its reward, and the unfinished
 * rewards are summed into a header tip. onCreate must run before the view is built, because it
 * creates the result launcher and the photo picker that the click handlers use.
 */
package com.melnorix.user.ui

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.soldaren.melnorix.R
import com.melnorix.user.adapter.PhotoListAdapter
import com.melnorix.user.databinding.FragmentUserInfoEditBinding
import com.melnorix.user.databinding.LayoutItemPhotoEditBinding
import com.melnorix.user.helper.OverlayViewManager.CoinTextSetter
import com.melnorix.user.model.PhotoModel
import com.melnorix.user.model.ProfileTaskModel
import com.melnorix.user.helper.forwardToCallback
import com.melnorix.user.ui.activity.EmptyHolderActivity
import com.melnorix.user.ui.activity.PhotoEditActivity
import com.melnorix.user.viewmodel.HomepageMeViewModel
import com.melnorix.user.viewmodel.UserInfoEditViewModel
import com.galviza.audiolive.common.base.MultiFragment
import com.galviza.audiolive.common.data.UserInfo
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.audiolive.common.utils.CountryCodeMaps
import com.galviza.audiolive.common.utils.EventTracker
import com.galviza.audiolive.common.utils.ScreenUtils
import com.galviza.audiolive.common.utils.StatusBarUtils
import com.galviza.audiolive.common.utils.ViewUtils2.getColor2
import com.galviza.audiolive.common.utils.ViewUtils2.getString2
import com.galviza.audiolive.common.utils.runThrottledDefault
import com.galviza.framework.base.FwApp
import com.galviza.ui_component.photoClip.SelectPhotoManager
import event.PagesEvent
import app.logging.AppLogger
import app.util2.RxBus
import titlebar.TitleBarHelper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.GregorianCalendar

//用户信息主页 主页-编辑资料页
@Route(path = "/user/UserInfoEditV2Fragment")
class UserInfoEditFragment : MultiFragment() {

    /**
     * Inflated in initAlbum. refreshCoinTask writes to it for type-2 tasks, so no task update may
     * arrive before initAlbum has run.
     */
    private lateinit var photoWallBinding: LayoutItemPhotoEditBinding
/**
 * Inflated once with the fragment's own layoutInflater and no container, then kept for the
 * fragment's lifetime. onCreateView, provideValue and supplyValue all return this same instance.
 */
private val binding: FragmentUserInfoEditBinding by lazy {
    FragmentUserInfoEditBinding.inflate(
        layoutInflater,
    )
}
    /**
     * Built in onCreate by initImageChoose. Every use goes through a null-safe call, so photo
     * requests do nothing if it was never built.
     */
    private var systemImage: SelectPhotoManager? = null
    private val viewModel by viewModels<UserInfoEditViewModel>()
    private var requestLauncher: ActivityResultLauncher<Intent>? = null
    private val userInfo: UserInfo? by lazy {
        UserInfoService.getUserInfo()
    }
    /**
     * Placeholder shown in tvBio when the user has no bio. saveProfile compares the field against
     * it so the placeholder is not saved as a bio.
     */
    private val introduceYourself: String =
        FwApp.app.resources.getString(R.string.introduce_yourself) ?: ""

    companion object {
        /** The bio editor's result, for the shared result callback. */
        @JvmStatic
        fun onEditResult(fragment: UserInfoEditFragment, result: ActivityResult) = fragment.onEditResult(result)

        /**
         * Does nothing when saved is false or the fragment has no activity.
         */
        @JvmStatic
        fun finishIfSaved(target: UserInfoEditFragment, saved: Boolean) {
            if (saved) target.activity?.finish()
        }

        /**
         * Passes both arguments unchanged to forwardToCallback and returns its result.
         */
        @JvmStatic
        fun invokeObserver(callback: Any?, value: Any?): Any? = forwardToCallback(callback, value)

        /** The photo wall: opens the profile album editor. */
        @JvmStatic
        fun onAlbumClick(target: UserInfoEditFragment, v: View) = PhotoEditActivity.launch(target.context)

        /**
         * Uses the same throttle as the birthday row's own click listener. The view argument is
         * not used.
         */
        @JvmStatic
        fun onBirthdayClick(target: UserInfoEditFragment, v: View) =
            runThrottledDefault({ target.showDatePickerDialog() }, target)

        /** A PagesEvent that lists this page closes the hosting activity. */
        @JvmStatic
        fun onCloseEvent(target: UserInfoEditFragment, event: PagesEvent?) {
            // A null event or null pages makes the safe call yield null, and the == true check
            // turns that into no match. Only a list that contains the name closes the activity.
            if (event?.pages?.contains("UserInfoEditFragment") == true) {
                target.activity?.finish()
            }
        }

        @JvmStatic
        fun onCoinTasksChanged(target: UserInfoEditFragment, tasks: List<*>?): Any? {
            // filterIsInstance drops nulls and elements of other types, so a mixed list still
            // reaches the handler. A null list stays null, and the total tip is then hidden.
            target.onCoinTasksChanged(tasks?.filterIsInstance<ProfileTaskModel>())
            return Unit
        }

        @JvmStatic
        fun onPhotoSourceClick(target: UserInfoEditFragment, v: View) =
            runThrottledDefault({ target.selectPhotoSource() }, target)

        /**
         * Opens the photo source chooser directly, without the throttle the click paths use.
         */
        @JvmStatic
        fun openPhotoSourceChooser(target: UserInfoEditFragment): Any? {
            target.selectPhotoSource()
            return Unit
        }

        /**
         * Both this and supplyValue return the same lazy binding. Calling either one first
         * inflates it.
         */
        @JvmStatic
        fun provideValue(target: UserInfoEditFragment): FragmentUserInfoEditBinding = target.binding

        @JvmStatic
        fun supplyValue(target: UserInfoEditFragment): FragmentUserInfoEditBinding = target.binding

        @JvmStatic
        fun newInstance(): UserInfoEditFragment {
            return UserInfoEditFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Creates the picker before anything can request a photo. Its crop callback writes to
        // viewModel and binding.
        initImageChoose()
        EventTracker.report("me_profile_edit_show")
        // Activity-result launchers must be registered before the component starts, which is why
        // this happens in onCreate. It is registered on the activity, not on the fragment.
        requestLauncher = requireActivity().registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ::onEditResult
        )

        // Any PagesEvent whose pages contain "UserInfoEditFragment" finishes the hosting activity.
        // The Disposable is passed to addDisposable.
        RxBus.Holder.instance.toFlowable(PagesEvent::class.java)
            .subscribe {
                if (it.pages.contains("UserInfoEditFragment")) {
                    activity?.finish()
                }
            }.let {
                addDisposable(it)
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Returns the binding inflated ahead of time, so inflater and container are ignored.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order matters. initAlbum creates photoWallBinding before initCoinTask can deliver a
        // type-2 task that writes to it.
        initView()
        initAlbum()
        initCoinTask()

        // Any emission reloads the tasks, and the emitted value itself is ignored.
        HomepageMeViewModel.toastLiveData.observe(viewLifecycleOwner) {
            viewModel.loadTasks()
        }
    }

    private fun initCoinTask() {
        // Observes before loading, so the first result is not missed.
        viewModel.tasks.observe(viewLifecycleOwner) { onCoinTasksChanged(it) }
        viewModel.loadTasks()
    }

    /**
     * Sums rewardCoin over tasks with taskStatus 0 and a non-null reward, and passes every task to
     * refreshCoinTask whatever its status. For example, (status 0, 50), (status 1, 30) and (status
     * 0, 20) give 70, which is formatted into the tip. A null or empty list gives 0 and hides the
     * tip.
     */
    private fun onCoinTasksChanged(it: List<ProfileTaskModel>?) {
            var aggregateCoin = 0L
            it?.forEach {
                val taskStatus = it.taskStatus
                val rewardCoin = it.rewardCoin
                if (taskStatus != null && taskStatus == 0 && rewardCoin != null) {
                    aggregateCoin += rewardCoin
                }
                refreshCoinTask(it)
            }
            if (aggregateCoin > 0) {
                var coin = FwApp.app.resources.getString(R.string.task_newuser_max_reward, aggregateCoin.toString())
                CoinTextSetter.setCoinText(
                    binding.tvCoinsTips, coin
                )
            }else {
                binding.tvCoinsTips.visibility = View.GONE
            }

        }

    /**
     * Maps the task type to a label: 3L to the bio coin label, 1L to the avatar label and 2L to
     * the photo wall's right label. Any other or null type changes nothing. Each label shows its
     * reward only while the status is 0 and the reward is non-null; otherwise it is hidden.
     */
    private fun refreshCoinTask(taskItem: ProfileTaskModel) {
        val taskType = taskItem.taskType
        when {
            taskType == 3L -> {
                val taskStatus = taskItem.taskStatus
                if (taskStatus != null && taskStatus == 0 && taskItem.rewardCoin != null) {
                    val coin = FwApp.app.resources.getString(R.string.task_newuser_complete_bio, taskItem.rewardCoin.toString())
                    CoinTextSetter.setCoinText(
                        binding.tvBioCoin,coin
                    )
                } else {
                    binding.tvBioCoin.visibility = View.GONE
                }

            }

            taskType == 1L -> {
                val taskStatus = taskItem.taskStatus
                if (taskStatus != null && taskStatus == 0 && taskItem.rewardCoin != null) {
                    val coin = FwApp.app.resources.getString(R.string.task_newuser_upload_atatar, taskItem.rewardCoin.toString())
                    CoinTextSetter.setCoinText(
                        binding.tvAvatarCoin,coin
                    )
                } else {
                    binding.tvAvatarCoin.visibility = View.GONE
                }

            }

            taskType == 2L -> {
                val taskStatus = taskItem.taskStatus
                if (taskStatus != null && taskStatus == 0 && taskItem.rewardCoin != null) {
                    val coin = FwApp.app.resources.getString(R.string.task_newuser_upload_picture, taskItem.rewardCoin.toString())
                    CoinTextSetter.setCoinText(
                        photoWallBinding.tvRight,coin
                    )
                } else {
                    photoWallBinding.tvRight.visibility = View.GONE
                }

            }

        }

    }

    /**
     * Any item click opens the album editor, the same as a tap on the whole photo wall.
     */
    private val adapter by lazy {
        PhotoListAdapter(0) { _, _ ->
            PhotoEditActivity.launch(context)
        }
    }

    private fun initAlbum() {
        // Inflated here and added to flAlbum, because the photo wall is not part of the main
        // layout.
        photoWallBinding = LayoutItemPhotoEditBinding.inflate(layoutInflater)
        photoWallBinding.root.visibility = View.VISIBLE
        photoWallBinding.list.adapter = adapter
        photoWallBinding.root.setOnClickListener {
            PhotoEditActivity.launch(context)
        }
        binding.flAlbum.addView(photoWallBinding.root)
        viewModel.albumPhotos.observe(viewLifecycleOwner) {
            when {
                it != null -> {
                    // More than four photos show four tiles, and the fourth tile carries the
                    // overflow count. For example, 7 photos give it[3].countLabel "3+" and submit
                    // items 0..3. This writes to the fourth model of the emitted list itself.
                    if (it.size > 4) {
                        it[3].countLabel = "${(it.size - 4)}+"
                        adapter.submitList(it.subList(0, 4))
                    } else {
                        // the placeholder item is always shown after the photos
                        adapter.submitList(it + PhotoModel.DEFAULT)
                    }
                }
                else -> {
                    // With no album, only the placeholder tile is shown.
                    adapter.submitList(
                        mutableListOf(
                            PhotoModel.DEFAULT
                        )
                    )
                }
            }
        }
        // Loads after the observer is attached.
        viewModel.loadAlbum()
    }

    private fun initImageChoose() {
        systemImage = SelectPhotoManager(
            requireActivity(),
            object : SelectPhotoManager.SelectPhotoCallback {

                // Camera captures and gallery picks both go to openCrop, so the avatar is always
                // cropped.
                override fun onCapturePhoto(uri: Uri?) {
                    openCrop(uri)
                }

                override fun onClipPhoto(clipUri: Uri?) {
                    // The cropped Uri is kept for the view model and enables saving. The header
                    // image changes only when the Uri is non-null.
                    viewModel.avatarUri = clipUri //剪切口得到的文件
                    viewModel.submitting.postValue(true)
                    if (clipUri != null) {
                        binding.ivHeader.getCircleImageView().apply {
                            // ImageView ignores setImageURI when the Uri equals the current one.
                            // Clearing it first forces a reload when the crop reuses the same Uri.
                            setImageURI(null)
                            setImageURI(clipUri)
                        }
                    }
                }

                override fun onSelectPhoto(uri: Uri?) {
                    openCrop(uri)
                }

            })
    }

    private fun onPhotoSourceSelected(dialog: DialogInterface, which: Int) {
        // The index follows the item order in selectPhotoSource: 0 is take_photo and passes 2, any
        // other index passes 1.
        if (which == 0) {
            systemImage?.requestPhoto(null, 2)
        } else {
            systemImage?.requestPhoto(null, 1)
        }
    }

    private fun saveProfile() {
        val text = binding.tvBio.text.toString()
        // The bio becomes null only when the stored bio is empty and the field still shows the
        // placeholder. orEmpty then sends "". Any other text, the placeholder included when a bio
        // exists, is sent as shown.
        val bioText = if (userInfo?.bio.isNullOrEmpty() && text == introduceYourself) {
            null
        } else {
            text
        }
        viewModel.saveProfile(
            binding.tvName.text.toString(), bioText.orEmpty()
        )
        // Maps loading to the button's loading state.
        viewModel.loading.observe(viewLifecycleOwner
        ){
            binding.btnNext.setLoading(it)
        }
    }

    private fun initView() {
        StatusBarUtils.setTranslucentStatusBar(requireActivity(), null)
        StatusBarUtils.setLightStatusBarIcons(requireActivity(), true)
        binding.titleBarArea.root.setBackgroundColor(getColor2(R.color.transparent))
        // Puts the title bar below the translucent status bar. Its height is the status bar height
        // plus 48dp.
        binding.titleBarArea.statusBar.layoutParams.height = StatusBarUtils.getStatusBarHeight(requireContext())
        binding.titleBarArea.root.layoutParams.apply {
            height = StatusBarUtils.getStatusBarHeight(requireContext()) + ScreenUtils.dipToPx(requireContext(), 48)
        }
        TitleBarHelper.initTitleBar(this, getString2(R.string.user_edit))
        // Stays disabled until an edit posts submitting true.
        binding.btnNext.isEnabled = false

        binding.tvName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Shows a length/20 counter. Only a length of exactly 20 turns it red. No length
                // limit is set here.
                binding.tvNumTip.text = "${s?.length}/20"
                if (s?.length == 20) {
                    binding.tvNumTip.setTextColor(Color.parseColor("#FF0000"))
                } else {
                    binding.tvNumTip.setTextColor(Color.parseColor("#999999"))
                }
            }
        })

        // Maps each submitting value directly to the button's enabled state.
        viewModel.submitting.observe(viewLifecycleOwner) {
            binding.btnNext.isEnabled = it
        }
        binding.clBirthday.setOnClickListener {
            runThrottledDefault({ showDatePickerDialog() }, this)
        }
        viewModel.saveSuccess.observe(viewLifecycleOwner) {
            if (it) {
                activity?.finish()
            }
        }
        binding.btnNext.setOnClickListener {
            runThrottledDefault({ saveProfile() }, this)
        }
        binding.ivHeader.setOnClickListener {
            runThrottledDefault({ selectPhotoSource() }, this)
        }

        // Opens EditTextFragment inside EmptyHolderActivity, passing the stored bio as oldText and
        // a title. The result comes back through onEditResult.
        binding.clBio.setOnClickListener {
            runThrottledDefault({
                requestLauncher?.launch(
                    Intent(context, EmptyHolderActivity::class.java)
                        .putExtra(
                            "routerStr",
                            "/user/EditTextFragment"
                        )
                        .putExtra("oldText", userInfo?.bio.toString())
                        .putExtra(
                            "childBundle",
                            Bundle().apply {
                                putString("title", FwApp.app.resources.getString(R.string.user_edit_tips) ?: "")
                            })
                )
            }, this)
        }

        // Enables saving once the name differs from the stored nickName. Typing it back to the
        // original does not disable the button again.
        binding.tvName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (s.toString() != userInfo?.nickName) {
                    viewModel.submitting.postValue(true)
                }
            }
        })
        if(userInfo!=null){
            // Gender 1 shows male and 0 shows female. Both are read-only, with no click listener
            // and the arrow hidden. Any other value makes the row open the gender picker.
            when (userInfo!!.gender) {
                1 -> {
                    binding.ivGenderArrow.visibility = View.GONE
                    binding.tvGender.text = getString2(R.string.user_male)
                    binding.tvGender.setTextColor(getColor2(R.color.color_33))
                }
                0 -> {
                    binding.ivGenderArrow.visibility = View.GONE
                    binding.tvGender.text = getString2(R.string.user_female)
                    binding.tvGender.setTextColor(getColor2(R.color.color_33))
                }
                else -> {
                    binding.clGender.setOnClickListener {
                        runThrottledDefault({ pickGender() }, this)
                    }
                    binding.ivGenderArrow.visibility = View.VISIBLE
                    binding.tvGender.text = getString2(R.string.user_gender)
                    binding.tvGender.setTextColor(getColor2(R.color.color_99))
                }
            }
            // birthday is a string of epoch milliseconds. toLong throws on anything that is not a
            // number.
            viewModel.birthDay.value = Date(userInfo!!.birthday.toLong())
            binding.ivHeader.headerUrl = userInfo!!.headAvatar
            // Both name watchers above are already attached, so this setText also fills the
            // counter. Because it equals nickName, it does not enable saving.
            binding.tvName.setText(userInfo!!.nickName)
            // Formats the date with the device's default locale and time zone, the same format
            // used after a date is picked.
            binding.tvBirthday.text =SimpleDateFormat("dd/MM/yyyy").format(Date(userInfo!!.birthday.toLong()))

            if(!userInfo?.bio.isNullOrEmpty()){
                binding.tvBio.setTextColor(getColor2(R.color.color_33))
                binding.tvBio.setText(userInfo?.bio)
            }else{
                binding.tvBio.setText(introduceYourself)
                binding.tvBio.setTextColor(getColor2(R.color.color_99))
            }
            // A missing or blank flag falls back to the generic country drawable. "SY" with a flag
            // entry shows a drawable instead of the map text.
            val countryName = CountryCodeMaps.flags[userInfo!!.displayCountry]
            if(!countryName.isNullOrBlank()){
                if("SY" == userInfo!!.displayCountry){
                    binding.tvCountryIcon.visibility = View.INVISIBLE
                    binding.tvCountryDefault.visibility = View.VISIBLE
                    binding.tvCountryDefault.background = ResourcesCompat.getDrawable(resources, R.drawable.ic_syria_flag, null)
                }else{
                    binding.tvCountryIcon.visibility = View.VISIBLE
                    binding.tvCountryDefault.visibility = View.INVISIBLE
                    binding.tvCountryIcon.text = CountryCodeMaps.flags[userInfo!!.displayCountry]
                }

            }else{
                binding.tvCountryIcon.visibility = View.INVISIBLE
                binding.tvCountryDefault.visibility = View.VISIBLE
                binding.tvCountryDefault.background = ResourcesCompat.getDrawable(resources, R.drawable.ic_user_info_country, null)
            }
            // Shows the raw displayCountry value next to the flag.
            binding.tvCountry.text = userInfo!!.displayCountry
        }

        val data = UserInfoService.getUserInfo()
        val num = data?.editCountry?:0
        // A null or non-positive editCountry hides the country arrow.
        if(num<=0){
            binding.ivCountryArrow.visibility = View.INVISIBLE
        }

    }

    private fun onEditResult(it: ActivityResult) {
        // Only result code 199 is handled. Any other code, such as a cancelled editor, leaves the
        // bio unchanged.
        if (it.resultCode == 199) {
            val result = it.data?.getStringExtra("edittextContent")
            viewModel.submitting.postValue(true)
            binding.tvBio.setText(result)
        }
    }

    private fun pickGender() {
        showGenderDialog()
    }

    private fun clickGender(gender: Int) {
        viewModel.submitting.postValue(true)
        // Stores 0 for 0 and 1 for any other value.
        if (gender == 0) {
            viewModel.gender = 0
        } else {
            viewModel.gender = 1
        }

    }

    private fun showDatePickerDialog() {
        // The picker opens on the current birthDay. Each pick updates birthDay and the label.
        // Saving is enabled only when the picked milliseconds differ from the stored birthday: a
        // stored "1000" and a pick at 1000 return early.
        val dialog = UserBirthdaySelectorDialog().apply {
            listener = object : DateSelectionCallback {
                override fun onDateSelected(cal: GregorianCalendar) {
                    val birthTime = cal.time
                    viewModel.birthDay.value = birthTime
                    binding.tvBirthday.text =SimpleDateFormat("dd/MM/yyyy").format(Date(birthTime.time))
                    val birthday = userInfo?.birthday
                    if (birthday != null && birthTime.time == birthday.toLongOrNull()) {
                        return
                    }
                    // Uses a synchronous setValue, unlike the postValue used elsewhere.
                    viewModel.submitting.setValue(true)

                }
            }
            initDate = viewModel.birthDay.value
        }

        try {
            // showNow throws if the fragment's state is already saved, so the exception is logged
            // rather than crashing.
            dialog.showNow(childFragmentManager, "")
        } catch (e: Exception) {
            AppLogger.errorWithTrace("UserInfoEditFragment.showDatePickerDialog", e)
        }
    }

    private fun showGenderDialog() {
        try {
            val dialog = UserGenderSelectorDialog().apply {
                // Confirm means female and stores 0, cancel means male and stores 1. Each one sets
                // the label directly before clickGender runs.
                listener = object : ConfirmCancelCallback {
                    override fun onConfirm() {
                        binding.tvGender.text = FwApp.app.resources.getString(R.string.user_female) ?: ""
                        binding.tvGender.setTextColor(FwApp.app.resources.getColor(R.color.color_33))
                        clickGender(0)
                    }

                    override fun onCancel() {
                        binding.tvGender.text = FwApp.app.resources.getString(R.string.user_male) ?: ""
                        binding.tvGender.setTextColor(FwApp.app.resources.getColor(R.color.color_33))
                        clickGender(1)
                    }
                }
            }

            dialog.showNow(childFragmentManager, "")
        } catch (e: Exception) {
            AppLogger.errorWithTrace("UserInfoEditFragment.showGenderDialog", e)
        }
    }

    private fun selectPhotoSource() {
        // The item order fixes the index that onPhotoSourceSelected checks.
        val items = arrayOf(getString(R.string.take_photo), getString(R.string.choose_from_album))
        val builder: AlertDialog.Builder = AlertDialog.Builder(requireContext())
        builder.setItems(items) { dialog, which -> onPhotoSourceSelected(dialog, which) }
        builder.show()
    }

    private fun openCrop(uri: Uri?) {
        // Hands the captured or picked Uri back to SelectPhotoManager, with 3 as the second
        // argument.
        systemImage?.requestPhoto(
            uri,
            3
        )
    }
}
