/*
 * Checks a red packet's settings on the client and then sends it to the server. The settings are
 * the total coins, the number of shares and the average coins per share. The dialog passes each
 * edit to onCoinChanged or onNumChanged. These keep redCoin and redNum up to date and set
 * coinsError and tipState for inline hints. sendPacket checks the same ranges again against the
 * stored values and stops at the first failure with a toast. When every check passes, it builds
 * the request from redCoin, redNum, redType, redPassword and redMessage. Success goes to the
 * result callback, and any failure goes to a toast or to rateLimitEvent.
 */
package com.galviza.audiolive.common.dialog.packet.viewmodle

import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.utils.EventTracker
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.framework.livedata.BusMutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.api2.ServiceFactory
import redpacket.RedPacketApi

class LpSentViewModel : ViewModel() {
    // 红包发送规则，客户端先校验，再请求接口
    var minCoins = 0 //总兔币下限，否则提示需在范围内
    var maxCoins = 999999//总兔币上限
    var maxTotalCoins = 100000
    var minTotalCoins = 0
    var minUsers = 0    //最少份数，否则提示需在范围内
    var maxUsers = 500  //最多份数500份
    var minAvgCoins = 10//平均每个红包 >= 10兔币
    var minPerPacket = 0 // 房间当前人数：提示并可一键填入为红包份数

    /**
     * True while the last value given to onCoinChanged lies outside minCoins..maxCoins; it is not
     * updated anywhere else.
     */
    val coinsError = MutableLiveData(false)
    val tipState = MutableLiveData(0)
    //0:正常
    //1:份数不在范围内
    //2:平均每个红包的兔币不足

    val redCoin: MutableLiveData<Int> = MutableLiveData(200 * 15)//总兔币
    val redNum: MutableLiveData<Int> = MutableLiveData(10)//红包数量
    var redType: Int = 1// 红包类型
    var redPassword: String = ""// 红包密码
    var redMessage: String = "" //红包留言

    /**
     * Each rejection posts the current time in milliseconds, so two rejections in a row still
     * carry different values.
     */
    val rateLimitEvent = BusMutableLiveData<Long>()//频繁发送红包

    fun onCoinChanged(coins: Int) {
        coinsError.value = coins !in minCoins..maxCoins
        redCoin.value = coins

        //检查平均每个红包 >= 10
        if(redNum.value != 0) {
            // This is integer division. For example, 95 coins over 10 shares gives 9, which is
            // below minAvgCoins of 10, so tipState becomes 2 and the share-range check below is
            // skipped.
            val ave = coins / redNum.value!!
            if (ave < minAvgCoins) {
                tipState.value = 2
                return
            }

            //检查份数
            if (redNum.value !in minUsers..maxUsers){
                tipState.value = 1
            }else{
                tipState.value = 0
            }
        }
    }

    fun onNumChanged(num: Int) {
        // Here the share-range hint wins: the average hint 2 is set only when the count is already
        // in range. So 600 shares shows hint 1 even if the average is too low.
        tipState.value = if (num !in minUsers..maxUsers) 1 else 0
        redNum.value = num
        if (redNum.value != 0) {
            val ave = redCoin.value!! / redNum.value!!
            if (ave < minAvgCoins) {
                if (tipState.value == 0) {
                    tipState.value = 2
                }
            }
        }
    }

    fun sendPacket(fmActivity: FragmentActivity?, roomId: String?, familyId: String?,result:(isSuccess : Boolean) -> Unit) {
        if (fmActivity == null) return
        if (redCoin.value !in minCoins..maxCoins) {
            ToastUtils2.showToastText(
                fmActivity.resources.getString(R.string.lp_coins_tips,minCoins.toString(),maxCoins.toString())
            )
            return
        }
        if (redNum.value !in minUsers..maxUsers){
            ToastUtils2.showToastText(
                fmActivity.resources.getString(R.string.lp_users_range,minUsers.toString(),maxUsers.toString())
            )

            return
        }

        // A share count of 0 skips the average check, which also avoids dividing by zero.
        if(redNum.value != 0){//红包支持分发为0
            val ave = redCoin.value!! / redNum.value!!
            if (ave < minAvgCoins) {
                ToastUtils2.showToastText(
                    fmActivity.resources.getString(R.string.lp_coins_ave,minAvgCoins.toString())
                )
                return
            }
        }
        //发红包接口
        GlobalScope.launch(Dispatchers.Main) {
            // roomId is sent only when familyId is empty. When there is a family id, roomId goes
            // out as an empty string.
            val params = mapOf(
                "roomId" to (if (TextUtils.isEmpty(familyId)) roomId else "").orEmpty(),
                "familyId" to familyId.orEmpty(),
                "redCoin" to "${redCoin.value}",
                "redNum" to "${redNum.value}",
                "redMessage" to redMessage,
                "redType" to "$redType",
                "redPassword" to redPassword,
            )
            // Any exception from creating or calling the API becomes a null response, which falls
            // through to the network error toast below.
            val response = try {
                ServiceFactory.createApi(RedPacketApi::class.java)
                    .sendRedPackage(params)
            } catch (e: Exception) {
                null
            }
            if (response?.isSuccess == true) {
                //上报发送成功
                EventTracker.reportEventWithDefaults(
                    "luckybag_send",
                    itemId = redCoin.value.toString(),
                    refer = redNum.value.toString(),
                    actionParam = roomId
                )
                // The callback is only ever called with true. Failures are reported through toasts
                // or rateLimitEvent and never reach result.
                result.invoke(true)
            }else{
                // This code goes to rateLimitEvent instead of a toast, so whoever observes that
                // event decides how to show it.
                if(response?.code == 120022){//频繁发送红包 120022
                    rateLimitEvent.postValue(System.currentTimeMillis())
                } else  if(response?.message?.isNotEmpty() == true) {
                    ToastUtils2.showToastText(response?.message)
                } else {
                    ToastUtils2.showToastRes(R.string.net_work_error_try)
                }
            }

        }
    }

}
