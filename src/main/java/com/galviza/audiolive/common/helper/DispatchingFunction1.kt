/*
 * Function1 whose behaviour is chosen by caseIndex, with arg1 and arg2 cast to the types that case
 * needs. Callers must therefore pass the arguments in the order each case casts them.
 */
package com.galviza.audiolive.common.helper

import androidx.lifecycle.MediatorLiveData
import com.galviza.audiolive.common.base.BaseActivity
import com.galviza.audiolive.common.data.BlockedUserInfo
import com.galviza.audiolive.common.data.GiftUser
import com.galviza.audiolive.common.data.UserInfo
import com.galviza.audiolive.common.viewmodel.UserListViewModel
import com.galviza.func.lantaren.data.OperationApplicationMicBean
import com.galviza.func.lantaren.ui.invite.InviteUserListFragment
import com.galviza.wallet.fragment.CoinsProductListFragment

class DispatchingFunction1 (
   private val caseIndex: Int,
   private val arg1: Any?,
   private val arg2: Any?
): Function1<Any?, Any?> {
   override fun invoke(value: Any?): Any? {
      return when(caseIndex){
         0->{
            (arg1 as BaseActivity).run{
               (arg2 as CustomServicePopup).run{
                  // Only the event's type is checked: null passes, and the event's content is
                  // never read.
                  value as CustomServiceMessageEvent?
                  run{
                     if (isResume) {
                        // 根据当前弹窗状态延迟刷新内容
                        val delayedPop = dismissIfVisible()
                        binding.root.postDelayed({
                           resetViews()
                        }, if (delayedPop) {
                           100L
                        } else {
                           0L
                        })
                        show(null, delayedPop)
                     }
                  }
               }
            }
         }
         1->{
            (arg1 as MediatorLiveData<List<GiftUser>>).run{
               (arg2 as UserListViewModel).run{
                  // Each UserInfo becomes a GiftUser marked selected when its userId is in
                  // selectedUserIds. For example, ids [1, 2] with only 2 selected give selected
                  // false, then true.
                  value as List<UserInfo>
                  value.toTypedArray().toMutableList().map {
                     GiftUser(it.userId, it.nickName, it.headAvatar, false).also { item ->
                        item.selected = selectedUserIds.contains(it.userId)
                     }
                  }.run {
                     // postValue lets this run off the main thread; observers receive the list
                     // later on the main thread.
                     postValue(this)
                  }
               }
            }
         }
         // Cases 2 and above are not constructed by any caller: the mic-operation result and the
         // product price list are handled inside InviteUserListFragment and
         // CoinsProductListFragment themselves.
         else -> throw IllegalArgumentException("DispatchingFunction1: no handler for case $caseIndex")
      }
   }
}
