/*
 * Bridges the shared LoginService interface to Google, Facebook and LINE sign-in. init(activity)
 * registers one activity-result launcher per provider. login(...) stores the caller's listener for
 * the chosen provider and launches that provider's intent, and each launcher's callback hands the
 * listener a token, the result code and an error string. init(activity) must run first, because a
 * launcher that is still null makes login skip the launch.
 */
package com.galviza.login.api

import androidx.activity.result.ActivityResult
import android.content.Context
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.alibaba.android.arouter.facade.annotation.Route
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.linecorp.linesdk.Scope
import com.linecorp.linesdk.auth.LineAuthenticationParams
import com.linecorp.linesdk.auth.LineLoginApi
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.service.LoginService
import com.galviza.framework.base.FwApp
import com.galviza.login.LoginTransitActivity

@Route(path = "/login/LoginServiceImpl")
class LoginServiceImpl : LoginService {

    private var lineLauncher: ActivityResultLauncher<Intent>? = null

    private var facebookLauncher: ActivityResultLauncher<Intent>? = null

    private var googleLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * Each listener receives (token, resultCode, error), and login overwrites the listener for its
     * provider, so only the latest caller of a provider is notified.
     */
    private var lineLoginListener: ((String?, Int, String?) -> Unit)? = null
    private var facebookLoginListener: ((String?, Int, String?) -> Unit)? = null
    private var googleLoginListener: ((String?, Int, String?) -> Unit)? = null

    /**
     * The callback defers to onLineResult with this instance so the companion can reach
     * lineLoginListener.
     */
    private fun initLine(activity: ComponentActivity) {
        lineLauncher = activity?.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { onLineResult(this, it) }
    }

    /**
     * Registers the Facebook launcher, which reads the token and error from the "token" and
     * "error" extras of the returned intent; either is null when there is no data.
     */
    private fun facebookGoogle(activity: ComponentActivity) {
        facebookLauncher = activity?.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            facebookLoginListener?.invoke(
                it.data?.getStringExtra("token"),
                it.resultCode,
                it.data?.getStringExtra("error")
            )
        }
    }

    private fun initGoogle(activity: ComponentActivity) {
        googleLauncher = activity.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            {
                val task = GoogleSignIn.getSignedInAccountFromIntent(it.data)
                try {
                    // getResult throws ApiException when sign-in did not succeed; the listener
                    // then gets a null token and the status code as text.
                    val account: GoogleSignInAccount = task.getResult(ApiException::class.java)
                    googleLoginListener?.invoke(account.idToken, it.resultCode, null)
                    var personName = account.displayName
                    val personPhoto = account.photoUrl.toString()
                } catch (e: ApiException) {
                    googleLoginListener?.invoke(null, it.resultCode, e.statusCode.toString())
                }
            })
    }

    /**
     * Does nothing, because the launchers need a ComponentActivity.
     */
    override fun init(context: Context?) {}

    /**
     * All registrations happen here because AndroidX only allows registerForActivityResult before
     * the activity reaches STARTED, and later calls throw IllegalStateException.
     */
    override fun init(activity: ComponentActivity) {
        initGoogle(activity)
        facebookGoogle(activity)
        initLine(activity)
    }

    override fun login(
        activity: ComponentActivity,
        loginType: Int,
        loginListener: (String?, Int, String?) -> Unit
    ) {
        // 1 is Google, 2 is Facebook and 3 is LINE; any other value launches nothing and the
        // listener is never called.
        when (loginType) {
            1 -> {
                googleLoginListener = loginListener
                val serverClientId = activity.getString(R.string.server_client_id)
                // requestIdToken makes the returned account carry the ID token that the Google
                // callback passes on.
                val signInOption = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestIdToken(serverClientId)
                    .requestEmail()
                    .build()
                val intent = GoogleSignIn.getClient(activity, signInOption).signInIntent
                googleLauncher?.launch(intent)
            }
            2 -> {
                facebookLoginListener = loginListener
                val intent = Intent(activity, LoginTransitActivity::class.java)
                facebookLauncher?.launch(intent)
            }
            3 -> {
                lineLoginListener = loginListener
                // The channel id is read from Remote Config, with a fixed fallback when the key
                // yields an empty string.
                val lineChannelId = FirebaseRemoteConfig.getInstance().getString("line_channel_id")
                        .ifEmpty { "YOUR_LINE_CHANNEL_ID" }
                val params = LineAuthenticationParams.Builder()
                    .scopes(listOf(Scope.PROFILE))
                    .build()
                val intent = LineLoginApi.getLoginIntent(activity, lineChannelId, params)
                lineLauncher?.launch(intent)
            }
        }
    }

    /**
     * Ends any current Facebook session before asking for public_profile and email; exceptions
     * from either call are caught and ignored.
     */
    fun loginByFacebook(activity: ComponentActivity) {
        try {
            val manager = LoginManager.getInstance()
            manager.logOut()
            manager.logInWithReadPermissions(activity, listOf("public_profile", "email"))
        } catch (_: Exception) {
        }
    }

    /**
     * Only the Google client is signed out, using the application context so no activity is
     * needed.
     */
    override fun logout() {
        val signInOption = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(FwApp.appContext.getString(R.string.server_client_id))
            .requestEmail()
            .build()

        GoogleSignIn.getClient(FwApp.appContext, signInOption).signOut()
    }

    companion object {
        /** LINE's login result: its access token (or null on any failure) goes to the listener. */
        @JvmStatic
        fun onLineResult(impl: LoginServiceImpl, it: ActivityResult) {
            try {
                val loginResult = LineLoginApi.getLoginResultFromIntent(it.data)
                // a missing credential throws and is reported as a failed login below
                val code = loginResult.lineCredential!!.accessToken.tokenString
                impl.lineLoginListener?.invoke(code, it.resultCode, it.data?.getStringExtra("error"))
            } catch (e: Exception) {
                // A failure keeps only the result code and reports null for both token and error.
                impl.lineLoginListener?.invoke(null, it.resultCode, null)
            }
        }
    }
}
