/*
 * Shows a web page in a bottom-anchored dialog fragment. showSheet stores the URL in the
 * arguments, onCreate reads it back, and onViewCreated places a WebViewFragment for it in the
 * child container. onCreateView turns the dialog window into a full-width, content-height,
 * transparent bottom panel.
 */
package com.galviza.audiolive.common.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.FragmentManager
import com.appsflyer.R as AppsFlyerR
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.databinding.DialogFragmentWebViewBinding
import com.galviza.audiolive.common.fragment.WebViewFragment

class CommonWebViewBottomSheetDialogFragment : BaseDisposableDialogFragment() {
    /**
     * When null, as when no arguments were given, no web fragment is added.
     */
    private var mUrl: String? = null
    /**
     * Not stored in arguments, so a fragment recreated by the system comes back with false. It
     * must be set before the view is created.
     */
    var hideClose: Boolean? = false
    /**
     * Created once and reused. createBinding exposes the same instance.
     */
    private val binding by lazy{
        DialogFragmentWebViewBinding.inflate(layoutInflater)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            mUrl = getString(FROM_URL)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.run {
            window?.run {
                // The feature must be requested before content is added, which is why this runs
                // here, before the view is returned.
                requestFeature(Window.FEATURE_NO_TITLE)
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                decorView?.setPadding(0, 0, 0, 0)
                val win = attributes
                win.width = ViewGroup.LayoutParams.MATCH_PARENT
                win.height = ViewGroup.LayoutParams.WRAP_CONTENT
                attributes = win
            }
        }
        // Changes the attributes object in place instead of assigning it back as the block above
        // does.
        dialog?.window?.attributes?.gravity = Gravity.BOTTOM
        return binding.root
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mUrl?.run {
            // replace swaps out any earlier web fragment, and commitAllowingStateLoss avoids an
            // exception after the state is saved.
            childFragmentManager
                .beginTransaction()
                .replace(AppsFlyerR.id.container, WebViewFragment.create(this, null))
                .commitAllowingStateLoss()
        }
        // Only an explicit true hides the button. False and null both show it.
        binding.closeBtn.visibility = if (hideClose == true) View.GONE else View.VISIBLE
        binding.closeBtn.setOnClickListener { dismissAllowingStateLoss() }
    }

    override fun getTheme(): Int {
        return R.style.rocket_dialog_style
    }

    companion object{
        private const val FROM_URL = "url"

        @JvmStatic
        fun createBinding(f: CommonWebViewBottomSheetDialogFragment): DialogFragmentWebViewBinding = f.binding

        /** closeBtn's click. */
        @JvmStatic
        fun onCloseClick(f: CommonWebViewBottomSheetDialogFragment, v: View?) = f.dismissAllowingStateLoss()
        /**
         * Shows a new sheet with no tag, so repeated calls stack separate instances.
         */
        fun showSheet(
            fm: FragmentManager,
            url: String
        ) {
            val fragment = CommonWebViewBottomSheetDialogFragment()
            val args = Bundle()
            args.putString(FROM_URL, url)
            fragment.arguments = args
            fragment.show(fm, null)
        }
    }

}
