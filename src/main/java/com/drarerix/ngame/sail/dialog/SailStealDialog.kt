/*
 * Shows a dialog built from the ngame_dialog_steal layout with an avatar, a reward image and two
 * texts taken from a SailStealModel stored under "KEY_MODEL" in the arguments. Binding and model
 * are lazy, so the model is first read in onCreate and the layout is inflated when onCreateView
 * first reads binding. A missing or wrongly typed model makes onCreate request dismissal. In
 * onViewCreated the model fills the views, and a click on tv_ok goes through the companion's
 * handleClick to dismissAllowingStateLoss.
 */
package com.drarerix.ngame.sail.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.util2.ImageLoader
import com.soldaren.melnorix.R
import com.drarerix.ngame.databinding.NgameDialogStealBinding
import com.drarerix.ngame.sail.ui.model.SailStealModel
import com.galviza.audiolive.common.base.BaseDialogFragment
import com.galviza.audiolive.common.utils.loadImageDefault
import com.galviza.ui_component.widget.RadiusImageView

class SailStealDialog : BaseDialogFragment() {
    /**
     * Built on first access and shared by onCreateView, which returns its root, and onViewCreated,
     * which fills it.
     */
    val binding: NgameDialogStealBinding by lazy { inflateBinding() }
    /**
     * Before each lookup, missingId is set to that lookup's id, so a null result throws naming
     * exactly that id. cl_content is checked but not kept in the binding.
     */
    private fun inflateBinding(): NgameDialogStealBinding {
        val view = layoutInflater.inflate(R.layout.ngame_dialog_steal, null, false)
        // Each required view is checked in order; the first missing one is reported
        var missingId = R.id.cl_content
        if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_content) != null) {
            missingId = R.id.iv_header
            val avatar = ViewBindings.findChildViewById<RadiusImageView>(view, R.id.iv_header)
            if (avatar != null) {
                missingId = R.id.iv_reward
                val icon = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.iv_reward)
                if (icon != null) {
                    missingId = R.id.tv_content
                    val nameText = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_content)
                    if (nameText != null) {
                        missingId = R.id.tv_ok
                        val titleText = ViewBindings.findChildViewById<TextView>(view, R.id.tv_ok)
                        if (titleText != null) {
                            missingId = R.id.tv_reward
                            val contentText = ViewBindings.findChildViewById<TextView>(view, R.id.tv_reward)
                            if (contentText != null) {
                                // Property names differ from ids: tv_content becomes nameText,
                                // tv_ok becomes titleText and tv_reward becomes contentText. The
                                // root must be a ConstraintLayout for the cast to pass.
                                return NgameDialogStealBinding(
                                    view as ConstraintLayout, avatar, icon, nameText, titleText, contentText
                                )
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
    /**
     * Evaluated once, on first access in onCreate.
     */
    val model: SailStealModel? by lazy { readModel() }
    private fun readModel(): SailStealModel? {
        // Yields null when the key is absent or holds another type.
        return arguments?.getSerializable("KEY_MODEL") as? SailStealModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Dismissal is only requested here. onViewCreated uses safe calls on model, so a null
        // model passes nulls to the views instead of throwing.
        if (model == null) {
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The avatar uses loadImageDefault, while the reward image below uses
        // ImageLoader.loadImage with giftUrl.
        binding.avatar.loadImageDefault(model?.headAvatar, 6)
        ImageLoader.loadImage(binding.icon, model?.giftUrl)
        // giftDes fills tv_reward and content fills tv_content.
        binding.contentText.text = model?.giftDes
        binding.nameText.text = model?.content
        // tv_ok acts as the close control. dismissAllowingStateLoss does not throw if the host's
        // state has already been saved.
        binding.titleText.setOnClickListener { handleClick(this, it) }
    }

    companion object {
        /** tv_ok closes the dialog. */
        @JvmStatic
        fun handleClick(dialog: SailStealDialog, view: View?) = dialog.dismissAllowingStateLoss()

        /**
         * Static forwarders that let other code call the private instance methods. handleClick
         * ignores its view argument.
         */
        @JvmStatic
        fun inflateBinding(dialog: SailStealDialog) = dialog.inflateBinding()

        @JvmStatic
        fun readModel(dialog: SailStealDialog) = dialog.readModel()
    }
}
