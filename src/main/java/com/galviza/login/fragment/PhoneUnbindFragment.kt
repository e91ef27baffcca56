/*
 * Shows the phone settings message and a tappable container that opens PhoneLoginActivity in its
 * SETTING_BIND mode. The message is built as spanned text: the first tip in bold, color_33 and 14
 * dp, then a blank line, then the second tip in default styling.
 */
package com.galviza.login.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.alibaba.android.arouter.facade.annotation.Route
import com.soldaren.melnorix.R
import com.galviza.login.databinding.FragmentPhoneUnbindBinding
import titlebar.TitleBarHelper

/**
 * A simple [Fragment] subclass.
 */
@Route(path = "/login_func/PhoneUnbindFragment")
class PhoneUnbindFragment : Fragment() {
    private var param1: String? = null
    private var param2: String? = null

    /**
     * Copies the two argument strings when arguments are set; otherwise both stay null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    /**
     * Inflated from the fragment's layoutInflater on first access and kept for the fragment's
     * lifetime, so onCreateView returns the same root on every call.
     */
    private val binding: FragmentPhoneUnbindBinding by lazy {
        FragmentPhoneUnbindBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Initialize views here
        TitleBarHelper.initTitleBar(this, getString(R.string.phone))
        binding.apply {
            container.setOnClickListener {
                com.galviza.login.act.PhoneLoginActivity.launch(requireContext(), com.galviza.login.act.PhoneLoginActivity.SETTING_BIND) // no nav graph hosts this screen
            }
        }

        val ss = SpannableStringBuilder()
        val boldSpan = StyleSpan(Typeface.BOLD)
        // Both starts are read while the builder is still empty, so they are 0, and the color and
        // bold spans cover exactly the first tip.
        val boldSpanStart = ss.length
        val textSpan = ForegroundColorSpan(resources.getColor(R.color.color_33))
        val tip1Start = ss.length

        ss.append(getString(R.string.login_bind_phone_tip1))
        // The exclusive end keeps the newlines and the second tip, which are appended afterwards,
        // from picking up the color, bold or size.
        ss.setSpan(textSpan, tip1Start, ss.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        ss.setSpan(boldSpan, boldSpanStart, ss.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        // 14 is in dp because the second argument is true; the range again runs from 0 to the
        // first tip's length.
        ss.setSpan(
            AbsoluteSizeSpan(14, true),
            0,
            getString(R.string.login_bind_phone_tip1).length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        ss.append("\n")
        ss.append("\n")
        ss.append(getString(R.string.login_bind_phone_tip))
        // SpannedString copies the builder into immutable text, so later edits to ss would not
        // reach the view.
        binding.message.text = SpannedString(ss)
    }

    companion object {
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"
    }
}
