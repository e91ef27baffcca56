/*
 * ARouter provider contract for gift dialogs. Preload takes the activity, room id, room type and a
 * shared view model. Separate calls load gift bubbles and queue or show combo dialogs.
 */
package com.galviza.audiolive.common.service

import androidx.activity.ComponentActivity
import com.alibaba.android.arouter.facade.template.IProvider
import com.galviza.audiolive.common.viewmodel.LantaRenCommonViewModel

interface GiftDialogService : IProvider {


    fun preload(activity: ComponentActivity,
                roomId: String?,
                roomType: Int,
                vm: LantaRenCommonViewModel)

    fun loadGiftBubble()

    fun addBuffComboQueue(refer: String?)

    fun showBuffComboDialog(savedState: String?)
}
