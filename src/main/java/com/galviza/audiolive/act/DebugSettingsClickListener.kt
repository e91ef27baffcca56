/*
 * Handles clicks on the debug screen, branching on the action id fixed at construction. Id 0 opens
 * the profile-setup screen with a country built from the current country code. Any other id
 * inverts the persisted "debug_fragment_tag" flag in the "sp_init" store, then restarts the app
 * through the splash screen.
 */
package com.galviza.audiolive.act

import android.content.Intent
import android.view.View
import com.galviza.audiolive.common.data.Country
import com.galviza.audiolive.common.utils.CountryCodeMaps
import com.galviza.audiolive.common.utils.CountryUtils
import com.galviza.login.act.SetProfileActivity
import app.util2.SpKv
import util.put

class DebugSettingsClickListener(
    private val activity: DebugActivity,
    private val actionId: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (actionId) {
            0 -> {
                // "CN" and an empty code both become "SA", and any other code is kept, so "US"
                // stays "US" while "" becomes "SA".
                val countryName: String = CountryUtils.countryCode.let { if (it == "CN" || it.isEmpty()) "SA" else it }
                // Each table is looked up by the same code; a code missing from a table yields
                // null for that field.
                val country = Country(
                    countryName,
                    CountryCodeMaps.phoneCodes[countryName],
                    CountryCodeMaps.englishNames[countryName],
                    CountryCodeMaps.flags[countryName],
                )

                SetProfileActivity.start(
                    activity,
                    country,
                    DebugActivity::class.java.simpleName
                )
            }

            else -> {
                // Only a value equal to true counts as set, so a null flag is treated like false
                // and true is written.
                if (activity.debugFragmentTag == true) {
                    SpKv.getInstance("sp_init").put("debug_fragment_tag", false, true)
                } else {
                    SpKv.getInstance("sp_init").put("debug_fragment_tag", true, true)
                }
                // Starting the splash screen just before exiting brings the app back up in a fresh
                // process after the flag change.
                activity.startActivity(Intent(activity, SplashActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                })
                System.exit(0)
            }
        }
    }

}
