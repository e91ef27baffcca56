/*
 * Shows a preview in a dialog. onCreate reads the address from the arguments into previewUrl, and
 * onViewCreated places a child fragment, built from a route register, into the layout's container.
 * The dialog window is transparent, and a tap outside it, on the image or on the root frame closes
 * it.
 */
package com.galviza.mall.fragment

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.soldaren.melnorix.R
import com.galviza.mall.databinding.FragmentWealthPreviewBinding

@Route(path = "/mall_func/WealthPreviewFragment")
class WealthMp4PreviewFragment : DialogFragment() {

    var previewUrl: String? = null
    val url: String? get() = previewUrl
    /**
     * Inflated on first access, which happens in onCreateView; onViewCreated then reuses the same
     * binding.
     */
    private val binding: FragmentWealthPreviewBinding by lazy { FragmentWealthPreviewBinding.inflate(layoutInflater) }
    /**
     * Created on first use in onViewCreated, so previewUrl must be set before the view is built.
     * The child reads the address under the key "arg_url".
     */
    private val contentFragment: Fragment by lazy {
        MallWealthPreviewActRegister().getRoute().getConstructor().newInstance().apply {
            arguments = Bundle().apply { putString("arg_url", previewUrl) }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.dialog_common)
        // When no arguments are supplied, previewUrl stays null and the child fragment receives a
        // null address.
        arguments?.apply {
            previewUrl = getString("arg_url")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setCanceledOnTouchOutside(true)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return binding.rootFrame
    }

    override fun onStart() {
        super.onStart()
        // Runs in onStart, after onCreateDialog has created the dialog and its window. This is why
        // the safe calls only skip the step if neither exists.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // commitAllowingStateLoss lets the child be placed even after state has been saved. If
            // the fragment is later restored, this transaction can be lost.
            childFragmentManager.beginTransaction()
                .replace(R.id.container, contentFragment)
                .commitAllowingStateLoss()
            imageView.setOnClickListener { dismiss() }
            rootFrame.setOnClickListener { dismiss() }
        }
    }
}
