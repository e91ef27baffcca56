/*
 * Shows a one-button dialog whose title, content, optional coins label and OK label come from the
 * MatchDialogBuilder assigned to builder. builder must be set before the view is created, because
 * onViewCreated reads it to fill the binding and wire the close and OK clicks. showTopActivity
 * shows the dialog on the support fragment manager of the activity ActivityTracker reports as
 * topmost.
 */
package com.galviza.audiolive.common.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.galviza.audiolive.common.base.BaseDialogFragment
import com.galviza.audiolive.common.databinding.DialogFragmentMatchBinding
import gradient.setBgDsl
import lifecycle.ActivityTracker
import util.dpToPx
import app.util2.setTextOrHide

class MatchCommonDialog : BaseDialogFragment() {

    /**
     * Holds the dialog's texts; okAction pairs the OK label with an optional action that runs with
     * the dialog as receiver.
     */
    class MatchDialogBuilder(
        val title: String,
        val content: String,
        val coinsText: String?,
        val okAction: Pair<String, (DialogFragment.() -> Unit)?>?
    ) {

    }

    lateinit var builder: MatchDialogBuilder
    val binding: DialogFragmentMatchBinding by lazy { DialogFragmentMatchBinding.inflate(layoutInflater) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivClose.setOnClickListener { dismissAllowingStateLoss() }
        // Tapping OK does not dismiss by itself: the action decides that, and a null action makes
        // the tap do nothing.
        binding.tvOk.setOnClickListener { builder.okAction?.second?.invoke(this) }
        // Rounded gradient background behind the coins label
        binding.tvCoins.setBgDsl {
            topLeftRadius = dpToPx(99)
            bottomLeftRadius = dpToPx(99)
            bottomRightRadius = dpToPx(99)
            startColor = Color.parseColor("#FFDBFA")
            centerColor = Color.parseColor("#D0BAFF")
            endColor = Color.parseColor("#D6F8FF")
        }
        binding.tvCoins.setTextOrHide(builder.coinsText)
        binding.tvTitle.text = builder.title
        binding.tvContent.text = builder.content
        // okAction must be non-null by now, though its action part may be null.
        binding.tvOk.text = builder.okAction!!.first
        binding.tvCancel.visibility = View.GONE
    }

    fun showTopActivity(): Boolean {
        val topActivity = ActivityTracker.getInstance().getTopActivity()

        // Returns false without showing when there is no top activity or it is not an
        // AppCompatActivity.
        if (topActivity !is AppCompatActivity) return false

        val manager = topActivity.supportFragmentManager
        return showSafe(manager, null)
    }

    companion object {
        @JvmStatic
        fun inflateBinding(d: MatchCommonDialog): DialogFragmentMatchBinding = d.binding

        /** ivClose's click. */
        @JvmStatic
        fun onCloseClick(d: MatchCommonDialog, v: View?) = d.dismissAllowingStateLoss()
    }
}
