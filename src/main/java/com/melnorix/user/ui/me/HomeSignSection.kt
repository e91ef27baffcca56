/*
 * Builds the sign-in card of the me page. setupRoot resolves the shared HomepageMeViewModel and
 * returns the card's root. setupViews wires the card and starts a looping sideways shake of the
 * day text. doSign reports the click, shows a loading dialog and asks the view model to sign in
 * for the chosen day. setupRoot must run before the other two, because they read the lateinit
 * viewModel, and touchListener must be set before setupViews, which reads it only once.
 */
package com.melnorix.user.ui.me

import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.soldaren.melnorix.R
import com.melnorix.user.databinding.FragmentHomepageMeV3SignBinding
import com.melnorix.user.model.SignTaskV3Model
import com.melnorix.user.sign.SignTaskHolder
import com.melnorix.user.viewmodel.HomepageMeViewModel
import com.galviza.audiolive.common.dialog.CustomViewDialog
import com.galviza.audiolive.common.utils.EventTracker
import com.galviza.audiolive.common.utils.LoadingUtils
import com.galviza.audiolive.common.utils.ScreenUtils
import app.prefs.DataEntry
import kotlin.jvm.internal.Ref
import app.logging.AppLogger
import schedulers.MainThreadScheduler
import app.util2.RxBus

/**
 * HomeSignSection: sign card of the "me" page with its hint animation and the sign-in request.
 */
class HomeSignSection(val fragment: HomePageMeV3BottomFragment) {
    val bindingHolder = lazy { FragmentHomepageMeV3SignBinding.inflate(fragment.layoutInflater, null, false) }
    val binding: FragmentHomepageMeV3SignBinding get() = bindingHolder.value
    lateinit var viewModel: HomepageMeViewModel
    /**
     * Kept so that a repeated setupViews can cancel the previous loop before it starts a new one.
     */
    var signAnimator: ValueAnimator? = null
    var touchListener: View.OnTouchListener? = null

    fun setupRoot(): LinearLayout {
        var activity: FragmentActivity? = null
        // The view model sits in a static slot, so only the first section to reach this line
        // creates it, and later sections reuse that instance whatever owner it was scoped to.
        if (HomepageMeViewModel.instance == null) {
            try {
                // requireActivity throws when the fragment is not attached; the exception is
                // dropped, activity stays null, and the fragment becomes the owner instead.
                activity = fragment.requireActivity()
            }catch (e: Exception){
            }
            // shared with the activity when available, otherwise scoped to the fragment
            HomepageMeViewModel.instance = ViewModelProvider(activity ?: fragment).get(
                HomepageMeViewModel::class.java
            )
        }

        viewModel = HomepageMeViewModel.instance!!
        return binding.root
    }

    fun setupViews() {
        // attach touch listener from parent
        binding.root.setOnTouchListener(touchListener)
        binding.bottomLayout.visibility = View.GONE
        binding.divider.setBackgroundResource(R.drawable.ic_sign_expand)

        binding.frameContainer.setOnClickListener {
            viewModel.openSignIn()
        }

        SignTaskHolder.signTask.observe(fragment.viewLifecycleOwner, Observer { })

        // animation start
        val draweeView = binding.dayText
        val oneDp = ScreenUtils.dipToPx(draweeView.context, 5)
        // Listeners are removed and the old animator is cancelled first, so calling setupViews
        // again does not leave two loops moving the same view.
        signAnimator?.removeAllUpdateListeners()
        signAnimator?.cancel()
        signAnimator = null
        // Keyframes scale a 5 dp distance: the text moves to +5 dp, swings to -2.5 dp and back to
        // +2.5 dp, then damps through -1.25 dp and +0.625 dp to rest, repeating every 2200 ms.
        signAnimator = ValueAnimator.ofFloat(0f, 0.5f, 1f, -0.5f, 0.5f, -0.25f, 0.125f, 0f)
        signAnimator?.interpolator = AccelerateDecelerateInterpolator()
        signAnimator?.duration = 2200
        signAnimator?.addUpdateListener {
            val value = it.animatedValue as Float
            draweeView.translationX = value * oneDp
        }
        signAnimator?.repeatCount = ValueAnimator.INFINITE
        signAnimator?.start()

        // subscribe for bus events, disposed together with the fragment
        fragment.addDisposable(
            RxBus.Holder.instance.toFlowable(DataEntry::class.java)
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe { }
        )
    }

    // Sign-in request for the current day of the task
    fun doSign(task: SignTaskV3Model, taskId: String?) {
        try {
            EventTracker.reportEventWithDefaults("sign_in_click", itemId = taskId)

            val dialog: CustomViewDialog? = LoadingUtils.showLoadingDialog(fragment.requireActivity())

            val maxDay = Ref.IntRef()
            // Defaults to the day after the streak, so 3 continuous days give day 4 and a null
            // count gives day 1. Any reward marked as the current day overrides this, the last
            // such reward wins, and a null day on it gives 0.
            maxDay.element = (task.continuousDays ?: 0) + 1
            task.rewards?.forEach { r ->
                if (r.currentDay == true) {
                    maxDay.element = r.day ?: 0
                }
            }

            viewModel.signIn(maxDay.element, SignInResultCallback(dialog, this, maxDay, task))
        } catch (e: Exception) {
            // Any exception here, such as requireActivity on a detached fragment, is logged and
            // not rethrown.
            AppLogger.errorWithTrace("HomePageMeV3SignFragment", e)
        }
    }
}

/** The sign-in details and their expand icon, under the names the details toggle reads. */
val FragmentHomepageMeV3SignBinding.layoutSignDetail: RelativeLayout get() = bottomLayout
val FragmentHomepageMeV3SignBinding.ivExpand: View get() = divider
