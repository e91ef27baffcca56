/*
 * Runs a no-argument call against one of many unrelated screens and widgets, picked by an integer
 * action id. Each branch casts the held target to the type that id expects. It then returns the
 * result of a property read, a binding inflation or a helper call, so an id must always be paired
 * with a target of matching type. Branch 5 runs a send-accost flow and returns Unit. Branch 11
 * builds a PasswordEditTextBinding by hand from the widget's children.
 */
package com.galviza.login.act

import com.galviza.message.databinding.FragmentConversationBinding
import com.melnorix.user.databinding.FragmentGradualBinding
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.helper.AccostHelper
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.func.family.invite.FamilyRecentContactsFragment
import com.galviza.func.lantaren.ui.share.ShareRoomToFriendFragment
import com.galviza.login.fragment.CountryCodeV2Fragment
import com.galviza.message.conversation.ConversationFragment
import com.galviza.message.fragment.MatchResultCallback
import com.galviza.message.fragment.MessageContentFragment
import com.galviza.message.fragment.SendToMultiAccostDialogFragment
import com.galviza.ui_component.databinding.PasswordEditTextBinding
import com.galviza.ui_component.widget.PasswordEditText
import com.galviza.wallet.fragment.CoinsFragmentV2
import com.galviza.wallet.fragment.CoinsProductListFragment
import com.galviza.wallet.fragment.DialogPopFragment
import com.galviza.wallet.fragment.FirstRechargeFragment
import com.galviza.wallet.fragment.PayChannelDialogFragment
import com.drarerix.ngame.sail.dialog.SailSolvePrateDialog
import com.melnorix.user.base.GradualFragment
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewbinding.ViewBindings
import kotlinx.coroutines.MainScope

class LoginActionFunction(val target: Any?, val actionId: Int) : Function0<Any?> {
    override fun invoke(): Any? {

        // A target that does not match its id's type fails with ClassCastException; any id outside
        // 0 to 15, negatives included, falls through to the FamilyRecentContactsFragment branch.
        when(actionId){
            0 -> return (target as LoginActivity).withGuest
            1 -> return (target as SetProfileActivity).countryData
            2 -> return (target as CountryCodeV2Fragment).showWarningDialog
            // Inflates with the fragment's own layoutInflater and no parent, so each call returns
            // a new binding.
            3 -> return FragmentConversationBinding.inflate((target as ConversationFragment).layoutInflater)
            4 -> return (target as MessageContentFragment).createBinding()
            5 -> return (target as SendToMultiAccostDialogFragment).let {
                // Proceeds only when the loading value is exactly true; null or false shows the
                // select-at-least-one-user toast instead.
                if (it.viewModel.loading.value == true) {
                    // runCatching absorbs any exception from the send path, so no failure reaches
                    // the caller.
                    kotlin.runCatching {
                        val context = it.context
                        // With no context, nothing happens and no toast is shown.
                        if (context != null) {
                            // The button enters its loading state before the selection is checked;
                            // the empty-selection path below resets it.
                            it.binding.sendButton.setLoading(true)
                            val selectedUserIds = it.viewModel.selectedUserIds
                            if (selectedUserIds.isNotEmpty()) {
                                // Sends using a new MainScope and a MatchResultCallback that holds
                                // the fragment and the same id list.
                                AccostHelper.sendAccost(MainScope(), selectedUserIds, context,
                                    MatchResultCallback(it, selectedUserIds), it.childFragmentManager)
                            } else {
                                it.binding.sendButton.setLoading(false)

                                ToastUtils2.showToastRes(R.string.please_select_at_least_1_user)
                            }
                        }
                    }
                } else {
                    ToastUtils2.showToastRes(R.string.please_select_at_least_1_user)
                }
                // The branch result is always Unit, whatever the send path did.
                Unit
            }
            6 -> return (target as CoinsFragmentV2).forwardChannelClick()
            7 -> return (target as CoinsProductListFragment).readPageReferArg()
            8 -> return (target as DialogPopFragment).finishHost()
            9 -> return (target as FirstRechargeFragment).initRechargeChannel()
            10 -> return (target as PayChannelDialogFragment).getReferArgument()
            // Binds the PasswordEditText's children by id, with the widget itself as the root
            // view.
            11 -> return (target as PasswordEditText).let{
                val rootView: View = it
                // id is reassigned before each lookup, so each error message names the id that was
                // just looked up.
                var id = R.id.clear
                // A missing child throws NullPointerException carrying that id's resource name and
                // stops before the later lookups run.
                val clear: AppCompatImageView = ViewBindings.findChildViewById(rootView, id) ?:
                run {
                    throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
                }
                id = R.id.password
                val password: EditText = ViewBindings.findChildViewById(rootView, id) ?:
                run {
                    throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
                }
                id = R.id.password_toggle
                val passwordToggle: ImageView = ViewBindings.findChildViewById(rootView, id) ?:
                run {
                    throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
                }
                return@let PasswordEditTextBinding(it, clear, password, passwordToggle)
            }
            // Returns a new iterator over the target, which must be an Iterable.
            12 -> return (target as Iterable<*>).iterator()
            13 -> return (target as ShareRoomToFriendFragment).readRoomInfo()
            14 -> return (target as SailSolvePrateDialog).data
            15 -> return FragmentGradualBinding.inflate((target as GradualFragment).layoutInflater)
            else -> return (target as FamilyRecentContactsFragment).createBinding()
        }

    }
}
