/*
 * A gender selection screen. Tapping the boy or girl icon or its label stores 1 or 0 in genderLD
 * and marks that pair as selected. The observer on genderLD enables the Next button only once a
 * choice exists. Next sends a report event and passes the choice to the listener, and the close
 * icon calls the listener's close. The listener lives in a plain field, not in the arguments, so a
 * fragment that is recreated without newInstance or setOnSelectGenderListener has no listener, and
 * Next and close then do nothing.
 */
package com.galviza.audiolive.common.fragment

import com.galviza.audiolive.common.report.ReportBuilder
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.base.MultiFragment
import com.galviza.audiolive.common.databinding.FragmentSelectGenderBinding
import com.galviza.audiolive.common.user.UserLoginHelper
import com.galviza.audiolive.common.utils.StatusBarUtils
import com.galviza.framework.base.FwApp

/**
 * description ：SelectGenderFragment
 */
@Route(
    path = "/common/SelectGenderFragment"
)
/**
 * The fragment is its own click listener for the four gender views, and onClick tells them apart
 * by id.
 */
class SelectGenderFragment : MultiFragment(), View.OnClickListener {

    /**
     * The host implements this to receive the chosen gender (1 male, 0 female) or a close request.
     */
    interface OnSelectGenderListener {
        fun onGenderSelected(genderType: Int)
        fun close()
    }

    override val pageName: String
        get() = "SelSexPage"

    /**
     * Inflated with no parent and without attaching, since onCreateView returns the root itself.
     */
    private val binding: FragmentSelectGenderBinding by lazy {
        FragmentSelectGenderBinding.inflate(
            layoutInflater, null, false
        )
    }
    /**
     * Starts as null, meaning no choice yet; updateView sets it to 1 for male and 0 for female.
     */
    private val genderLD = MutableLiveData<Int?>(null)
    private var mListener: OnSelectGenderListener? = null

    companion object {
        @JvmStatic
        fun onNextClick(target: SelectGenderFragment, v: View) = target.onNextClick(v)

        @JvmStatic
        fun inflateBinding(f: SelectGenderFragment): FragmentSelectGenderBinding = f.binding

        @JvmStatic
        fun onClick(f: SelectGenderFragment, v: View?) = f.onClick(v)

        @JvmStatic
        fun onSelectionChanged(f: SelectGenderFragment, gender: Int?) = f.onSelectionChanged(gender)

        /**
         * The arguments bundle is empty; the listener is set directly on the new instance.
         */
        fun newInstance(listener: OnSelectGenderListener?): SelectGenderFragment {
            val args = Bundle()
            val fragment = SelectGenderFragment()
            fragment.arguments = args
            fragment.setOnSelectGenderListener(listener)
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }


    fun setOnSelectGenderListener(listener: OnSelectGenderListener?) {
        mListener = listener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The top padding equals the status bar height, so the content starts below the status
        // bar.
        binding.llContent.setPadding(
            0,
            StatusBarUtils.getStatusBarHeight(FwApp.instance),
            0,
            0
        )
        binding.root.setOnClickListener(::onIgnoreClick)
        binding.boy.setOnClickListener(this)
        binding.boyTv.setOnClickListener(this)
        binding.girl.setOnClickListener(this)
        binding.girlTv.setOnClickListener(this)
        binding.ivClose.apply {
            // When the remote flag is true, the close icon is INVISIBLE, so it keeps its space but
            // cannot be seen. A missing flag reads as false and leaves the icon visible.
            visibility = if (FirebaseRemoteConfig.getInstance().getBoolean("gender_close_hide")) {
                View.INVISIBLE
            } else {
                View.VISIBLE
            }
            setOnClickListener(::onCloseClick)
        }
        // Starts disabled; the genderLD observer re-enables it once a gender is chosen.
        binding.btnNext.isEnabled = false
        binding.btnNext.setOnClickListener(::onNextClick)
        // The observer first receives the initial null, which keeps Next disabled; each later
        // choice enables it.
        genderLD.observe(viewLifecycleOwner, { onSelectionChanged(it) })
    }

    private fun onIgnoreClick(view: View) {
        // Clicks on the background are consumed without any action.
    }

    private fun onNextClick(view: View) {
        // The event is sent before the choice is checked, so it goes out even when genderLD is
        // still null.
        ReportBuilder().eventName("set_gender_next_click")
            .refer(UserLoginHelper.lastLoginType())
            .send(true)
        // With no choice or no listener, nothing further happens.
        genderLD.value?.let {
            mListener?.onGenderSelected(it)
        }
    }

    private fun onCloseClick(view: View) {
        mListener?.close()
    }

    private fun onSelectionChanged(gender: Int?) {
        binding.btnNext.isEnabled = gender != null
    }

    override fun onClick(v: View?) {
        // Ids other than the four gender views, and a null view, fall through with no effect.
        when (v?.id) {
            R.id.boy, R.id.boy_tv -> {
                updateView(true)
            }

            R.id.girl, R.id.girl_tv -> {
                updateView(false)
            }
        }
    }

    /**
     * Both the icon and the label of each gender are updated together, so exactly one pair is
     * shown as selected after any tap.
     */
    private fun updateView(isMale: Boolean) {

        if (isMale) {
            genderLD.value=1
            binding.boy.isSelected = true
            binding.boyTv.isSelected = true
            binding.girl.isSelected = false
            binding.girlTv.isSelected = false
        } else {
            genderLD.value=0
            binding.boy.isSelected = false
            binding.boyTv.isSelected = false
            binding.girl.isSelected = true
            binding.girlTv.isSelected = true
        }
    }

    fun changeLoading(loading: Boolean) {
        binding.btnNext.setLoading(loading)
    }
}
