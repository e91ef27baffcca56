/*
 * Shows an account-management screen with phone, Facebook and Google rows, and lets the user bind,
 * unbind or open account deletion. BindAccountViewModel holds the bind list. onCreate observes its
 * three LiveData streams: the list redraws icons and descriptions, the binding flag shows or hides
 * a loading dialog, and the load state switches page callbacks. Row clicks read the current list
 * value. A bound social entry opens UnbindActivity together with the phone entry. An unbound one
 * opens a confirmation dialog whose confirm calls loginService.login, then asks the view model to
 * bind the returned id. The companion's static forms forward to the private handlers.
 */
package com.galviza.login.act

import com.kingja.loadsir.callback.Callback
import com.galviza.func.lantaren.ui.mate.MateDispatchFunction2
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.core.view.isVisible
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.base.BaseActivity
import com.galviza.audiolive.common.dialog.CustomViewDialog
import com.galviza.audiolive.common.service.LoginService
import com.galviza.audiolive.common.utils.LoadingUtils
import com.galviza.audiolive.common.utils.StatusBarUtils
import com.galviza.audiolive.common.utils.EventTracker
import com.galviza.framework.base.FwApp
import com.galviza.login.api.BindListItem
import com.galviza.login.api.LoginServiceImpl
import com.galviza.login.databinding.ActivityLinkAccountBinding
import com.galviza.login.databinding.LoginDialogFacebookBinding
import com.galviza.login.databinding.LoginDialogGoogleBinding
import com.galviza.login.viewModel.BindAccountViewModel
import router.RouteNavigator
import titlebar.TitleBarHelper

/**
 * Router path under which other modules can open this screen, while start() opens it directly by
 * class.
 */
@Route(path = "/login_func/LinkAccountActivity")
class LinkAccountActivity : BaseActivity() {
    /**
     * Built by BindAccountViewModel.Factory and scoped to this activity, so the bind list in its
     * LiveData survives configuration changes.
     */
    private val viewModel: BindAccountViewModel by viewModels { BindAccountViewModel.Factory() }
    /**
     * Lazy, so the layout is inflated on first access in onCreate, using the live activity's
     * layoutInflater.
     */
    private val binding: ActivityLinkAccountBinding by lazy { inflateBinding(this) }
    /**
     * Created through newInstance on first use, and onCreate calls init on it before any dialog
     * confirm can call login.
     */
    private val loginService: LoginService by lazy { newInstance() }
    /**
     * Stays null until loading first turns on, then holds the dialog that onLoadingChanged
     * dismisses when loading turns off.
     */
    private var loadingDialog: CustomViewDialog? = null
    /**
     * Read from the launching intent in onCreate, and start() puts an empty string here.
     */
    private var param1: String? = null

    companion object {
        /** The login service (lazy value). */
        @JvmStatic
        fun newInstance(): LoginService = LoginServiceImpl()

        @JvmStatic
        fun inflateBinding(owner: LinkAccountActivity) = with(owner) { ActivityLinkAccountBinding.inflate(layoutInflater) }

        @JvmStatic
        fun onPhoneClick(activity: LinkAccountActivity, view: View): Any? = activity.onPhoneClick(view)

        /** The Facebook row: unlinks a bound account, else offers to link it. */
        @JvmStatic
        fun onLinkClick(activity: LinkAccountActivity, view: View) = activity.onFacebookClick(view)

        /** The Facebook dialog's cancel: it closes. */
        @JvmStatic
        fun onDismissClick(dialog: CustomViewDialog?, view: View?) {
            dialog?.dismiss()
        }

        /** The page state (loading, error, ...) the view model asks for. */
        @JvmStatic
        fun onCallBackShown(activity: LinkAccountActivity, cls: Class<out Callback>?): Any = activity.showCallBack(cls)

        /** A click handed to the given action. */
        @JvmStatic
        fun invokeClickAction(action: MateDispatchFunction2, view: View?) = action.invoke(view)

        // Opens the delete-account fragment inside the empty holder activity
        @JvmStatic
        fun onDeleteAccountClick(view: View) {
            // Navigates to the holder activity, passing the fragment route as routerStr and the
            // status-bar flag as the string "false", then records the tracking event.
            RouteNavigator.getInstance()
                .build("/user/EmptyHolderActivity")
                .with(null)
                .withString(
                    "routerStr",
                    "/user/DeleteUserFragment"
                )
                .withString("statusBar", false.toString())
                .navigation()
            EventTracker.trackEvent("me_setting_delete_user_click")
        }

        // Static forms the shared click/observer tables call.
        fun onLoadingChanged(activity: LinkAccountActivity, loading: Boolean) = activity.onLoadingChanged(loading)

        /**
         * The cast is unchecked because of erasure, so a list with other element types fails only
         * later, where an item's fields are read.
         */
        @Suppress("UNCHECKED_CAST")
        fun updateBindStatus(activity: LinkAccountActivity, dataList: List<*>?) =
            activity.updateBindStatus(dataList as List<BindListItem>?)

        fun onGoogleClick(activity: LinkAccountActivity, view: View) = activity.onGoogleClick(view)

        fun onFacebookLoginConfirm(dialog: CustomViewDialog?, activity: LinkAccountActivity, view: View) =
            activity.onFacebookLoginConfirm(dialog, view)

        // The Google dialog's confirm button.
        fun onConfirmClick(dialog: CustomViewDialog?, activity: LinkAccountActivity, view: View?) =
            activity.onGoogleLoginConfirm(dialog, view)

        /**
         * Launches by explicit class rather than through the route path.
         */
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(
                Intent(
                    context,
                    LinkAccountActivity::class.java
                ).putExtra("param1", "")
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is attached first, because the steps below all work on views from binding.
        setContentView(binding.root)
        param1 = intent?.getStringExtra("param1")
        TitleBarHelper.initTitleBar(this, getString(R.string.account_management), null)
        StatusBarUtils.setLightStatusBarIcons(this, true)
        binding.titleBar.root.setBackgroundColor(Color.WHITE)
        // Lets the base class swap page states over the content area, and the states arrive
        // through loadState below.
        registerLoadService(binding.content)
        // Initialised here, before any row click, because both dialog confirms call login on it.
        loginService.init(this)
        with(viewModel) {
            // Each emission redraws the rows, while a null list leaves them unchanged.
            bindListLiveData.observe(this@LinkAccountActivity) { updateBindStatus(it) }
            // A Boolean loading flag for bind requests, turned into showing or dismissing the
            // loading dialog.
            bindingLiveData.observe(this@LinkAccountActivity) { onLoadingChanged(it) }
            // Goes through the companion, which calls showCallBack on this activity with the
            // requested callback class.
            loadState.observe(this@LinkAccountActivity) { onCallBackShown(this@LinkAccountActivity, it) }
        }

        // Each social row is shown only when its Remote Config flag is true, and with no fetched
        // value or default getBoolean returns false, so the row stays hidden.
        if(FirebaseRemoteConfig.getInstance().getBoolean("show_google_login_btn")){
            binding.clGoogle.visibility = View.VISIBLE
        }else{
            binding.clGoogle.visibility = View.GONE
        }
        if(FirebaseRemoteConfig.getInstance().getBoolean("show_fb_login_btn")){
            binding.clFacebook.visibility = View.VISIBLE
        }else{
            binding.clFacebook.visibility = View.GONE
        }
        // The row listeners call the private handlers directly, while the delete row uses the
        // companion's static function.
        binding.clPhone.setOnClickListener { onPhoneClick(it) }
        binding.clFacebook.setOnClickListener { onFacebookClick(it) }
        binding.clGoogle.setOnClickListener { onGoogleClick(it) }
        binding.deleteAccountCl.setOnClickListener { onDeleteAccountClick(it) }
    }

    private fun onPhoneClick(view: View) {
        // The entry is null when the list has not loaded or holds no PHONE item, and it is passed
        // as the extra either way.
        val entry = viewModel.bindListLiveData.value?.firstOrNull { it.accountType == "PHONE" }
        startActivity(Intent(this, BindPhoneActivity::class.java).putExtra("param1", entry))
    }

    private fun onFacebookClick(view: View) {
        val facebookEntry = viewModel.bindListLiveData.value?.firstOrNull { it.accountType == "FACEBOOK" }
        // A click does nothing until the list holds a FACEBOOK item, and when bound it opens
        // UnbindActivity with the phone entry, which may be null.
        facebookEntry?.let {
            if (it.isBound()) {
                val phoneEntry = viewModel.bindListLiveData.value?.firstOrNull { it.accountType == "PHONE" }
                UnbindActivity.start(this, facebookEntry, phoneEntry)
            } else {
                // Unbound: a new confirmation dialog is built on each click, and its buttons are
                // wired right after show, before any tap can arrive.
                val dialogBinding = LoginDialogFacebookBinding.inflate(LayoutInflater.from(this))
                val dialog = CustomViewDialog.Builder()
                    .setCancelable(true)
                    .setWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setContext(this)
                    .setContentView(dialogBinding.root).create()
                // Failures while showing the dialog are ignored
                try {
                    dialog?.show()
                } catch (e: Exception) {
                }

                dialogBinding.ok.setOnClickListener { view -> onFacebookLoginConfirm(dialog, view) }
                dialogBinding.cancel.setOnClickListener { view -> onDismissClick(dialog, view) }
            }
        }
    }

    private fun onFacebookLoginConfirm(dialog: CustomViewDialog?, view: View) {
        dialog?.dismiss()
        // The dialog closes before login starts, and on success only the returned id is bound
        // under FACEBOOK, while idToken and type go unused.
        loginService.login(this, 2) { id, idToken, type ->
            viewModel.bind(id, "FACEBOOK")
        }
    }

    /**
     * Same flow as onFacebookClick, applied to the GOOGLE item.
     */
    private fun onGoogleClick(view: View) {
        val googleEntry = viewModel.bindListLiveData.value?.firstOrNull { it.accountType == "GOOGLE" }
        googleEntry?.let {
            if (it.isBound()) {
                val phoneEntry = viewModel.bindListLiveData.value?.firstOrNull { it.accountType == "PHONE" }
                UnbindActivity.start(this, googleEntry, phoneEntry)
            } else {
                val dialogBinding = LoginDialogGoogleBinding.inflate(LayoutInflater.from(this))
                val dialog = CustomViewDialog.Builder()
                    .setCancelable(true)
                    .setWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setContext(this)
                    .setContentView(dialogBinding.root).create()
                // Failures while showing the dialog are ignored
                try {
                    dialog?.show()
                } catch (e: Exception) {
                }

                dialogBinding.ok.setOnClickListener { view -> onGoogleLoginConfirm(dialog, view) }
                dialogBinding.cancel.setOnClickListener { view -> dismissGoogleDialog(dialog, view) }
            }
        }
    }

    private fun onGoogleLoginConfirm(dialog: CustomViewDialog?, view: View?) {
        dialog?.dismiss()
        // The result is handed to onGoogleLoginSuccess, which binds it.
        loginService.login(this, 1) { id, idToken, type -> onGoogleLoginSuccess(id, idToken, type) }
    }

    private fun onGoogleLoginSuccess(id: String?, idToken: Int, type: String?) {
        // Only the id is used, and idToken and type are ignored.
        viewModel.bind(id, "GOOGLE")
    }

    private fun dismissGoogleDialog(dialog: CustomViewDialog?, view: View) {
        dialog?.dismiss()
    }


    private fun updateBindStatus(dataList: List<BindListItem>?) {
        // Items are matched by accountType and unknown types are skipped. With duplicates, the
        // last item of a type wins because each one overwrites the same views.
        dataList?.forEach { item ->
            when (item.accountType) {
                "FACEBOOK" -> {
                    binding.ivIconFacebook.colored(item.isBound())
                    binding.tvDescFacebook.text = item.nickname
                }

                "GOOGLE" -> {
                    binding.ivIconGoogle.colored(item.isBound())
                    binding.tvDescGoogle.text = item.nickname
                }

                "PHONE" -> {
                    binding.ivIconGoogle.colored(item.isBound())
                    binding.phoneWarning.isVisible = !item.isBound()
                    // Bound: shows the number in dark text forced left-to-right, so the digits
                    // keep their order in right-to-left locales. Unbound: shows the unprotected
                    // string in red while the warning is visible.
                    if(item.isBound()){
                        binding.tvDesc.text = item.phone
                        binding.tvDesc.setTextColor(FwApp.instance.resources.getColor(R.color.color_33))
                        binding.tvDesc.textDirection = View.TEXT_DIRECTION_LTR
                    }else{
                        binding.tvDesc.text = FwApp.instance.resources.getString(R.string.unprotected) ?: ""
                        binding.tvDesc.setTextColor(Color.parseColor("#EF4034"))
                    }

                }

            }
        }
    }

    private fun onLoadingChanged(loading: Boolean) {
        if (loading) {
            // Each true shows a new dialog and keeps only the latest reference.
            loadingDialog = LoadingUtils.showLoadingDialog(this)
        } else {
            // Does nothing when no dialog has been shown yet.
            loadingDialog?.dismiss()
        }
    }

    // Grays out the icon when the account is not bound
    private fun ImageView.colored(state: Boolean) {
        // Bound icons get no filter and keep their colours, while unbound ones get a
        // zero-saturation matrix that turns each pixel grey and keeps its alpha.
        this.colorFilter = if (state) {
            null
        } else {
            ColorMatrix().apply {
                setSaturation(0f);
            }.let { ColorMatrixColorFilter(it) }
        }
    }

    override fun onReload(view: View?){
        super.onReload(view)
        // After the base handling, the view model fetches the bind list again, and its result
        // arrives through the bindListLiveData observer.
        viewModel.loadBindList()
    }
}
