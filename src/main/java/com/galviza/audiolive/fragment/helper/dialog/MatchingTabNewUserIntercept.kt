/*
 * Decides whether the new-tag-user guide dialog should be shown as one step of a dialog chain. It
 * bases this on the find-friends init response and the current user's newUserType. If the dialog
 * is shown, the chain is armed with it. If it is not shown, the finally block calls chain.process
 * so the chain moves on.
 */
package com.galviza.audiolive.fragment.helper.dialog

import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import app.api.MatchApi
import app.api2.ServiceFactory
import app.chain2.ChainTrigger
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.audiolive.common.utils.LiveMiscUtils
import com.galviza.audiolive.dialog.NewTagUserGuideDialog

/**
 * 新用户注意引导弹窗
 */
internal suspend fun AppCompatActivity.interceptNewTagUser(chain: ChainTrigger) {
    // This stays true only when the dialog was actually shown. The finally block reads it to
    // decide whether to call chain.process now.
    var needShowDialog = true
    try {
        val resp = ServiceFactory.createApi(MatchApi::class.java).getFindFriendsInit("V4",1)
        if (resp != null && resp.isSuccess) {
            val chargeType = UserInfoService.getUserInfo()?.newUserType ?: ""
            resp.body.run {
                var shownSuc = false
                buttonInfos?.forEach { bi ->
                    val subType = bi?.subType ?: ""
                    // A button entry matches when its subType equals the user's type and both card
                    // texts are non-empty. Each matching entry overwrites shownSuc, so the last
                    // match decides the result.
                    if (chargeType == subType && !TextUtils.isEmpty(bi?.cardButtonText) && !TextUtils.isEmpty(bi?.cardSubTitle)) {
                        shownSuc = when (chargeType) {
                            "paidtextchat" -> {
                                // For "paidtextchat", the entry counts only while no deep link is
                                // stored.
                                TextUtils.isEmpty(LiveMiscUtils.getDeepLink())
                            }

                            else -> {
                                true
                            }
                        }
                    }
                }
                if (!shownSuc) {
                    // Game entries are checked only when no button entry produced a match.
                    gameInfos?.forEach { gi ->
                        val subType = gi?.subType ?: ""
                        if (chargeType == subType && !TextUtils.isEmpty(gi?.cardButtonText) && !TextUtils.isEmpty(gi?.cardSubTitle)) {
                            shownSuc = true
                        }
                    }
                }
                if (shownSuc) {
                    NewTagUserGuideDialog.newInstance(this).run {
                        show(
                            supportFragmentManager,
                            "new_tag_user_dialog"
                        )
                        // This is set after show(). On dismiss it marks the chain inactive and
                        // clears the flag.
                        dismissCallback = {
                            chain.active = false
                            needShowDialog = false
                        }
                        ChainTrigger.arm(chain, this)
                    }
                } else {
                    needShowDialog = false
                }
            }
        }else{
            needShowDialog = false
        }
    } catch (e: Exception) {
        // A failed request or a failed dialog counts as not shown, so the chain still proceeds.
        needShowDialog = false
    } finally {
        if (!needShowDialog) {
            chain.process()
        }
    }
}
