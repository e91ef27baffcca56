/*
 * Shows a dialog built from the ngame_dialog_thanks layout, filling an avatar, a reward image and
 * three texts from a SailThanksModel stored under "KEY_MODEL" in the arguments. Both binding and
 * model are lazy. onCreate triggers the first model read and dismisses when it is null, and
 * onCreateView triggers inflation by returning binding.root. onViewCreated then fills the same
 * binding and wires tv_ok to the companion's onDismissClick. The companion also exposes
 * inflateBinding and readModel as static forwarders.
 */
package com.drarerix.ngame.sail.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.util2.ImageLoader
import com.soldaren.melnorix.R
import com.drarerix.ngame.databinding.NgameDialogThanksBinding
import com.galviza.audiolive.common.base.BaseDialogFragment
import com.galviza.audiolive.common.data.SailThanksModel
import com.galviza.audiolive.common.utils.loadImageDefault
import com.galviza.ui_component.widget.RadiusImageView

class SailThanksDialog : BaseDialogFragment() {

    /**
     * One instance per fragment. onCreateView returns its root and onViewCreated fills it, so both
     * must see the same object.
     */
    val binding: NgameDialogThanksBinding by lazy { inflateBinding() }
    /**
     * Read once. Null when the arguments are missing, lack the key, or hold another type.
     */
    val model: SailThanksModel? by lazy { readModel() }
    /**
     * Looks up seven ids in order, advancing missingId before each lookup so a null result throws
     * with that id's resource name. For example, if all ids up to tv_name are found but tv_ok is
     * not, the message names tv_ok. cl_content and iv_tl are only checked and are not stored.
     */
    private fun inflateBinding(): NgameDialogThanksBinding {
        val view = layoutInflater.inflate(R.layout.ngame_dialog_thanks, null, false)
        // Each required view is checked in order; the first missing one is reported
        var missingId = R.id.cl_content
        if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_content) != null) {
            missingId = R.id.iv_header
            val avatar = ViewBindings.findChildViewById<RadiusImageView>(view, R.id.iv_header)
            if (avatar != null) {
                missingId = R.id.iv_reward
                val icon = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.iv_reward)
                if (icon != null) {
                    missingId = R.id.iv_tl
                    if (ViewBindings.findChildViewById<ImageView>(view, R.id.iv_tl) != null) {
                        missingId = R.id.tv_content
                        val nameText = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_content)
                        if (nameText != null) {
                            missingId = R.id.tv_name
                            val titleText = ViewBindings.findChildViewById<TextView>(view, R.id.tv_name)
                            if (titleText != null) {
                                missingId = R.id.tv_ok
                                val contentText = ViewBindings.findChildViewById<TextView>(view, R.id.tv_ok)
                                if (contentText != null) {
                                    missingId = R.id.tv_reward
                                    val actionText = ViewBindings.findChildViewById<TextView>(view, R.id.tv_reward)
                                    if (actionText != null) {
                                        // Id-to-property mapping: tv_content to nameText, tv_name
                                        // to titleText, tv_ok to contentText and tv_reward to
                                        // actionText. The root must be a ConstraintLayout.
                                        return NgameDialogThanksBinding(
                                            view as ConstraintLayout, avatar, icon,
                                            nameText, titleText, contentText, actionText
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        // Thrown to the first reader of binding, which here is onCreateView.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
    private fun readModel(): SailThanksModel? {
        return arguments?.getSerializable("KEY_MODEL") as? SailThanksModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only requests dismissal. Later callbacks still use safe calls on model, so null values
        // reach the views instead of raising an exception.
        if (model == null) {
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // headAvatar goes to iv_header through loadImageDefault, and nickname goes to tv_name.
        binding.avatar.loadImageDefault(model?.headAvatar, 6)
        binding.titleText.text = model?.nickname
        // The reward image goes through ImageLoader with giftUrl. giftDes fills tv_reward and
        // content fills tv_content.
        ImageLoader.loadImage(binding.icon, model?.giftUrl)
        binding.actionText.text = model?.giftDes
        binding.nameText.text = model?.content
        // tv_ok, held as contentText, closes the dialog. dismissAllowingStateLoss avoids the
        // exception a plain dismiss raises after state is saved.
        binding.contentText.setOnClickListener { onDismissClick(this, it) }
    }

    /**
     * The view argument of onDismissClick is unused.
     */
    companion object {
        /** tv_ok closes the dialog. */
        @JvmStatic
        fun onDismissClick(dialog: SailThanksDialog, view: View?) = dialog.dismissAllowingStateLoss()

        /**
         * Static forwarders to the private inflateBinding and readModel. Each call inflates or
         * reads again rather than returning the lazy value.
         */
        @JvmStatic
        fun inflateBinding(dialog: SailThanksDialog) = dialog.inflateBinding()

        @JvmStatic
        fun readModel(dialog: SailThanksDialog) = dialog.readModel()
    }
}
