/*
 * Runs family membership actions (joining, removing a member and changing a member's role) as
 * coroutines launched in GlobalScope on the main dispatcher. Each method builds a request map and
 * calls the API through ServiceFactory. Any thrown exception becomes a null response, so network
 * errors and server rejections both take the failure branch. On success it invokes the caller's
 * callback, and join or removal may post an event on RxBus. On failure it shows the server message
 * and reports false or 0 to the callback, and any exception thrown by a callback is discarded.
 */
package com.galviza.func.family.helper

import app.api2.AppApiService
import app.api2.ServiceFactory
import app.util2.RxBus
import com.melnorix.user.ui.me.MeEventFunction
import com.galviza.audiolive.common.data.ResponseEntity
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.func.family.member.MemberActionCallback
import com.galviza.func.family.member.MemberRoleSetCallback
import event.CodeMessageEvent
import family.model.FamilyChangedEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object FamilyHelper {
    /**
     * Reports the server's integer result to callback, or 0 when the request throws or is not
     * successful. For example, a body of 2 invokes callback(2), shows the message and posts
     * CodeMessageEvent(2, familyId).
     */
    fun joinFamily(
        familyId: String,
        callback: MeEventFunction?,
    ) {
       val dispatcher = Dispatchers.Main
       GlobalScope.launch(dispatcher) {
           // The map therefore always carries the inviteUserId key with a null value, which the
           // body type Map<String, String?> permits.
           val inviteUserId: String? = null
           // Exceptions from creating the API or from the call itself become null here, so a
           // failure falls into the else branch instead of escaping the coroutine.
           val resp = try {
               ServiceFactory.createApi(FamilyApi::class.java)
                   .joinFamily(
                       mapOf(
                           "familyId" to familyId,
                           "inviteUserId" to inviteUserId
                       )
                   )
           } catch (e: Exception) {
               null
           }
           if (resp?.isSuccess() == true) {
               try {
                   // The callback runs before the toast and the event; if it throws, the shared
                   // catch below skips both.
                   callback?.invoke(resp.body)
                   ToastUtils2.showToastText(resp.message)
                   // Result codes 1 and 2 are broadcast together with the family id
                   val eventTmp: CodeMessageEvent? =
                       if (resp.body == 1) {
                           CodeMessageEvent(1, familyId)
                       } else if (resp.body == 2) {
                           CodeMessageEvent(2, familyId)
                       } else {
                           // Any other body, such as 0 or 3, posts nothing.
                           null
                       }
                   eventTmp?.let {
                       RxBus.Holder.INSTANCE.post(it)
                   }
               } catch (e: Exception) {
               }
           } else {
               // Unlike the role methods, this toast call happens even when resp or its message is
               // null, and the possibly null text is handed to showToastOrDefault.
               ToastUtils2.showToastOrDefault(resp?.message)
               try {
                   // Failure is reported to the callback as 0.
                   callback?.invoke(0)
               } catch (e: Exception) {
               }
           }
       }
    }

    /**
     * 移除家族成员
     * @param personId 成员用户ID
     * @param familyId 家族ID
     */
    @JvmStatic
    fun removeUser(personId: String, familyId: String, callback: ((Boolean) -> Unit)?) {
        val dispatcher = Dispatchers.Main
        GlobalScope.launch(dispatcher) {

            // Removal goes through AppApiService rather than FamilyApi. Success reports true and
            // then posts FamilyChangedEvent, so RxBus subscribers hear of the change after the
            // callback has run.
            val resp = try {
                ServiceFactory.createApi(AppApiService::class.java)
                    .removeFamilyUser(mapOf("familyId" to familyId, "personId" to personId))
            } catch (e: Exception) {
                null
            }
            if (resp?.isSuccess() == true) {
                try {
                    callback?.invoke(true)
                    // If the callback throws, this post is skipped because both share one try.
                    RxBus.Holder.INSTANCE.post(FamilyChangedEvent())
                } catch (e: Exception) {
                }
            } else {
                // No toast is shown when the response or its message is null, for example after a
                // network exception.
                resp?.message?.let {
                    ToastUtils2.showToastText(it)
                }
                try {
                    callback?.invoke(false)
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * JvmStatic exposes this as a static method to Java callers. It promotes the member to admin,
     * and the callback gets true on success and false on any failure, with no RxBus event.
     */
    @JvmStatic
    fun setAdmin(personId: String, familyId: String, callback: MemberActionCallback?) {
        val dispatcher = Dispatchers.Main
        GlobalScope.launch(dispatcher) {
            // Typed as ResponseEntity<*> because only isSuccess and message are read, never the
            // body.
            val resp: ResponseEntity<*>? = try {
                ServiceFactory.createApi(AppApiService::class.java)
                    .setFamilyAdmin(
                        mapOf(
                            "familyId" to familyId,
                            "personId" to personId,
                        )
                    )
            } catch (e: Exception) {
                null
            }

            if (resp?.isSuccess() == true) {
                try {
                    callback?.invoke(true)
                } catch (e: Exception) {
                }
            } else {
                resp?.message?.let {
                    ToastUtils2.showToastText(it)
                }
                try {
                    callback?.invoke(false)
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * Same flow as setAdmin, but it calls setDeputyHead and reports through a
     * MemberRoleSetCallback.
     */
    @JvmStatic
    fun setDeputyHead(personId: String, familyId: String, callback: MemberRoleSetCallback?) {
        val dispatcher = Dispatchers.Main
        GlobalScope.launch(dispatcher) {
            val resp: ResponseEntity<*>? = try {
                ServiceFactory.createApi(AppApiService::class.java)
                    .setDeputyHead(
                        mapOf(
                            "familyId" to familyId,
                            "personId" to personId,
                        )
                    )
            } catch (e: Exception) {
                null
            }

            if (resp?.isSuccess() == true) {
                try {
                    callback?.invoke(true)
                } catch (e: Exception) {
                }
            } else {
                resp?.message?.let {
                    ToastUtils2.showToastText(it)
                }
                try {
                    callback?.invoke(false)
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * Same flow as setAdmin, but it calls setFamilyMember with a plain (Boolean) -> Unit callback;
     * unlike removeUser, no FamilyChangedEvent follows the role change.
     */
    @JvmStatic
    fun setOrdinaryMember(personId: String, familyId: String, callback: ((Boolean) -> Unit)?) {
        val dispatcher = Dispatchers.Main
        GlobalScope.launch(dispatcher) {
            val resp: ResponseEntity<*>? = try {
                ServiceFactory.createApi(AppApiService::class.java)
                    .setFamilyMember(
                        mapOf(
                            "familyId" to familyId,
                            "personId" to personId,
                        )
                    )
            } catch (e: Exception) {
                null
            }

            if (resp?.isSuccess() == true) {
                try {
                    callback?.invoke(true)
                } catch (e: Exception) {
                }
            } else {
                resp?.message?.let {
                    ToastUtils2.showToastText(it)
                }
                try {
                    // Both outcomes guard the callback, so a throwing caller never breaks the
                    // coroutine.
                    callback?.invoke(false)
                } catch (e: Exception) {
                }
            }
        }
    }

}
