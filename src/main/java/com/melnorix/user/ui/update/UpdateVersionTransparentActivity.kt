/*
 * Hosts the update dialog over a transparent screen so that it can be shown from the background.
 * The dialog is always in forced mode (type 1), with desc and link taken from the intent extras.
 */
package com.melnorix.user.ui.update

import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.soldaren.melnorix.R

/**
 * Description:透明界面从后台弹出版本更新弹窗
 */
@Route(path = "/user_func/UpdateVersionTransparentActivity")
class UpdateVersionTransparentActivity: AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Orientation is left unlocked on Android 8.0 (API 26) only.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        setContentView(R.layout.activity_update_version_transparent)
        val desc = intent?.getStringExtra("desc")
        val link = intent?.getStringExtra("link")
        // This is skipped on recreation, because the fragment manager restores the existing
        // dialog.
        if (savedInstanceState == null) {
            UpdateVersionDialogFragment.Launcher.show(supportFragmentManager,1,desc,link)
        }
    }

    override fun onBackPressed() {
        //强制务必不让返回，事件被拦截
    }
}
