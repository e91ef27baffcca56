/*
 * Shows a level-upgrade dialog on the currently resumed Activity. The dialog comes either from an
 * incoming LevelUpgradeIm message or from checkUserLevel, which compares the user's level with the
 * last locally stored level and fetches upgrade details from UserLevelApi. Both paths apply the
 * same notify rule, move to the main thread, check that the resumed Activity is still alive, save
 * the new level under "UserLevel" in the "user_level" SpKv store, and then build the dialog. That
 * stored level is shared state, and it decides whether checkUserLevel fetches anything at all.
 */
package com.galviza.audiolive.common.helper

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.DialogInterface
import androidx.annotation.UiThread
import app.api2.ServiceFactory
import app.message.LevelUpgradeIm
import app.util2.AccountState
import app.util2.SpKv
import util.putInt
import com.soldaren.melnorix.R
import com.netease.plugin.webcontainer.utils.Foreground
import com.galviza.audiolive.common.config.AppUrls
import com.galviza.audiolive.common.dialog.LevelUpgradeDialog
import com.galviza.audiolive.common.notify.UserLevelApi
import com.galviza.audiolive.common.user.UserInfoService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

object LevelUpgradeHelper {
    /**
     * Determines whether the specified Activity is currently alive.
     *
     * Returns true if the Activity has not been finished or destroyed. When the direct check
     * does not apply, the ContextWrapper chain is walked to find the Activity to evaluate.
     *
     * @param activity The Activity to evaluate.
     * @return true if the Activity is alive; false otherwise.
     */
    @Suppress("DEPRECATION")
    fun isActivityAlive(activity: Activity?): Boolean {
        var context: Context? = activity
        if (activity != null) {
            return !(activity.isFinishing || activity.isDestroyed)
        } else {
            while (context is ContextWrapper) {
                if (context is Activity) {
                    return !(context.isFinishing || context.isDestroyed)
                } else {
                    context = context.baseContext
                }
            }
        }
        // Reached only for a null activity; context is then null, so the result is false.
        return context != null
    }
    @UiThread()
    fun showDialogIm(levelUpgrade: LevelUpgradeIm) {
        // Test builds notify any logged-in user; otherwise only non-guest users are notified, and
        // missing user info (null userType) still counts as non-guest, e.g. a logged-out guest on
        // production gets no dialog.
        val needNotify = if (AccountState.isLoggedIn() && AppUrls.isTestEnv) {
            true
        } else {
            UserInfoService.getUserInfo()?.userType != "GUEST"
        }
        if (!needNotify) {
            return
        }
        // The resumed Activity is read inside the coroutine, so it reflects the screen at dispatch
        // time rather than at call time.
        MainScope().launch(Dispatchers.Main) {
            val activity = Foreground.resumeActivity?.get()
            if (activity == null || !isActivityAlive(activity)){
                return@launch
            }
            // A null or non-numeric level such as "Lv5" stops here before anything is stored.
            val newLevel = levelUpgrade.userLevel?.toIntOrNull()
            newLevel ?: return@launch
            // Saved before the dialog is built, so even if showing fails the level counts as
            // already seen by checkUserLevel.
            SpKv.getInstance("user_level").putInt(newLevel, "UserLevel", false)
            try {
                // Any exception while building or showing the dialog is swallowed.
                LevelUpgradeDialog.Builder().run {
                    this.activity = activity
                    title = activity.getString(R.string.level_upgrade_title, levelUpgrade.userName,
                        levelUpgrade.userLevel)
                    imageUrl = levelUpgrade.userLevelUpUrl
                    positiveText = activity.getString(R.string.ok)
                    positiveClickListener = LevelUpgradeImDialogClickListener()
                    val builder = this
                    // The builder's activity was just set from the non-null resumed Activity, so
                    // the !! cannot throw here.
                    LevelUpgradeDialog(this.activity!!).run {
                        setBuilder(builder)
                        setCancelable(true)
                        setCanceledOnTouchOutside(true)
                        setOnCancelListener(null)
                        setOnDismissListener(null)
                        show()
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Used for message-driven dialogs and behaves the same as LevelUpgradeDialogClickListener.
     */
    private class LevelUpgradeImDialogClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            onButtonClickDismiss(dialog, which)
        }
    }


    /**
     * Compares the level on the cached user info with the stored one; a level of 0 on the user
     * side, or a match, means there is nothing to announce.
     */
    private suspend fun checkUserLevel() {
        try {
            val newLevel = UserInfoService.getUserInfo()?.level ?: 0
            val localLevel = SpKv.getInstance("user_level").preferences.getInt("UserLevel", 0)
            // E.g. stored 6 and user level 6 returns; stored 0 and user level 6 only seeds the
            // store with 6 and shows nothing, so the first level seen never triggers a dialog;
            // stored 5 and user level 6 goes on to the server.
            if (newLevel == 0 || newLevel == localLevel) {
                return
            } else if (newLevel != localLevel && localLevel == 0) {
                SpKv.getInstance("user_level").putInt(newLevel, "UserLevel", false)
                return
            }
            val api = ServiceFactory.createApi(UserLevelApi::class.java)
            val responseEntity = api.getUpInfo()
            if (responseEntity.isSuccess) {
                // A successful response with no body ends quietly.
                val data = responseEntity.body ?: return
                val needNotify = if (AccountState.isLoggedIn() && AppUrls.isTestEnv) {
                    true
                } else {
                    UserInfoService.getUserInfo()?.userType != "GUEST"
                }
                if (!needNotify) {
                    return
                }

                MainScope().launch(Dispatchers.Main) {
                    val activity = Foreground.resumeActivity?.get()
                    if (activity == null || !isActivityAlive(activity)){
                        return@launch
                    }
                    // The level stored and shown comes from the server response, not from the user
                    // info compared above.
                    val newLevel = data.level?.toIntOrNull()
                    newLevel ?: return@launch
                    SpKv.getInstance("user_level").putInt(newLevel, "UserLevel", false)
                    try {
                        LevelUpgradeDialog.Builder().run {
                            this.activity = activity
                            title = activity.getString(R.string.level_upgrade_title, data.userName,
                                data.level)
                            imageUrl = data.levelUpUrl
                            positiveText = activity.getString(R.string.ok)
                            positiveClickListener = LevelUpgradeDialogClickListener()
                            val builder = this
                            LevelUpgradeDialog(this.activity!!).run {
                                setBuilder(builder)
                                setCancelable(true)
                                setCanceledOnTouchOutside(true)
                                setOnCancelListener(null)
                                setOnDismissListener(null)
                                show()
                            }
                        }
                    } catch (e: Exception) {
                    }
                }
            }
        } catch (e: Exception) {
            // Covers failures of the fetch and comparison; errors inside the launched coroutine
            // are caught by its own try instead.
            e.printStackTrace()
        }
    }

    /**
     * The button index is ignored; every button only closes the dialog.
     */
    private fun onButtonClickDismiss(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }

    private class LevelUpgradeDialogClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            onButtonClickDismiss(dialog, which)
        }

    }
}
