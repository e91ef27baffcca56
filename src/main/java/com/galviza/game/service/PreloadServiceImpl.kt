/*
 * Creates the game center ViewModel ahead of use: preload asks the activity's ViewModelProvider
 * for it with a GameCenterViewModel.Factory, so later lookups in that activity reuse the stored
 * instance; init is empty.
 */
package com.galviza.game.service

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.galviza.audiolive.common.service.PreloadService
import com.galviza.game.fragment.GameCenterViewModel

@Route(path = "/game_func/PreloadServiceImpl")
class PreloadServiceImpl : PreloadService {
    override fun preload(activity: ComponentActivity) {
        ViewModelProvider(activity, GameCenterViewModel.Factory("0")).get(GameCenterViewModel::class.java)
    }

    override fun init(context: Context?) {

    }
}
