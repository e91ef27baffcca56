/*
 * Hosts a form for creating or editing a family. The launching intent's type and id extras are
 * read lazily and passed both to the view model factory and to a freshly built form fragment. The
 * activity observes three view-model streams: a created id opens the family's main page, a save
 * success reloads user info and posts a change event, and a conflict value shows the recharge
 * guide. A ScrollEvent subscription on the shared bus switches the title bar between transparent
 * and opaque styles. Companion functions wrap these steps as static entry points.
 */
package com.galviza.func.family.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import app.router.ServiceRouter
import app.util2.RxBus
import com.alibaba.android.arouter.facade.annotation.Route
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.base.BaseActivity
import com.galviza.audiolive.common.user.UserRouterService
import com.galviza.audiolive.common.utils.CoinNotEnoughDialogCallback
import com.galviza.audiolive.common.utils.RechargeGuideHelper
import com.galviza.audiolive.common.utils.StatusBarUtils
import com.galviza.func.family.FamilyCreateViewModel
import com.galviza.func.family.databinding.ActivityFamilyCreateBinding
import family.model.FamilyChangedEvent
import family.model.ScrollEvent

@Route(path = "/family_func/create")
class FamilyCreateActivity : BaseActivity() {
    /**
     * Read from the intent on first access; stays null when the extra was not supplied.
     */
    private val type: String? by lazy { intent?.getStringExtra(TYPE) }
    private val id: String? by lazy { intent?.getStringExtra(ID) }

    companion object {
        /** Not enough coins to create: offers the recharge guide. */
        @JvmStatic
        fun onValueChanged(activity: FamilyCreateActivity, code: Long?) {
            // The code argument is not used; the guide is shown with the family_create scene and
            // type 0.
            RechargeGuideHelper.tryShowRechargeGuide(
                activity,
                scene = "family_create",
                type = 0,
                function = CoinNotEnoughDialogCallback(activity, 0, "family_create", ""),
            )
        }

        /** Dispatcher entry: runs the subscriber lambda with the emitted value. */
        @JvmStatic
        fun dispatchObserved(callback: (Any?) -> Any?, value: Any?) = callback(value)
        /** Reads the lazy extras when the view model is first created; both may be null. */
        @JvmStatic
        fun createViewModelFactory(activity: FamilyCreateActivity) =
            FamilyCreateViewModel.Factory(activity.id ?: "", activity.type ?: "create")

        /**
         * Static wrapper around the private instance method, so callers outside the instance can
         * restyle the bar.
         */
        @JvmStatic
        fun updateBarStyle(activity: FamilyCreateActivity, event: ScrollEvent) = activity.updateBarStyle(event)

        @JvmStatic
        fun onBackClicked(activity: FamilyCreateActivity, view: View?) = activity.finish()
        @JvmStatic
        fun inflateBinding(activity: FamilyCreateActivity): ActivityFamilyCreateBinding = ActivityFamilyCreateBinding.inflate(activity.layoutInflater)
        @JvmStatic
        fun ignoreError(error: Throwable?) { /* a failed scroll-event stream is ignored */ }

        /** A created family: reload user info, open the new family's page, and close this form. */
        @JvmStatic
        fun openFamilyMain(activity: FamilyCreateActivity, familyId: Long?) {
            val userService = ServiceRouter.findService(UserRouterService::class.java)
            userService?.reloadUserInfo()
            // The activity itself is the context used to start the family page.
            FamilyMainActivity.start(activity, familyId.toString(), null)
            // Finishing after the start removes the form from the back stack, so pressing back on
            // the family page does not return here.
            activity.finish()
        }

        /** An edit saved: reload user info, tell subscribers the family changed, close this form. */
        @JvmStatic
        fun handleCreateSuccess(activity: FamilyCreateActivity?, result: Long?) {
            val userService = ServiceRouter.findService(UserRouterService::class.java)
            userService?.reloadUserInfo()
            // The change event is posted before the form closes, so bus subscribers can refresh
            // the family data.
            RxBus.Holder.INSTANCE.post(FamilyChangedEvent())
            activity?.finish()
        }

        /** Runs a view-model action function with value (bus consumer form). */
        @JvmStatic
        fun delegateInvoke(function: com.melnorix.user.viewmodel.ViewModelActionFunction, value: Any?) {
            function.invoke(value)
        }

        /**
         * The same keys name both the intent extras and the fragment arguments, so the fragment
         * reads the values under the names the activity wrote.
         */
        private const val TYPE = "type"
        private const val ID = "id"

        @JvmStatic
        fun start(context: Context, id: String?, type: String?) {
            val intent = Intent(context, FamilyCreateActivity::class.java).apply {
                putExtra(TYPE, type)
                putExtra(ID, id)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Inflated when onCreate first touches it in setContentView; every later access returns this
     * same instance.
     */
    private val binding: ActivityFamilyCreateBinding by lazy {
        ActivityFamilyCreateBinding.inflate(layoutInflater)
    }

    /**
     * The factory, and with it the lazy extras, is first used when onCreate subscribes to the view
     * model's streams.
     */
    private val viewModel: FamilyCreateViewModel by viewModels { createViewModelFactory(this) }

    /**
     * The getter builds a new fragment with fresh arguments on every access, so it must be read
     * only when a fragment is really being added.
     */
    private val fragment: FamilyCreateFragment
        get() = run {
            val fragment = FamilyCreateFragment()
            val bundle = Bundle()
            bundle.putString(TYPE, type)
            bundle.putString(ID, id)
            fragment.arguments = bundle
            fragment
        }

    private val titleStr: String
        get() {
            return getString(
                if (type == "create") {
                    R.string.family_title_create
                } else {
                    R.string.family_edit
                }
            )
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        StatusBarUtils.setTranslucentStatusBar(this, null)
        StatusBarUtils.applyStatusBarHeight(this, binding.statusBar)

        // After recreation the fragment manager restores the existing fragment, so replacing it
        // again would discard its state; commitAllowingStateLoss lets the commit go through even
        // after state has been saved.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commitAllowingStateLoss()
        }
        // Observing with this activity as lifecycle owner delivers values only while it is active
        // and drops the observer on destroy.
        viewModel.createdId.observe(this) { openFamilyMain(this, it) }

        viewModel.createSuccess.observe(this) { handleCreateSuccess(this, it) }

        viewModel.conflictEvent.observe(this) { onValueChanged(this, it) }
        initBar()
    }

    private fun initBar() {
        binding.title.text = titleStr
        binding.back.setOnClickListener { finish() }

        // The error consumer is empty, so a failed stream leaves the bar in its last style.
        val disposable = RxBus.Holder.INSTANCE.toFlowable(ScrollEvent::class.java).subscribe({ evt ->
            updateBarStyle(evt)
        }, {

        })

        // The subscription is handed to addDisposable instead of being kept in a field here.
        addDisposable(disposable)
    }

    // Opaque title bar with dark icons once the content is scrolled, transparent otherwise
    private fun updateBarStyle(event: ScrollEvent) {
        // For example, a scrolled event gives a white bar and status bar, a black title and back
        // arrow, and light status bar icons set to true; otherwise everything becomes transparent
        // or white, and dark mode is applied to the status bar.
        if (event.isScrolled) {
            binding.titleBar.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
            binding.title.setTextColor(ContextCompat.getColor(this, R.color.black))
            binding.back.setImageResource(R.drawable.ic_back_black_24dp)
            binding.statusBar.setBackgroundColor(ContextCompat.getColor(this, R.color.white))

            StatusBarUtils.setLightStatusBarIcons(this, true)
        } else {
            binding.titleBar.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent))
            binding.title.setTextColor(ContextCompat.getColor(this, R.color.white))
            binding.back.setImageResource(R.drawable.ic_back_white_24dp)
            binding.statusBar.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent))

            StatusBarUtils.setStatusBarDarkMode(this)
        }
    }
}
