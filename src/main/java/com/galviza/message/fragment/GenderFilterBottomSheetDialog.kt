/*
 * Shows a bottom sheet where the user picks female or male and, on confirm, passes that pick to a
 * listener and closes. onCreateView inflates the layout and builds the binding. onViewCreated then
 * sets the starting gender, draws it and attaches the three click handlers. currentGender is the
 * shared state: each option click rewrites it, and confirm reads it. setConfirmListener has to be
 * called before confirm for the result to reach anyone; every click runs through
 * runThrottledDefault with the dialog as owner.
 */
package com.galviza.message.fragment

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.base.BaseBottomSheetDialogFragment
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.audiolive.common.utils.runThrottledDefault
import com.galviza.message.databinding.DialogGenderFilterBinding

/**
 * 性别筛选底部弹窗。
 */
class GenderFilterBottomSheetDialog : BaseBottomSheetDialogFragment() {

    /**
     * 选择完成回调。
     */
    fun interface GenderSelectListener {
        fun onSelectedGender(gender: Int)
    }

    /**
     * A null listener is allowed; confirm then only dismisses the sheet.
     */
    private var confirmListener: GenderSelectListener? = null
    /**
     * Set when the object is built, from the current user's info; onViewCreated overwrites it
     * before the user can tap anything.
     */
    private var currentGender: Int = resolveDefaultGender()
    /**
     * Assigned only in onCreateView, so updateGenderSelected and the click handlers must not run
     * before the view exists.
     */
    private lateinit var binding: DialogGenderFilterBinding

    /**
     * Stores the value first, then toggles the selected flags and tints. The chosen icon gets a
     * null tint so its own drawable colours show; the other icon is tinted opaque white. A value
     * other than 0 or 1 still updates currentGender but leaves every view unchanged.
     */
    private fun updateGenderSelected(gender: Int) {
        currentGender = gender
        when (gender) {
            GENDER_FEMALE -> {
                binding.femaleOption.isSelected = true
                binding.maleOption.isSelected = false
                binding.femaleIcon.imageTintList = null
                binding.maleIcon.imageTintList = ColorStateList.valueOf(0xFFFFFFFF.toInt())
            }
            GENDER_MALE -> {
                binding.femaleOption.isSelected = false
                binding.maleOption.isSelected = true
                binding.femaleIcon.imageTintList = ColorStateList.valueOf(0xFFFFFFFF.toInt())
                binding.maleIcon.imageTintList = null
            }
        }
    }


    /**
     * These static entry points repeat the listeners set in onViewCreated; each one is throttled
     * with the dialog as owner.
     */
    companion object {
        /** 当前选中性别的参数 key。 */
        const val ARG_CURRENT_GENDER = "current_gender"

        /** 女性。 */
        const val GENDER_FEMALE = 0

        /** 男性。 */
        const val GENDER_MALE = 1

        /**
         * 根据当前用户信息返回默认性别：
         * 当前用户性别为 0 时默认选择 GENDER_MALE，否则默认 GENDER_FEMALE。
         */
        /** The female option's click (FragmentClickHandler 0). */
        @JvmStatic
        fun onFemaleClicked(dialog: GenderFilterBottomSheetDialog, view: View?) {
            // Goes through initViewCallback, which selects GENDER_FEMALE.
            runThrottledDefault({ initViewCallback(dialog) }, dialog)
        }

        /** The male option's click (ViewClickListener 4). */
        @JvmStatic
        fun onMaleClicked(dialog: GenderFilterBottomSheetDialog, view: View?) {
            runThrottledDefault({ selectMaleGender(dialog) }, dialog)
        }

        /** The confirm button's click (FragmentClickListener 0). */
        @JvmStatic
        fun handleClick(dialog: GenderFilterBottomSheetDialog, view: View?) {
            runThrottledDefault({ notifyConfirmListener(dialog) }, dialog)
        }

        /** Hands the chosen gender to the listener and closes the sheet. */
        @JvmStatic
        fun notifyConfirmListener(dialog: GenderFilterBottomSheetDialog) {
            dialog.confirmListener?.onSelectedGender(dialog.currentGender)
            // Allowing state loss lets the dismiss go ahead even after the host's state is saved,
            // where a plain dismiss would throw.
            dialog.dismissAllowingStateLoss()
        }

        @JvmStatic
        fun selectMaleGender(dialog: GenderFilterBottomSheetDialog) {
            dialog.updateGenderSelected(GENDER_MALE)
        }

        /**
         * Selects GENDER_FEMALE; onFemaleClicked is its only caller here.
         */
        @JvmStatic
        fun initViewCallback(dialog: GenderFilterBottomSheetDialog) {
            dialog.updateGenderSelected(GENDER_FEMALE)
        }

        fun resolveDefaultGender(): Int {
            val userInfo = UserInfoService.getUserInfo()
            // A null user info also ends in GENDER_FEMALE. Example: user gender 0 gives 1 (male),
            // and user gender 1 gives 0 (female).
            return if (userInfo?.gender == 0) GENDER_MALE else GENDER_FEMALE
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.dialog_gender_filter, container, false)
        // missingId is advanced before each lookup, so the exception names the first view that is
        // absent. Example: if gender_male is missing, the message names R.id.gender_male.
        var missingId = R.id.btn_confirm
        val titleView = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.btn_confirm)
        if (titleView != null) {
            missingId = R.id.gender_female
            val femaleOption = ViewBindings.findChildViewById<RelativeLayout>(root, R.id.gender_female)
            if (femaleOption != null) {
                missingId = R.id.gender_male
                val maleOption = ViewBindings.findChildViewById<RelativeLayout>(root, R.id.gender_male)
                if (maleOption != null) {
                    missingId = R.id.iv_gender2
                    val femaleIcon = ViewBindings.findChildViewById<AppCompatImageView>(root, R.id.iv_gender2)
                    if (femaleIcon != null) {
                        missingId = R.id.iv_gender3
                        val maleIcon = ViewBindings.findChildViewById<AppCompatImageView>(root, R.id.iv_gender3)
                        if (maleIcon != null) {
                            // The root must be a ConstraintLayout, or the cast throws
                            // ClassCastException. The view bound under btn_confirm serves as the
                            // confirm button.
                            binding = DialogGenderFilterBinding(
                                root as ConstraintLayout,
                                titleView,
                                femaleOption,
                                maleOption,
                                femaleIcon,
                                maleIcon
                            )
                            return binding.root
                        }
                    }
                }
            }
        }
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The default applies only when arguments is null. A bundle without the key makes getInt
        // return 0, which is GENDER_FEMALE.
        val gender = arguments?.getInt(ARG_CURRENT_GENDER) ?: resolveDefaultGender()
        updateGenderSelected(gender)
        // Does the same work as notifyConfirmListener: it reports currentGender, then dismisses.
        binding.titleView.setOnClickListener {
            runThrottledDefault({
                confirmListener?.onSelectedGender(currentGender)
                dismissAllowingStateLoss()
            }, this)
        }

        binding.femaleOption.setOnClickListener {
            runThrottledDefault({
                updateGenderSelected(GENDER_FEMALE)
            }, this)
        }

        binding.maleOption.setOnClickListener {
            runThrottledDefault({
                updateGenderSelected(GENDER_MALE)
            }, this)
        }
    }

    /**
     * 设置确认回调。
     */
    fun setConfirmListener(listener: GenderSelectListener?) {
        // Passing null removes the callback.
        confirmListener = listener
    }
}
