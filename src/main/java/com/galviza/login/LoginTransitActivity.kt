/*
 * Runs a Facebook login and turns its outcome into this activity's result. onCreate creates a
 * CallbackManager, calls loginByFacebook and registers this activity as the LoginManager callback.
 * onActivityResult passes only results that carry the Facebook login request code to that manager,
 * which then calls onSuccess, onCancel or onError. Each of these sets a result code, with the
 * access token or the error message as an extra where there is one, and finishes, so the caller
 * reads the outcome from its own activity result.
 */
package com.galviza.login

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.internal.CallbackManagerImpl
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.galviza.login.api.LoginServiceImpl
import com.galviza.login.databinding.LoginActivityMainBinding
import app.logging.AppLogger

/**
 * Transit activity to login3rds.
 */
class LoginTransitActivity : AppCompatActivity(), FacebookCallback<LoginResult> {
    private val binding: LoginActivityMainBinding by lazy { LoginActivityMainBinding.inflate(layoutInflater) }

    private var callbackManager: CallbackManager? = null
    /**
     * The request code Facebook login results arrive with; onActivityResult compares against it so
     * results for other requests never reach the callback manager.
     */
    private val loginRequestCode = CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppLogger.info("LoginTransitActivity.onCreate")
        setContentView(binding.root)

        callbackManager = CallbackManager.Factory.create()
        LoginServiceImpl().loginByFacebook(this)
        LoginManager.getInstance().registerCallback(callbackManager, this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        AppLogger.info("LoginTransitActivity.onActivityResult.requestCode=$requestCode resultCode=$resultCode")
        if (requestCode == loginRequestCode) {
            callbackManager?.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        AppLogger.info("LoginTransitActivity.onDestroy")
    }

    override fun onSuccess(loginResult: LoginResult) {
        AppLogger.info("LoginTransitActivity.onSuccess")
        // The caller reads the token from the "token" extra when the result code is RESULT_OK.
        val i = Intent().apply {
            putExtra("token", loginResult.accessToken.token)
        }
        setResult(RESULT_OK, i)
        finish()
    }

    override fun onCancel() {
        AppLogger.info("LoginTransitActivity.onCancel")
        setResult(DEFAULT_RESULT)
        finish()
    }

    override fun onError(error: FacebookException) {
        AppLogger.info("LoginTransitActivity.onError=${error}")
        val i = Intent().apply {
            putExtra("error", error.localizedMessage)
        }
        // -2 marks an error; it differs from RESULT_OK (-1) and DEFAULT_RESULT (0), so the caller
        // can tell error, success and cancel apart.
        setResult(-2, i)
        finish()
    }

    companion object {
        const val DEFAULT_RESULT = 0
    }
}
