/*
 * Shows one linked social account (FACEBOOK or GOOGLE) and lets the user unlink it, but only once
 * a phone number is bound. The screen takes the account and the phone binding from the launching
 * Intent and fills the header from the account. Its unlink button opens either a bind-phone prompt
 * or an unlink confirmation dialog. Confirming calls the view model's unbind, whose loading and
 * success LiveData drive a loading dialog and then close the screen. Phone-binding updates arrive
 * over RxBus and replace the stored phone item, so the next unlink click sees the new state.
 */
package com.galviza.login.act

import io.reactivex.android.schedulers.AndroidSchedulers
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import bf.BindItemHolder
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.base.BaseActivity
import com.galviza.audiolive.common.dialog.CustomViewDialog
import com.galviza.audiolive.common.utils.LoadingUtils
import com.galviza.audiolive.common.utils.StatusBarUtils
import com.galviza.login.api.BindListItem
import com.galviza.login.databinding.ActivityUnbandBinding
import com.galviza.login.databinding.LoginDialogFacebookUnlinkBinding
import com.galviza.login.databinding.LoginDialogGoogleUnlinkBinding
import com.galviza.login.databinding.LoginDialogPhoneBinding
import app.util2.RxBus
import titlebar.TitleBarHelper

class UnbindActivity : BaseActivity() {
    private val binding by lazy { ActivityUnbandBinding.inflate(layoutInflater) }
    /**
     * The view model is created through its own Factory and outlives configuration changes, while
     * the activity only observes it.
     */
    private val viewModel: UnbindViewModel by viewModels { UnbindViewModel.Factory() }
    /**
     * The account being unlinked, read from the "param1" extra. While it is null the header stays
     * generic and unlink clicks do nothing.
     */
    private var bindItem: BindListItem? = null
    /**
     * The phone binding, first read from the "param2" extra and later replaced by RxBus events.
     * Unlinking is offered only when this item is non-null and isBound() returns true.
     */
    private var phoneItem: BindListItem? = null

    /**
     * Holds the last dialog shown while loading, so a later false loading state can dismiss it.
     */
    private var loadingDialog: Dialog? = null

    companion object {
        // Static forms the shared click/observer tables call.
        /** A failed bind-state event is ignored. */
        @JvmStatic
        fun onUnbindError(error: Throwable?) = Unit

        @JvmStatic
        fun onEmailUnbound(activity: UnbindActivity, holder: BindItemHolder?) {
            // A null holder leaves the current phone item unchanged.
            holder ?: return
            // Storing the new item changes which dialog the next unlink click opens. Once the
            // phone is bound, the unlink confirmation appears instead of the bind-phone prompt.
            activity.phoneItem = holder.bindItem
        }

        fun dismissAndBindPhone(dialog: CustomViewDialog?, activity: UnbindActivity, view: View) =
            activity.dismissAndBindPhone(dialog, view)

        /** The Google branch's bind-phone prompt: its confirm closes it and opens phone binding. */
        fun onUnbindDialogClick(dialog: CustomViewDialog?, activity: UnbindActivity, view: View?) =
            activity.dismissAndBindPhone(dialog, view)

        // The unlink dialogs' confirm buttons (FACEBOOK, GOOGLE); which table entry stands for which is not recorded.
        fun onDialogConfirmClick(dialog: CustomViewDialog?, activity: UnbindActivity, view: View) =
            activity.unbindFacebook(dialog, view)

        fun getLeftText(dialog: CustomViewDialog?, activity: UnbindActivity, view: View) =
            activity.unbindGoogle(dialog, view)

        fun dismissDialog(dialog: CustomViewDialog?, view: View?) {
            dialog?.dismiss()
        }

        fun dismissPhoneDialog(dialog: CustomViewDialog?, view: View?) {
            dialog?.dismiss()
        }

        /**
         * A null signal becomes 0L. The instance method ignores the value, so any emission
         * finishes the activity.
         */
        fun onFinishSignal(activity: UnbindActivity, signal: Long?) = activity.onFinishSignal(signal ?: 0L)

        fun onLoadingChanged(activity: UnbindActivity?, loading: Boolean) {
            activity?.onLoadingChanged(loading)
        }

        /**
         * bindListItem travels as "param1" and the optional phone item as "param2". Both are
         * Parcelable extras that onCreate reads back under the same keys.
         */
        @JvmStatic
        fun start(context: Context, bindListItem: BindListItem, item: BindListItem?) {
            context.startActivity(
                Intent(context, UnbindActivity::class.java)
                    .putExtra("param1", bindListItem)
                    .putExtra("param2", item))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val data = intent
        if (data != null) {
            // If the extra is missing this stays null, and the screen then shows no account
            // details and ignores unlink clicks.
            bindItem = data.getParcelableExtra("param1")
            phoneItem = data.getParcelableExtra("param2")
        }
        // This generic title stays only for account types other than FACEBOOK and GOOGLE.
        // subscribe overwrites it for those two.
        TitleBarHelper.initTitleBar(this, getString(R.string.login_settings))
        StatusBarUtils.setLightStatusBarIcons(this, true)
        binding.titleBar.root.setBackgroundColor(Color.WHITE)

        bindItem?.let {
            binding.subscribe(it)
        }

        binding.unlink.setOnClickListener {
            onUnlinkClick(it)
        }
        // Each true value opens a loading dialog and each false value dismisses the one last
        // stored.
        viewModel.loadingState.observe(this) {
            onLoadingChanged(it)
        }

        viewModel.unbindSuccess.observe(this) {
            onFinishSignal(it)
        }
        // The subscription is handed to the base activity's addDisposable, and delivery is
        // switched to the main thread before phoneItem is written.
        addDisposable(
            RxBus.getDefault().toFlowable(BindItemHolder::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onEmailUnbound(this, it) }, { onUnbindError(it) }))
    }

    /**
     * Fills the header views from the account type. For the two known types it sets the title,
     * icon, prompt text and nickname. Any other type gets only the settings title and keeps the
     * layout's default views.
     */
    private fun ActivityUnbandBinding.subscribe(bindListItem: BindListItem) {
        when (bindListItem.accountType) {
            "FACEBOOK" -> {
                TitleBarHelper.initTitleBar(this@UnbindActivity, getString(R.string.bind_facebook))
                iv.setImageResource(R.drawable.ic_facebook_original)
                tv.text =
                    getString(R.string.login_unband_your_facebook)
                name.text = bindListItem.nickname
            }

            "GOOGLE" -> {
                TitleBarHelper.initTitleBar(this@UnbindActivity, getString(R.string.login_band_gmail))
                iv.setImageResource(R.drawable.ic_google)
                tv.text =
                    getString(R.string.login_unband_your_google)
                name.text = bindListItem.nickname
            }
            else -> {
                TitleBarHelper.initTitleBar(this@UnbindActivity, getString(R.string.login_settings))
            }
        }
    }

    /**
     * Reached from both bind-phone prompts. The prompt closes before PhoneLoginActivity opens, so
     * it is not left behind on this screen when the user returns.
     */
    private fun dismissAndBindPhone(dialog: CustomViewDialog?, it: View?) {
        dialog?.dismiss()
        PhoneLoginActivity.launch(this@UnbindActivity, 3)
    }

    private fun dismissDialog(dialog: CustomViewDialog?, it: View) {
        dialog?.dismiss()
    }

    private fun dismissFacebookDialog(dialog: CustomViewDialog?, it: View) {
        dialog?.dismiss()
    }

    /**
     * The confirmation closes first, then the unbind request starts. Its loading state and success
     * signal come back through the observers registered in onCreate.
     */
    private fun unbindFacebook(dialog: CustomViewDialog?, it: View) {
        dialog?.dismiss()
        viewModel.unbind("FACEBOOK")
    }

    private fun dismissGoogleDialog(dialog: CustomViewDialog?, it: View) {
        dialog?.dismiss()
    }

    private fun unbindGoogle(dialog: CustomViewDialog?, it: View) {
        dialog?.dismiss()
        viewModel.unbind("GOOGLE")
    }

    private fun dismissPhoneDialog(dialog: CustomViewDialog?, it: View) {
        dialog?.dismiss()
    }

    /**
     * Picks the dialog from two facts: the account type and whether phoneItem reports bound. A
     * null phoneItem counts as not bound, because the check is != true. For example, a GOOGLE
     * account with a null phoneItem gets the bind-phone prompt, not the unlink confirmation.
     * Account types other than FACEBOOK and GOOGLE fall through with no dialog.
     */
    fun onUnlinkClick(view: View) {
        bindItem?.let {
            when (it.accountType) {
                "FACEBOOK" -> {
                    if (phoneItem?.isBound() != true) {
                        // With no bound phone, the user is sent to bind one before unlinking is
                        // allowed.
                        LoginDialogPhoneBinding.inflate(
                                LayoutInflater.from(this@UnbindActivity)
                        ).run {
                            val dialog = CustomViewDialog.Builder()
                                    .setContext(this@UnbindActivity)
                                    .setContentView(root)
                                    .setWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                                    .setCancelable(true)
                                    .create()
                            // a failure to show the dialog is ignored
                            try {
                                dialog?.show()
                            } catch (e: Exception) {
                            }
                            // Listeners are attached even when show threw, and the handlers
                            // tolerate a null dialog through dismiss?.
                            okButton.setOnClickListener { dismissAndBindPhone(dialog, it) }
                            cancelButton.setOnClickListener { dismissPhoneDialog(dialog, it) }
                        }
                    } else {
                        // With a bound phone, this confirmation's ok button is the only path here
                        // that calls unbind("FACEBOOK").
                        LoginDialogFacebookUnlinkBinding.inflate(
                                LayoutInflater.from(this@UnbindActivity)
                        ).run {
                            val dialog = CustomViewDialog.Builder()
                                    .setContext(this@UnbindActivity)
                                    .setContentView(root)
                                    .setWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                                    .setCancelable(true)
                                    .create()
                            try {
                                dialog?.show()
                            } catch (e: Exception) {
                            }
                            ok.setOnClickListener { unbindFacebook(dialog, it) }
                            cancel.setOnClickListener { dismissFacebookDialog(dialog, it) }
                        }
                    }
                }
                "GOOGLE" -> {
                    // Same phone check as the FACEBOOK branch. Only the cancel handler and the
                    // confirmation layout differ.
                    if (phoneItem?.isBound() != true) {
                        LoginDialogPhoneBinding.inflate(
                                LayoutInflater.from(this@UnbindActivity)
                        ).run {
                            val dialog = CustomViewDialog.Builder()
                                    .setContext(this@UnbindActivity)
                                    .setContentView(root)
                                    .setWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                                    .setCancelable(true)
                                    .create()
                            try {
                                dialog?.show()
                            } catch (e: Exception) {
                            }
                            okButton.setOnClickListener { dismissAndBindPhone(dialog, it) }
                            cancelButton.setOnClickListener { dismissDialog(dialog, it) }
                        }
                    } else {
                        // Confirming here leads to unbind("GOOGLE") through unbindGoogle.
                        LoginDialogGoogleUnlinkBinding.inflate(
                                LayoutInflater.from(this@UnbindActivity)
                        ).run {
                            val dialog = CustomViewDialog.Builder()
                                    .setContext(this@UnbindActivity)
                                    .setContentView(root)
                                    .setWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                                    .setCancelable(true)
                                    .create()
                            try {
                                dialog?.show()
                            } catch (e: Exception) {
                            }
                            ok.setOnClickListener { unbindGoogle(dialog, it) }
                            cancel.setOnClickListener { dismissGoogleDialog(dialog, it) }
                        }
                    }
                }
            }
        }
    }

    /**
     * A false value with no stored dialog does nothing. The stored reference is not cleared after
     * dismiss, and a second true value replaces it with a new dialog.
     */
    private fun onLoadingChanged(loading: Boolean) {
        if (loading) {
            loadingDialog = LoadingUtils.showLoadingDialog(this@UnbindActivity)
        } else if (loadingDialog != null) {
            loadingDialog?.dismiss()
        }
    }

    /**
     * Closes the screen on any success signal, returning the user to the previous screen.
     */
    private fun onFinishSignal(signal: Long) {
        finish()
    }
}
