/*
 * A full-screen dialog fragment showing one reward image and amount taken from its arguments.
 * onCreateView checks each required view and stores the binding, which onViewCreated then fills
 * and wires; binding is lateinit, so nothing may read it before onCreateView returns. The close
 * image and the play text both dismiss with state loss allowed, and every dismissal runs
 * navigationConfig after the base class handles it.
 */
package com.melnorix.user.ui.game

import android.content.DialogInterface
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.soldaren.melnorix.R
import com.melnorix.user.databinding.DialogGameCenterRewardBinding
import com.galviza.audiolive.common.dialog.BaseFullScreenAppCompatDialogFragment
import app.util2.ImageLoader

/**
 * Full-screen reward popup. The "icon", "number" and "type" arguments are read lazily, so they
 * must be in the arguments before onViewCreated.
 */
class GameCenterRewardDialog: BaseFullScreenAppCompatDialogFragment() {
    private val title by lazy { arguments?.getString("icon") }
    /**
     * Bundle.getInt gives 0 for a missing key and ?: 0 covers absent arguments, so amount and type
     * both default to 0.
     */
    private val amount by lazy { arguments?.getInt("number") ?: 0 }
    private val type by lazy { arguments?.getInt("type") ?: 0 }
    /** Runs once the dialog is dismissed (the task list reloads through it). */
    var navigationConfig: (() -> Unit)? = null
    private lateinit var binding: DialogGameCenterRewardBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Set on the window from onCreateDialog so the animation is in place before the dialog is
        // shown.
        dialog.window?.setWindowAnimations(R.style.inAndOutCenterAnimation)
        return dialog
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates the layout and fails with the name of the first required view that is missing
        val view = layoutInflater.inflate(R.layout.dialog_game_center_reward, null, false)
        // missingId tracks the lookup in progress, so the exception names the first absent ID.
        var missingId = R.id.iv_close
        val firstImage = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.iv_close)
        if (firstImage != null) {
            missingId = R.id.iv_reward
            val secondImage = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.iv_reward)
            if (secondImage != null) {
                missingId = R.id.ll_content
                // ll_content, like tv_title below, is only checked for presence and is not passed
                // to the binding.
                if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.ll_content) != null) {
                    missingId = R.id.tv_num
                    val firstText = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_num)
                    if (firstText != null) {
                        missingId = R.id.tv_play_game
                        val secondText = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_play_game)
                        if (secondText != null) {
                            missingId = R.id.tv_title
                            if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_title) != null) {
                                // A root other than ConstraintLayout throws ClassCastException
                                // here.
                                val layout = view as ConstraintLayout
                                binding = DialogGameCenterRewardBinding(layout, firstImage, secondImage,
                                    firstText, secondText)
                                return layout
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The "icon" argument is the reward image's source.
        ImageLoader.load(binding.secondImage, title)
        // Type 5 gets a plus sign, any other type an "x": type 5 with number 20 shows "+20", type
        // 2 with number 3 shows "x3".
        binding.firstText.text = StringBuilder()
            .append(if (type == 5) "+" else "x")
            .append(amount).toString()
        // dismissAllowingStateLoss avoids an exception when state was already saved.
        binding.firstImage.setOnClickListener {
            dismissAllowingStateLoss()
        }
        binding.secondText.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun windowDimAmount(): Float = 0.5f

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, however triggered; a null value runs nothing.
        navigationConfig?.invoke()
    }
}
