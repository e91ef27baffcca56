/*
 * Shows the family explanation screen: a title bar and two text blocks whose placeholders are
 * replaced by small inline icons. The layout is inflated and bound by hand in readRoomId, reached
 * through a lazy binding on the first call to onCreateView. Once the view exists, initView sets
 * the title and builds both spannable texts from string resources. newInstance stores two strings
 * in the arguments, and onCreate reads them back.
 */
package com.galviza.func.family.qa

import android.os.Bundle
import android.text.SpannableString
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.util2.dpToPx
import com.alibaba.android.arouter.facade.annotation.Route
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.base.MultiFragment
import com.galviza.framework.base.FwApp
import com.galviza.func.family.databinding.FragmentFamilyQaBinding
import titlebar.TitleBarHelper

@Route(path = "/family/FamilyQaFragment")
class FamilyQaFragment : MultiFragment() {
    /**
     * Reading binding forces the lazy, so readRoomId runs once, on first use.
     */
    private val binding get() = lazyBinding.value
    private val lazyBinding = lazy { readRoomId(this) }

    private var param1: String? = null
    private var param2: String? = null

    /**
     * Replaces the {image1} and {image3} placeholders in the first string with 14dp icons. Each
     * span covers exactly its placeholder, since every placeholder is eight characters, the length
     * of {imageX}: one found at index 12 is spanned from 12 to 20. Each placeholder must appear in
     * the string, because indexOf otherwise gives -1 and setSpan rejects a negative start.
     */
    private fun buildA1() = SpannableString(resources.getString(R.string.family_qa_a1)).apply {
        val drawable = resources.getDrawable(R.drawable.ic_coin_14).apply {
            setBounds(0, 0, 14.dpToPx(), 14.dpToPx())
        }
        val span1 = ImageSpan(drawable, ImageSpan.ALIGN_BASELINE)
        val drawable1 = resources.getDrawable(R.drawable.ic_ret_exp).apply {
            setBounds(0, 0, 14.dpToPx(), 14.dpToPx())
        }
        val span3 = ImageSpan(drawable1, ImageSpan.ALIGN_BASELINE)
        setSpan(
            span1,
            indexOf("{image1}"),
            indexOf("{image1}") + "{imageX}".length,
            0
        )
        setSpan(
            span3,
            indexOf("{image3}"),
            indexOf("{image3}") + "{imageX}".length,
            0
        )
    }

    /**
     * Same scheme for the second string with four placeholders: {image1} coin, {image2} red
     * diamond, and {image3} and {image4} both the ic_ret_exp icon.
     */
    private fun buildA2() = SpannableString(resources.getString(R.string.family_qa_a2)).apply {
        val drawable = resources.getDrawable(R.drawable.ic_coin_14).apply {
            setBounds(0, 0, 14.dpToPx(), 14.dpToPx())
        }
        val span1 = ImageSpan(drawable, ImageSpan.ALIGN_BASELINE)
        val drawable2 = resources.getDrawable(R.drawable.ic_red_diamond).apply {
            setBounds(0, 0, 14.dpToPx(), 14.dpToPx())
        }
        val span2 = ImageSpan(drawable2, ImageSpan.ALIGN_BASELINE)
        setSpan(
            span1,
            indexOf("{image1}"),
            indexOf("{image1}") + "{imageX}".length,
            0
        )
        setSpan(
            span2,
            indexOf("{image2}"),
            indexOf("{image2}") + "{imageX}".length,
            0
        )
        val drawable1 = resources.getDrawable(R.drawable.ic_ret_exp).apply {
            setBounds(0, 0, 14.dpToPx(), 14.dpToPx())
        }
        val span3 = ImageSpan(drawable1, ImageSpan.ALIGN_BASELINE)
        // One drawable backs both spans because their bounds are identical, but two ImageSpan
        // objects are still needed: setting the same span object again would move it rather than
        // add a second range.
        val span4 = ImageSpan(drawable1, ImageSpan.ALIGN_BASELINE)
        setSpan(
            span3,
            indexOf("{image3}"),
            indexOf("{image3}") + "{imageX}".length,
            0
        )
        setSpan(
            span4,
            indexOf("{image4}"),
            indexOf("{image4}") + "{imageX}".length,
            0
        )
    }

    private fun initView() {
        // The title string is read from the application's resources, and the elvis falls back to
        // an empty title if that lookup yields null.
        TitleBarHelper.initTitleBar(this, FwApp.app.resources.getString(R.string.family_f_exp) ?: "")
        binding.questionText.text = buildA1()
        binding.answerText.text = buildA2()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, both params stay null.
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.rootLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    companion object {
        /**
         * Inflates and binds fragment_family_qa by hand (the lazy binding's initializer); a missing
         * child view is reported by its resource name.
         */
        @JvmStatic
        fun readRoomId(fragment: FamilyQaFragment): FragmentFamilyQaBinding {
            // Inflated with no parent; the fragment framework attaches the returned root view
            // itself.
            val view = fragment.layoutInflater.inflate(R.layout.fragment_family_qa, null, false)
            // Bind the layout by hand; a missing child view is reported by its resource name.
            var missingId = R.id.title_bar
            // Lookups run in layout order, and missingId is advanced before each one, so the
            // thrown message names the first absent view. The title bar is only checked for
            // presence and is not kept in the binding.
            if (ViewBindings.findChildViewById<FrameLayout>(view, R.id.title_bar) != null) {
                missingId = R.id.tv_a1
                val tvA1 = ViewBindings.findChildViewById<TextView>(view, R.id.tv_a1)
                if (tvA1 != null) {
                    missingId = R.id.tv_a2
                    val tvA2 = ViewBindings.findChildViewById<TextView>(view, R.id.tv_a2)
                    if (tvA2 != null) {
                        return FragmentFamilyQaBinding(view as LinearLayout, tvA1, tvA2)
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }

        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"

        /**
         * Both strings go into the arguments bundle, which survives recreation and is read back in
         * onCreate.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            FamilyQaFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
