/*
 * Shows the sail dialogs over the activity that ActivityTracker currently reports, and ARouter
 * exposes the service under its route path.
 */
package com.drarerix.ngame.sail.route

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.drarerix.ngame.sail.dialog.SailThanksDialog
import com.drarerix.ngame.sail.ui.SailMainFragment
import com.galviza.audiolive.common.data.SailThanksModel
import com.galviza.audiolive.common.service.SailRouteService
import lifecycle.ActivityTracker

@Route(path = "/ngame/SailRouteServiceImpl")
class SailRouteServiceImpl : SailRouteService {

    override fun showSailDialog() {
        // A missing current activity, or one that is not an AppCompatActivity, makes the method
        // return early without showing anything.
        val activity = ActivityTracker.getInstance().currentActivity as? AppCompatActivity ?: return
        SailMainFragment().show(activity.supportFragmentManager, "Sail")
    }

    override fun showThanksDialog(model: SailThanksModel?) {
        val activity = ActivityTracker.getInstance().currentActivity as? AppCompatActivity ?: return
        SailThanksDialog().apply {
            // The model, even if null, goes to the dialog as a serializable argument under
            // KEY_MODEL.
            arguments = Bundle().apply { putSerializable("KEY_MODEL", model) }
        }.show(activity.supportFragmentManager, "Sail")
    }

    /**
     * Intentionally empty, because each show method looks up the activity when it is called.
     */
    override fun init(context: Context?) {

    }
}
