/*
 * Shows a rocket result dialog over whichever activity ActivityTracker reports as current, passing
 * the model in the dialog's arguments; as a Function1 it can be passed around as a plain function
 * value.
 */
package app.lantaren

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.galviza.func.lantaren.rocket.RocketResultDialogFragment
import com.galviza.func.lantaren.rocket.model.RocketResultModel
import lifecycle.ActivityTracker

class RocketResultShower  : Function1<RocketResultModel, Any?> {

    override fun invoke(it: RocketResultModel): Any? {
        val activity = ActivityTracker.getInstance().currentActivity
        // Does nothing when there is no current activity, when it is finishing, or when it is not
        // a FragmentActivity, since the dialog needs its supportFragmentManager.
        if (activity != null && !activity.isFinishing) {
            if (activity !is FragmentActivity) return null
            try {
                RocketResultDialogFragment().apply {
                    arguments = Bundle().apply {
                        putSerializable("rocket_model", it)
                    }
                }.show(activity.supportFragmentManager, null)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Returns null on every path.
        return null
    }
}
