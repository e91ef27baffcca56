/*
 * Opens the room settings screen. start and launch put the room info and the admin permissions
 * into an intent. onCreate passes that intent's extras unchanged as arguments to a
 * RoomSettingFragment placed in the fragment container.
 */
package com.galviza.func.lantaren.ui.setting

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.base.BaseActivity
import com.galviza.audiolive.common.utils.StatusBarUtils
import com.galviza.func.lantaren.data.AdminPermissions
import com.galviza.func.lantaren.data.RoomInfo
import com.galviza.func.lantaren.databinding.ActivityRoomSettingBinding

class RoomSettingActivity : BaseActivity() {
    companion object {
        @JvmStatic fun inflateBinding(a: RoomSettingActivity) = a.binding

        @JvmStatic
        fun start(context: Context, roomInfo: RoomInfo?, adminPermissions: AdminPermissions?) {
            launch(context, roomInfo, adminPermissions)
        }

        fun launch(context: Context, roomInfo: RoomInfo?, adminPermissions: AdminPermissions?) {
            // No activity is started without room info; adminPermissions may be null and is still
            // put as an extra.
            if (null == roomInfo) return
            Intent(context, RoomSettingActivity::class.java).run {
                // The key's value is the same as RoomPasswordFragment.ARG_ROOM_INFO.
                putExtra("ARG_ROOM_INFO", roomInfo)
                putExtra("ARG_ROOM_ADMIN_PERMISSIONS", adminPermissions)
                context.startActivity(this)
            }

        }

    }

    private val binding: ActivityRoomSettingBinding by lazy { ActivityRoomSettingBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // First access to the lazy binding, which inflates the layout here.
        setContentView(binding.root)
        StatusBarUtils.setLightStatusBarIcons(this, true)
        StatusBarUtils.setStatusBarColorAlpha(this, Color.WHITE, 0)

        supportFragmentManager.beginTransaction().run {
            val roomSettingFragment = RoomSettingFragment().apply {
                // The extras are handed on as-is and are null if the intent carries none.
                arguments = intent.extras
            }
            replace(
                /* container = */ R.id.fragment_container,
                /* fragment = */ roomSettingFragment
            )
            // Runs on every onCreate, including recreation, so any restored fragment is replaced
            // by a fresh one, and allowing state loss avoids an exception if state is already
            // saved.
            commitAllowingStateLoss()
        }
    }
}
