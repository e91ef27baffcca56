/*
 * Loads the ad groups and deep-link settings that the server returns for the install referrer,
 * formats a group name with its areas, and saves a chosen group with those settings to
 * preferences. buildGroupLabel and saveCustomReferrer read the state that fetchReferrerGroup
 * fills, so before that finishes they return the name unchanged or write nothing.
 */
package com.galviza.audiolive.common.dialog.viewmodel

import com.galviza.audiolive.common.utils.AppPrefs
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.galviza.audiolive.common.data.AdGroupInfo

import app.api2.AppApiService
import app.api2.ServiceFactory

import app.util2.ReferrerUtils

import kotlinx.coroutines.launch

class CustomReferrerInfoViewModel : ViewModel() {
    val adGroupList = MutableLiveData<List<AdGroupInfo>?>(null)
    /**
     * This is set only when a fetch succeeds with group infos, so a later failed fetch keeps the
     * earlier value.
     */
    var deepLinkConfig: HashMap<String, HashMap<String, HashMap<String, String>>>? = null



    fun fetchReferrerGroup(){
        viewModelScope.launch {
            try {
                val api = ServiceFactory.createApi(AppApiService::class.java)
                val referrer = ReferrerUtils.getReferrer()?:""
                val data = api.getAdjustWhiteGroups(referrer)
                // A failed call or a missing list posts an empty list instead of null, so
                // observers can tell a finished load with no groups from the initial null.
                if (data.isSuccess() && data.body?.groupInfos != null){
                    adGroupList.postValue(data.body?.groupInfos)
                    deepLinkConfig = data.body?.deepLinkConfig
                }else{
                    adGroupList.postValue(arrayListOf())
                }
            }catch (e: Exception){
                e.printStackTrace()
                adGroupList.postValue(arrayListOf())
            }
        }
    }

    /**
     * Appends the areas of the first group whose name matches, in brackets. For example, name "A"
     * with areas x, y and z gives "A(x,y,z)", and a single area x gives "A(x)". No match, or no
     * areas, returns the name unchanged.
     */
    fun buildGroupLabel(adGroupName: String): String{
        var groupName = adGroupName
        adGroupList.value?.forEach {
            if (it != null && it.adGroupName == adGroupName && !it.areaList.isNullOrEmpty()){
                it.areaList?.forEachIndexed { index, s ->
                    if (index == 0){
                        groupName += "("+ s
                        // a single area closes the bracket right away
                        if (index == it.areaList?.size?.minus(1)){
                            groupName += ")"
                        }
                    }else if (index == it.areaList?.size?.minus(1)){
                        groupName += ",$s)"
                    }else{
                        groupName += ",$s"
                    }
                }

                return groupName
            }
        }
        return groupName
    }

    fun saveCustomReferrer(adGroupName: String) {
        deepLinkConfig?.let {
            // All three keys are written only when the config has entries, and otherwise earlier
            // saved values stay.
            if (!it.isNullOrEmpty()){
                AppPrefs.getNewsPreferences().edit().putBoolean("is_custom_referrer",true).apply()
                AppPrefs.getNewsPreferences().edit().putString("custom_referrer_group_name",adGroupName).apply()
                AppPrefs.getNewsPreferences().edit().putString("custom_referrer_group_info", Gson().toJson(it)).apply()
            }
        }
    }
}
