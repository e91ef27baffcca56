/*
 * Runs one of several unrelated callbacks, picked by the opcode set at construction, so a single
 * Function1 class can serve user caching, invite results, remote configuration, pushed
 * notifications, gradient styling, call-cancel events and error sinks. Each branch first casts
 * value to the type its caller supplies, so a wrong type or an unexpected null throws before any
 * side effect. The configuration branch copies keys from a JSON body into shared static holders
 * such as AppConfig, CorpusConfig, QuickListConfig and LuckyGiftConfig, writes some of them to
 * SpKv, and then posts a FlagEvent on RxBus. Branches return Unit unless they pass on a delegate's
 * return value.
 */
package com.melnorix.user.ui.setting

import app.gradient.GradientBuilder
import app.logging.AppLogger
import app.util2.JsonUtils
import app.util2.RxBus
import app.util2.SpKv
import util.dpToPx
import com.galviza.gift.data.LuckyGiftConfig
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.MessageGuildInviteHolder
import com.tencent.trtcvoiceroom.model.impl.event.InviteCancelEvent
import com.galviza.audiolive.common.config.AppConfig
import com.galviza.audiolive.common.config.CorpusConfig
import com.galviza.audiolive.common.config.QuickListConfig
import com.galviza.audiolive.common.data.LuckyGiftResult
import com.galviza.audiolive.common.data.ResponseEntity
import com.galviza.audiolive.common.data.UserInfo
import com.galviza.audiolive.common.dialog.LuckyGiftResultDetailDialog
import com.galviza.audiolive.common.dialog.packet.BasePacketSentListDialogFragment
import com.galviza.audiolive.common.livedata.ConversationUnreadLiveData
import com.galviza.audiolive.common.log.TxSdkLogUploadHelper
import com.galviza.audiolive.common.notify.NotificationManager
import com.galviza.audiolive.common.notify.MelnoRixNotification
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.func.family.join.JoinFamilyAllFragment
import com.galviza.func.lantaren.ui.room.c2c.LantaRenC2cManager
import com.galviza.game.GameSessionHolder
import com.galviza.login.act.LoginActivity
import com.galviza.wallet.fragment.FirstRechargeFragment
import event.FlagEvent
import event.KickEvent
import event.QueueEvent
import event.SizeEvent

/**
 * opcode is a read-only field, so one instance runs the same branch on every invoke.
 */
class ConfigResponseHandler(@JvmField val opcode: Int) : Function1<Any?, Any?> {
    /**
     * The value of the when is the result: delegating branches return what their delegate returns
     * and the rest return Unit. An opcode outside 0..13 falls into else, which expects a
     * Throwable.
     */
    override operator fun invoke(value: Any?): Any? = when (opcode) {

        0 -> run {
            // Only the cast has an effect here: a null or non-Boolean value throws, and otherwise
            // nothing happens.
            value as Boolean
            Unit
        }

        1 -> run {
            // A null user leaves the cached user info as it was.
            val userInfo = value as UserInfo?
            if (userInfo != null) {
                UserInfoService.updateUserInfo(userInfo)
            }
            Unit
        }

        2 -> run {
            val success = value as Boolean
            // The holder's own return value becomes the result instead of Unit.
            MessageGuildInviteHolder.onSubmitResult(success)
        }

        3 -> run {
            val response = value as ResponseEntity<*>
            // This cast is outside every try, so a body that is not a JsonObject throws out of
            // invoke and no FlagEvent is posted. A null body instead makes each body!! throw
            // inside its own try, so every key is skipped and FlagEvent(false) is posted.
            val body = response.body as JsonObject?
            try {
                // Each key is read in its own try, so a missing, malformed or wrongly typed value
                // skips only that key and leaves its earlier value in place. List values arrive as
                // JSON text inside a string and are parsed a second time.
                val je = body!!.get("debug_white_list")
                if (je != null) {
                    AppConfig.blockedUserIds = Gson().fromJson(je.asString, AppConfig.StringListTypeToken1().type)
                }
            } catch (e: Exception) {
            }
            try {
                val je = body!!.get("message_top_userid_list")
                if (je != null) {
                    AppConfig.topUserIds = Gson().fromJson(je.asString, AppConfig.StringListTypeToken5().type)
                    // Filtering runs before the KickEvent, the SizeEvent(0) and the unread
                    // refresh, so listeners that react to them see the list after
                    // removeAdminFromTopUsers has run.
                    AppConfig.removeAdminFromTopUsers()
                    RxBus.Holder.INSTANCE.post(KickEvent())
                    RxBus.Holder.INSTANCE.post(SizeEvent(0))
                    ConversationUnreadLiveData.getInstance().refreshTopUnreadCount(null)
                }
            } catch (e: Exception) {
            }
            try {
                val je = body!!.get("pay_feedback_option")
                if (je != null) {
                    AppConfig.bannerList = Gson().fromJson(je.asString, AppConfig.ObjectListTypeToken().type)
                }
            } catch (e: Exception) {
            }
            try {
                val je = body!!.get("pay_feedback_customer")
                if (je != null) {
                    // An empty string is stored as null, so readers get either a non-empty value
                    // or null.
                    AppConfig.configSource = if (je.asString.isNullOrEmpty()) null else je.asString
                }
            } catch (e: Exception) {
            }
            try {
                val je = body!!.get("pay_feedback_whatsAppLink")
                if (je != null) {
                    AppConfig.configVersion = if (je.asString.isNullOrEmpty()) null else je.asString
                }
            } catch (e: Exception) {
            }
            try {
                val je = body!!.get("online_max_version_android")
                if (je != null) {
                    AppConfig.onlineMaxVersionAndroid = je.asInt
                    // The same value is also written to the sp_init store under the same key name.
                    SpKv.getInstance("sp_init").putInt2(AppConfig.onlineMaxVersionAndroid, "online_max_version_android", false)
                }
            } catch (e: Exception) {
            }
            try {
                val je = body!!.get("recommendRoomTimes")
                if (je != null) {
                    val v = je.asInt
                }
            } catch (e: Exception) {
            }
            try {
                val je = body!!.get("recommendRoomIntervalTime")
                if (je != null) {
                    val v = je.asInt
                }
            } catch (e: Exception) {
            }
            try {
                val je = body!!.get("online_room_showSendLuckyPacket")
                if (je != null) {
                    AppConfig.enableLuckyPacket = je.asBoolean
                }
            } catch (e: Exception) {
            }
            try {
                val je = body!!.get("guest_login_switch")
                if (je != null) {
                    AppConfig.showGuestLogin = je.asBoolean
                }
            } catch (e: Exception) {
            }
            try {
                val je = body!!.get("main_room_recommend")
                if (je != null) {
                    val v = je.asLong
                }
            } catch (e: Exception) {
            }
            try {
                val je = body!!.get("barrage.common.coin")
                if (je != null) {
                    AppConfig.maxRetryCount = je.asInt
                }
            } catch (e: Exception) {
            }
            try {
                val je = body!!.get("barrage.vip.coin")
                if (je != null) {
                    AppConfig.retryIntervalSeconds = je.asInt
                }
            } catch (e: Exception) {
            }
            try {
                val je = body!!.get("strategy.user.register")
                if (je != null) {
                    AppConfig.pageSize = je.asInt
                }
            } catch (e: Exception) {
            }
            try {
                val je = body!!.get("index_customer")
                if (je != null) {
                    je.asString
                }
            } catch (e: Exception) {
            }
            try {
                val je = body!!.get("google_illustrate_yes_btn_right")
                if (je != null) {
                    AppConfig.defaultTabIndex = je.asInt
                }
            } catch (e: Exception) {
            }
            try {
                val je = body!!.get("webview_ua_code_list")
                if (je != null) {
                    AppConfig.hiddenEntryList = JsonUtils.fromJsonType(je.asString, AppConfig.StringListTypeToken2().type)
                }
            } catch (e: Exception) {
            }
            // Turns false only when room_popup_config cannot be read
            var success = true
            try {
                val je = body!!.get("update_imsdk_log_tx")
                if (je != null) {
                    val obj = JsonUtils.fromJsonType<Any>(je.asString, AppConfig.StringListTypeToken3().type)
                    // A parsed result that is not a List becomes null, which skips the upload.
                    val list = obj as? List<*>
                    // The log is uploaded only when the list contains the current user's id. With
                    // no cached user the id is null.
                    if (list != null && list.contains(UserInfoService.getUserInfo()?.userId)) {
                        TxSdkLogUploadHelper.uploadLog()
                    }
                }
            } catch (e: Exception) {
            }
            try {
                val je = body!!.get("home_target_game_type")
                if (je != null) {
                    val list = JsonUtils.fromJsonType<List<String>>(je.asString, AppConfig.StringListTypeToken4().type)
                    // A null or empty list keeps the previous gameTypeList, so an empty server
                    // value cannot clear it.
                    if (!list.isNullOrEmpty()) {
                        AppConfig.gameTypeList = list
                    }
                }
            } catch (e: Exception) {
            }
            try {
                val je = body!!.get("reply.speed.switch")
                if (je != null) {
                    AppConfig.isMaintenance = je.asBoolean
                }
            } catch (e: Exception) {
            }
            try {
                val je = body!!.get("reply.depth.switch")
                if (je != null) {
                    AppConfig.isNewUserGuide = je.asBoolean
                }
            } catch (e: Exception) {
            }
            try {
                // Both corpus values share one try. A missing corpus.sort.strategy makes get
                // return null and asInt throw, so corpus.show.num is skipped as well. Each value
                // is set in CorpusConfig before it is written to the apollo store.
                val sortStrategy = body!!.get("corpus.sort.strategy").asInt
                CorpusConfig.corpusSortStrategy = sortStrategy
                SpKv.getInstance("apollo").putInt2(sortStrategy, "corpus.sort.strategy", false)
                val showNum = body.get("corpus.show.num").asInt
                CorpusConfig.corpusShowNum = showNum
                SpKv.getInstance("apollo").putInt2(showNum, "corpus.show.num", false)
            } catch (ignored: Throwable) {
            }
            try {
                // This default is used when quick_message or its quickTime field is absent. If
                // parsing quick_message throws, the catch skips the assignment, so
                // quickRewardValue keeps its old value rather than getting "5".
                var quickTime = "5"
                if (body!!.has("quick_message")) {
                    val message = JsonParser.parseString(body.get("quick_message").asString).asJsonObject
                    if (message.has("quickTime")) {
                        // asString reads the raw value, so a number 7 and a string "7" both give "7".
                        quickTime = message.get("quickTime").asString
                    }
                }
                QuickListConfig.quickRewardValue = quickTime
                AppLogger.debug("ConversationConfig.qrt=$quickTime")
            } catch (ignored: Throwable) {
            }
            try {
                val configValue = body!!.get("room_popup_config")
                // room_popup_config may arrive as a nested object or as a string holding JSON, and
                // either form becomes parsed. A missing key leaves configValue null, so this line
                // throws and success becomes false.
                val parsed = if (configValue.isJsonObject) configValue.asJsonObject else JsonParser.parseString(configValue.asString).asJsonObject
                try {
                    // Each inner field has its own try, so one bad field does not skip the others
                    // and does not change success.
                    val je = parsed.get("slipDelayTime")
                    if (je != null) {
                        AppConfig.recV3TouchDelay = je.asInt
                    }
                } catch (e: Throwable) {
                }
                try {
                    val je = parsed.get("activeDelayTime")
                    if (je != null) {
                        AppConfig.recV3ActiveDelay = je.asInt
                    }
                } catch (e: Throwable) {
                }
                try {
                    val je = parsed.get("maxPopUpBoxNum")
                    if (je != null) {
                        AppConfig.recV3DailyCount = je.asInt
                    }
                } catch (e: Throwable) {
                }
                try {
                    val je = parsed.get("popUpBoxInterval")
                    if (je != null) {
                        AppConfig.recV3Interval = je.asInt
                    }
                } catch (e: Throwable) {
                }
            } catch (e: Throwable) {
                success = false
            }
            try {
                val je = body!!.get("dialog_queue_interval_second")
                // je?.asLong gives null when the key is absent, and a non-numeric value throws
                // into the catch. For example, 30 and 0 are stored, while -5 keeps the old
                // interval.
                val value = je?.asLong
                // A missing or negative value leaves showInterval unchanged.
                if (value != null && value >= 0) {
                    AppConfig.showInterval = value
                }
            } catch (e: Exception) {
            }
            try {
                val je = body!!.get("lucky.gift.large.font.coin")
                if (je != null) {
                    LuckyGiftConfig.largeFontCoin = je.asLong
                }
            } catch (ignored: Throwable) {
            }
            try {
                val je = body!!.get("lucky.gift.buff.combo.end.count.down")
                if (je != null) {
                    LuckyGiftConfig.comboEndCountDown = je.asInt
                }
            } catch (ignored: Throwable) {
            }
            try {
                val je = body!!.get("lucky.gift.buff.combo.validity")
                if (je != null) {
                    LuckyGiftConfig.comboValidity = je.asInt
                }
            } catch (ignored: Throwable) {
            }
            try {
                val je = body!!.get("is_show_new_agency")
                if (je != null) {
                    AppConfig.isShowNewAgency = je.asBoolean
                    // The flag is written to the apollo store right after AppConfig is set, so the
                    // stored value matches it.
                    SpKv.getInstance("apollo").putBoolean2("isShowNewAgency", AppConfig.isShowNewAgency, false)
                }
            } catch (ignored: Throwable) {
            }
            // The event is posted after every key has been applied, so subscribers read the
            // updated holders.
            RxBus.Holder.INSTANCE.post(FlagEvent(success))
            Unit
        }

        4 -> run {
            val result = value as LuckyGiftResult
            LuckyGiftResultDetailDialog.onResultItemClicked(result)
        }

        5 -> run {
            val error = value as Throwable
            BasePacketSentListDialogFragment.ignoreError(error)
        }

        6 -> run {
            // A null response or body sends nothing. Each notification is handled as a data-class
            // copy with isPull = true, so the items in the list are not changed.
            val response = value as ResponseEntity<*>?
            @Suppress("UNCHECKED_CAST")
            (response?.body as List<MelnoRixNotification>?)?.forEach { event ->
                NotificationManager.handlePushNotification(event.copy(isPull = true))
            }
            Unit
        }

        7 -> run {
            val error = value as Throwable
            JoinFamilyAllFragment.onObserveError(error)
        }

        8 -> run {
            val builder = value as GradientBuilder
            // Only the top two corners are rounded, to 10dp converted to pixels. The fill -0x1 is
            // the ARGB int 0xFFFFFFFF, which is opaque white. The bottom corners keep whatever the
            // builder already had.
            builder.topStartRadius = dpToPx(10).toFloat()
            builder.topEndRadius = dpToPx(10).toFloat()
            builder.solidColor = -0x1
            Unit
        }

        9 -> run {
            val event = value as InviteCancelEvent
            // The floating call view is removed only when its tag equals the cancelled invite's
            // id, so a cancel for another invite leaves it in place.
            if (LantaRenC2cManager.getFloatCallView().tag == event.id) {
                LantaRenC2cManager.removeFloatDialog()
            }
            Unit
        }

        10 -> run {
            val error = value as Throwable
            // Takes a Throwable and returns Unit with no other effect. A non-Throwable value still
            // makes the cast throw.
            Unit
        }

        11 -> run {
            value as QueueEvent
            // Any QueueEvent releases the game session. The event's contents are not read.
            GameSessionHolder.releaseGame()
            Unit
        }

        12 -> run {
            val error = value as Throwable
            LoginActivity.ignoreGoogleError(error)
        }

        13 -> run {
            // The nullable cast lets null through to ignoreInt, while a non-Int value throws.
            value as Int?
            FirstRechargeFragment.ignoreInt(value)
        }

        else -> run {
            // Reached for any opcode not listed above, including negative ones, and handled like
            // opcode 10.
            val error = value as Throwable
            Unit
        }
    }
}
