/*
 * Shows a full-width dialog pinned to the bottom of the screen, with a picker of levels from 0 up
 * to a maximum, and publishes the chosen level on RxBus. onCreate reads type, maximum and starting
 * level from the arguments. onViewCreated builds the level strings and hands them to the picker in
 * a posted task, whose listener updates currentLevel. Confirm sends that level, with type and
 * label, in a FamilyCreateStateEvent.
 */
package com.galviza.func.family.datapicker

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.galviza.func.family.databinding.FragmentDialogFamilyLevelBinding
import app.util2.RxBus
import family.model.FamilyCreateStateEvent

class BottomSheetFamilyLevelDialog : DialogFragment() {
    private val binding by lazy { FragmentDialogFamilyLevelBinding.inflate(layoutInflater) }
    internal var type:Int?=null
    private var maxLevel:Int?=null
    internal var label:String?=null
    private var currentLevel=0
    internal val levelList = ArrayList<String>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bundle.getInt yields 0 for an absent key, so when arguments exist maxLevel is never
        // null. Only missing arguments leave it null, which falls back to 50 below.
        arguments?.let {
            type= it.getInt("type")
            maxLevel= it.getInt("maxlevel")
            currentLevel = it.getInt("currentLevel")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.let { window ->
            val layoutParams = window.attributes
            window.setBackgroundDrawableResource(android.R.color.transparent)
            layoutParams.gravity = Gravity.BOTTOM
            layoutParams.width = resources.displayMetrics.widthPixels
            window.attributes = layoutParams
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return binding.rootLayout
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.cancelText.setOnClickListener {
            dismissAllowingStateLoss()
        }
        binding.confirmText.setOnClickListener {
            RxBus.getInstance().post(FamilyCreateStateEvent().apply {
                selectedFamilyType = type
                selectedFamilyTag = label
                selectedLevel = currentLevel
            })
            dismissAllowingStateLoss()
        }
        val size = maxLevel ?: 50
        // Cleared first so that a recreated view does not append a second copy of the levels.
        levelList.clear()
        if (size>=0){
            // The range is inclusive: maxLevel 3 gives "0","1","2","3", so a picker position
            // equals its level. A negative maximum leaves the list empty.
            for (index in 0..size) {
                levelList.add(index.toString())
            }
        }
        binding.levelPicker.post {
            // currentLevel serves both as the initial position and as the value the listener
            // overwrites.
            binding.levelPicker.setListener { position, _ -> currentLevel = position }
            binding.levelPicker.setData(levelList, currentLevel)
        }
    }
}
