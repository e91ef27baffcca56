/*
 * Shows one photo in a preview built on BasePhotoFragment, using this fragment's own layout
 * binding. Before the view is created, the app language from AppHelper.getLanguage2() is applied
 * to the host activity's locale. After the base class sets up the view, the menu icon is hidden.
 */
package com.galviza.audiolive.common.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.previewlibrary.view.BasePhotoFragment
import com.galviza.audiolive.common.databinding.FragmentPhotoPreviewBinding
import com.galviza.audiolive.common.helper.LocaleHelper
import com.galviza.audiolive.common.utils.AppHelper

class PhotoPreviewFragment : BasePhotoFragment()
{

    /**
     * Inflated lazily once, so onCreateView returns the same root view on every call.
     */
    val binding by lazy {
        FragmentPhotoPreviewBinding.inflate(
            layoutInflater
        )
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            val param1 = it.getString("param1")
            val param2 = it.getString("param2")
        }
        activity?.also{
            // This is skipped if the fragment has no activity when created.
            LocaleHelper.setActivityLocale(it, AppHelper.getLanguage2())

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        j = Color.BLACK
        super.onViewCreated(view, savedInstanceState)

        arguments?.also {
            val userId = it.getString("key_user_id")
        }
     // The menu icon is hidden after super.onViewCreated has run, so this is the last visibility
     // set on it here.
     binding.ivMenu.isVisible = false
    }
}
