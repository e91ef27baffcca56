/*
 * Shows a title bar whose text, colour and back-button visibility come from the fragment's
 * arguments. onCreate copies the arguments into fields, and onViewCreated applies them to the
 * inflated binding, so the arguments must be set before onCreate runs.
 */
package com.galviza.ui_component.titleBar

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.Fragment
import com.galviza.ui_component.databinding.FragmentTitleBarBinding

class TitleBarFragment : Fragment() {
    private var title: String? = null
    private var titleColor = 0
    private var showBack = true

    private val binding by lazy {
        FragmentTitleBarBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            title = it.getString(ARG_PARAM1)
            // A missing colour reads as 0, which onViewCreated treats as keeping the layout's own
            // colours, while showBack defaults to true when absent.
            titleColor = it.getInt(ARG_PARAM2)
            showBack = it.getBoolean(ARG_SHOW_BACK,true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.back.setOnClickListener {
            // Going through the activity's OnBackPressedDispatcher lets registered back callbacks
            // run before the default back behaviour, and nothing happens once the fragment is
            // detached.
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
        binding.titleView.text = title
        binding.back.isVisible = showBack
        // Zero means no colour was given, so a fully transparent colour can never be applied;
        // otherwise one colour tints both the back icon and the title text.
        if (titleColor != 0){
            ImageViewCompat.setImageTintList(binding.back, ColorStateList.valueOf(titleColor))
            binding.titleView.setTextColor(titleColor)
        }
    }

    companion object {
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"
        private const val ARG_SHOW_BACK = "ARG_SHOW_BACK"
    }
}
