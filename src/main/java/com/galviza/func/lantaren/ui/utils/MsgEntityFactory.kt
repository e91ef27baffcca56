/*
 * Builds chat list entries from a room user's info and reads badge lists out of the user's custom
 * info map. createMsgEntity copies profile fields onto a new MsgEntity of type 1002 and parses the
 * family tag, content style and color name from JSON. It takes its badge icons from parseBadgeList
 * and keeps only the String items. Failures while converting age or parsing the content style or
 * badges are caught, which leaves those fields unset or the list shorter.
 */
package com.galviza.func.lantaren.ui.utils

import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils
import com.tencent.mars.xlog.Log
import com.tencent.trtcvoiceroom.model.TRTCVoiceRoomDef
import com.galviza.audiolive.common.data.HeaderEffectsTextStyle
import com.galviza.audiolive.common.widget.CustomTagConfig
import com.galviza.audiolive.common.widget.LightTextConfig
import com.galviza.func.lantaren.ui.base.MsgEntity
import com.galviza.func.lantaren.ui.room.viewmodel.RoomBattleTypeToken
import app.util2.JsonUtils

/**
 * Helper for creating [MsgEntity]s and parsing badge data.
 */
object MsgEntityFactory {

    @JvmStatic
    fun parseBadgeList(customUserInfoString: HashMap<*, *>?): ArrayList<Any?> {
        val list = ArrayList<Any?>()
        val bodgeUrlBytes = customUserInfoString?.get("badgeUrl") as ByteArray?
        Log.e("######", "msgEntity badgeUrl=$bodgeUrlBytes")
        if (bodgeUrlBytes != null) {
            try {
                val badgeUrlJson = String(bodgeUrlBytes, Charsets.UTF_8)
                val bodgeUrl: List<String>? = GsonUtils.getGson().fromJson<List<String>>(badgeUrlJson, StringListTypeToken().getType())
                if (bodgeUrl != null) {
                    list.addAll(bodgeUrl)
                }
            } catch (e: Exception) {
            }
        }

        val badgeIconBytes = customUserInfoString?.get("badgeIc") as ByteArray?
        Log.e("######", "msgEntity badgeIc=$badgeIconBytes")
        if (badgeIconBytes != null) {
            try {
                val badgeIconJson = String(badgeIconBytes, Charsets.UTF_8)
                // badgeIc entries are read with RoomBattleTypeToken, so their items may be of any
                // type; createMsgEntity later drops those that are not Strings.
                val bodgeIcon: List<Any?>? = GsonUtils.getGson().fromJson<List<Any?>>(badgeIconJson, RoomBattleTypeToken().getType())
                if (bodgeIcon != null) {
                    list.addAll(bodgeIcon)
                }
            } catch (e: Exception) {
            }
        }

        return list
    }

    @JvmStatic
    fun createMsgEntity(message: String, userInfo: TRTCVoiceRoomDef.UserInfo): MsgEntity {
        val msgEntity = MsgEntity()
        msgEntity.userId = userInfo.userId
        msgEntity.userName = userInfo.userName
        msgEntity.userAvatar = userInfo.userAvatar
        msgEntity.content = message
        msgEntity.type = 1002
        msgEntity.bubbleUrl = userInfo.bubbleUrl
        msgEntity.levelUrl = userInfo.levelUrl
        msgEntity.aristocratUrl = userInfo.aristocratUrl
        msgEntity.vipUrl = userInfo.vipUrl
        msgEntity.userNewUrl = userInfo.userNewUrl
        msgEntity.deeplink = userInfo.deeplink
        msgEntity.roleTag = userInfo.roleTag
        msgEntity.wealthLevelUrl = userInfo.wealthLevelUrl
        // A null or empty familyTag leaves familyTag null instead of being parsed.
        msgEntity.familyTag = if (TextUtils.isEmpty(userInfo.familyTag)) null else JsonUtils.fromJson2<CustomTagConfig>(userInfo.familyTag, CustomTagConfig::class.java)
        try {
            // If converting age throws, the exception is printed and age keeps the entity's
            // default.
            msgEntity.age = userInfo.age.toInt()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        msgEntity.gender = userInfo.gender
        msgEntity.effectsUrl = userInfo.effectURL
        val customUserInfoString = userInfo.customUserInfoString
        // The content style is parsed only when conStyle is present and non-null; bad JSON leaves
        // contentStyle unset.
        if (customUserInfoString != null && customUserInfoString.containsKey("conStyle")) {
            val contentStyleBytes = userInfo.customUserInfoString["conStyle"]
            if (contentStyleBytes != null) {
                try {
                    val contentStyleJson = String(contentStyleBytes, Charsets.UTF_8)
                    msgEntity.contentStyle = JsonUtils.fromJson2<HeaderEffectsTextStyle>(contentStyleJson, HeaderEffectsTextStyle::class.java)
                } catch (e: Exception) {
                }
            }
        }
        // Only String items are kept from both badge sources, in badgeUrl-then-badgeIc order.
        msgEntity.badgeIconList = parseBadgeList(userInfo.customUserInfoString).filterIsInstance<String>()
        msgEntity.colorName = JsonUtils.fromJson2<LightTextConfig>(userInfo.colorName, LightTextConfig::class.java)
        return msgEntity
    }
}
