/*
 * Runs the agency lookup and the join request as coroutines in viewModelScope and turns each
 * response, or a thrown exception, into a plain callback for the fragment. Neither function
 * rethrows, because any exception becomes a null response.
 */
package com.galviza.func.gonghui.ui.join

import guild.api2.GuildApi as GuildApi2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galviza.audiolive.common.utils.ToastUtils2
import guild.api.GuildApi
import app.guild.GuildMemberInfo
import kotlinx.coroutines.launch
import app.api2.ServiceFactory

class JoinAgencyViewModel : ViewModel() {

    /**
     * The callback always gets the requested id back, so the caller can drop results for an id
     * that is no longer typed.
     */
    fun getNowAgencyInfo(id:String,callBack: (String, Boolean, GuildMemberInfo?) -> Unit){
        viewModelScope.launch {
            val response = try {
                ServiceFactory.createApi(GuildApi2::class.java)
                    .getGuildInfo(id)
            }catch (e:Exception){
                null
            }
            if(response!=null
                && response.isSuccess()){
                // On success the body is passed on, even when it is null.
                callBack(id,false,response.body)
                return@launch
            }
            // 121054: the agency does not exist
            if(response!=null
                && response.code==121054){
                callBack(id,true,response.body)
                return@launch
            }
            // Any other failure reports not-missing with the body, which is null when the request
            // threw.
            callBack(id,false,response?.body)
        }
    }

    fun submit(agencyId:String,callBack: (Boolean)->Unit){
        viewModelScope.launch {
            val response = try {
                ServiceFactory.createApi(GuildApi::class.java)
                    .submitApply(mapOf("guildId" to agencyId))
            }catch (e:Exception){
                null
            }
            // The server's message is shown on both success and failure, and nothing is shown when
            // the request threw.
            if(response!=null){
                ToastUtils2.showToastText(response.message)
            }
            // A null response counts as failure.
            callBack.invoke(response?.isSuccess() == true)
        }
    }
}
