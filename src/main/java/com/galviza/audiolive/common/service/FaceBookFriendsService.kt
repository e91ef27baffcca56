/*
 * ARouter provider contract whose start call takes a ComponentActivity and an
 * ActivityResultLauncher. Both are nullable, and any result reaches the caller through that
 * launcher.
 */
package com.galviza.audiolive.common.service

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import com.alibaba.android.arouter.facade.template.IProvider

interface FaceBookFriendsService  : IProvider{

    /**
     * 启动界面
     * @param activity 界面
     */
    fun start(activity: ComponentActivity?, launcher: ActivityResultLauncher<Intent>?)
}
