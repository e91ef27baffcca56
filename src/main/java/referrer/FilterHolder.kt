package referrer

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.galviza.audiolive.InstallReferrerHelper
import com.galviza.audiolive.common.utils.AppPrefs

/**
 * Connection listener of the Play install-referrer client that SplashActivity opens: once
 * connected, the referrer goes to InstallReferrerHelper and the referrer is not asked for again
 * (get_refer_enabled, which SplashActivity reads); the connection is closed either way.
 */
class FilterHolder(private val client: InstallReferrerClient) : InstallReferrerStateListener {

    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        try {
            when (responseCode) {
                InstallReferrerClient.InstallReferrerResponse.OK -> {
                    InstallReferrerHelper.handleInstallReferrer(client.installReferrer)
                    AppPrefs.getNewsPreferences().edit().putBoolean("get_refer_enabled", false).apply()
                }
                // The store has no referrer API: asking again on a later launch gives the same answer.
                InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED ->
                    AppPrefs.getNewsPreferences().edit().putBoolean("get_refer_enabled", false).apply()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            client.endConnection()
        }
    }

    override fun onInstallReferrerServiceDisconnected() {
    }
}
