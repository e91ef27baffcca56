/*
 * Builds one of several host-specific objects on demand: a function object whose integer type code
 * selects which host class [target] is cast to and what is created from it. Codes 0, 1, 3 and the
 * fallback delegate to a binding class, a delegate constructor or static helpers. Code 2 inflates
 * the version-update dialog layout by hand and checks each required child view in turn. It returns
 * the binding once all are found, or throws naming the first id that is missing.
 */
package app.binding

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.databinding.DialogVersionUpdateBinding
import com.galviza.audiolive.common.update.VersionUpdateDialogFragment
import com.galviza.func.family.invite.FamilySearchContactsFragment
import com.galviza.func.match.chat.data.AudioChatDelegate
import com.galviza.func.match.service.FloatCallService
import com.galviza.login.LoginMainActivity
import com.galviza.message.databinding.ItemFriendsReqItemBinding
import com.galviza.message.fragment.list.FriendReqViewHolder
import com.galviza.ui_component.widget.ProgressButton

/**
 * [target] must be the class its [type] expects (0 FriendReqViewHolder, 1 FloatCallService, 2
 * VersionUpdateDialogFragment, 3 LoginMainActivity, any other value FamilySearchContactsFragment),
 * otherwise the cast in invoke throws ClassCastException.
 */
class BindingProvider(
    val target: Any,
    val type: Int
) : () -> Any? {

    override fun invoke(): Any? {
        return when (type) {
            // Binds to the holder's existing itemView, so nothing is inflated here.
            0 -> ItemFriendsReqItemBinding.bind((target as FriendReqViewHolder).itemView)
            1 -> {
                val host: FloatCallService = target as FloatCallService
                // The delegate receives both the service and the live data read from that same
                // service.
                AudioChatDelegate(host, host.getAudioChatLiveData())
            }
            2 -> {
                // Inflated with no parent and attachToRoot false, so the view is detached and the
                // root's layout params are not resolved against a parent.
                val view = (target as VersionUpdateDialogFragment).layoutInflater
                    .inflate(R.layout.dialog_version_update, null, false)
                // id of the view checked last, reported if it is missing
                var id = R.id.iv_top
                // Checks nest in a fixed order. iv_top, ll_actions, message and title are only
                // checked for presence and are not passed to the binding.
                if (ViewBindings.findChildViewById<AppCompatImageView>(view, id) != null) {
                    id = R.id.ll_actions
                    if (ViewBindings.findChildViewById<FrameLayout>(view, id) != null) {
                        // The message and title ids are resolved through a different R class than
                        // the other ids in this layout.
                        id = com.appsflyer.R.id.message
                        if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                            id = R.id.ok
                            val okButton = ViewBindings.findChildViewById<ProgressButton>(view, id)
                            if (okButton != null) {
                                id = com.appsflyer.R.id.title
                                if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                                    id = R.id.tv_des
                                    val tvDes = ViewBindings.findChildViewById<TextView>(view, id)
                                    if (tvDes != null) {
                                        id = R.id.tv_do_not_ask
                                        val tvDoNotAsk = ViewBindings.findChildViewById<TextView>(view, id)
                                        if (tvDoNotAsk != null) {
                                            id = R.id.tv_skip
                                            val tvSkip = ViewBindings.findChildViewById<TextView>(view, id)
                                            if (tvSkip != null) {
                                                id = R.id.view_top_guide
                                                val viewTopGuide = ViewBindings.findChildViewById<View>(view, id)
                                                if (viewTopGuide != null) {
                                                    // The inflated root is cast to ConstraintLayout, so
                                                    // the layout's root element must be one or this
                                                    // throws ClassCastException.
                                                    return DialogVersionUpdateBinding(
                                                        view as ConstraintLayout,
                                                        okButton,
                                                        tvDes,
                                                        tvDoNotAsk,
                                                        tvSkip,
                                                        viewTopGuide
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached when any lookup returns null. Because id is reassigned before each
                // lookup, it names the failing view; for example, a missing tv_skip yields a
                // message ending in tv_skip's resource name.
                throw NullPointerException(
                    "Missing required view with ID: ".plus(view.getResources().getResourceName(id))
                )
            }
            3 -> LoginMainActivity.createBinding((target as LoginMainActivity))
            else -> FamilySearchContactsFragment.createListFragment((target as FamilySearchContactsFragment))
        }
    }
}
