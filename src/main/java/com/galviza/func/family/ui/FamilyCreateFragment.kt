package com.galviza.func.family.ui

import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import app.ui.dispatch2.ClickDispatcher
import app.util2.RxBus
import com.alibaba.android.arouter.facade.annotation.Route
import com.galviza.audiolive.common.base.BaseFragment
import com.galviza.func.family.FamilyCreateViewModel
import family.model.CreateCondition
import com.galviza.func.family.databinding.FragmentFamilyCreateBinding
import com.galviza.func.family.datapicker.BottomSheetFamilyLevelDialog
import com.galviza.ui_component.photoClip.SelectPhotoManager
import family.model.CreateParam
import family.model.FamilyCreateStateEvent
import family.model.ScrollEvent

/**
 * Form of FamilyCreateActivity (route /family_func/create) for creating a family or editing one
 * ("type" = "create" or "edit", "id" = family id). It shares the activity's FamilyCreateViewModel:
 * the create condition sets the input limits, edit mode fills the form from the family's current
 * data, and submit sends avatar, name, tag, announcement, the user / VIP level a joiner needs and
 * the review method (public: anyone joins, private: the head reviews).
 */
@Route(path = "/family_func/FamilyCreateFragment")
class FamilyCreateFragment : BaseFragment() {

    val familyId: String? by lazy { FamilyCreateSupplier(this, 0).invoke() as String? }

    val type: String? by lazy { FamilyCreateSupplier(this, 1).invoke() as String? }

    internal val binding: FragmentFamilyCreateBinding by lazy {
        FragmentFamilyCreateBinding.inflate(layoutInflater)
    }

    private val viewModel: FamilyCreateViewModel by activityViewModels {
        FamilyCreateViewModel.Factory(familyId ?: "", type ?: "create")
    }

    /** Newly picked avatar; null keeps the current one. */
    private var avatarUri: Uri? = null
    private var userLevel = 0
    private var vipLevel = 0
    private var reviewMethod = REVIEW_PUBLIC

    private var photoManager: SelectPhotoManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Launchers must be registered before the fragment is started.
        photoManager = SelectPhotoManager(this, object : SelectPhotoManager.SelectPhotoCallback {
            override fun onSelectPhoto(uri: Uri?) = setAvatar(uri)
            override fun onCapturePhoto(uri: Uri?) = setAvatar(uri)
            override fun onClipPhoto(uri: Uri?) = setAvatar(uri)
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindFamilyForm(this, binding)
    }

    private fun setAvatar(uri: Uri?) {
        if (uri == null) return
        avatarUri = uri
        binding.avatarImage.setImageURI(null)
        binding.avatarImage.setImageURI(uri)
        binding.coverLabel.visibility = View.GONE
        runWithBinding(this, binding)
    }

    private fun showLevelPicker(pickType: Int, current: Int, max: Int?) {
        BottomSheetFamilyLevelDialog().apply {
            arguments = Bundle().apply {
                putInt("type", pickType)
                putInt("maxlevel", max ?: 50)
                putInt("currentLevel", current)
            }
        }.show(childFragmentManager, "family_level")
    }

    companion object {
        /** Loading flag: shows the bar while a request runs and refreshes the submit state. */
        @JvmStatic
        fun onStateChanged(fragment: FamilyCreateFragment, loading: Boolean?) {
            fragment.binding.loadingBar.visibility = if (loading == true) View.VISIBLE else View.GONE
            runWithBinding(fragment, fragment.binding)
        }

        /** Whether the family can be created changed: the submit state is refreshed. */
        @JvmStatic
        fun onCreateResult(fragment: FamilyCreateFragment, canCreate: Boolean?): Any {
            runWithBinding(fragment, fragment.binding)
            return Unit
        }

        /** The level options show unless the condition says levelShow 0. */
        @JvmStatic
        fun handleCreateCondition(fragment: FamilyCreateFragment, viewModel: FamilyCreateViewModel, condition: CreateCondition?) {
            val binding = fragment.binding
            binding.optionsLayout.visibility =
                if (condition != null && condition.levelShow == 0) View.GONE else View.VISIBLE
            runWithBinding(fragment, binding)
        }

        const val TYPE_CREATE = "create"
        const val REVIEW_PUBLIC = 0
        const val REVIEW_PRIVATE = 1
        private const val PICK_USER_LEVEL = 1
        private const val PICK_VIP_LEVEL = 2

        @JvmStatic
        fun provideValue(fragment: FamilyCreateFragment): String? = fragment.arguments?.getString("id")

        @JvmStatic
        fun provideAlternateValue(fragment: FamilyCreateFragment): String? =
            fragment.arguments?.getString("type") ?: TYPE_CREATE

        /** Wires the form: inputs, limits, pickers, review radios, submit, and the model's data. */
        @JvmStatic
        fun bindFamilyForm(fragment: FamilyCreateFragment, binding: FragmentFamilyCreateBinding) {
            val watcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    FamilyCreateArgSupplier(0, fragment, binding).invoke()
                }
            }
            binding.nameInput.addTextChangedListener(watcher)
            binding.extraInput.addTextChangedListener(watcher)
            binding.descInput.addTextChangedListener(watcher)
            binding.nameInput.onFocusChangeListener = FamilyCreateFocusListener(fragment, binding)
            binding.extraInput.setOnFocusChangeListener { v, hasFocus -> onInputFocusChanged(binding, fragment, v, hasFocus) }
            binding.descInput.setOnFocusChangeListener { v, hasFocus -> onInputFocusChanged(binding, fragment, v, hasFocus) }
            binding.publicRadio.setOnCheckedChangeListener(FamilyCreateCheckListener(fragment, binding))
            binding.privateRadio.setOnCheckedChangeListener(FamilyCreateToggleListener(fragment, binding))
            binding.publicRadio.isChecked = fragment.reviewMethod == REVIEW_PUBLIC
            binding.privateRadio.isChecked = fragment.reviewMethod == REVIEW_PRIVATE
            binding.avatarImage.setOnClickListener { fragment.photoManager?.requestPhoto(null, SelectPhotoManager.REQUEST_CODE_PHOTO_FOR_CROP) }
            binding.coverImage.setOnClickListener { fragment.photoManager?.requestPhoto(null, SelectPhotoManager.REQUEST_CODE_PHOTO_FOR_CROP) }
            binding.option1Text.setOnClickListener {
                fragment.showLevelPicker(PICK_USER_LEVEL, fragment.userLevel, fragment.viewModel.createCondition.value?.userLevelMax)
            }
            binding.option2Text.setOnClickListener {
                fragment.showLevelPicker(PICK_VIP_LEVEL, fragment.vipLevel, fragment.viewModel.createCondition.value?.vipLevelMax)
            }
            binding.submitText.setOnClickListener(ClickDispatcher(8, fragment, binding))
            binding.scrollContainer.setOnScrollChangeListener(
                NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
                    RxBus.getInstance().post(ScrollEvent(scrollY > 0))
                }
            )
            fragment.updateLevels()

            val owner = fragment.viewLifecycleOwner
            fragment.viewModel.createCondition.observe(owner) { condition ->
                handleCreateCondition(fragment, fragment.viewModel, condition)
            }
            val onInfo = FamilyCreateFunction1(fragment, 1)
            fragment.viewModel.info.observe(owner) { info -> if (info != null) onInfo.invoke(info) }
            fragment.viewModel.loading.observe(owner) { loading -> onStateChanged(fragment, loading) }
            fragment.viewModel.canSubmit.observe(owner) { canCreate -> onCreateResult(fragment, canCreate) }
            val onState = FamilyCreateFunction1(fragment, 0)
            fragment.addDisposable(
                RxBus.getInstance().toFlowable(FamilyCreateStateEvent::class.java)
                    .subscribe({ onState.invoke(it) }, { LoadStateFunction(1).invoke(it) })
            )
            runWithBinding(fragment, binding)
        }

        /** Shows the input counts and enables submit once the form can be sent. */
        @JvmStatic
        fun runWithBinding(fragment: FamilyCreateFragment, binding: FragmentFamilyCreateBinding) {
            val condition = fragment.viewModel.createCondition.value
            binding.nameLabel.text = countText(binding.nameInput.text, condition?.nameMaxLength)
            binding.extraLabel.text = countText(binding.extraInput.text, condition?.tagMaxLength)
            binding.descLabel.text = countText(binding.descInput.text, condition?.announcementMaxLength)
            val hasAvatar = fragment.avatarUri != null || !fragment.viewModel.info.value?.headAvatar.isNullOrBlank()
            val enabled = hasAvatar &&
                !binding.nameInput.text.isNullOrBlank() &&
                !binding.extraInput.text.isNullOrBlank() &&
                fragment.viewModel.loading.value != true &&
                (fragment.viewModel.action != TYPE_CREATE || fragment.viewModel.canSubmit.value != false)
            binding.submitText.isEnabled = enabled
            binding.submitText.alpha = if (enabled) 1f else 0.5f
        }

        private fun countText(text: CharSequence?, max: Int?): String {
            val length = text?.length ?: 0
            return if (max != null && max > 0) "$length/$max" else length.toString()
        }

        @JvmStatic
        fun onCheckedChanged(binding: FragmentFamilyCreateBinding, fragment: FamilyCreateFragment, button: CompoundButton?, isChecked: Boolean) {
            if (!isChecked) return
            fragment.reviewMethod = REVIEW_PUBLIC
            binding.privateRadio.isChecked = false
        }

        @JvmStatic
        fun onToggleChanged(binding: FragmentFamilyCreateBinding, fragment: FamilyCreateFragment, button: CompoundButton?, isChecked: Boolean) {
            if (!isChecked) return
            fragment.reviewMethod = REVIEW_PRIVATE
            binding.publicRadio.isChecked = false
        }

        /** The name's count is shown only while the name is being typed. */
        @JvmStatic
        fun onFocusChanged(binding: FragmentFamilyCreateBinding, fragment: FamilyCreateFragment, view: View?, hasFocus: Boolean) {
            binding.nameLabel.visibility = if (hasFocus) View.VISIBLE else View.INVISIBLE
        }

        /** Tag and announcement show their count while focused. */
        @JvmStatic
        fun onInputFocusChanged(binding: FragmentFamilyCreateBinding, fragment: FamilyCreateFragment, view: View?, hasFocus: Boolean) {
            val label = if (view === binding.descInput) binding.descLabel else binding.extraLabel
            label.visibility = if (hasFocus) View.VISIBLE else View.INVISIBLE
        }

        /** A level picked in the level sheet. */
        @JvmStatic
        fun onStateEvent(fragment: FamilyCreateFragment, event: FamilyCreateStateEvent) {
            when (event.selectedFamilyType) {
                PICK_USER_LEVEL -> fragment.userLevel = event.selectedLevel
                PICK_VIP_LEVEL -> fragment.vipLevel = event.selectedLevel
                else -> return
            }
            fragment.updateLevels()
        }

        /** Edit mode: fills the form with the family's current data. */
        @JvmStatic
        fun onCreateParam(fragment: FamilyCreateFragment, param: CreateParam) {
            if (!fragment.isAdded) return
            val binding = fragment.binding
            binding.nameInput.setText(param.name)
            binding.extraInput.setText(param.tag)
            binding.descInput.setText(param.announcement)
            fragment.userLevel = param.requireUserLevel ?: 0
            fragment.vipLevel = param.requireVipLevel ?: 0
            fragment.reviewMethod = param.reviewMethod ?: REVIEW_PUBLIC
            binding.publicRadio.isChecked = fragment.reviewMethod == REVIEW_PUBLIC
            binding.privateRadio.isChecked = fragment.reviewMethod == REVIEW_PRIVATE
            if (!param.headAvatar.isNullOrBlank()) {
                binding.coverLabel.visibility = View.GONE
                app.util2.ImageLoader.loadImage(binding.avatarImage, param.headAvatar)
            }
            fragment.updateLevels()
            runWithBinding(fragment, binding)
        }

        @JvmStatic
        fun onError(error: Throwable) {
            error.printStackTrace()
        }

        /** Submit: sends the form through the view model. */
        @JvmStatic
        fun onCreateClick(binding: FragmentFamilyCreateBinding, fragment: FamilyCreateFragment, view: View?) {
            if (!binding.submitText.isEnabled) return
            fragment.viewModel.confirm(
                fragment.avatarUri,
                binding.nameInput.text,
                binding.extraInput.text,
                binding.descInput.text,
                fragment.userLevel,
                fragment.vipLevel,
                fragment.reviewMethod,
            )
        }

        @JvmStatic
        fun onCreateButtonClick(binding: FragmentFamilyCreateBinding, fragment: FamilyCreateFragment, view: View?) {
            onCreateClick(binding, fragment, view)
        }
    }

    private fun updateLevels() {
        binding.option1Text.text = "Lv.$userLevel"
        binding.option2Text.text = "VIP$vipLevel"
    }
}
