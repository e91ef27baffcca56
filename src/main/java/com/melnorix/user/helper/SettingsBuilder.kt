/*
 * Builds the ordered lists of UserSettingModel entries for the user's settings menu. There is a
 * fixed main list with an optional help entry, and an admin list whose entries depend on flags in
 * UserInfo. Each entry gets an idKey, an icon, a title and a click listener chosen for it, and
 * findSettingById later looks entries up by idKey across both lists. Red-dot flags for VIP and
 * badges are read from the me_point store at build time, so a rebuilt list reflects flags cleared
 * elsewhere.
 */
package com.melnorix.user.helper

import android.content.Context
import app.click.ClickDispatcher as AgencyClickListener
import app.click.dispatch.RouteClickListener
import app.click.dispatch.UserActionClickListener
import com.melnorix.user.helper.ShortcutClickListener
import app.util2.SpKv
import com.soldaren.melnorix.R
import com.drarerix.ngame.sail.ui.ClickHandler
import com.melnorix.user.badges.BadgeClickHandler
import com.melnorix.user.databinding.LayoutItemSettingBinding
import com.melnorix.user.model.UserSettingModel
import com.galviza.audiolive.common.data.UserInfo
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.audiolive.common.utils.ViewUtils2
import com.galviza.framework.base.FwApp

/**
 * The build methods use no shared state, and every call returns a new list with new models and
 * listeners.
 */
class SettingsBuilder {

    val bindingsByKey = HashMap<String, LayoutItemSettingBinding>()

        /**
         * 先在主列表、再在第二个列表中查找对应id的设置项
         * @param mainItems 主要项目列表
         * @param settingsData 设置项数据列表
         * @param id 要查找的项目ID
         * @return 找到的UserSettingModel，如果未找到则返回null
         */
        fun findSettingById(
            mainItems: ArrayList<UserSettingModel>,
            settingsData: ArrayList<UserSettingModel>,
            id: String
        ): UserSettingModel? {
            // 首先在主列表中查找
            var found: UserSettingModel? = null
            // 检查主列表
            for (item in mainItems) {
                // Compares idKey with ==, which is string equality in Kotlin. The loop stops at
                // the first match, so when a list holds duplicate keys the earlier entry is
                // returned.
                if (item.idKey == id) {
                    found = item
                    break
                }
            }
            // The main list takes precedence: if a key exists in both lists, for example "vip",
            // the mainItems entry is returned.
            if (found != null) return found

            // 在设置项列表中查找
            for (item in settingsData) {
                if (item.idKey == id) {
                    found = item
                    break
                }
            }
            if (found != null) return found

            // 如果都没找到，返回null
            return null
        }

        /**
         * 构建主设置列表
         */
        fun buildMainSettings(context: Context): ArrayList<UserSettingModel> {
            // The order of add calls sets the list order: Wallet, mall, bag, Aristocracy, vip,
            // Level, badges, family, Relations, then help when it is enabled.
            val settings = ArrayList<UserSettingModel>()

            // Wallet
            val walletModel = UserSettingModel(3)
            walletModel.idKey = "Wallet"
            walletModel.onClickListener = UserActionClickListener(context, 5)
            walletModel.iconRes = R.drawable.ic_wallet_v1
            walletModel.title = ViewUtils2.getString2(R.string.user_wallet)
            settings.add(walletModel)

            // Mall
            val mallModel = UserSettingModel(5)
            mallModel.idKey = "mall"
            mallModel.onClickListener = MeMenuClickListener(1)
            mallModel.iconRes = R.drawable.ic_store_v1
            mallModel.title = ViewUtils2.getString2(R.string.store)
            settings.add(mallModel)

            // Bag
            val bagModel = UserSettingModel(6)
            bagModel.idKey = "bag"
            bagModel.onClickListener = BagBlockClickListener(context, 0)
            bagModel.iconRes = R.drawable.ic_bag_v1
            bagModel.title = ViewUtils2.getString2(R.string.backpack)
            settings.add(bagModel)

            // Aristocracy
            val aristocracyModel = UserSettingModel()
            aristocracyModel.idKey = "Aristocracy"
            aristocracyModel.onClickListener = ProfileEntryClickListener(0)
            aristocracyModel.iconRes = R.drawable.ic_ari_v1
            aristocracyModel.title = ViewUtils2.getString2(R.string.user_aristocracy)
            settings.add(aristocracyModel)

            // VIP
            val vipModel = UserSettingModel()
            vipModel.idKey = "vip"
            // The VIP listener receives vipModel itself, so its click can clear showRedPoint on
            // this same entry; see ClickDispatcher.VIP_CLICK_DISPATCHER.
            vipModel.onClickListener = ClickDispatcher(ClickDispatcher.VIP_CLICK_DISPATCHER, vipModel, context)
            vipModel.iconRes = R.drawable.ic_vip_v1
            vipModel.title = ViewUtils2.getString2(R.string.user_vip)
            val sharedPreviewData = SpKv.getInstance("me_point")
            // Defaults to true, so the VIP dot shows until the VIP click stores the flag as false.
            vipModel.showRedPoint = sharedPreviewData.preferences.getBoolean("SHOW_VIP_RED",true)
            settings.add(vipModel)

            // Level
            val levelModel = UserSettingModel(2)
            levelModel.idKey = "Level"
            levelModel.onClickListener = MeMenuClickListener(0)
            levelModel.iconRes = R.drawable.ic_level_v1
            levelModel.title = ViewUtils2.getString2(R.string.user_level)
            settings.add(levelModel)

            // Badges
            val badgesModel = UserSettingModel()
            badgesModel.idKey = "badges"
            badgesModel.onClickListener = ClickHandler(1, badgesModel, context)
            badgesModel.iconRes = R.drawable.ic_badge_v1
            badgesModel.title = ViewUtils2.getString2(R.string.user_basges)
            val badgeSharedPreviewData = SpKv.getInstance("me_point")
            // Unlike VIP, the badge dot defaults to false and shows only once SHOW_BADGE_RED has
            // been stored as true.
            badgesModel.showRedPoint = badgeSharedPreviewData.preferences.getBoolean("SHOW_BADGE_RED",false)
            settings.add(badgesModel)

            // Family Center
            val familyModel = UserSettingModel()
            familyModel.idKey = "family"
            familyModel.onClickListener = ClearCacheClickListener(context, 0)
            familyModel.iconRes = R.drawable.ic_family_v1
            familyModel.title = ViewUtils2.getString2(R.string.user_family)
            settings.add(familyModel)

            // Relations
            val relationsModel = UserSettingModel()
            relationsModel.iconRes = R.drawable.ic_cp
            relationsModel.title = ViewUtils2.getString2(R.string.setting_relations)
            relationsModel.idKey = "Relations"
            relationsModel.onClickListener = ShortcutClickListener(1)
            settings.add(relationsModel)

            // Help
            val userInfo = UserInfoService.getUserInfo()
            // Help is added only when user info exists and isShowCustomerService is 1. Otherwise
            // the entry is dropped, so the list has 9 or 10 entries.
            if (userInfo != null && userInfo.isShowCustomerService == 1) {
                val helpModel = UserSettingModel()
                helpModel.iconRes = R.drawable.ic_mine_help
                helpModel.title = ViewUtils2.getString2(R.string.custom_help)
                helpModel.idKey = "help"
                helpModel.onClickListener = BadgeClickHandler(1)
                settings.add(helpModel)
            }

            return settings
        }

    /**
     * 构建管理员相关设置项
     */
    fun buildAdminSettings(context: Context, userInfo: UserInfo): ArrayList<UserSettingModel> {
        // Each entry below is checked on its own, so any combination of the four may appear. If
        // none apply, the list is empty.
        val adminSettings = ArrayList<UserSettingModel>()

        // 超级管理员跳转
        if (userInfo.administratorType == 0) {
            val adminModel = UserSettingModel()
            adminModel.idKey = "admin"
            adminModel.iconRes = R.drawable.ic_super_admin
            adminModel.title = FwApp.instance.resources.getString(R.string.user_super_admin) ?: ""
            adminModel.onClickListener = RouteClickListener(1)
            adminSettings.add(adminModel)
        }

        // 公会入口
        if (userInfo.isShowAgency == 1) {
            val operationModel = UserSettingModel()
            operationModel.idKey = "guild"
            operationModel.iconRes = R.drawable.icon_guild_enter
            operationModel.title = FwApp.instance.resources.getString(R.string.agency) ?: ""
            // AgencyClickListener is the import alias of app.click.ClickDispatcher, a different
            // class from the ClickDispatcher in this package. It receives this builder, the
            // context and userInfo.
            operationModel.onClickListener = AgencyClickListener(this,context,userInfo)
            adminSettings.add(operationModel)
        }

        // 国库入口
        if (!userInfo.coinUserUrl.isNullOrEmpty()) {
            val treasuryModel = UserSettingModel()
            treasuryModel.idKey = "treasury"
            treasuryModel.iconRes = R.drawable.ic_treasury
            treasuryModel.title = FwApp.instance.resources.getString(R.string.user_treasury) ?: ""
            treasuryModel.onClickListener = ShortcutClickListener(0)
            adminSettings.add(treasuryModel)
        }

        // 配对中心
        if (userInfo.isMater == 1) {
            val materModel = UserSettingModel()
            materModel.idKey = "mater"
            materModel.iconRes = R.drawable.ic_mate_enter
            materModel.title = FwApp.instance.resources.getString(R.string.mate_mate) ?: ""
            materModel.onClickListener = MateMatchClickListener(context,0)
            adminSettings.add(materModel)
        }

        // The order is admin, guild, treasury, mater, each present only when its condition holds.
        return adminSettings
    }

}
