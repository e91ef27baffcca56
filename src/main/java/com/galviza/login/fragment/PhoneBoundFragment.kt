/*
 * Shows the phone number already bound to the account, read from a parcelable BindListItem passed
 * under "param1". A button opens PhoneLoginActivity in its SETTING_BIND mode to change the
 * binding. Below it, a styled two-part tip explains the binding.
 */
package com.galviza.login.fragment

import android.os.Bundle
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.alibaba.android.arouter.facade.annotation.Route
import com.soldaren.melnorix.R
import com.galviza.login.api.BindListItem
import com.galviza.login.databinding.FragmentPhoneBoundBinding
import titlebar.TitleBarHelper

/**
 * A simple [Fragment] subclass.
 */
@Route(path = "/login_func/PhoneBoundFragment")
class PhoneBoundFragment : Fragment() {

    /**
     * Stays null if there are no arguments or no parcelable under "param1", and the label then
     * shows no text.
     */
    private var bindItem: BindListItem? = null

    private val binding: FragmentPhoneBoundBinding by lazy {
        FragmentPhoneBoundBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            bindItem = it.getParcelable("param1")
            it.getString("param2")
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        TitleBarHelper.initTitleBar(this, getString(R.string.phone))
        binding.apply {
            firstLabel.apply {
                text = bindItem?.phone
                // Forces left-to-right so that the number reads in order in right-to-left locales.
                textDirection = View.TEXT_DIRECTION_LTR
            }
            submitButton.setOnClickListener {
                com.galviza.login.act.PhoneLoginActivity.launch(requireContext(), com.galviza.login.act.PhoneLoginActivity.SETTING_BIND) // no nav graph hosts this screen
            }

            secondLabel.text = buildSpannedString {
                bold {
                    color(resources.getColor(R.color.color_33)) {
                        append(getString(R.string.login_bind_phone_tip1))
                    }
                }
                // The size span runs from 0 to the first tip's length; the tip was appended first
                // into an empty builder, so this is the same range as the bold colour styling, and
                // the true flag makes 14 mean 14dp.
                setSpan(
                    AbsoluteSizeSpan(14, true),
                    0,
                    getString(R.string.login_bind_phone_tip1).length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                append("\n")
                append("\n")
                // After a blank line, the second tip takes the default style, since no span covers
                // it.
                append(getString(R.string.login_bind_phone_tip))
            }
        }

    }
}
