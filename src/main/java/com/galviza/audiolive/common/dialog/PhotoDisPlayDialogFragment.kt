/*
 * Shows one image in a dialog: the URL comes from the "photo" argument and is loaded into
 * avatarImage, and a tap on photoImage dismisses it.
 */
package com.galviza.audiolive.common.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import com.galviza.audiolive.common.databinding.FragmentPhotoDisplayBinding

import app.util2.ImageLoader

class PhotoDisPlayDialogFragment : DialogFragment() {

    /**
     * Inflated lazily on first access, so onCreateView returns the same root each time.
     */
    private val binding : FragmentPhotoDisplayBinding by lazy { FragmentPhotoDisplayBinding.inflate(layoutInflater) }

    /**
     * Null when there are no arguments or no "photo" key; that null goes to ImageLoader as is.
     */
    private val imageUrl:String? by lazy { arguments?.getString("photo") }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.photoImage.setOnClickListener {
            dismissAllowingStateLoss()
        }

        ImageLoader.load(binding.avatarImage,imageUrl)
    }

}
