/*
 * Works out the device's country code and offers country lists and checks built on
 * CountryCodeMaps. countryCode is computed once, on first use of the object, from the SIM's MCC,
 * then the network country ISO, then the system locale, then the app locale. Because of this,
 * FwApp.appContext must be ready by that point. The remaining functions only read the static maps.
 */
package com.galviza.audiolive.common.utils

import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.telephony.TelephonyManager
import android.text.TextUtils
import com.galviza.audiolive.common.data.Country
import com.galviza.framework.base.FwApp
import java.util.Locale

object CountryUtils {

    val countryCode: String = getCountryCode()

    /**
     * JvmName avoids a JVM signature clash with the countryCode property's getter, which is also
     * named getCountryCode.
     */
    @JvmName("computeCountryCode")
    private fun getCountryCode(): String {
        val mcc = getMcc()
        var countryCodeMo: String? = MccCountryCodes.mccToCountry.get(mcc)
        var countryCode: String? = null
        if (countryCodeMo.isNullOrEmpty()){
            //提取sim国码
            val telephonyManager =
                FwApp.appContext.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
            telephonyManager?.run {
                // Only a ready SIM is trusted; otherwise countryCode stays null and the locale
                // fallbacks run.
                countryCode = if (simState == TelephonyManager.SIM_STATE_READY) {
                    networkCountryIso
                } else null
            }
            countryCodeMo = countryCode
        }

        if (countryCodeMo.isNullOrEmpty()){
            // Each fallback runs only if the previous step gave null or empty; a locale without a
            // region has an empty country and falls through.
            countryCodeMo = Resources.getSystem().configuration.locale.country
        }

        if (countryCodeMo.isNullOrEmpty()){
            countryCodeMo = if (Build.VERSION.SDK_INT >= 24) {
                FwApp.appContext.resources.configuration.locales[0]
            } else {
                FwApp.appContext.resources.configuration.locale
            }.country
        }
        // Uppercased so callers get e.g. "US" whatever case the source used; "" when every source
        // was empty.
        return countryCodeMo?.uppercase(Locale.US) ?: ""
    }

    /**
     * mcc Mobile Country Code 移动国家码
     */
    fun getMcc(): Int {
        val tm = FwApp.appContext.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        tm?.run {
            if (simState == TelephonyManager.SIM_STATE_READY) {
                val networkOperator = networkOperator
                try {
                    if (!TextUtils.isEmpty(networkOperator) && networkOperator.length >= 3) {
                        // The first three digits of the operator code are the MCC: "46001" gives
                        // 460; a non-numeric prefix throws, is caught, and -1 is returned.
                        val mcc = networkOperator.substring(0, 3).toInt()
                        return mcc
                    }
                } catch (e: Exception) {
                }
            }
        }
        return -1
    }

    fun isRestrictedCountry(country: String?): Boolean {
        // Substring check against the flags entry of each of eight codes, so a string containing
        // one anywhere matches; null gives false.
        return country?.contains(CountryCodeMaps.flags["IR"].toString()) == true
                || country?.contains(CountryCodeMaps.flags["KP"].toString()) == true
                || country?.contains(CountryCodeMaps.flags["SY"].toString()) == true
                || country?.contains(CountryCodeMaps.flags["CU"].toString()) == true
                || country?.contains(CountryCodeMaps.flags["VE"].toString()) == true
                || country?.contains(CountryCodeMaps.flags["AF"].toString()) == true
                || country?.contains(CountryCodeMaps.flags["RU"].toString()) == true
                || country?.contains(CountryCodeMaps.flags["PS"].toString()) == true
    }
    fun isSanctionedCountry(country: String?): Boolean {
        // Exact, case-insensitive match on the same eight codes: "ir" is true, while "IRL" and
        // null are false.
        return country?.uppercase(Locale.US) == "IR"
                || country?.uppercase(Locale.US) == "KP"
                || country?.uppercase(Locale.US) == "SY"
                || country?.uppercase(Locale.US) == "CU"
                || country?.uppercase(Locale.US) == "VE"
                || country?.uppercase(Locale.US) == "AF"
                || country?.uppercase(Locale.US) == "RU"
                || country?.uppercase(Locale.US) == "PS"
    }

    //获取国家码集合
    fun getCountryList(): ArrayList<Country> {
        val countryList = ArrayList<Country>()
        // One Country per phoneCodes entry, in that map's iteration order; name and flag are null
        // when missing from their maps.
        for (item in CountryCodeMaps.phoneCodes) {
            countryList.add(
                Country(
                    item.key,
                    item.value,
                    CountryCodeMaps.englishNames[item.key],
                    CountryCodeMaps.flags[item.key]
                )
            )
        }
        return countryList
    }
}
