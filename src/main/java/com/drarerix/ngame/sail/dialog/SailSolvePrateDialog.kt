/*
 * Shows a dialog built from the ngame_dialog_help layout, filling an avatar and two text views
 * from a SailDialogModel stored under "KEY_MODEL" in the fragment arguments. The binding and model
 * are lazy properties. The model is first read in onCreate, the layout is inflated on the first
 * binding access in onCreateView, and onViewCreated then writes into that same binding. If the
 * arguments hold no model of that type, onCreate asks for dismissal right away. The tv_ok view and
 * the companion's onDismissClick both close the dialog with dismissAllowingStateLoss.
 */
package com.drarerix.ngame.sail.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.soldaren.melnorix.R
import com.drarerix.ngame.databinding.NgameDialogHelpBinding
import com.drarerix.ngame.sail.ui.model.SailDialogModel
import com.galviza.audiolive.common.base.BaseDialogFragment
import com.galviza.audiolive.common.utils.loadImageDefault
import com.galviza.ui_component.widget.RadiusImageView

class SailSolvePrateDialog : BaseDialogFragment() {

    /**
     * Created once per fragment instance on first access. onCreateView returns its root and
     * onViewCreated fills its views, so both work on this single instance.
     */
    val binding: NgameDialogHelpBinding by lazy { inflateBinding() }
    /**
     * Read at most once. A later change to the arguments is not seen after the first access.
     */
    val data: SailDialogModel? by lazy { readModel() }
    /**
     * Inflates with a null parent, so no container layout params are applied, then looks up each
     * child id in turn. missingId is advanced before each lookup, so a null result leaves it on
     * the id that failed. For example, if cl_content and iv_header are found but iv_tl is not,
     * missingId is R.id.iv_tl. cl_content and iv_tl are only checked and are not stored in the
     * binding.
     */
    private fun inflateBinding(): NgameDialogHelpBinding {
        val view = layoutInflater.inflate(R.layout.ngame_dialog_help, null, false)
        // Each required view is checked in order; the first missing one is reported
        var missingId = R.id.cl_content
        if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_content) != null) {
            missingId = R.id.iv_header
            val avatar = ViewBindings.findChildViewById<RadiusImageView>(view, R.id.iv_header)
            if (avatar != null) {
                missingId = R.id.iv_tl
                if (ViewBindings.findChildViewById<ImageView>(view, R.id.iv_tl) != null) {
                    missingId = R.id.tv_content
                    val title = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_content)
                    if (title != null) {
                        missingId = R.id.tv_name
                        val description = ViewBindings.findChildViewById<TextView>(view, R.id.tv_name)
                        if (description != null) {
                            missingId = R.id.tv_ok
                            val confirmButton = ViewBindings.findChildViewById<TextView>(view, R.id.tv_ok)
                            if (confirmButton != null) {
                                // The cast requires the layout's top view to be a
                                // ConstraintLayout. tv_content is bound as title and tv_name as
                                // description.
                                return NgameDialogHelpBinding(
                                    view as ConstraintLayout, avatar, title, description, confirmButton
                                )
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        // The exception surfaces to whoever first reads binding, which here is onCreateView.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
    private fun readModel(): SailDialogModel? {
        // as? gives null both when the key is absent and when the stored value is another type.
        return arguments?.getSerializable("KEY_MODEL") as? SailDialogModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate still returns normally after requesting dismissal. The safe calls in
        // onViewCreated pass null rather than throwing if the view is still built.
        if (data == null) {
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // fromHeadAvatar goes to iv_header, fromNickname to tv_name and content to tv_content.
        binding.avatar.loadImageDefault(data?.fromHeadAvatar, 6)
        binding.description.text = data?.fromNickname
        binding.title.text = data?.content
        binding.confirmButton.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    /**
     * Static forwarders to the instance methods. onDismissClick ignores its view argument.
     */
    companion object {
        /** The confirm button closes the dialog. */
        @JvmStatic
        fun onDismissClick(dialog: SailSolvePrateDialog, view: View?) = dialog.dismissAllowingStateLoss()

        /** The binding (lazy value), for the shared supplier. */
        @JvmStatic
        fun inflateBinding(dialog: SailSolvePrateDialog) = dialog.inflateBinding()
    }
}
