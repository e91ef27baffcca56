/*
 * Shows a bottom sheet with a title and a column of icon-and-label options that callers add at
 * runtime. Each option is inflated and bound by hand and appended to the sheet's root layout,
 * which is itself inflated lazily. Because inflation goes through the fragment's layoutInflater,
 * options are added once the fragment is attached; the attached flag and onAttachCallback let
 * callers find or wait for that point.
 */
package com.galviza.func.family.pop

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.util2.dpToPx
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.soldaren.melnorix.R
import com.galviza.func.family.databinding.FragmentFamilyBottomMenuBinding
import com.galviza.func.family.databinding.LayoutFamilyMenuOptionBinding

class BottomFamilyMenuFragment : BottomSheetDialogFragment() {

    /**
     * Called at the end of onAttach, the earliest point where addMenuOption's use of
     * layoutInflater has a host to work with.
     */
    var onAttachCallback: (() -> Unit)? = null
    var attached = false
    /**
     * Inflated on first access, from onCreateView or addMenuOption, and then reused for the
     * fragment's lifetime.
     */
    private val binding by lazy {
        FragmentFamilyBottomMenuBinding.inflate(layoutInflater)
    }

    fun addMenuOption(@DrawableRes icon: Int, label: String?, action: View.OnClickListener) {
        // Inflated with no parent; the row's size comes only from the LayoutParams passed to
        // addView below.
        val view = layoutInflater.inflate(R.layout.layout_family_menu_option, null, false)
        // Bind the option layout by hand; a missing child view is reported by its resource name.
        var missingId = R.id.iv
        val iv = ViewBindings.findChildViewById<ImageView>(view, R.id.iv)
        if (iv != null) {
            missingId = R.id.tv
            val tv = ViewBindings.findChildViewById<TextView>(view, R.id.tv)
            if (tv != null) {
                val optionBinding =
                    LayoutFamilyMenuOptionBinding(view as ConstraintLayout, iv, tv)
                optionBinding.rootLayout.run {
                    setOnClickListener(action)
                    optionBinding.iv.setImageResource(icon)
                    optionBinding.tv.text = label
                    // Rows are appended in call order, each full width and 60dp tall.
                    binding.rootLayout.addView(
                        this,
                        ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 60.dpToPx())
                    )
                }
                return
            }
        }
        // Reached only when a lookup failed; missingId then still holds the ID of the view that
        // was not found.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun getTheme(): Int {
        return R.style.base_dialog_anim_style
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        attached = true
        onAttachCallback?.invoke()
    }


    override fun onDetach() {
        super.onDetach()
        attached = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.rootLayout


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The header text is set to null when no title argument was given.
        binding.menuText.text = arguments?.getString("title")
        attached = true
    }

}
