/*
 * Registers a FaceBookFriendsService implementation under an ARouter path. start opens
 * FaceBookTransparentActivity through the caller's launcher, so the result comes back to that
 * launcher.
 */
package com.galviza.login.api

import android.content.Context
import android.content.Intent

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher

import com.alibaba.android.arouter.facade.annotation.Route
import com.galviza.audiolive.common.service.FaceBookFriendsService
import com.galviza.login.friends.FaceBookTransparentActivity

@Route(path = "/login/FaceBookLoginImpl")
class FaceBookLoginImpl:FaceBookFriendsService {
    override fun init(context: Context) {
    }

    override fun start(
        activity: ComponentActivity?,
        launcher: ActivityResultLauncher<Intent>?
    ) {
        // The activity is needed as the Intent's context; a null activity or null launcher means
        // nothing is launched.
        if (activity == null) return
        launcher?.launch(Intent(activity, FaceBookTransparentActivity::class.java))
    }
}
